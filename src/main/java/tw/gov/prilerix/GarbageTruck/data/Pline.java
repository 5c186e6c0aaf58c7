/*
 * Holds one X/Y pair as unparsed strings, with plain accessors and no validation.
 */
package tw.gov.prilerix.GarbageTruck.data;

public class Pline {
    public String X;
    public String Y;

    public String getX() {
        return X;
    }

    public void setX(String x) {
        this.X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        this.Y = y;
    }
}
