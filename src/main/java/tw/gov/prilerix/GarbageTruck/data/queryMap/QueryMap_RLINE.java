/*
 * Pairs a COLOR string with a list of GetCarLine.LdData entries and exposes them through getColor
 * and getLdData.
 */
package tw.gov.prilerix.GarbageTruck.data.queryMap;

import java.util.List;

import tw.gov.prilerix.GarbageTruck.data.WS.GetCarLine;

public class QueryMap_RLINE {
    private String COLOR;
    private List<GetCarLine.LdData> LDATA;

    /**
     * Accessor names differ from the field names COLOR and LDATA, so any field-based binding uses
     * the upper-case names.
     */
    public List<GetCarLine.LdData> getLdData() {
        return LDATA;
    }

    public void setLdData(List<GetCarLine.LdData> LDATA) {
        this.LDATA = LDATA;
    }

    public String getColor() {
        return COLOR;
    }

    public void setColor(String cOLOR) {
        COLOR = cOLOR;
    }

    @Override
    public String toString() {
        return "QueryMap_RLINE{" +
                "COLOR='" + COLOR + '\'' +
                ", LDATA=" + LDATA +
                '}';
    }
}
