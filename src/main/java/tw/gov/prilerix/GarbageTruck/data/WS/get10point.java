/*
 * Carries the collection points returned for a position as a list of beans, each holding strings
 * only, so any time, sequence or position value must be parsed by the reader.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * get10point's answer: the collection points nearest a point.
 */
public class get10point {
    /**
     * When parsed with Gson, as okhttpMethod does, this private field is filled from the JSON key
     * of the same name; there is no setter, and a missing key leaves it null.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Every field is a plain string, the time and sequence fields included, so nothing is checked
     * or converted when it is read.
     */
    public static class DATABean {
        private String ADSTR;
        private String AREA;
        private String ARRTIME;
        private String CAPTION;
        private String CAR;
        private String DATE;
        private String PNTMSG;
        private String RCY;
        private String RECAR;
        private String SEQ;
        private String TASK;
        private String VILLAGE;
        private String X;
        private String Y;

        public String getADSTR() {
            return ADSTR;
        }

        public String getAREA() {
            return AREA;
        }

        public String getARRTIME() {
            return ARRTIME;
        }

        public String getCAPTION() {
            return CAPTION;
        }

        public String getCAR() {
            return CAR;
        }

        public String getDATE() {
            return DATE;
        }

        public String getPNTMSG() {
            return PNTMSG;
        }

        public String getRCY() {
            return RCY;
        }

        public String getRECAR() {
            return RECAR;
        }

        public String getSEQ() {
            return SEQ;
        }

        public String getTASK() {
            return TASK;
        }

        public String getVILLAGE() {
            return VILLAGE;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }
    }
}
