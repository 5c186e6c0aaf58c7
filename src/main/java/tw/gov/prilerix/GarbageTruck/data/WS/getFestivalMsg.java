/*
 * Delivers the message inside a list of one-field beans, so a reader takes MSG from an entry of
 * DATA.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getFestivalMsg's answer: the holiday schedule's message.
 */
public class getFestivalMsg {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String MSG;

        public String getMSG() {
            return MSG;
        }
    }
}
