package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * sendIdeaToClean's answer: a row for the feedback the service kept.
 */
public class sendIdeaToClean {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Has no fields, so Gson drops every key of a row and only the number of rows is kept.
     */
    public static class DATABean {
    }
}
