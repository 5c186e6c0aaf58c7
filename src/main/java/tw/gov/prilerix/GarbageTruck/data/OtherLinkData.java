package tw.gov.prilerix.GarbageTruck.data;

/**
 * getOtherLink's answer: the other-services, air-quality and garbage links.
 */
public class OtherLinkData {
    /**
     * Gson fills these by their JSON key names, so renaming one leaves it null.
     */
    public String link1;
    public String link2;
    public String link3;
}
