/*
 * Gson model for a route-clear response: the top level carries checkTime, checkPn, a numeric
 * delayTime, msg and status, plus a DATA array whose entries become RouteClearItem objects. Each
 * @SerializedName ties one JSON key to one field, so the Java names can be renamed freely while
 * the key strings must match the response exactly, case included. Accessors only read and assign
 * fields. Both toString methods render every field, and the outer one embeds each item's text.
 */
package tw.gov.prilerix.GarbageTruck.data.WS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteClearData {

    @SerializedName("CHKTIME")
    private String checkTime;
    @SerializedName("CHKPN")
    private String checkPn;
    /**
     * An int, so Gson leaves it at 0 when DELAYTIME is absent, and a non-numeric value makes
     * parsing fail.
     */
    @SerializedName("DELAYTIME")
    private int delayTime;
    @SerializedName("MSG")
    private String msg;
    @SerializedName("STATUS")
    private String status;
    /**
     * Each element of the DATA array becomes a RouteClearItem; the list stays null, not empty,
     * when the key is missing.
     */
    @SerializedName("DATA")
    private List<RouteClearItem> data;

    /**
     * Getter and setter names such as getDATA and getMSG don't follow the field names; Gson reads
     * and writes fields directly, so these names don't affect binding.
     */
    public List<RouteClearItem> getDATA() {
        return data;
    }

    public void setDATA(List<RouteClearItem> data) {
        this.data = data;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckPn() {
        return checkPn;
    }

    public void setCheckPn(String checkPn) {
        this.checkPn = checkPn;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getMSG() {
        return msg;
    }

    public void setMSG(String MSG) {
        this.msg = MSG;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes the whole item list, whose elements print through RouteClearItem.toString, so
        // the output grows with the number of items; a null msg prints as msg='null'.
        return "RouteClearData{" +
                "data=" + data +
                ", checkTime='" + checkTime + '\'' +
                ", checkPn='" + checkPn + '\'' +
                ", delayTime=" + delayTime +
                ", msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Static, so instances need no enclosing RouteClearData object; every field, including X, Y,
     * SEQ and NEWSEQ, is kept as a String.
     */
    public static class RouteClearItem {

        @SerializedName("TITLE")
        private String title;
        @SerializedName("TIME")
        private String time;
        @SerializedName("SEQ")
        private String seq;
        @SerializedName("X")
        private String x;
        @SerializedName("Y")
        private String y;
        @SerializedName("DMSG")
        private String dMsg;
        @SerializedName("DTYPE")
        private String dType;
        @SerializedName("PN")
        private String pn;
        /**
         * NEWSEQ is bound to its own field beside SEQ; nothing here relates the two values.
         */
        @SerializedName("NEWSEQ")
        private String newSeq;
        @SerializedName("DATE")
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSEQ() {
            return seq;
        }

        public void setSEQ(String seq) {
            this.seq = seq;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getDMsg() {
            return dMsg;
        }

        public void setDMsg(String DMSG) {
            this.dMsg = DMSG;
        }

        public String getDType() {
            return dType;
        }

        public void setDType(String DTYPE) {
            this.dType = DTYPE;
        }

        public String getPn() {
            return pn;
        }

        public void setPn(String PN) {
            this.pn = PN;
        }

        public String getNewSeq() {
            return newSeq;
        }

        public void setNewSeq(String newSeq) {
            this.newSeq = newSeq;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order. Null fields appear as quoted text, so an
            // item with no TITLE prints title='null'.
            return "RouteClearItem{" +
                    "title='" + title + '\'' +
                    ", time='" + time + '\'' +
                    ", seq='" + seq + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    ", dMsg='" + dMsg + '\'' +
                    ", dType='" + dType + '\'' +
                    ", pn='" + pn + '\'' +
                    ", newSeq='" + newSeq + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }

}
