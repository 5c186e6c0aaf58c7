package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * setNOPUSH's answer: MES is "OK" once the push setting is kept.
 */
public class setNOPUSH {
    /**
     * Compare it with "OK" as text; it is null when the key is absent.
     */
    private String MES;

    public String getMES() {
        return MES;
    }}
