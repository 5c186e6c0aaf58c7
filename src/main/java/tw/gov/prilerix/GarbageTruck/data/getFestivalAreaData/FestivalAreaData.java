/*
 * Wraps a list of QueryMap_DATA records under DATA; the getter returns the stored list itself, not
 * a copy.
 */
package tw.gov.prilerix.GarbageTruck.data.getFestivalAreaData;

import java.util.List;

import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

public class FestivalAreaData {
    private List<QueryMap_DATA> DATA;

    public List<QueryMap_DATA> getDATA() {
        return DATA;
    }

    public void setDATA(List<QueryMap_DATA> DATA) {
        this.DATA = DATA;
    }
}
