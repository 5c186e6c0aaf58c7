/*
 * Groups one map response: the record list DATA, the car list CARDATA, the route-line list RLINE,
 * and the strings CARAREA, CX, CY and routeClear. Lists and strings are stored and returned as the
 * same references, with no copying or default values, so any part that was never set reads as
 * null.
 */
package tw.gov.prilerix.GarbageTruck.data.queryMap;

import java.util.List;

public class QueryMap_Main {
    private List<QueryMap_DATA> DATA;
    private List<QueryMap_CARDATA> CARDATA;
    private List<QueryMap_RLINE> RLINE;
    private String CARAREA;
    private String CX;
    private String CY;
    /**
     * A plain String, not a RouteClearData object; nothing in this class parses it.
     */
    private String routeClear;

    public List<QueryMap_DATA> getDATA() {
        return DATA;
    }

    public void setDATA(List<QueryMap_DATA> dATA) {
        DATA = dATA;
    }

    public List<QueryMap_CARDATA> getCARDATA() {
        return CARDATA;
    }

    public void setCARDATA(List<QueryMap_CARDATA> cARDATA) {
        CARDATA = cARDATA;
    }

    public List<QueryMap_RLINE> getRLINE() {
        return RLINE;
    }

    public void setRLINE(List<QueryMap_RLINE> rLINE) {
        RLINE = rLINE;
    }

    public String getCARAREA() {
        return CARAREA;
    }

    public void setCARAREA(String cARAREA) {
        CARAREA = cARAREA;
    }

    public String getCX() {
        return CX;
    }

    public void setCX(String cX) {
        CX = cX;
    }

    public String getCY() {
        return CY;
    }

    public void setCY(String cY) {
        CY = cY;
    }

    public String getRouteClear() {
        return routeClear;
    }

    public void setRouteClear(String routeClear) {
        this.routeClear = routeClear;
    }

    @Override
    public String toString() {
        // Appends each list through its own toString. RLINE entries print their COLOR and LDATA,
        // DATA and CARDATA entries lack an override and print as default Object text, and a null
        // list prints as null.
        return "QueryMap_Main{" +
                "DATA=" + DATA +
                ", CARDATA=" + CARDATA +
                ", RLINE=" + RLINE +
                ", CARAREA='" + CARAREA + '\'' +
                ", CX='" + CX + '\'' +
                ", CY='" + CY + '\'' +
                ", routeClear='" + routeClear + '\'' +
                '}';
    }
}
