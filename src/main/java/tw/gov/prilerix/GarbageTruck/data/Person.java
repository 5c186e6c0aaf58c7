/*
 * Holds one record of mutable fields, each public and paired with a getter and setter that only
 * read or assign it, with no validation, conversion or copying. Because the fields are public,
 * code can also write them directly, and both routes change the same state. Most values, including
 * X, Y and SPEED, are kept as raw strings; only EngineTrans and Quality (int) and Humid and Temp
 * (float) are numeric. String fields start as null and numeric fields start at zero until
 * something assigns them.
 */
package tw.gov.prilerix.GarbageTruck.data;

public class Person {

    public String Lincence;

    public String getLincence() {
        return Lincence;
    }

    public void setLincence(String lincence) {
        // Assigns without this., which works only while the parameter's name differs from the
        // field's by case; if both had the same name, this line would assign the parameter to
        // itself and leave the field unchanged. The same holds for the other setters written this
        // way.
        Lincence = lincence;
    }

    public String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * 車輛狀態
     */

    public String STATUS;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Held as a String, like STATUS; nothing here keeps the two fields consistent with each other.
     */
    public String Status_int;

    public String getStatus_int() {
        return Status_int;
    }

    public void setStatus_int(String status_int) {
        Status_int = status_int;
    }

    /**
     * X and Y are stored as unparsed strings, so any numeric conversion or range check is left to
     * the caller.
     */
    public String X;

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String Y;

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public String SPEED;

    public String getSPEED() {
        return SPEED;
    }

    public void setSPEED(String SPEED) {
        this.SPEED = SPEED;
    }

    public String LOC;

    public String getLOC() {
        return LOC;
    }

    public void setLOC(String LOC) {
        this.LOC = LOC;
    }

    public String DT;

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    /**
     * IP位置
     */

    public String IP;

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String DIR;

    public String getDIR() {
        return DIR;
    }

    public void setDIR(String DIR) {
        this.DIR = DIR;
    }

    /**
     * A String that is separate from the float field Temp; no code here copies one into the other.
     */
    public String temper;

    public String getTemper() {
        return temper;
    }

    public void setTemper(String temper) {
        this.temper = temper;
    }

    /**
     * 駕駛姓名
     */
    public String DRIVER;

    public String getDRIVER() {
        return DRIVER;
    }

    public void setDRIVER(String DRIVER) {
        this.DRIVER = DRIVER;
    }

    /**
     * 駕駛電話
     */

    public String DVRTEL;

    public String getDVRTEL() {
        return DVRTEL;
    }

    public void setDVRTEL(String DVRTEL) {
        this.DVRTEL = DVRTEL;
    }

    public String Car_Assort;

    public String getCar_Assort() {
        return Car_Assort;
    }

    public void setCar_Assort(String car_Assort) {
        Car_Assort = car_Assort;
    }

    /**
     * 車號
     */

    public String Car_No;

    public String getCar_No() {
        return Car_No;
    }

    public void setCar_No(String car_No) {
        Car_No = car_No;
    }

    public String CorpName;

    public String getCorpName() {
        return CorpName;
    }

    public void setCorpName(String corpName) {
        CorpName = corpName;
    }

    public String DEPT;

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public String Cartel;

    public String getCartel() {
        return Cartel;
    }

    public void setCartel(String cartel) {
        Cartel = cartel;
    }

    /**
     * Primitive, so a value that was never set reads as 0 and cannot be told apart from a stored
     * 0.
     */
    public int EngineTrans;

    public int getEngineTrans() {
        return EngineTrans;
    }

    public void setEngineTrans(int engineTrans) {
        EngineTrans = engineTrans;
    }

    /**
     * Defaults to 0.0f when never set, so it has the same ambiguity as the int fields.
     */
    public float Humid;

    public float getHumid() {
        return Humid;
    }

    public void setHumid(float humid) {
        Humid = humid;
    }

    public int Quality;

    public int getQuality() {
        return Quality;
    }

    public void setQuality(int quality) {
        Quality = quality;
    }

    public String TAIL;

    public String getTAIL() {
        return TAIL;
    }

    public void setTAIL(String TAIL) {
        this.TAIL = TAIL;
    }

    /**
     * Also a primitive float, so an unset Temp reads as 0.0f.
     */
    public float Temp;

    public float getTemp() {
        return Temp;
    }

    public void setTemp(float temp) {
        Temp = temp;
    }
}
