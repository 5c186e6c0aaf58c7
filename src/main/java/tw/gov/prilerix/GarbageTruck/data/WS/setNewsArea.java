package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * setNewsArea's answer: MES is "OK" once the districts are kept.
 */
public class setNewsArea {
    /**
     * Compare it with "OK" as text; it is null when the key is absent.
     */
    private String MES;

    public String getMES() {
        return MES;
    }}
