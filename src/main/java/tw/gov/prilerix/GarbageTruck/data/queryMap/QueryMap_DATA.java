/*
 * Holds one point record of route and schedule strings, such as SEQ, NEWSEQ, AREA, VILLAGE, DATE,
 * ARRTIME and the X/Y coordinates. Each field has a getter and setter that only return or assign
 * it. Records are collected in lists by QueryMap_Main and FestivalAreaData. The class has no
 * toString override, so a printed list shows these records as default Object text.
 */
package tw.gov.prilerix.GarbageTruck.data.queryMap;

public class QueryMap_DATA {
    /**
     * Every field starts as an empty string, so a freshly constructed record returns "" rather
     * than null from each getter until a setter stores something else. The setters accept null and
     * would overwrite that default.
     */
    private String SEQ = "";
    private String NEWSEQ = "";
    private String AREA = "";
    private String VILLAGE = "";
    private String CAPTION = "";
    private String DATE = "";
    private String RTIME = "";
    private String TASK = "";
    private String ARRTIME = "";
    private String PNTMSG = "";
    /**
     * CAR, RCAR, RECAR and RERCAR are four independent strings; nothing here copies or checks one
     * against another.
     */
    private String CAR = "";
    private String RCAR = "";
    private String RECAR = "";
    /**
     * X and Y are unparsed strings, so any conversion to numbers is left to the caller.
     */
    private String X = "";
    private String Y = "";
    private String ADSTR = "";
    private String RCY = "";
    private String GCY = "";
    private String RERCAR = "";

    public String getNEWSEQ() {
        return NEWSEQ;
    }

    /**
     * The parameter name differs from the field, so the plain assignment below targets the field.
     */
    public void setNEWSEQ(String string) {
        NEWSEQ = string;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String sEQ) {
        SEQ = sEQ;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String aREA) {
        AREA = aREA;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    public void setVILLAGE(String vILLAGE) {
        VILLAGE = vILLAGE;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String cAPTION) {
        CAPTION = cAPTION;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String dATE) {
        DATE = dATE;
    }

    public String getRTIME() {
        return RTIME;
    }

    public void setRTIME(String rTIME) {
        RTIME = rTIME;
    }

    public String getTASK() {
        return TASK;
    }

    public void setTASK(String tASK) {
        TASK = tASK;
    }

    public String getARRTIME() {
        return ARRTIME;
    }

    public void setARRTIME(String aRRTIME) {
        ARRTIME = aRRTIME;
    }

    public String getPNTMSG() {
        return PNTMSG;
    }

    public void setPNTMSG(String pNTMSG) {
        PNTMSG = pNTMSG;
    }

    public String getCAR() {
        return CAR;
    }

    public void setCAR(String cAR) {
        CAR = cAR;
    }

    public String getRCAR() {
        return RCAR;
    }

    public void setRCAR(String rCAR) {
        RCAR = rCAR;
    }

    public String getRECAR() {
        return RECAR;
    }

    public void setRECAR(String rECAR) {
        RECAR = rECAR;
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

    public String getADSTR() {
        return ADSTR;
    }

    public void setADSTR(String aDSTR) {
        ADSTR = aDSTR;
    }

    public String getRCY() {
        return RCY;
    }

    /**
     * GCY's getter and setter sit between RCY's getter and setter; the two pairs are independent
     * despite the interleaving.
     */
    public String getGCY() {
        return GCY;
    }

    public void setGCY(String GCY) {
        this.GCY = GCY;
    }

    public void setRCY(String rCY) {
        RCY = rCY;
    }

    public String getRERCAR() {
        return RERCAR;
    }

    public void setRERCAR(String RERCAR) {
        this.RERCAR = RERCAR;
    }
}
