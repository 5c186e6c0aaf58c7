/*
 * Holds the settings that every screen reads. Static fields give the service address, the endpoint
 * names and which screen is on show with its state, and they are reached without an instance.
 * Everything else sits on one shared instance, made on the first call to getInstance, which
 * carries district lists, screen size, GPS flags and the current map points between screens.
 * Getters return the stored arrays, lists and maps themselves, so a change made through one
 * screen's reference is seen by every other screen.
 */
package tw.gov.prilerix.GarbageTruck.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

/**
 * The web service's address and endpoint names, the state of the screen on show, and the values
 * the screens share.
 */
public class Config {
    /** The web service's base address, from the system property garbagetruck.ip. */
    public static String IP = System.getProperty("garbagetruck.ip", "http://127.0.0.1:8080/");

    /**
     * Each endpoint constant's value is its own name, so changing a value changes the endpoint
     * named, not just the constant.
     */
    public static final String getUid = "getUid";
    public static final String setUidReg = "setUidReg";
    public static final String getAirQu = "getAirQu";
    public static final String queryMap = "queryMap";
    public static final String carQueryMap = "carQueryMap";
    public static final String getMapCars = "getMapCars";
    public static final String getCarByDept = "getCarByDept";
    public static final String getQueryLineTime = "getQueryLineTime";
    public static final String getNodeSch2 = "getNodeSch2";
    public static final String get10point = "get10point";
    public static final String getArrTime = "getArrTime";
    public static final String routeClear = "routeClear";
    public static final String getFavorites = "getFavorites";
    public static final String setFavorites = "setFavorites";
    public static final String setFavoritesByWeek = "setFavoritesByWeek";
    public static final String getFavoriteWeek = "getFavoriteWeek";
    public static final String getNews = "getNews";
    public static final String setNewsArea = "setNewsArea";
    public static final String getNOPUSH = "getNOPUSH";
    public static final String setNOPUSH = "setNOPUSH";
    public static final String getFestivalMsg = "getFestivalMsg";
    public static final String festivalFileChk = "festivalFileChk";
    public static final String getFestivalAreaData = "getFestivalAreaData";
    public static final String cleanAreaFileChk = "cleanAreaFileChk";
    public static final String getContact = "getContact";
    public static final String sendIdeaToClean = "sendIdeaToClean";
    public static final String getOtherLink = "getOtherLink";

    /** The day's check code that every request carries. */
    public static String CHKTOKEN = "";
    /** Letter of the screen on show; a push dialog closes the screens that this letter names. */
    private static String str_whether_off = "A";
    /** "執行中" while a screen is on show, "暫停中" once it pauses. */
    private static String str_Activitystatus = "暫停中";
    /** The screen on show, where a push dialog opens. */
    private static Context context_Activityname;

    /**
     * Made lazily by getInstance and kept for the life of the process.
     */
    private static Config instance;

    /**
     * The district and category arrays start empty rather than null, so a screen can take their
     * length or loop over them before the service's lists arrive.
     */
    private String[] array_DEPT = new String[0];
    private String[] array_DNAME = new String[0];
    private String[] array_DEPT2 = new String[0];
    private String[] array_DNAME2 = new String[0];
    private String[] array_DEPT_FOR_HOLIDAY = new String[0];
    private String[] array_DNAME_FOR_HOLIDAY = new String[0];
    private String[] array_CATE = new String[0];
    private String str_CONTACT = "";
    /**
     * A boxed Float starting at 1, so a screen that reads and unboxes it before setDensity runs
     * gets a scale of 1 rather than a NullPointerException.
     */
    private Float density = 1f;
    /**
     * Zero until setHeight runs.
     */
    private int height;
    private int int_widthPixels;
    /**
     * Starts true, unlike the other two GPS flags, which start false.
     */
    private boolean gps_boolean = true;
    private boolean boolean_gps;
    private boolean boolean_gps2;
    private String str_seq = "x";
    /**
     * The point list and both maps start empty; their setters replace the whole object, so a
     * reference taken earlier from a getter keeps the old contents.
     */
    private List<QueryMap_DATA> queryMap_DATA = new ArrayList<>();
    private HashMap<String, String[]> hashMap_CarByDept = new HashMap<>();
    private HashMap<String, String[]> hashMap_CarByDept_display = new HashMap<>();

    /**
     * Synchronized so two threads making the first call cannot each build an instance and leave
     * screens holding different ones.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * CHKTOKEN is also public, so this setter and a direct write both change the value that later
     * readers see.
     */
    public static void setCHKTOKEN(String CHKTOKEN) {
        Config.CHKTOKEN = CHKTOKEN;
    }

    public static String getStr_whether_off() {
        return str_whether_off;
    }

    /**
     * Any string is stored as given; nothing here checks it against the screens' letters.
     */
    public static void setStr_whether_off(String str_whether_off) {
        Config.str_whether_off = str_whether_off;
    }

    public static String getStr_Activitystatus() {
        return str_Activitystatus;
    }

    /**
     * Stored as given; only the two strings named on the field mark a screen as showing or paused,
     * and any other value matches neither.
     */
    public static void setStr_Activitystatus(String str_Activitystatus) {
        Config.str_Activitystatus = str_Activitystatus;
    }

    public static Context getContext_Activityname() {
        return context_Activityname;
    }

    /**
     * Kept until the next call replaces it; passing null clears it.
     */
    public static void setContext_Activityname(Context context_Activityname) {
        Config.context_Activityname = context_Activityname;
    }

    public void setArray_DEPT(String[] array_DEPT) {
        this.array_DEPT = array_DEPT;
    }

    public void setArray_DNAME(String[] array_DNAME) {
        this.array_DNAME = array_DNAME;
    }

    public String[] getArray_DEPT2() {
        return array_DEPT2;
    }

    public void setArray_DEPT2(String[] array_DEPT2) {
        this.array_DEPT2 = array_DEPT2;
    }

    public String[] getArray_DNAME2() {
        return array_DNAME2;
    }

    public void setArray_DNAME2(String[] array_DNAME2) {
        this.array_DNAME2 = array_DNAME2;
    }

    public String[] getArray_DEPT_FOR_HOLIDAY() {
        return array_DEPT_FOR_HOLIDAY;
    }

    public void setArray_DEPT_FOR_HOLIDAY(String[] array_DEPT_FOR_HOLIDAY) {
        this.array_DEPT_FOR_HOLIDAY = array_DEPT_FOR_HOLIDAY;
    }

    public String[] getArray_DNAME_FOR_HOLIDAY() {
        return array_DNAME_FOR_HOLIDAY;
    }

    public void setArray_DNAME_FOR_HOLIDAY(String[] array_DNAME_FOR_HOLIDAY) {
        this.array_DNAME_FOR_HOLIDAY = array_DNAME_FOR_HOLIDAY;
    }

    public String[] getArray_CATE() {
        return array_CATE;
    }

    public void setArray_CATE(String[] array_CATE) {
        this.array_CATE = array_CATE;
    }

    public void setStr_CONTACT(String str_CONTACT) {
        this.str_CONTACT = str_CONTACT;
    }

    public Float getDensity() {
        return density;
    }

    public void setDensity(Float density) {
        this.density = density;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInt_widthPixels(int int_widthPixels) {
        this.int_widthPixels = int_widthPixels;
    }

    public boolean isGps_boolean() {
        return gps_boolean;
    }

    public void setGps_boolean(boolean gps_boolean) {
        this.gps_boolean = gps_boolean;
    }

    public boolean isBoolean_gps() {
        return boolean_gps;
    }

    public boolean isBoolean_gps2() {
        return boolean_gps2;
    }

    public void setBoolean_gps2(boolean boolean_gps2) {
        this.boolean_gps2 = boolean_gps2;
    }

    public String getStr_seq() {
        return str_seq;
    }

    public void setStr_seq(String str_seq) {
        this.str_seq = str_seq;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes what every
     * screen sees.
     */
    public List<QueryMap_DATA> getQueryMap_DATA() {
        return queryMap_DATA;
    }

    public void setQueryMap_DATA(List<QueryMap_DATA> queryMap_DATA) {
        this.queryMap_DATA = queryMap_DATA;
    }

    /**
     * Shared the same way as the point list; this map and the display map are set separately, so
     * keeping their keys in step is the caller's job.
     */
    public HashMap<String, String[]> getHashMap_CarByDept() {
        return hashMap_CarByDept;
    }

    public void setHashMap_CarByDept(HashMap<String, String[]> hashMap_CarByDept) {
        this.hashMap_CarByDept = hashMap_CarByDept;
    }

    public HashMap<String, String[]> getHashMap_CarByDept_display() {
        return hashMap_CarByDept_display;
    }

    public void setHashMap_CarByDept_display(HashMap<String, String[]> hashMap_CarByDept_display) {
        this.hashMap_CarByDept_display = hashMap_CarByDept_display;
    }
}
