/*
 * Mixes two shapes in one answer: public top-level strings read directly, and a DATA list of beans
 * whose contact, version and district lists sit behind getters.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * setUidReg's answer: the home screen's settings (links, which buttons show, the important
 * message) and, in DATA, the contact line, the newest version and the district lists.
 */
public class setUidReg {
    /**
     * Flags such as IMPENABLE and VISIBLE1 to VISIBLE6 are strings as sent, so a reader compares
     * text rather than testing a boolean.
     */
    public String CARMSG;
    public String IMPENABLE;
    public String IMPURL;
    public String LINK1;
    public String LINK3;
    public String LINK5;
    public String LINK7;
    public String LINK8;
    public String LINK9;
    public String LINK10;
    public String VISIBLE1;
    public String VISIBLE2;
    public String VISIBLE3;
    public String VISIBLE4;
    public String VISIBLE5;
    public String VISIBLE6;
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        /**
         * FESTREDIR is the only public field in this bean; Gson fills public and private fields
         * the same way.
         */
        public String FESTREDIR;
        private String TEL;
        private String NAME;
        private String CONTACT;
        /** The newest version code in the store. */
        private String AND;
        /**
         * AREA and FAREA share one bean type, each entry pairing a DEPT code with a DNAME, so both
         * lists are read the same way.
         */
        private List<AREABean> AREA;
        private List<AREABean> FAREA;
        private List<MTYPEBean> MTYPE;

        public String getTEL() {
            return TEL;
        }

        public String getNAME() {
            return NAME;
        }

        public String getCONTACT() {
            return CONTACT;
        }

        public String getAND() {
            return AND;
        }

        public List<AREABean> getAREA() {
            return AREA;
        }

        public List<AREABean> getFAREA() {
            return FAREA;
        }

        public List<MTYPEBean> getMTYPE() {
            return MTYPE;
        }

        public static class AREABean {
            private String DEPT;
            private String DNAME;

            public String getDEPT() {
                return DEPT;
            }

            public String getDNAME() {
                return DNAME;
            }
        }

        /**
         * One category name per entry.
         */
        public static class MTYPEBean {
            private String CATE;

            public String getCATE() {
                return CATE;
            }
        }
    }
}
