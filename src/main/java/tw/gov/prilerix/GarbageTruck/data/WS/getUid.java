/*
 * Delivers the id inside a list of one-field beans, so a reader takes UID from an entry of DATA.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getUid's answer: the new user id.
 */
public class getUid {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String UID;

        public String getUID() {
            return UID;
        }
    }
}
