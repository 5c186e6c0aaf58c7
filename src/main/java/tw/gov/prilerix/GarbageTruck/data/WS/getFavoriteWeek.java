/*
 * Nests each favourite's week days inside its bean, so a reader walks DATA and then WEEKDATA to
 * reach each day.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import java.util.List;

/**
 * getFavoriteWeek's answer: a favourite's reminder minutes and its week days.
 */
public class getFavoriteWeek {
    private List<DATABean> DATA;

    public List<DATABean> getDATA() {
        return DATA;
    }

    public static class DATABean {
        private List<WEEKDATABean> WEEKDATA;

        public List<WEEKDATABean> getWEEKDATA() {
            return WEEKDATA;
        }

        /**
         * DAY, VAL and VISIBLE are kept as strings, so callers compare them as text.
         */
        public static class WEEKDATABean {
            private String DAY;
            private String VAL;
            private String VISIBLE;

            public String getDAY() {
                return DAY;
            }

            public String getVAL() {
                return VAL;
            }

            public String getVISIBLE() {
                return VISIBLE;
            }
        }

        /**
         * Declared after the nested class; field order has no effect on how Gson fills it.
         */
        private String TIME;

        public String getTIME() {
            return TIME;
        }
    }
}
