/*
 * Holds one station's reading as a single object under DATA, unlike the answers that carry a list.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * getAirQu's answer: the reading of the air-quality station nearest the point sent.
 */
public class getAirQu {
    /**
     * Null when the answer has no DATA key.
     */
    private DATABean DATA;

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String NAME;
        private String AQI;
        private String STA;
        private String COLOR;
        private String PTIME;

        public String getNAME() {
            return NAME;
        }

        public String getAQI() {
            return AQI;
        }

        public String getSTA() {
            return STA;
        }

        public String getCOLOR() {
            return COLOR;
        }

        public String getPTIME() {
            return PTIME;
        }

        /**
         * Puts all five fields on one line for logging; a field that Gson did not fill prints as
         * null.
         */
        @Override
        public String toString() {
            return "DATABean{NAME='" + NAME + "', AQI='" + AQI + "', STA='" + STA + "', COLOR='" + COLOR + "', PTIME='" + PTIME + "'}";
        }
    }
}
