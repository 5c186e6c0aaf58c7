package tw.gov.prilerix.GarbageTruck.data.WS;

/**
 * setFavorites's answer: DATA is "OK" once the favourite is added, changed or removed.
 */
public class setFavorites {
    /**
     * Compare it with "OK" as text; it is null when the key is absent.
     */
    private String DATA;

    public String getDATA() {
        return DATA;
    }
}
