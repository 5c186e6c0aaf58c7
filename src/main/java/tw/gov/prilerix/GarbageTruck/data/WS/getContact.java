/*
 * Lists the district squads, one bean each, every value a string as sent.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getContact's answer: the district squads with their address, phone, fax and place.
 */
public class getContact {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * The fields are private with getters only, so a bean is filled by reflection, as Gson does
     * from keys matching the field names, and callers only read it.
     */
    public static class DATABean {
        private String ADDR;
        private String AREA;
        private String FAX;
        private String TEL;
        private String X;
        private String Y;

        public String getADDR() {
            return ADDR;
        }

        public String getAREA() {
            return AREA;
        }

        public String getFAX() {
            return FAX;
        }

        public String getTEL() {
            return TEL;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }
    }
}
