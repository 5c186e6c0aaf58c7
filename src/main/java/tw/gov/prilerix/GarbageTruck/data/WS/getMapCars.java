/*
 * Lists each truck under CARDATA rather than the DATA key that the other list answers use, so the
 * field name must stay CARDATA for Gson to fill it.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getMapCars's answer: the trucks of an area, each at its place on its route.
 */
public class getMapCars {
    private List<CARDATABean> CARDATA;

    public List<CARDATABean> getCARDATA() {
        return CARDATA;
    }

    /**
     * Every value, the time and status included, arrives as a string and is handed out unchanged.
     */
    public static class CARDATABean {
        private String CARID;
        private String ADDR;
        private String TIME;
        private String STATUS;
        private String ARROW;
        private String X;
        private String Y;

        public String getCARID() {
            return CARID;
        }

        public String getADDR() {
            return ADDR;
        }

        public String getTIME() {
            return TIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getARROW() {
            return ARROW;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }
    }
}
