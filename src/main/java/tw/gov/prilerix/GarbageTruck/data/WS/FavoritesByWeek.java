/*
 * Wraps a single string, DATA, with a plain getter and setter.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

public class FavoritesByWeek {
    private String DATA;

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
