package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * cleanAreaFileChk's answer: the link of a district's squad schedule file.
 */
public class cleanAreaFileChk {
    /** The file's link, or "" where there is none. */
    private String DATA;

    /**
     * Check for "" before opening; it is null when the answer has no DATA key.
     */
    public String getDATA() {
        return DATA;
    }
}
