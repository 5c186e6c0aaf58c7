package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * getNOPUSH's answer: NOPUSH is "1" where the user turned news pushes off, else "0".
 */
public class getNOPUSH {
    /**
     * Compare it with "1" as text; it is null when the key is absent.
     */
    private String NOPUSH;

    public String getNOPUSH() {
        return NOPUSH;
    }}
