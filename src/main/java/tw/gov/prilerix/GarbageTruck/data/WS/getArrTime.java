/*
 * Carries the arrival times for a point, one bean per entry, all as strings.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getArrTime's answer: when the garbage and recycling trucks reach a point, from their place on the route.
 */
public class getArrTime {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Four fields are public and read directly, and the other five through getters; Gson fills
     * both kinds alike by field name, so the split only changes how callers reach them.
     */
    public static class DATABean {
        public String DRTIME;
        public String DTIME;
        public String GNODE;
        public String RNODE;
        private String ATIME;
        private String FTIME;
        private String RATIME;
        private String RTIME;
        private String TIME;

        public String getATIME() {
            return ATIME;
        }

        public String getFTIME() {
            return FTIME;
        }

        public String getRATIME() {
            return RATIME;
        }

        public String getRTIME() {
            return RTIME;
        }

        public String getTIME() {
            return TIME;
        }
    }
}
