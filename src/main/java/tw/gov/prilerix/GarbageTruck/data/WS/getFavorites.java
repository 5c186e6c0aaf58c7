/*
 * Holds the saved favourite points and turns them into the map's own point type, so the map code
 * can draw favourites without knowing this answer's shape.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.ArrayList;
import java.util.List;

import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

/**
 * getFavorites's answer: the user's favourite points.
 */
public class getFavorites {
    /**
     * Must be non-null before toMapData runs, since the loop there reads it directly and a null
     * list throws NullPointerException.
     */
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    /** The favourites as map points, so the map shows them as it shows a query's points. */
    public List<QueryMap_DATA> toMapData() {
        // A new list is built on every call, so changes to it leave DATA untouched; an empty DATA
        // gives an empty list.
        List<QueryMap_DATA> list = new ArrayList<>();
        for (DATABean bean : DATA) {
            QueryMap_DATA data = new QueryMap_DATA();
            // The outer class reads the bean's private fields directly, which Java allows inside
            // the same top-level class.
            data.setSEQ(bean.SEQ);
            data.setNEWSEQ(bean.NEWSEQ);
            data.setAREA(bean.AREA);
            data.setVILLAGE(bean.VILLAGE);
            // The names differ here: TITLE goes to CAPTION and STIME to ARRTIME, while TIME has no
            // counterpart and is left out.
            data.setCAPTION(bean.TITLE);
            data.setDATE(bean.DATE);
            data.setTASK(bean.TASK);
            data.setARRTIME(bean.STIME);
            data.setCAR(bean.CAR);
            data.setX(bean.X);
            data.setY(bean.Y);
            data.setADSTR(bean.ADSTR);
            list.add(data);
        }
        return list;
    }

    public static class DATABean {
        private String ADSTR;
        private String NEWSEQ;
        private String AREA;
        private String CAR;
        private String DATE;
        private String SEQ;
        private String STIME;
        private String TASK;
        private String TIME;
        private String TITLE;
        private String VILLAGE;
        private String X;
        private String Y;

        /**
         * Named getNewSeq rather than getNEWSEQ, unlike the other getters.
         */
        public String getNewSeq() {
            return NEWSEQ;
        }

        public String getADSTR() {
            return ADSTR;
        }

        public String getAREA() {
            return AREA;
        }

        public String getCAR() {
            return CAR;
        }

        public String getDATE() {
            return DATE;
        }

        public String getSEQ() {
            return SEQ;
        }

        public String getSTIME() {
            return STIME;
        }

        public String getTASK() {
            return TASK;
        }

        public String getTIME() {
            return TIME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getVILLAGE() {
            return VILLAGE;
        }

        public String getX() {
            return X;
        }

        public String getY() {
            return Y;
        }
    }
}
