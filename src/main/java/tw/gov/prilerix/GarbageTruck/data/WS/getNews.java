/*
 * Carries three lists from one answer: the news items under DATA, each with its own list of links,
 * and two tabs of simpler rows under TGOV and EGOV.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getNews's answer: the news items, and the government and environment tabs' rows.
 */
public class getNews {
    /** The government tab's rows. */
    public List<OtherData> TGOV;
    /** The environment tab's rows. */
    public List<OtherData> EGOV;
    /**
     * Unlike TGOV and EGOV, reached only through its getter.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * The shared row shape of both tabs: a subject, a date string and an address, all public and
     * read directly.
     */
    public static class OtherData {
        public String SUBJECT;
        public String SDATE;
        public String URL;
    }

    public static class DATABean {
        /**
         * Each news item nests its own links, so a reader goes through DATA and then LINKDATA.
         */
        private List<LINKDATABean> LINKDATA;

        public List<LINKDATABean> getLINKDATA() {
            return LINKDATA;
        }

        public static class LINKDATABean {
            private String SUBJECT;
            private String LINK;
            private String FTYPE;

            public String getSUBJECT() {
                return SUBJECT;
            }

            public String getLINK() {
                return LINK;
            }

            public String getFTYPE() {
                return FTYPE;
            }
        }

        /**
         * The dates and the TOP value stay strings, so any ordering or date check is up to the
         * reader.
         */
        private String CONTENT;
        private String EDATE;
        private String N_ID;
        private String SDATE;
        private String SUBJECT;
        private String TOP;
        private String UNIT;

        public String getCONTENT() {
            return CONTENT;
        }

        public String getEDATE() {
            return EDATE;
        }

        public String getN_ID() {
            return N_ID;
        }

        public String getSDATE() {
            return SDATE;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public String getTOP() {
            return TOP;
        }

        public String getUNIT() {
            return UNIT;
        }
    }
}
