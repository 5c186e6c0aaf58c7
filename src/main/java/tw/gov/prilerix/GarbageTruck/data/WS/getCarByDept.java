package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getCarByDept's answer: a district's trucks, CL the value sent back and DL the name shown.
 */
public class getCarByDept {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Gson fills CL and DL by their key names, so renaming either leaves it null.
     */
    public static class DATABean {
        private String CL;
        private String DL;

        public String getCL() {
            return CL;
        }

        public String getDL() {
            return DL;
        }
    }
}
