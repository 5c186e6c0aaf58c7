/*
 * Holds one car entry as private strings (CARID, ARROW, ADDR, TIME, STATUS, X, Y) with direct
 * accessors. It has no toString override, so when QueryMap_Main prints its CARDATA list, each
 * entry shows as default Object text.
 */
package tw.gov.prilerix.GarbageTruck.data.queryMap;

public class QueryMap_CARDATA {
    /**
     * No initializers, unlike QueryMap_DATA, so fields that were never set read as null.
     */
    private String CARID;
    private String ARROW;
    private String ADDR;
    private String TIME;
    private String STATUS;
    private String X;
    private String Y;

    public String getCARID() {
        return CARID;
    }

    public void setCARID(String cARID) {
        CARID = cARID;
    }

    public String getARROW() {
        return ARROW;
    }

    public void setARROW(String aRROW) {
        ARROW = aRROW;
    }

    public String getADDR() {
        return ADDR;
    }

    public void setADDR(String aDDR) {
        ADDR = aDDR;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String tIME) {
        TIME = tIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }
}
