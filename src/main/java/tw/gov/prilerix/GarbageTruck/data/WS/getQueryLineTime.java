package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getQueryLineTime's answer: the saved routes, each a district and a truck.
 */
public class getQueryLineTime {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * One saved route: AREA is the district and CAR the truck, both strings as sent.
     */
    public static class DATABean {
        private String AREA;
        private String CAR;

        public String getAREA() {
            return AREA;
        }

        public String getCAR() {
            return CAR;
        }
    }
}
