/*
 * Holds a list of news entries in public fields, with a getter and setter over that same list.
 * getEmptyData builds a fallback that holds one placeholder entry.
 */
package tw.gov.prilerix.GarbageTruck.help;

import java.util.ArrayList;
import java.util.List;

public class AllNewsData {
    /**
     * DATA : [{"LINK":"","N_ID":"","SUBJECT":"","TYPE":""}]
     */

    public List<DATABean> DATA;

    /**
     * Returns a fresh instance whose list holds exactly one new DATABean, so a caller that shows
     * DATA gets one row with the placeholder subject instead of an empty list.
     */
    public static AllNewsData getEmptyData() {
        AllNewsData allNewsData = new AllNewsData();
        allNewsData.DATA = new ArrayList<>();
        allNewsData.DATA.add(new DATABean());
        return allNewsData;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Every field starts non-null, and SUBJECT starts as the placeholder text, so an entry made
     * with new keeps these strings until a setter replaces them.
     */
    public static class DATABean {
        /**
         * LINK :
         * N_ID :
         * SUBJECT :
         * TYPE :
         */

        String LINK = "";
        String N_ID = "";
        String SUBJECT = "暫無資訊";
        String TYPE = "";

        public String getLINK() {
            return LINK;
        }

        public void setLINK(String LINK) {
            this.LINK = LINK;
        }

        public String getN_ID() {
            return N_ID;
        }

        public void setN_ID(String N_ID) {
            this.N_ID = N_ID;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
