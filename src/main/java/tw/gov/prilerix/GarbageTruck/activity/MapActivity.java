/*
 * Shows a tiled map of collection points and the vehicles that serve them. Users can search points
 * by keyword, address, district and car, GPS position, long-press radius, favourites or a car's
 * licence, and vehicle positions refresh every ten seconds while a result is shown. Each search
 * posts a form to a server endpoint through okhttpMethod and keeps the QueryMap_Main answer in
 * queryMap_Main. produce or produce_carLine then build one PointMarker per record on background
 * tasks, and display_map_point places them once the last task finishes. Selection is shared
 * through selectMarker, returnMarker, carid, boolean_marker and boolean_marker_2, and a new search
 * calls initialization_map first so stale markers, routes and highlights leave the map before new
 * ones arrive.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.Marker.CarMarker;
import tw.gov.prilerix.GarbageTruck.Marker.MyMarker;
import tw.gov.prilerix.GarbageTruck.Marker.PointMarker;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.ClasstableAdapter;
import tw.gov.prilerix.GarbageTruck.adapter.OftenAdapter;
import tw.gov.prilerix.GarbageTruck.adapter.PressAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.GetCarLine;
import tw.gov.prilerix.GarbageTruck.data.WS.get10point;
import tw.gov.prilerix.GarbageTruck.data.WS.getCarByDept;
import tw.gov.prilerix.GarbageTruck.data.WS.getFavorites;
import tw.gov.prilerix.GarbageTruck.data.WS.getMapCars;
import tw.gov.prilerix.GarbageTruck.data.WS.getNodeSch;
import tw.gov.prilerix.GarbageTruck.data.WS.getQueryLineTime;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_Main;
import tw.gov.prilerix.GarbageTruck.fcm.MyFirebaseMessagingService;
import tw.gov.prilerix.GarbageTruck.tootls.CarWindow;
import tw.gov.prilerix.GarbageTruck.tootls.GPSPositioning;
import tw.gov.prilerix.GarbageTruck.tootls.PointWindow;
import tw.gov.prilerix.GarbageTruck.tootls.RegexInputFilter;
import tw.gov.prilerix.GarbageTruck.tootls.VirtualKeyboardMethod;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class MapActivity extends Activity implements MapEventsReceiver, MapListener {
    /**
     * Set to the newest instance in onCreate so other classes can reach the activity statically;
     * nothing in this class clears it again.
     */
    public static MapActivity instance;

    /**
     * Vertices of the search-radius circle, produced by Polygon.pointsAsCircle around
     * GeoPoint_center in display_map_point.
     */
    List<GeoPoint> circlePoints;
    /**
     * selectMarker is whichever marker (point, car or GPS) currently has its info window open.
     * returnMarker is the point marker whose highlighted icon still has to be restored by
     * initialization or a map tap. initialization_map, allClear and singleTapConfirmedHelper set
     * both to null.
     */
    public Marker selectMarker, returnMarker;
    /**
     * Each display_gps2 call swaps gpsMarker for a fresh marker. center_Marker marks
     * GeoPoint_center when display_map_point draws the radius circle, and it is removed together
     * with circlePolygon.
     */
    private Marker gpsMarker, center_Marker;
    /**
     * Rebuilt by produce and produce_carLine with every record's position; display_map_point
     * builds bounds from it to pick a zoom and, outside radius mode, a centre.
     */
    LatLngBounds.Builder LatLngBounds_Builder;
    /**
     * Set from the server's CY (latitude) and CX (longitude) after a search; display_map_point
     * overwrites it with the bounds centre when boolean_center is false.
     */
    private GeoPoint GeoPoint_center;
    private Polygon Polygon_circle;
    private MapView map;
    /**
     * The radius circle drawn in radius mode. It is inserted at overlay index 0 so it draws
     * beneath the markers, and initialization_map, allClear and clearPeriodPoint remove it.
     */
    Polygon circlePolygon;
    /**
     * Right-hand drawer holding the menu layout; whether it is open decides if the menu branches
     * of OnClickListener react.
     */
    private SimpleSideDrawer mNav;
    /**
     * Shown while the drawer is open and hidden by menuClosePoll once the drawer reports closed.
     */
    DrawImageView mDrawIV;
    /**
     * Read from the "data" preferences in onCreate and sent as uid with each request; "" when
     * nothing is stored.
     */
    public String uid;
    private View menu_view;
    private Button btn_100m, btn_200m, btn_300m, btn_gps, btn_plus, btn_Less, btn_set, btn_a1, btn_a2, btn_a3;
    private ImageView image_List, image_return, image_Keywords, image_a4, image_Keywords_m, image_helper, imgFav;
    private ListView lv_item, lv_item2;
    public AlertDialog dialog_take, dialog_take_Press, dialog_take3, dialog_take4;
    private AlertDialog dialog_take2;
    public TextView tv_tav, tv_tzxc, tv_sb, tv_sc, tv_sv;
    private TextView tv_l4, tv_s1, tv_s2, tv_s3, tv_s4, tv_s5, tv_s6;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4;
    private LinearLayout LinearLayout_m1, lin_m2, lin_m12, lin_m22, lin_m32, lin_m42, lin_m52, lin_m62, lin_m3;
    private RelativeLayout lin_m1;
    private EditText ed_news;
    /**
     * Latest search answer. getData_T1, getCarLine and getPeriodData replace it, and
     * showFavouriteIcon gives it new DATA. The marker tasks read records from it by index, and
     * their completion check compares ArrayList_point's size with its current DATA size.
     */
    private QueryMap_Main queryMap_Main;
    /**
     * Vertices of the first route line in a licence search, read by getCarLine.
     */
    private List<GetCarLine.LdData> LdDatas;
    /**
     * Push message from the launching intent; onCreate turns null into "" and shows a dialog when
     * it is not empty.
     */
    public String str_mess = "";
    private Button btn_bb;
    public SharedPreferences sharedPreferences;
    /**
     * Screen density from Config. The scaling helpers and dialog sizes multiply by density/3 or a
     * similar factor, and fall back to fixed sizes when it is null.
     */
    public Float density;
    /**
     * Coordinates delivered with a pending point, from the launching intent or a DynamicActivity
     * result. x is sent as the x form field (the longitude slot) and y as the y field when a seq
     * is waiting to be opened.
     */
    public Double x, y;
    /**
     * str_seq names a point to open after the next result, with "" meaning none. carid is the
     * selected car's id, with "x" meaning no car. qtype is the search mode sent as qtype, set to
     * "1", "2" or "3" by the three search-panel buttons. str_newSeq is the newSeq of the point to
     * open, or null so display_map_point resolves it from str_seq.
     */
    public String str_seq, carid = "x", qtype = "2", str_newSeq;
    /**
     * Point message delivered with a pending point; display_map_point clears it together with
     * str_seq once the point has been handled.
     */
    private String str_PNTMSG = "";
    /**
     * Main-thread handler that runs recordTrackRunnable and menuClosePoll; both are cancelled
     * through it as well.
     */
    private Handler handler = new Handler();
    /**
     * gps_boolean turns true after a search at the user's own position, after which a later
     * default-area search no longer recentres the map through setmap.
     */
    private boolean boolean_ut = false, gps_boolean = false;
    /**
     * Last GPS fix stored by getGps. allClear recentres on it, so before any fix the map is
     * centred at 0,0.
     */
    private double lat = 0, lon = 0;
    /**
     * Non-cancelable progress dialog shown before requests. It is dismissed by the request
     * callbacks or, after a search with results, by the marker task that completes the batch.
     */
    public ProgressDialog loadingDialog;
    private AlertDialog.Builder builder2, builder, builder3;
    public Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Thread.currentThread().isInterrupted();
            super.handleMessage(msg);
        }
    };
    private Thread updateThread = null;
    String str_car;
    Bitmap snapshot;
    private ImageView image_menu;
    /**
     * ArrayList_point holds the markers of the current search result, filled as background tasks
     * finish; ArrayList_point_2 holds the nearby points from getNearbyPoints. These lists are
     * replaced rather than cleared, so their markers have to leave the map overlays first, as
     * initialization_map does.
     */
    public ArrayList<PointMarker> ArrayList_point = new ArrayList(), ArrayList_point_2 = new ArrayList();
    /**
     * One CarMarker per vehicle from the last getData_T2 answer; rebuilt from scratch on each
     * refresh.
     */
    public ArrayList<CarMarker> ArrayList_car = new ArrayList();
    private ArrayList<MyMarker> ArrayList_time = new ArrayList(), ArrayList_time_2 = new ArrayList();
    /**
     * Rows for the schedule dialog: each schedule record contributes a header row and seven
     * weekday rows.
     */
    private ArrayList<HashMap> ArrayList_Classtable = new ArrayList();
    ArrayList<HashMap<String, String>> ArrayList_hashMap_QueryLineTime;
    /**
     * Parallel to ArrayList_car: getData_T2 appends a car marker and its CarWindow together, so
     * index i refers to the same car in both while no car fails to parse.
     */
    private ArrayList<CarWindow> ArrayList_carWindow = new ArrayList<>();
    /**
     * A one-element array so anonymous listeners can reassign it. It holds the CarWindow whose
     * search time the user set, and getData_T2 reattaches it to the refreshed marker of the same
     * car so that setting survives a refresh. getData_T1 clears it when a search returns results.
     */
    private CarWindow[] selectCarWindow = new CarWindow[1];
    /**
     * Search radius in metres, sent as range and used for the circle. The 100, 200 and 300 m
     * buttons only change it for the next search, while the long-press dialog sets it and searches
     * at once.
     */
    private int int_radius = 200;
    /**
     * Maps a district code to its car codes, and the same district to the labels shown for them.
     * Both arrays share an order, so the label at position i stands for the code at position i.
     * They start from Config, and getData_T3 adds districts as they are fetched.
     */
    private HashMap<String, String[]> hashMap_CarByDept, hashMap_CarByDept_display;
    /**
     * carArea is the CARAREA of the last answer and is sent as area by every car refresh; it is ""
     * until a search has answered.
     */
    private String carArea = "", bestProvider = LocationManager.GPS_PROVIDER;
    /**
     * array_time_id is parallel to array_time: picking label i sends id i as the time field, so
     * "12:00~18:00" sends "2".
     */
    final String[] array_time = {"全部時段", "05:00~12:00", "12:00~18:00", "18:00~24:00"}, array_time_id = {"0", "1", "2", "3"};
    /**
     * array_DEPT and array_DNAME are parallel, and so are the second pair; a pick at index i takes
     * the code and the name at the same index.
     */
    private String[] array_DEPT, array_DNAME, array_DEPT2, array_DNAME2;
    /**
     * Task-type choices; the chosen text is sent unchanged as task_type.
     */
    final String[] array_square = {"全部", "沿街", "定點"};
    /**
     * str_DEPT is the district sent with the next search. str_DEPT1/str_DNAME1 remember the pick
     * in the keyword and address panels, and str_DEPT2/str_DNAME2 the pick in the district-and-car
     * panel. Each panel's button copies its own pair back into str_DEPT/str_DNAME when pressed.
     */
    String str_square = "全部", str_time = "全部時段", str_time_id = "0", str_DEPT = "中西區", str_DNAME = "中西區", str_DEPT1 = "中西區", str_DNAME1 = "中西區", str_DEPT2 = "中西區", str_DNAME2 = "中西區";
    /**
     * boolean_marker is true while a point of ArrayList_point shows its highlighted icon, and
     * boolean_marker_2 while one of ArrayList_point_2 does. initialization and a map tap use them
     * to know which list to restore.
     */
    public boolean boolean_marker = false, boolean_marker_2 = false;
    private LocationManager mgr;
    /**
     * Which list the last tapped point came from, "1" for search results and "2" for nearby
     * points; setMarker reads it to set the matching highlight flag.
     */
    private String str_1or2 = "1";
    /**
     * boolean_gps becomes true when the GPS button is pressed, and no code here resets it; from
     * then on getGps and display_gps recentre on the GPS marker instead of starting a search.
     * boolean_Service records that location updates were requested, so onDestroy removes them.
     */
    private boolean boolean_gps = false, boolean_Service = false;
    /**
     * Whether each search panel is open; its button toggles it and hide clears all three.
     */
    private boolean boolean_a1 = false, boolean_a2 = false, boolean_a3 = false, boolean_helper = false;
    private static final int PERMISSION_ALL = 100;
    private LocationListener mLocationListenerGPS, mLocationListenerNETWORK;
    /**
     * Icons decoded once in setDrawable and scaled by density; getNearbyPoints shrinks
     * BitmapDrawable_4 to a 1×1 bitmap for its markers.
     */
    public BitmapDrawable BitmapDrawable_1;
    public BitmapDrawable BitmapDrawable_1a;
    public BitmapDrawable BitmapDrawable_4;
    public BitmapDrawable BitmapDrawable_aa;
    /**
     * True after a position search (type "2") with results. display_map_point then centres on the
     * server's centre and draws the radius circle and centre marker; otherwise it centres on the
     * bounds of the points.
     */
    boolean boolean_center = false;
    private boolean checkFlag = false;

    /**
     * Given to each PointWindow; a licence tap inside a point's window starts a licence search
     * through getCarLine.
     */
    PointWindow.OnCarLicenceClickListener onCarLicenceClickListener = new PointWindow.OnCarLicenceClickListener() {
        @Override
        public void onCarLicenceClick(String string) {
            getCarLine(string);
            Log.e("onCarLicenceClick", string);
        }
    };

    /**
     * Registered statically with DynamicActivity in onCreate so a licence picked there also runs
     * getCarLine here.
     */
    DynamicActivity.OnCarLicenceClickListener onCarLicenceClickListener2 = string -> {
        getCarLine(string);
        Log.e("onCarLicenceClick2", string);
    };

    /**
     * Online tile source for zoom 7 to 18 with 220-pixel tiles. Each tile URL is the base URL,
     * then the zoom and x as folders, then a file named from zoom, x and y.
     */
    public static final OnlineTileSourceBase SkyeyesMapTile = new OnlineTileSourceBase("CityMapTile", 7, 18, 220, "", new String[]{"https://map.example/EasyMap6/"}) {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            // For zoom 15, x 27433 and y 14250 the path after the base URL is
            // "15/27433/z15x27433y14250.png"; y appears only in the file name.
            return getBaseUrl() + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex) + "/z" + MapTileIndex.getZoom(pMapTileIndex) + "x" + MapTileIndex.getX(pMapTileIndex) + "y" + MapTileIndex.getY(pMapTileIndex) + ".png";
        }
    };

    /**
     * Set-up order matters. Density must be read before setDrawable scales the icons, iniView must
     * find the map before the polygon and GPS marker are created for it, and the dialogs must
     * exist before any callback can show them. The launch then branches on whether the GPS
     * provider is on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        DynamicActivity.setOnCarLicenceClickListener(onCarLicenceClickListener2);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadingDialog = new ProgressDialog(MapActivity.this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);
        // The car caches come from Config and are written back after getData_T3 extends them.
        hashMap_CarByDept = Config.getInstance().getHashMap_CarByDept();
        hashMap_CarByDept_display = Config.getInstance().getHashMap_CarByDept_display();
        // Both district pairs come from the same Config getters, so the two panels start with the
        // same list and its first entry becomes the initial district.
        array_DEPT = Config.getInstance().getArray_DEPT2();
        array_DNAME = Config.getInstance().getArray_DNAME2();
        array_DEPT2 = Config.getInstance().getArray_DEPT2();
        array_DNAME2 = Config.getInstance().getArray_DNAME2();
        str_DEPT = array_DEPT[0];
        str_DNAME = array_DNAME[0];
        instance = this;
        // Releases the media player held by MyFirebaseMessagingService, when one exists.
        if (MyFirebaseMessagingService.mp != null) {
            MyFirebaseMessagingService.mp.release();
        }
        // uid comes from the private "data" preferences; it is "" when unset.
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        density = Config.getInstance().getDensity();
        uid = sharedPreferences.getString("uid", "");
        Bundle bd = this.getIntent().getExtras();
        // The launching intent has to carry extras; x and y read as 0.0 when absent and the
        // strings as null.
        str_seq = bd.getString("seq");
        str_newSeq = bd.getString("newSeq");
        str_mess = bd.getString("mess");
        x = bd.getDouble("x");
        y = bd.getDouble("y");
        str_PNTMSG = bd.getString("PNTMSG");
        mgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Runs after density is set because each icon is scaled by it.
        setDrawable();
        // Loads osmdroid's configuration from the default preferences before iniView sets up the
        // map.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        iniView();
        Polygon_circle = new Polygon(map);
        Polygon_circle.setStrokeColor(Color.YELLOW);
        Polygon_circle.setFillColor(Color.argb(32, 246, 221, 8));
        Polygon_circle.setStrokeWidth(3);
        tv_s1.setText(str_DNAME);
        // An empty marker, so display_gps2 has a previous GPS marker to remove before the first
        // fix is drawn.
        gpsMarker = new Marker(map);
        // The four reusable dialogs are built once here and only shown or refilled later.
        initRouteDialog();
        initScheduleDialog();
        initAddedDialog();
        initHelpDialog();
        if (str_mess == null) str_mess = "";
        // A non-empty push message is shown in a dialog whose two buttons only close it.
        if (!str_mess.equals("")) {
            Log.d("推播M", str_mess);
            new AlertDialog.Builder(MapActivity.this)
                    .setTitle("推播訊息")
                    .setMessage(str_mess)
                    .setPositiveButton("確認", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }

        // With the GPS provider off, the settings prompt appears only while Config's GPS flag is
        // set, and the flag is cleared first so the prompt shows once. With the flag already
        // clear, no search starts here and the map stays where setmap put it.
        if (!mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            if (Config.getInstance().isGps_boolean()) {
                Config.getInstance().setGps_boolean(false);
                new AlertDialog.Builder(MapActivity.this).setTitle("提示")
                        .setMessage("GPS未開啟，是否要前往設定")
                        .setPositiveButton("設定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 1 brings control back to onActivityResult, which
                                // either starts location or searches the default area.
                                startActivityForResult(intent, 1);
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initialization_map();
                        // Cancel searches in position mode around the default coordinates, the
                        // same ones setmap centres on; the first number goes as x (longitude) and
                        // the second as y (latitude).
                        getData_T1("2", "120.23513557646733", "22.98486572389194", "", "", "0", "");
                    }
                }).show();

            }


        } else {
            // GPS on: pick a provider, create both listeners, request updates, then locate.
            // Without either location permission onCreate returns here, so no search runs and no
            // loading dialog appears.
            boolean_Service = true;
            locationServiceInitial();
            initLocationListener();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Zero minimum time and distance ask for every fix from both providers; each fix
            // reaches a listener, which redraws the GPS marker only when boolean_ut is set.
            mgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListenerGPS);
            mgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListenerNETWORK);//延遲毫秒， 移動公尺


            loadingDialog.setTitle("讀取資料中");
            loadingDialog.setMessage("請稍後.....");
            loadingDialog.show();


            // getGps starts the first search, at the user's position or at the default point.
            getGps();

        }


    }

    /**
     * Chooses bestProvider. With no last GPS fix it falls back to the network provider; otherwise
     * it asks the location manager for the best enabled provider under an empty Criteria. The
     * location read here is used only inside the method.
     */
    private void locationServiceInitial() {
        mgr = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location;
        location = mgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            bestProvider = LocationManager.NETWORK_PROVIDER;
        } else {

            Criteria criteria = new Criteria();
            bestProvider = mgr.getBestProvider(criteria, true);
            location = mgr.getLastKnownLocation(bestProvider);
        }

    }


    private void setDrawable() {
        BitmapDrawable_1 = getBitmapDrawable(getDrawableByVERSION(R.drawable.location3_np));
        BitmapDrawable_1a = getBitmapDrawable(getDrawableByVERSION(R.drawable.location_np));
        BitmapDrawable_4 = getBitmapDrawable(getDrawableByVERSION(R.drawable.location2_np));
        BitmapDrawable_aa = getBitmapDrawable(getDrawableByVERSION(R.drawable.icon_3dpin));
    }

    /**
     * Loads a drawable resource against the activity theme; every icon lookup in this class goes
     * through it.
     */
    private Drawable getDrawableByVERSION(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    /**
     * Scales by 3·density/4.5, two thirds of density: density 3.0 gives a factor of 2.0 and
     * density 1.5 gives 1.0. The resource must be a bitmap drawable for the cast to succeed.
     */
    private BitmapDrawable getBitmapDrawable(Drawable drawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        Matrix matrix = new Matrix();
        if (density != null) {
            matrix.postScale(3.0f * density / 4.5f, 3.0f * density / 4.5f);
        } else {
            matrix.postScale(1.0f, 1.0f);
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(bitmap2);
    }

    /**
     * Rotates by angle degrees, then scales by 4·density/3, so density 3.0 gives a factor of 4.0;
     * without density it scales to a third.
     */
    private BitmapDrawable bitmapTurn(Drawable drawable, float angle) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        if (density != null) {
            matrix.postScale(4.0f * density / 3.0f, 4.0f * density / 3.0f);
        } else {
            matrix.postScale(4.0f / 12.0f, 4.0f / 12.0f);
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(bitmap2);
    }

    /**
     * Scales by density/3, so density 3.0 keeps the original size and density 1.5 halves it;
     * without density it uses a third.
     */
    private BitmapDrawable getBitmapDrawable2(Drawable drawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        Matrix matrix = new Matrix();
        if (density != null) {
            matrix.postScale(1.0f * density / 3.0f, 1.0f * density / 3.0f);
        } else {
            matrix.postScale(1.0f / 3.0f, 1.0f / 3.0f);
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(bitmap2);
    }

    /**
     * Finds the views and sends every button, text and image tap to the shared OnClickListener,
     * which tells them apart by identity. It also configures the map and the side drawer.
     */
    private void iniView() {
        imgFav = findViewById(R.id.imgFav);
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavouriteIcon(v);
            }
        });
        LinearLayout_m1 = findViewById(R.id.LinearLayout_m1);
        btn_200m = findViewById(R.id.btn_200m);
        btn_100m = findViewById(R.id.btn_100m);
        btn_300m = findViewById(R.id.btn_300m);
        image_List = findViewById(R.id.image_List);
        btn_gps = findViewById(R.id.btn_gps);
        btn_plus = findViewById(R.id.btn_plus);
        btn_Less = findViewById(R.id.btn_Less);
        btn_set = findViewById(R.id.btn_set);
        image_return = findViewById(R.id.image_return3);
        image_Keywords = findViewById(R.id.image_Keywords3);
        ed_news = findViewById(R.id.ed_news3);
        image_return.setOnClickListener(OnClickListener);
        image_Keywords.setOnClickListener(OnClickListener);
        btn_200m.setOnClickListener(OnClickListener);
        btn_100m.setOnClickListener(OnClickListener);
        btn_300m.setOnClickListener(OnClickListener);
        image_List.setOnClickListener(OnClickListener);
        btn_gps.setOnClickListener(OnClickListener);
        btn_plus.setOnClickListener(OnClickListener);
        btn_Less.setOnClickListener(OnClickListener);
        btn_set.setOnClickListener(OnClickListener);
        btn_a1 = findViewById(R.id.btn_a1);
        btn_a2 = findViewById(R.id.btn_a2);
        btn_a3 = findViewById(R.id.btn_a3);
        tv_s1 = findViewById(R.id.tv_s1);
        tv_s2 = findViewById(R.id.tv_s2);
        tv_s3 = findViewById(R.id.tv_s3);
        tv_s4 = findViewById(R.id.tv_s4);
        tv_s5 = findViewById(R.id.tv_s5);
        tv_s6 = findViewById(R.id.tv_s6);
        image_Keywords_m = findViewById(R.id.image_Keywords_m);
        image_helper = findViewById(R.id.image_helper);
        image_a4 = findViewById(R.id.image_a4);
        lin_m1 = findViewById(R.id.lin_m1);
        lin_m2 = findViewById(R.id.lin_m2);
        lin_m3 = findViewById(R.id.lin_m3);
        btn_a1.setOnClickListener(OnClickListener);
        btn_a2.setOnClickListener(OnClickListener);
        btn_a3.setOnClickListener(OnClickListener);
        image_a4.setOnClickListener(OnClickListener);
        tv_s1.setOnClickListener(OnClickListener);
        tv_s2.setOnClickListener(OnClickListener);
        tv_s3.setOnClickListener(OnClickListener);
        tv_s4.setOnClickListener(OnClickListener);
        tv_s5.setOnClickListener(OnClickListener);
        tv_s6.setOnClickListener(OnClickListener);
        image_Keywords_m.setOnClickListener(OnClickListener);
        image_helper.setOnClickListener(OnClickListener);
        // The 200 m button starts highlighted because int_radius starts at 200.
        btn_200m.setBackgroundColor(getResources().getColor(R.color.result_minor_text3));
        btn_100m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
        btn_300m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
        InputFilter inputFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                //return null為允許，return ""為不允許輸入
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\]\".<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？/_-]";
                Pattern pattern = Pattern.compile(speChat);

                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find())
                    return "";
                return null;
            }
        };
        // The search text gets a RegexInputFilter built from a pattern of ASCII letters, digits
        // and the CJK ideographs U+4E00 to U+9FA5, plus a 50-character limit.
        String charFormat = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
        ed_news.setFilters(new InputFilter[]{new RegexInputFilter(charFormat), new InputFilter.LengthFilter(50)});
        // Gaining focus hides the soft keyboard if a focused window exists. Losing focus while in
        // address mode (qtype "2") hides the lin_m3 panel.
        ed_news.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {


                    if (MapActivity.this.getCurrentFocus() != null && MapActivity.this.getCurrentFocus().getWindowToken() != null) {
                        ((InputMethodManager) MapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MapActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    Log.d("焦點", "xxxx2");
                    if (qtype.equals("2")) {
                        lin_m3.setVisibility(View.GONE);
                    }
                }
            }

        });
        map = findViewById(R.id.map);
        map.setTileSource(SkyeyesMapTile);
        map.setBuiltInZoomControls(false);
        map.setMultiTouchControls(true);
        // Tiles scale to screen DPI and pinch zoom is on. The built-in zoom buttons are off, with
        // btn_plus and btn_Less used instead, and the map draws in a software layer.
        map.setTilesScaledToDpi(true);
        // The activity receives scroll and zoom events, but onScroll and onZoom return false and
        // do nothing with them.
        map.setMapListener(this);
        map.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Log.d("cxczxczc",map.getMaxZoomLevel()+" "+map.getMinZoomLevel());
        setmap();
        // The menu is inflated into the drawer and its views come from menu_view. lin_m12 and the
        // others are therefore separate from the activity's lin_m1 and lin_m2, even where the ids
        // match.
        mNav = new SimpleSideDrawer(this);
        menu_view = mNav.setRightBehindContentView(R.layout.menu);
        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);
        tv_m1.setOnClickListener(OnClickListener);
        tv_m2.setOnClickListener(OnClickListener);
        tv_m3.setOnClickListener(OnClickListener);
        tv_m4.setOnClickListener(OnClickListener);
        image_menu = findViewById(R.id.image_menu);
        image_menu.setOnClickListener(OnClickListener);
        lin_m12 = menu_view.findViewById(R.id.lin_m1);
        lin_m22 = menu_view.findViewById(R.id.lin_m2);
        lin_m32 = menu_view.findViewById(R.id.lin_m3);
        lin_m42 = menu_view.findViewById(R.id.lin_m4);
        lin_m52 = menu_view.findViewById(R.id.lin_m5);
        lin_m62 = menu_view.findViewById(R.id.lin_m6);
        lin_m12.setOnClickListener(OnClickListener);
        lin_m22.setOnClickListener(OnClickListener);
        lin_m32.setOnClickListener(OnClickListener);
        lin_m42.setOnClickListener(OnClickListener);
        lin_m52.setOnClickListener(OnClickListener);
        lin_m62.setOnClickListener(OnClickListener);
        mDrawIV = findViewById(R.id.drawIV);

        // DrawImageView gets a frame from the top of the screen down to 150 px plus a third of the
        // screen height; on a 1080×1920 screen that is 0,0 to 1080,790.
        int ScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        int ScreenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int View_height = 150 + ScreenHeight / 3;
        mDrawIV.setFrameRect(0, 0, ScreenWidth, View_height, ScreenWidth, ScreenHeight, "");
    }

    /**
     * Swaps the activity's map listener for one that ignores scroll and zoom.
     */
    public void Trajectory() {
        map.setMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent scrollEvent) {
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent zoomEvent) {
                return false;
            }
        });
    }

    /**
     * Sets zoom 15 and centres 140 m due north of the default point, which puts that point below
     * the screen centre. The MapEventsOverlay routes taps and long-presses to
     * singleTapConfirmedHelper and longPressHelper.
     */
    private void setmap() {
        IMapController mapController = map.getController();
        mapController.setZoom(15);
        mapController.setCenter(new GeoPoint(22.98486572389194, 120.23513557646733).destinationPoint(140, 0.0));
        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(this, this);
        map.getOverlayManager().add(mapEventsOverlay);
    }

    /**
     * Closes all panels and greys the three panel buttons, so the pressed panel button can then
     * highlight just itself.
     */
    private void Initialize_Button() {
        hide();
        btn_a1.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
        btn_a2.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
        btn_a3.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
    }

    //清除地圖上的點位並回到目前位置
    private void allClear(String message) {
        // Empties the map after a failed or empty search. It hides the keyboard, removes the
        // circle, centre marker and all marker lists, drops the selection, recentres on lat/lon,
        // shows message and stops car polling. The GPS marker stays.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (circlePolygon != null) map.getOverlays().remove(circlePolygon);
        if (center_Marker != null) map.getOverlays().remove(center_Marker);
        InfoWindow.closeAllInfoWindowsOn(map);
        boolean_marker = false;
        boolean_marker_2 = false;
        selectMarker = null;
        returnMarker = null;
        carid = "x";
        InfoWindow.closeAllInfoWindowsOn(map);
        for (Marker marker_t : ArrayList_point_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_point) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_car) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        // The lists are replaced only after their markers have left the overlays, because the old
        // lists are the only handle on those overlays.
        ArrayList_point = new ArrayList<>();
        ArrayList_point_2 = new ArrayList<>();
        ArrayList_car = new ArrayList<>();
        ArrayList_time = new ArrayList<>();
        ArrayList_time_2 = new ArrayList<>();
        loadingDialog.dismiss();
        // Before any GPS fix lat and lon are 0, so the map is centred at 0,0.
        map.getController().setCenter(new GeoPoint(lat, lon));
        map.invalidate();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Stops the ten-second refresh, so an empty or failed result leaves no car polling
        // running.
        handler.removeCallbacks(recordTrackRunnable);
    }


    /**
     * Stops the drawer poll, and removes location updates only when onCreate or onActivityResult
     * requested them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(menuClosePoll);
        if (boolean_Service) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mgr.removeUpdates(mLocationListenerNETWORK);
            mgr.removeUpdates(mLocationListenerGPS);
        }
    }

    //region onClick
    private View.OnClickListener OnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // One listener serves every view. The chain compares v with each field in turn, and
            // the drawer entries are reached only through the last branch, which requires the
            // drawer to be open.
            if (v == image_helper) {
                dialog_take4.show();
            } else if (v == tv_s1) {
                // Picks the district for the keyword and address panels, storing it both as the
                // current district and as that panel's remembered pair.
                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                builder.setItems(array_DNAME, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        str_DNAME = array_DNAME[which];
                        str_DEPT = array_DEPT[which];
                        str_DNAME1 = array_DNAME[which];
                        str_DEPT1 = array_DEPT[which];
                        tv_s1.setText(str_DNAME);
                    }
                });
                builder.show();

            } else if (v == tv_s2) {
                // tv_s2 and tv_s6 write the same str_time and str_time_id, so a time chosen in one
                // panel also applies to the other.
                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                builder.setItems(array_time, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        str_time = array_time[which];
                        str_time_id = array_time_id[which];
                        tv_s2.setText(str_time);
                    }
                });
                builder.show();
            } else if (v == tv_s3) {
                // The chosen task type is also what showPressDialog highlights and what every
                // later search sends.
                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                builder.setItems(array_square, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        str_square = array_square[which];
                        tv_s3.setText(str_square);
                    }
                });
                builder.show();
            } else if (v == tv_s4) {
                // Picks the district for the district-and-car panel and, when that district's car
                // list is cached, selects its first car.
                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                builder.setItems(array_DNAME2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        str_DNAME = array_DNAME2[which];
                        str_DEPT = array_DEPT2[which];
                        str_DNAME2 = array_DNAME2[which];
                        str_DEPT2 = array_DEPT2[which];
                        tv_s4.setText(str_DNAME);
                        // If the district has no cached car list, the indexing throws and the list
                        // is fetched from the server instead. getData_T3 fills tv_s5 when it
                        // returns.
                        try {
                            str_car = hashMap_CarByDept.get(str_DEPT)[0];
                            tv_s5.setText(str_car);
                        } catch (Exception ex) {
                            loadingDialog.show();
                            getData_T3(str_DEPT);
                        }
                    }
                });
                builder.show();
            } else if (v == tv_s5) {
                // The car list is looked up by the text in tv_s4. With no district chosen it asks
                // for one; with no cached list it reports that there is no car data.
                if (tv_s4.getText().toString().trim().length() > 0) {
                    if (hashMap_CarByDept.get(tv_s4.getText().toString().trim()) == null) {
                        Toast.makeText(MapActivity.this, "查無車輛資料", Toast.LENGTH_LONG).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                        // The dialog lists the display labels, while a pick stores the code at the
                        // same index from hashMap_CarByDept.
                        builder.setItems(hashMap_CarByDept_display.get(tv_s4.getText().toString().trim()), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The 'which' argument contains the index position of the selected item
                                str_car = hashMap_CarByDept.get(tv_s4.getText().toString().trim())[which];
                                tv_s5.setText(str_car);
                            }
                        });
                        builder.show();


                    }
                } else {
                    Toast.makeText(MapActivity.this, "請先選擇區域", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (v == tv_s6) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                builder.setItems(array_time, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        str_time = array_time[which];
                        str_time_id = array_time_id[which];
                        tv_s6.setText(str_time);


                    }
                });
                builder.show();
            }
            //region a1 ~a4
            else if (v == btn_a1) {
                // Each panel button first restores its own district pair. A second press on an
                // open panel closes it; otherwise Initialize_Button closes any other panel, this
                // one opens and qtype becomes "1" for keyword search.
                str_DNAME = str_DNAME1;
                str_DEPT = str_DEPT1;
                if (boolean_a1) {
                    VirtualKeyboardMethod.close(v, MapActivity.this.ed_news);
                    Initialize_Button();
                } else {
                    ed_news.setHint("請輸入清運點關鍵字");
                    Initialize_Button();
                    lin_m1.setVisibility(View.VISIBLE);
                    btn_a1.setBackgroundColor(getResources().getColor(R.color.result_minor_text2));
                    boolean_a1 = true;
                    tv_s2.setText(str_time);
                    tv_s3.setText(str_square);
                    qtype = "1";
                }
            } else if (v == btn_a2) {
                // Address panel: qtype becomes "2", and lin_m3 opens as well as lin_m1.
                str_DNAME = str_DNAME1;
                str_DEPT = str_DEPT1;
                if (boolean_a2) {
                    Initialize_Button();
                    VirtualKeyboardMethod.close(v, MapActivity.this.ed_news);
                } else {
                    ed_news.setHint("請輸入定位地址");
                    qtype = "2";
                    Initialize_Button();
                    tv_s2.setText(str_time);
                    tv_s3.setText(str_square);
                    lin_m1.setVisibility(View.VISIBLE);
                    lin_m3.setVisibility(View.VISIBLE);
                    btn_a2.setBackgroundColor(getResources().getColor(R.color.result_minor_text2));
                    boolean_a2 = true;
                }

            } else if (v == btn_a3) {
                // District-and-car panel: qtype becomes "3" and lin_m2 opens; the keyboard is
                // closed whether the panel opens or closes.
                str_DNAME = str_DNAME2;
                str_DEPT = str_DEPT2;
                VirtualKeyboardMethod.close(v, MapActivity.this.ed_news);
                if (boolean_a3) {
                    Initialize_Button();
                } else {
                    Initialize_Button();
                    lin_m2.setVisibility(View.VISIBLE);

                    tv_s6.setText(str_time);
                    if (tv_s4.getText().toString().trim().length() > 0) {

                    }
                    qtype = "3";
                    btn_a3.setBackgroundColor(getResources().getColor(R.color.result_minor_text2));
                    boolean_a3 = true;
                }

            } else if (v == image_a4) {
                // Frequent routes: getData_T4 fills and shows the route dialog, and dismisses the
                // loading dialog when it answers.
                loadingDialog.setTitle("讀取資料中");
                loadingDialog.setMessage("請稍後.....");
                loadingDialog.show();
                getData_T4();
            }
            //endregion
            //region Keywords_m
            else if (v == image_Keywords_m) {
                // District-and-car search: needs a district in tv_s4 and sends it as area with the
                // chosen time id and car; x and y are "0".
                if (tv_s4.getText().toString().trim().length() > 0) {
                    loadingDialog.setTitle("讀取資料中");
                    loadingDialog.setMessage("請稍後.....");
                    loadingDialog.show();
                    initialization_map();
                    Log.d("抓完值", "X0");
                    getData_T1(qtype, "0", "0", tv_s4.getText().toString().trim(), "", str_time_id, str_car);
                } else {
                    Toast.makeText(MapActivity.this, "請選擇區域", Toast.LENGTH_SHORT).show();
                }
            } else if (v == btn_plus) {
                map.getController().setZoom(map.getZoomLevel() + 1);

            } else if (v == btn_Less) {
                map.getController().setZoom(map.getZoomLevel() - 1);
            } else if (v == image_return) {
                finish();
            } else if (v == image_Keywords) {
                VirtualKeyboardMethod.close(v, MapActivity.this.ed_news);
                loadingDialog.setTitle("讀取資料中");
                loadingDialog.setMessage("請稍後.....");
                // A search runs at once, with whatever text is typed, when a district other than
                // "全區" is chosen and either the mode is address or the task type is "定點".
                // Otherwise text is required and the district is re-read from tv_s1. For example,
                // keyword mode with task type "全部" and empty text shows the keyword prompt and
                // sends nothing.
                if ((!str_DEPT.equals("全區") && qtype.equals("2")) || (!str_DEPT.equals("全區") && str_square.equals("定點"))) {
                    loadingDialog.show();
                    initialization_map();
                    getData_T1(qtype, "0", "0", str_DEPT, ed_news.getText().toString(), str_time_id, "");
                } else {
                    if (ed_news.getText().toString().trim().length() == 0) {
                        if (qtype.equals("2")) {
                            Toast.makeText(MapActivity.this, "請輸入定位地址", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MapActivity.this, "請輸入清運點關鍵字", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        str_DEPT = tv_s1.getText().toString().trim();
                    }
                    loadingDialog.show();
                    initialization_map();
                    getData_T1(qtype, "0", "0", str_DEPT, ed_news.getText().toString().trim(), str_time_id, "");
                }

            }
            //endregion
            //region 200、100、300m
            else if (v == btn_200m) {
                // The radius buttons change int_radius and the highlight only; the new radius
                // applies to the next search.
                int_radius = 200;
                btn_200m.setBackgroundColor(getResources().getColor(R.color.result_minor_text3));
                btn_100m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
                btn_300m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));

            } else if (v == btn_100m) {
                int_radius = 100;
                btn_200m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
                btn_100m.setBackgroundColor(getResources().getColor(R.color.result_minor_text3));
                btn_300m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));

            } else if (v == btn_300m) {
                int_radius = 300;
                btn_200m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
                btn_100m.setBackgroundColor(getResources().getColor(R.color.result_minor_text));
                btn_300m.setBackgroundColor(getResources().getColor(R.color.result_minor_text3));

            }
            //endregion
            else if (v == image_List) {
                // Hands the current records to ListActivity through Config; before any search
                // answer it shows "無資料" instead.
                if (queryMap_Main != null) {
                    Config.getInstance().setQueryMap_DATA(queryMap_Main.getDATA());

                    Intent intent = new Intent();
                    intent.setClass(MapActivity.this, ListActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MapActivity.this, "無資料", Toast.LENGTH_SHORT).show();
                }
            } else if (v == btn_gps) {
                // From this press on boolean_gps stays true, so getGps recentres on the user
                // rather than searching.
                boolean_gps = true;
                getGps();
            } else if (v == image_menu) {
                // The overlay image is shown with the drawer, and menuClosePoll starts checking
                // every 100 ms whether to hide it again.
                mDrawIV.setVisibility(View.VISIBLE);
                mNav.toggleRightDrawer();
                handler.postDelayed(menuClosePoll, 100);
            } else if (!mNav.isClosed()) {
                if (v == lin_m62) {
                    finish();
                } else if (v == lin_m12 || v == tv_m1 || v == lin_m22) {
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);
                } else if (v == tv_m2 || v == lin_m32) {
                    // The news screen opens with N_ID 0 and an empty message, and this activity
                    // finishes.
                    Intent intent = new Intent();
                    intent.setClass(MapActivity.this, NewsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("N_ID", 0);
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (v == tv_m3 || v == lin_m42) {
                    Intent intent = new Intent();
                    intent.setClass(MapActivity.this, FavouriteActivity.class);
                    startActivity(intent);
                    finish();//關閉當前畫面
                } else if (v == tv_m4 || v == lin_m52) {
                    Intent intent = new Intent();
                    intent.setClass(MapActivity.this, OtherActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        }
    };
    public Runnable menuClosePoll = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 100 ms until the drawer closes, then hides the overlay image.
            if (mNav.isClosed()) {
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };
    //endregion

    //定時更新清潔車位置
    Runnable recordTrackRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes the cars, then re-posts itself ten seconds later.
            // handler.removeCallbacks(recordTrackRunnable) in onPause, allClear and the licence
            // searches is what stops it.
            getData_T2();
            handler.postDelayed(this, 10000);
        }
    };

    //region 網路資料部分
    public void getData_T1(String Type, String x, String y, String area, String addr, String time, String car) {
        // Position, keyword or district search. x is the longitude and y the latitude, area the
        // district, addr the typed text, time a time-slot id and car a car code, with the current
        // radius, task type and uid added. On results the answer is stored, car polling starts and
        // produce builds the markers; otherwise allClear empties the map with a message.
        FormBody body = new FormBody.Builder()
                .add("qtype", Type)
                .add("x", x)
                .add("y", y)
                .add("area", area)
                .add("addr", addr)
                .add("range", String.valueOf(int_radius))
                .add("time", time)
                .add("car", car)
                .add("Sou", "android")
                .add("uid", uid)
                .add("task_type", str_square)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();
        Log.d("test", "x:" + x + "y:" + y + "area:" + area + "range:" + int_radius + "time:" + time + "car:" + car + "uid:" + uid + "task_type:" + str_square + "addr:" + addr + "type:" + Type);

        okhttpMethod.request(Config.IP + Config.queryMap, body, QueryMap_Main.class, new okhttpMethod.IResponseListener<QueryMap_Main>() {
            @Override
            public void onSuccess(QueryMap_Main response) {
                Log.d("測試一下", new Gson().toJson(response));
                // The answer replaces queryMap_Main even when empty, so image_List then hands over
                // an empty list.
                queryMap_Main = response;
                // carArea is stored before getData_T2 so the refresh asks for the cars of this
                // answer's area.
                carArea = queryMap_Main.getCARAREA();
                if (queryMap_Main.getDATA().size() > 0) {

                    Log.d("抓完值", "X1" + "size" + queryMap_Main.getDATA().size());
                    // Only type "2" searches draw the radius circle and centre on the server's
                    // centre point.
                    if (Type.equals("2")) {
                        boolean_center = true;
                    } else {
                        boolean_center = false;
                    }
                    // Car polling begins ten seconds after the answer; getData_T2 below fetches
                    // the first positions at once.
                    handler.postDelayed(recordTrackRunnable, 10000);
                    // CY is the latitude and CX the longitude of the centre.
                    Double temp_CY = Double.valueOf(queryMap_Main.getCY());
                    Double temp_CX = Double.valueOf(queryMap_Main.getCX());
                    GeoPoint_center = new GeoPoint(temp_CY, temp_CX);
                    Log.d("中心點", "CY" + queryMap_Main.getCY() + " CX" + queryMap_Main.getCX());
                    // A CarWindow kept from an earlier answer is dropped so its search time is not
                    // reattached to the new cars.
                    if (selectCarWindow[0] != null) {
                        selectCarWindow[0] = null;
                    }
                    getData_T2();
                    // The loading dialog stays up until the marker task that completes the batch
                    // dismisses it.
                    produce();
                } else {
                    // The empty-result message depends on mode and text. Type "1" with no text
                    // gives "查無資料\n請輸入清運點關鍵字", type "2" with no text asks for an address, and
                    // typed text or another mode gives "查無資料".
                    if (addr.trim().length() == 0) {
                        if (Type.equals("1")) {
                            allClear("查無資料\n請輸入清運點關鍵字");
                        } else if (Type.equals("2")) {
                            allClear("查無資料\n請輸入定位地址");
                        } else {
                            allClear("查無資料");
                        }
                    } else {
                        allClear("查無資料");
                    }
                    // Cars are still fetched once for this answer's area, though polling is not
                    // started.
                    getData_T2();
                }
            }

            @Override
            public void onFail(String reason) {
                // allClear also dismisses the dialog and shows the network error message.
                loadingDialog.dismiss();
                allClear("網路服務異常");
            }
        });
    }

    /**
     * Replaces every car marker with the server's list for carArea and keeps the user's car
     * selection across the refresh. On failure nothing changes and the old markers stay.
     */
    private void getData_T2() {

        FormBody body = new FormBody.Builder()
                .add("area", carArea)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.getMapCars, body, getMapCars.class, new okhttpMethod.IResponseListener<getMapCars>() {

            @Override
            public void onSuccess(getMapCars response) {
                Log.d("更新目前清潔車資訊位置回傳值", new Gson().toJson(response));
                // Old car markers close their windows and leave the overlays before the lists are
                // replaced.
                for (Marker marker : ArrayList_car) {
                    marker.closeInfoWindow();
                    map.getOverlays().remove(marker);
                }
                ArrayList_carWindow.clear();
                ArrayList_car = new ArrayList<>();
                ArrayList_carWindow = new ArrayList<>();
                // Each car is parsed on its own; a record with bad coordinates or fields is logged
                // and only that car is skipped.
                for (int i = 0; i < response.getCARDATA().size(); i++) {
                    try {
                        getMapCars.CARDATABean carData = response.getCARDATA().get(i);
                        CarMarker carMarker = new CarMarker(MapActivity.this.map);
                        carMarker.setCARID(carData.getCARID());
                        carMarker.setADDR(carData.getADDR());
                        carMarker.setTIME(carData.getTIME());
                        carMarker.setSTATUS(carData.getSTATUS());
                        carMarker.setARROW(carData.getARROW());
                        // Y is the latitude and X the longitude.
                        GeoPoint point = new GeoPoint(Double.valueOf(carData.getY()), Double.valueOf(carData.getX()));
                        carMarker.setPosition(point);
                        // The icon key is STATUS followed by ARROW. geticon maps keys such as
                        // "g03" or "r05", and any other key gets the g01 icon.
                        Drawable icon = geticon(carData.getSTATUS() + carData.getARROW());
                        carMarker.setIcon(icon);
                        carMarker.setTitle(carData.getCARID());
                        // Tapping a car resets any highlighted point or car, opens this car's
                        // window, pans to it and makes it the selected car. Returning true stops
                        // the tap from reaching the map.
                        carMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener()
                        {
                            @Override
                            public boolean onMarkerClick(Marker marker, MapView mapView)
                            {

                                initialization_CarMarker_Icon();
                                initialization();
                                str_seq = "";
                                InfoWindow.closeAllInfoWindowsOn(map);
                                marker.showInfoWindow();
                                mapView.getController().animateTo(marker.getPosition());
                                selectMarker = marker;
                                returnMarker = null;
                                // The title holds CARID, so carid names the tapped car, and the
                                // loop below swaps its icon for the highlighted variant from
                                // geticona.
                                carid = marker.getTitle();
                                for (int i = 0; i < ArrayList_car.size(); i++) {
                                    if (ArrayList_car.get(i).getCARID().equals(carid)) {
                                        ArrayList_car.get(i).setIcon(geticona(ArrayList_car.get(i).getSTATUS() + ArrayList_car.get(i).getARROW()));
                                    }
                                }
                                // If the user has set a search time on this car's window, that
                                // saved CarWindow replaces the fresh one so its state is shown.
                                for (int i = 0; i < ArrayList_carWindow.size(); i++) {
                                    if (ArrayList_carWindow.get(i).getCARID().equals(carid) && selectCarWindow[0] != null) {
                                        if (selectCarWindow[0].getCARID().equals(carid)) {
                                            if(selectMarker!=null)
                                            selectMarker.closeInfoWindow();
                                            selectMarker.setInfoWindow(selectCarWindow[0]);
                                            selectMarker.showInfoWindow();
                                        }
                                    }
                                }
                                return true;
                            }

                        });

                        carMarker.setPanToView(true);

                        // Each window starts with search time "0". Its search callback marks the
                        // selected car's window (by carid) with the chosen time and all others
                        // with "0", and remembers it in selectCarWindow. getPeriodData then loads
                        // that car's points for the time.
                        CarWindow carWindow = new CarWindow(MapActivity.this, R.layout.car, map, carData.getCARID(), carData.getADDR(), carData.getTIME(), "0", new CarWindow.CarWindowListener() {

                            @Override
                            public void search(String caseNumber, String time) {
                                for (int i = 0; i < ArrayList_carWindow.size(); i++) {
                                    if (ArrayList_carWindow.get(i).getCARID().equals(carid)) {
                                        ArrayList_carWindow.get(i).setSearchTime(time);
                                        selectCarWindow[0] = ArrayList_carWindow.get(i);
                                    } else {
                                        ArrayList_carWindow.get(i).setSearchTime("0");
                                    }
                                }
                                getPeriodData(caseNumber, time);
                            }

                        });
                        carMarker.setInfoWindow(carWindow);

                        map.getOverlays().add(carMarker);
                        ArrayList_car.add(carMarker);
                        ArrayList_carWindow.add(carWindow);
                    }catch (Exception ex){
                        Log.e("更新目前清潔車資訊解析錯誤",ex.toString());
                ex.printStackTrace();
                    }
                }

                // After the rebuild the previously selected car is found again by CARID. Its
                // window reopens, using the saved CarWindow with fresh address and time when one
                // exists, and its icon is highlighted. If the car is absent from the new list,
                // carid returns to "x".
                if (!carid.equals("x")) {
                    int temp = 0;
                    for (int i = 0; i < ArrayList_car.size(); i++) {
                        if (ArrayList_car.get(i).getCARID().equals(carid)) {
                            if(selectMarker!=null)
                            selectMarker.closeInfoWindow();
                            selectMarker = ArrayList_car.get(i);
                            if (selectCarWindow[0] != null)
                                if (selectCarWindow[0].getCARID().equals(carid)) {
                                    selectCarWindow[0].setADDR(ArrayList_car.get(i).getADDR());
                                    selectCarWindow[0].setTIME(ArrayList_car.get(i).getTIME());
                                    selectMarker.setInfoWindow(selectCarWindow[0]);
                                }
                            selectMarker.showInfoWindow();
                            ArrayList_car.get(i).setIcon(geticona(ArrayList_car.get(i).getSTATUS() + ArrayList_car.get(i).getARROW()));
                            temp = 1;
                        }
                    }
                    if (temp == 0) {
                        carid = "x";
                    }
                }
                map.invalidate();
            }

            // A failed refresh is ignored; the next scheduled run tries again.
            @Override
            public void onFail(String reason) {
            }

        });

    }


    /**
     * Fetches a district's cars. CL values become the codes and DL values the labels, stored under
     * the district in both maps and written back to Config. The first car then becomes the
     * selection; an empty answer changes nothing except closing the loading dialog.
     */
    private void getData_T3(final String str_dept2) {
        FormBody body = new FormBody.Builder()
                .add("dept", str_dept2)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.getCarByDept, body, getCarByDept.class, new okhttpMethod.IResponseListener<getCarByDept>() {
            @Override
            public void onSuccess(getCarByDept response) {
                loadingDialog.dismiss();
                Log.d("區別連動車號查詢", new Gson().toJson(response));
                if (response.getDATA().size() > 0) {
                    String[] temp_cl = new String[response.getDATA().size()];
                    String[] temp_dl = new String[response.getDATA().size()];
                    for (int i = 0; i < response.getDATA().size(); i++) {
                        getCarByDept.DATABean DATABean = response.getDATA().get(i);
                        temp_cl[i] = DATABean.getCL();
                        temp_dl[i] = DATABean.getDL();
                    }
                    hashMap_CarByDept.put(str_dept2, temp_cl);
                    hashMap_CarByDept_display.put(str_dept2, temp_dl);
                   // The first car is read back using the district text shown in tv_s4.
                   str_car = hashMap_CarByDept.get(tv_s4.getText().toString().trim())[0];
                    tv_s5.setText(str_car);

                    Config.getInstance().setHashMap_CarByDept(hashMap_CarByDept);
                    Config.getInstance().setHashMap_CarByDept_display(hashMap_CarByDept_display);
                }
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the frequent routes as AREA and CAR pairs and shows them in the route dialog; an empty
     * answer shows neither the dialog nor a message.
     */
    private void getData_T4() {
        FormBody body = new FormBody.Builder()
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.getQueryLineTime, body, getQueryLineTime.class, new okhttpMethod.IResponseListener<getQueryLineTime>() {


            @Override
            public void onSuccess(getQueryLineTime response) {
                loadingDialog.dismiss();
                Log.d("取得常用路線資料", new Gson().toJson(response));
                if (response.getDATA().size() > 0) {
                    ArrayList_hashMap_QueryLineTime = new ArrayList<HashMap<String, String>>();
                    for (int i = 0; i < response.getDATA().size(); i++) {
                        getQueryLineTime.DATABean data = response.getDATA().get(i);
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("AREA", data.getAREA());
                        hashMap.put("CAR", data.getCAR());
                        ArrayList_hashMap_QueryLineTime.add(hashMap);
                    }
                    if (ArrayList_hashMap_QueryLineTime.size() > 0) {
                        lv_item.setAdapter(new OftenAdapter(MapActivity.this, ArrayList_hashMap_QueryLineTime));
                        dialog_take.show();
                    } else {
                        Toast.makeText(MapActivity.this, "無常用路線", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the weekly schedule of a point by seq and address text and fills the schedule
     * dialog; public so other classes can call it.
     */
    public void getSchedule(String str_seq, String AREA) {
        FormBody body = new FormBody.Builder()
                .add("seq", str_seq)
                .add("ADSTR", AREA)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.getNodeSch2, body, getNodeSch.class, new okhttpMethod.IResponseListener<getNodeSch>() {


            @Override
            public void onSuccess(getNodeSch response) {
                loadingDialog.dismiss();
                Log.d("班表", new Gson().toJson(response));
                // The table is cleared first so rows from an earlier point do not remain. G fields
                // fill the general column and R fields the Resources column, Monday through
                // Sunday, so one record gives eight rows.
                ArrayList_Classtable.clear();
                for (int i = 0; i < response.getDATA().size(); i++) {
                    getNodeSch.DATABean DATABean = response.getDATA().get(i);
                    HashMap<String, String> hashMap0 = new HashMap<String, String>();
                    hashMap0.put("week", "星期");
                    hashMap0.put("general", "一般垃圾");
                    hashMap0.put("Resources", "資源回收");
                    ArrayList_Classtable.add(hashMap0);
                    HashMap<String, String> hashMap1 = new HashMap<String, String>();
                    hashMap1.put("week", "一");
                    hashMap1.put("general", DATABean.getG1());
                    hashMap1.put("Resources", DATABean.getR1());
                    ArrayList_Classtable.add(hashMap1);
                    HashMap<String, String> hashMap2 = new HashMap<String, String>();
                    hashMap2.put("week", "二");
                    hashMap2.put("general", DATABean.getG2());
                    hashMap2.put("Resources", DATABean.getR2());
                    ArrayList_Classtable.add(hashMap2);
                    HashMap<String, String> hashMap3 = new HashMap<String, String>();
                    hashMap3.put("week", "三");
                    hashMap3.put("general", DATABean.getG3());
                    hashMap3.put("Resources", DATABean.getR3());
                    ArrayList_Classtable.add(hashMap3);
                    HashMap<String, String> hashMap4 = new HashMap<String, String>();
                    hashMap4.put("week", "四");
                    hashMap4.put("general", DATABean.getG4());
                    hashMap4.put("Resources", DATABean.getR4());
                    ArrayList_Classtable.add(hashMap4);
                    HashMap<String, String> hashMap5 = new HashMap<String, String>();
                    hashMap5.put("week", "五");
                    hashMap5.put("general", DATABean.getG5());
                    hashMap5.put("Resources", DATABean.getR5());
                    ArrayList_Classtable.add(hashMap5);
                    HashMap<String, String> hashMap6 = new HashMap<String, String>();
                    hashMap6.put("week", "六");
                    hashMap6.put("general", DATABean.getG6());
                    hashMap6.put("Resources", DATABean.getR6());
                    ArrayList_Classtable.add(hashMap6);
                    HashMap<String, String> hashMap7 = new HashMap<String, String>();
                    hashMap7.put("week", "日");
                    hashMap7.put("general", DATABean.getG7());
                    hashMap7.put("Resources", DATABean.getR7());
                    ArrayList_Classtable.add(hashMap7);
                }
                if (ArrayList_Classtable.size() > 0) {
                    lv_item2.setAdapter(new ClasstableAdapter(MapActivity.this, ArrayList_Classtable));
                    dialog_take2.show();
                    // Dialog size is 1000×900 scaled by density/3: density 3.0 keeps 1000×900 and
                    // density 2.0 gives 666×600. The size is set after show.
                    if (density != null)
                        dialog_take2.getWindow().setLayout((int) (1000.0f * density / 3f), (int) (900.0f * density / 3f));
                    else
                        dialog_take2.getWindow().setLayout(1000, 900);
                }
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches nearby points for a point and draws them as a second marker set. The old nearby
     * markers are removed only when the answer has points, so an empty answer leaves the previous
     * ones on the map.
     */
    public void getNearbyPoints(String str_seq, String AREA) {
        FormBody body = new FormBody.Builder()
                .add("seq", str_seq)
                .add("ADSTR", AREA)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.get10point, body, get10point.class, new okhttpMethod.IResponseListener<get10point>() {


            @Override
            public void onSuccess(get10point response) {
                loadingDialog.dismiss();
                Log.d("附近路線查詢", new Gson().toJson(response));
                ArrayList_Classtable.clear();
                if (response.getDATA().size() > 0) {
                    for (Marker marker : ArrayList_time_2) {
                        marker.closeInfoWindow();
                        map.getOverlays().remove(marker);
                    }
                    for (Marker marker : ArrayList_point_2) {
                        marker.closeInfoWindow();
                        map.getOverlays().remove(marker);
                    }
                    ArrayList_point_2 = new ArrayList<>();
                }

                for (int i = 0; i < response.getDATA().size(); i++) {
                    get10point.DATABean mapPoint = response.getDATA().get(i);
                    PointMarker pointMarker = new PointMarker(MapActivity.this, map);
                    pointMarker.setSEQ(mapPoint.getSEQ());
                    pointMarker.setAREA(mapPoint.getAREA());
                    pointMarker.setVILLAGE(mapPoint.getVILLAGE());
                    pointMarker.setCAPTION(mapPoint.getCAPTION());
                    pointMarker.setDATE(mapPoint.getDATE());
                    pointMarker.setTASK(mapPoint.getTASK());
                    pointMarker.setARRTIME(mapPoint.getARRTIME());
                    pointMarker.setPNTMSG(mapPoint.getPNTMSG());
                    pointMarker.setCAR(mapPoint.getCAR());
                    pointMarker.setRECAR(mapPoint.getRECAR());
                    // The starting icon is a 1×1 pixel bitmap; set_image(2) then gives the marker
                    // its look.
                    Bitmap bb = Bitmap.createScaledBitmap(BitmapDrawable_4.getBitmap(), 1, 1, false);
                    Drawable icon_point = new BitmapDrawable(MapActivity.this.getResources(), bb);
                    pointMarker.setIcon(icon_point);
                    pointMarker.set_image(2);

                    // The title holds SEQ, which the highlight loops compare with getSEQ for this
                    // list.
                    pointMarker.setTitle(mapPoint.getSEQ());
                    Double temp_y = Double.valueOf(mapPoint.getY());
                    Double temp_x = Double.valueOf(mapPoint.getX());
                    pointMarker.setPosition(new GeoPoint(temp_y, temp_x));
                    // Tapping a nearby point clears other selections, records the list as "2" and
                    // highlights markers of this list with the same SEQ. The map then zooms to 17
                    // with the point 140 m below the centre.
                    pointMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            ed_news.clearFocus();
                            hide();
                            initialization_CarMarker_Icon();
                            initialization();
                            InfoWindow.closeAllInfoWindowsOn(map);
                            if (selectMarker != null) selectMarker.closeInfoWindow();
                            carid = "x";
                            returnMarker = marker;
                            marker.showInfoWindow();
                            mapView.getController().animateTo(marker.getPosition());
                            selectMarker = marker;
                            str_1or2 = "2";
                            if (selectMarker != null) {
                                if (selectMarker.getTitle() != null) {
                                    for (PointMarker marker_t : ArrayList_point_2) {
                                        if (marker_t.getSEQ().equals(selectMarker.getTitle())) {
                                            marker_t.set_image(3);
                                        }
                                    }
                                }
                            }
                            boolean_marker_2 = true;
                            mapView.getController().animateTo(marker.getPosition().destinationPoint(140, 0.0), 17.0, null);
                            return true;
                        }
                    });


                    pointMarker.setPanToView(true);
                    QueryMap_DATA DATA = new QueryMap_DATA();
                    DATA.setSEQ(mapPoint.getSEQ());
                    DATA.setAREA(mapPoint.getAREA());
                    DATA.setVILLAGE(mapPoint.getVILLAGE());
                    DATA.setCAPTION(mapPoint.getCAPTION());
                    DATA.setDATE(mapPoint.getDATE());
                    DATA.setTASK(mapPoint.getTASK());
                    DATA.setARRTIME(mapPoint.getARRTIME());
                    DATA.setPNTMSG(mapPoint.getPNTMSG());
                    DATA.setCAR(mapPoint.getCAR());
                    DATA.setRECAR(mapPoint.getRECAR());
                    DATA.setADSTR(mapPoint.getADSTR());
                    DATA.setX(mapPoint.getX());
                    DATA.setY(mapPoint.getY());
                    DATA.setRCY(mapPoint.getRCY());

                    // The info window is attached only if a record of the current search has the
                    // same CAR, so a nearby point whose car is not in that result opens no window.
                    for (QueryMap_DATA data : queryMap_Main.getDATA()) {
                        if (data.getCAR().equals(mapPoint.getCAR())) {
                            PointWindow pointWindow = new PointWindow(MapActivity.this, R.layout.point_info_window, map, DATA, queryMap_Main.getRouteClear());
                            pointWindow.setOnCarLicenceClickListener(onCarLicenceClickListener);
                            pointMarker.setInfoWindow(pointWindow);
                            break;
                        }
                    }

                    map.getOverlays().add(pointMarker);
                    ArrayList_point_2.add(pointMarker);

                }
                map.invalidate();
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Licence search: loads the car's points and route, draws numbered markers and the first route
     * line, and restarts car polling. An empty answer clears the points, shows "查無資料" and keeps
     * polling.
     */
    private void getCarLine(String carNumber) {
        loadingDialog.setTitle("讀取資料中");
        loadingDialog.setMessage("請稍後.....");
        loadingDialog.show();
        FormBody body = new FormBody.Builder()
                .add("time", "0")
                .add("car_licence", carNumber)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.carQueryMap, body, QueryMap_Main.class, new okhttpMethod.IResponseListener<QueryMap_Main>() {
            @Override
            public void onSuccess(QueryMap_Main response) {
                Log.e("stan-1", String.valueOf(response));
                // queryMap_Main is replaced before the size check, so an empty answer also empties
                // what image_List hands over.
                queryMap_Main = response;
                if (queryMap_Main.getDATA().size() > 0) {
                    clearPeriodPoint();
                    carArea = queryMap_Main.getCARAREA();
                    boolean_center = false;
                    // Removing before posting leaves a single pending refresh.
                    handler.removeCallbacks(recordTrackRunnable);
                    handler.postDelayed(recordTrackRunnable, 10000);
                    Double temp_CY = Double.valueOf(queryMap_Main.getCY());
                    Double temp_CX = Double.valueOf(queryMap_Main.getCX());
                    GeoPoint_center = new GeoPoint(temp_CY, temp_CX);
                    getData_T2();
                    produce_carLine();
                    if (queryMap_Main.getRLINE().size() > 0) {
                        // The colour string goes through Color.parseColor, so it must be in a form
                        // that method accepts, such as "#FF0000".
                        int color = Color.parseColor(queryMap_Main.getRLINE().get(0).getColor());
                        LdDatas = queryMap_Main.getRLINE().get(0).getLdData();
                        List<GeoPoint> points = new ArrayList<GeoPoint>();
                        // Route vertices with unparsable coordinates are logged and skipped, so
                        // the line joins the remaining ones.
                        for (int j = 0; j < LdDatas.size(); j++) {
                            try {
                                String x = LdDatas.get(j).getX();
                                String y = LdDatas.get(j).getY();
                                points.add(new GeoPoint(Double.parseDouble(y), Double.parseDouble(x)));
                            } catch (Exception ex) {
                                Log.e("更新車牌查詢繪製的路線解析錯誤",ex.toString());
                        ex.printStackTrace();
                            }
                        }
                        Log.e("stan-2", points.toString());


                        Polyline polyline = new Polyline();
                        polyline.setPoints(points);
                        polyline.getOutlinePaint().setColor(color);
                        polyline.getOutlinePaint().setStrokeWidth(16f);
                        // Inserted at index 1, near the bottom of the overlay list, so markers
                        // added later draw over the line; clearAllRoute removes it on the next
                        // reset.
                        map.getOverlayManager().add(1, polyline);
                    }
                } else {
                    loadingDialog.dismiss();
                    clearPeriodPoint();
                    boolean_center = false;
                    handler.removeCallbacks(recordTrackRunnable);
                    handler.postDelayed(recordTrackRunnable, 10000);
                    getData_T2();
                    Toast.makeText(MapActivity.this, "查無資料", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
                allClear("網路服務異常");
            }
        });
    }

    /**
     * Removes Polyline overlays, which is how route lines from licence searches are taken off the
     * map.
     */
    private void clearAllRoute() {
        List<Overlay> list = map.getOverlayManager().overlays();
        for (Overlay overlay : list) {
            if (overlay instanceof Polyline) {
                list.remove(overlay);
            }
        }
    }
    //endregion

    class PointMarkerTask extends AsyncTask<Integer, Integer, PointMarker> {

        //onPreExecute:運行於 UI Thread。
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        //doInBackground:運行於 background Thread。主要執行內容
        @Override
        protected PointMarker doInBackground(Integer... integers) {
            // Builds the marker for record i of queryMap_Main on a background thread, copying the
            // record's fields, title and position and attaching a PointWindow. onPostExecute then
            // adds it on the UI thread.
            int i = integers[0];
            Log.d("測試一下", "doInBackground:i " + i);
            Log.d("測試一下", "queryMap_Main.getDATA().get(i)" + queryMap_Main.getDATA().get(i).getPNTMSG());
            PointMarker newMarker = new PointMarker(MapActivity.this, map);
            newMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    mapView.getController().animateTo(marker.getPosition().destinationPoint(140, 0.0), 17.0, null);
                    return true;
                }
            });
            newMarker.setSEQ(queryMap_Main.getDATA().get(i).getSEQ());
            newMarker.setFLAG_IS_FROM_CARLINE(false);
            newMarker.setNewSeq(queryMap_Main.getDATA().get(i).getNEWSEQ());
            newMarker.setAREA(queryMap_Main.getDATA().get(i).getAREA());
            newMarker.setVILLAGE(queryMap_Main.getDATA().get(i).getVILLAGE());
            newMarker.setCAPTION(queryMap_Main.getDATA().get(i).getCAPTION());
            newMarker.setDATE(queryMap_Main.getDATA().get(i).getDATE());
            newMarker.setTASK(queryMap_Main.getDATA().get(i).getTASK());
            newMarker.setARRTIME(queryMap_Main.getDATA().get(i).getARRTIME());
            newMarker.setPNTMSG(queryMap_Main.getDATA().get(i).getPNTMSG());
            newMarker.setCAR(queryMap_Main.getDATA().get(i).getCAR());
            newMarker.setRECAR(queryMap_Main.getDATA().get(i).getRECAR());
            // The title holds NEWSEQ, and the highlight loops match it against getNewSeq.
            newMarker.setTitle(queryMap_Main.getDATA().get(i).getNEWSEQ());
            newMarker.set_image(1);

            Double temp_y = Double.valueOf(queryMap_Main.getDATA().get(i).getY());
            Double temp_x = Double.valueOf(queryMap_Main.getDATA().get(i).getX());
            newMarker.setPosition(new GeoPoint(temp_y, temp_x));
            newMarker.setRouteClear(queryMap_Main.getRouteClear());
            // Tapping a search point resets other highlights and opens its window. Markers with
            // the same NEWSEQ switch to image 3, the list is recorded as "1", and the map zooms to
            // 17 with the point 140 m below the centre.
            newMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    ed_news.clearFocus();
                    hide();
                    InfoWindow.closeAllInfoWindowsOn(map);
                    initialization_CarMarker_Icon();
                    if (returnMarker != null) {
                        initialization();
                        returnMarker = null;
                    }
                    if (selectMarker != null) selectMarker.closeInfoWindow();
                    returnMarker = marker;
                    marker.showInfoWindow();
                    mapView.getController().animateTo(marker.getPosition());
                    selectMarker = marker;
                    carid = "x";
                    str_1or2 = "1";
                    if (selectMarker != null) {
                        if (selectMarker.getTitle() != null) {
                            for (PointMarker pointMarker : ArrayList_point) {
                                if (pointMarker.getNewSeq().equals(selectMarker.getTitle())) {
                                    pointMarker.set_image(3);
                                }


                            }
                        }
                    }
                    boolean_marker = true;

                    mapView.getController().animateTo(marker.getPosition().destinationPoint(140, 0.0), 17.0, null);
                    return true;
                }
            });


            newMarker.setPanToView(true);
            PointWindow pointWindow = new PointWindow(MapActivity.this, R.layout.point_info_window, map, queryMap_Main.getDATA().get(i), queryMap_Main.getRouteClear());
            pointWindow.setOnCarLicenceClickListener(onCarLicenceClickListener);
            newMarker.setInfoWindow(pointWindow);
            return newMarker;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(PointMarker marker) {
            super.onPostExecute(marker);

            // Markers arrive in completion order, so ArrayList_point's order is not the record
            // order.
            ArrayList_point.add(marker);

            // The task whose marker brings the list up to the record count is the one that shows
            // the batch, hides the keyboard and dismisses the loading dialog.
            if (ArrayList_point.size() == queryMap_Main.getDATA().size()) {
                hide();
                display_map_point();
                if (MapActivity.this.getCurrentFocus() != null && MapActivity.this.getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) MapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MapActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                Log.d("抓完值", "X3");
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * One background task per record builds the markers; with no records no task runs and
     * display_map_point is not reached.
     */
    private void produce() {

        Log.d("筆數", "" + queryMap_Main.getDATA().size());
        // Every record's position goes into the bounds that display_map_point uses for zoom and
        // centre.
        LatLngBounds_Builder = new LatLngBounds.Builder();
        for (int i = 0; i < queryMap_Main.getDATA().size(); i++) {

            LatLngBounds_Builder.include(new LatLng(Double.valueOf(queryMap_Main.getDATA().get(i).getY()), Double.valueOf(queryMap_Main.getDATA().get(i).getX())));
            PointMarkerTask task = new PointMarkerTask();
            // Each marker is built on its own new executor whose queue holds as many tasks as
            // there are records. The tasks can therefore finish in any order, so ArrayList_point
            // fills in completion order, not record order. Each executor is shut down once given
            // its task, so its thread ends when the task does.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(15, 50, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(queryMap_Main.getDATA().size()));
            task.executeOnExecutor(executor, i);
            executor.shutdown();

        }

    }

    class PointMarkerTask_carLine extends AsyncTask<Integer, Integer, PointMarker> {

        //doInBackground:運行於 background Thread。主要執行內容
        @Override
        protected PointMarker doInBackground(Integer... integers) {
            // Same as PointMarkerTask, except the marker is flagged as coming from a licence
            // search, carries serial number i + 1, and uses images 4 (normal) and 5 (highlighted).
            int i = integers[0];
            Log.d("測試一下", "doInBackground:i " + i);
            Log.d("測試一下", "queryMap_Main.getDATA().get(i)" + queryMap_Main.getDATA().get(i).getPNTMSG());
            PointMarker newMarker = new PointMarker(MapActivity.this, map);
            newMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    mapView.getController().animateTo(marker.getPosition().destinationPoint(140, 0.0), 17.0, null);
                    return true;
                }
            });
            newMarker.setSERIAL_NUMBER((i + 1) + "");
            // The flag tells initialization and singleTapConfirmedHelper to restore image 4 rather
            // than 1.
            newMarker.setFLAG_IS_FROM_CARLINE(true);
            newMarker.setSEQ(queryMap_Main.getDATA().get(i).getSEQ());
            newMarker.setNewSeq(queryMap_Main.getDATA().get(i).getNEWSEQ());
            newMarker.setAREA(queryMap_Main.getDATA().get(i).getAREA());
            newMarker.setVILLAGE(queryMap_Main.getDATA().get(i).getVILLAGE());
            newMarker.setCAPTION(queryMap_Main.getDATA().get(i).getCAPTION());
            newMarker.setDATE(queryMap_Main.getDATA().get(i).getDATE());
            newMarker.setTASK(queryMap_Main.getDATA().get(i).getTASK());
            newMarker.setARRTIME(queryMap_Main.getDATA().get(i).getARRTIME());
            newMarker.setPNTMSG(queryMap_Main.getDATA().get(i).getPNTMSG());
            newMarker.setCAR(queryMap_Main.getDATA().get(i).getCAR());
            newMarker.setRECAR(queryMap_Main.getDATA().get(i).getRECAR());
            newMarker.setTitle(queryMap_Main.getDATA().get(i).getNEWSEQ());
            newMarker.set_image(4);

            Double temp_y = Double.valueOf(queryMap_Main.getDATA().get(i).getY());
            Double temp_x = Double.valueOf(queryMap_Main.getDATA().get(i).getX());
            newMarker.setPosition(new GeoPoint(temp_y, temp_x));
            newMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    ed_news.clearFocus();
                    hide();
                    InfoWindow.closeAllInfoWindowsOn(map);
                    initialization_CarMarker_Icon();
                    if (returnMarker != null) {
                        initialization();
                        returnMarker = null;
                    }
                    if (selectMarker != null) selectMarker.closeInfoWindow();
                    returnMarker = marker;
                    marker.showInfoWindow();
                    mapView.getController().animateTo(marker.getPosition());
                    selectMarker = marker;
                    carid = "x";
                    str_1or2 = "1";
                    if (selectMarker != null) {
                        if (selectMarker.getTitle() != null) {
                            for (PointMarker pointMarker : ArrayList_point) {
                                if (pointMarker.getNewSeq().equals(selectMarker.getTitle())) {
                                    pointMarker.set_image(5);
                                }
                            }
                        }
                    }
                    boolean_marker = true;

                    mapView.getController().animateTo(marker.getPosition().destinationPoint(140, 0.0), 17.0, null);
                    return true;
                }
            });


            newMarker.setPanToView(true);
            PointWindow pointWindow = new PointWindow(MapActivity.this, R.layout.point_info_window, map, queryMap_Main.getDATA().get(i), queryMap_Main.getRouteClear());
            pointWindow.setOnCarLicenceClickListener(onCarLicenceClickListener);
            newMarker.setInfoWindow(pointWindow);
            return newMarker;
        }


        @Override
        protected void onPostExecute(PointMarker marker) {
            super.onPostExecute(marker);

            ArrayList_point.add(marker);

            // Same completion check as in PointMarkerTask. Only the task whose marker fills the list
            // to the record count shows the points.
            if (ArrayList_point.size() == queryMap_Main.getDATA().size()) {
                hide();
                display_map_point();
                if (MapActivity.this.getCurrentFocus() != null && MapActivity.this.getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) MapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MapActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                Log.d("抓完值", "X3");
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * Builds numbered markers for a licence search; bounds and executors work as in produce.
     */
    private void produce_carLine() {

        Log.d("筆數_", "" + queryMap_Main.getDATA().size());
        LatLngBounds_Builder = new LatLngBounds.Builder();
        for (int i = 0; i < queryMap_Main.getDATA().size(); i++) {

            LatLngBounds_Builder.include(new LatLng(Double.valueOf(queryMap_Main.getDATA().get(i).getY()), Double.valueOf(queryMap_Main.getDATA().get(i).getX())));
            PointMarkerTask_carLine task = new PointMarkerTask_carLine();
            // Each task is given its index, and that index becomes the marker's serial number (i +
            // 1). The serial number therefore follows record order even though tasks finish out of
            // order. The executor is shut down once given its task, as in produce.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(15, 50, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(queryMap_Main.getDATA().size()));
            task.executeOnExecutor(executor, i);
            executor.shutdown();

        }

    }

    /**
     * Places the finished markers. With a pending seq it opens that point at zoom 17 and
     * highlights it. Otherwise it zooms to fit the points and, in radius mode, draws the circle
     * and centre marker.
     */
    private void display_map_point() {

        // A pending point from a push, an intent or another screen takes this branch once; str_seq
        // and str_PNTMSG are cleared at the end, so later batches fit the bounds instead.
        if (!str_seq.equals("")) {
            InfoWindow.closeAllInfoWindowsOn(map);
            boolean_center = false;
            PointMarker temp_Marker = null;
            Log.d("tj062k7g", str_seq + ",," + str_PNTMSG);
            // A point opened by its seq alone (a push) is matched by the newSeq of its first
            // marker with that seq.
            for (int i = 0; str_newSeq == null && i < ArrayList_point.size(); i++) {
                if (ArrayList_point.get(i).getSEQ().equals(str_seq)) {
                    str_newSeq = ArrayList_point.get(i).getNewSeq();
                }
            }
            for (int i = 0; i < ArrayList_point.size(); i++) {
                Log.d("tj062k7g1", ArrayList_point.get(i).getSEQ() + ",," + ArrayList_point.get(i).getDATE());
                // Each marker with the resolved newSeq is opened and highlighted; if none matches,
                // nothing is selected and the map does not move.
                if (ArrayList_point.get(i).getNewSeq().equals(str_newSeq)) {
                    Log.d("測試一下", "date:"+ArrayList_point.get(i).getDATE());
                    selectMarker = ArrayList_point.get(i);
                    returnMarker = ArrayList_point.get(i);
                    selectMarker.showInfoWindow();
                    IMapController mapController = map.getController();
                    mapController.setZoom(17);

                    // Centring 140 m north of the point leaves it below the screen centre.
                    mapController.setCenter(selectMarker.getPosition().destinationPoint(140, 0.0));
                    if (selectMarker != null) {
                        if (selectMarker.getTitle() != null) {
                            for (PointMarker pointMarker : ArrayList_point) {
                                if (pointMarker.getNewSeq().equals(selectMarker.getTitle())) {
                                    pointMarker.set_image(3);
                                }
                            }
                        }
                    }
                    boolean_marker = true;
                    Log.d("測試一下2", "1_>" + str_PNTMSG);
                }

                if (!ArrayList_point.get(i).getNewSeq().equals(str_newSeq)) {
                    temp_Marker = ArrayList_point.get(i);
                    Log.d("測試一下2", "removeList: "+temp_Marker.getDATE());
                }
                Log.d("測試一下2", "2_>" + str_PNTMSG);

            }
            if(temp_Marker!=null) {
                ArrayList_point.remove(temp_Marker);
            }
            map.getOverlays().addAll(ArrayList_point);
            str_seq = "";
            str_PNTMSG="";

        } else {
            map.getOverlays().addAll(ArrayList_point);
            // Zoom is one level above the band. A 3,000 m diagonal gives band 14 and zoom 15, 800
            // m gives 16 and 17, and 12,000 m gives 10 and 11.
            LatLngBounds latLngBounds = LatLngBounds_Builder.build();
            int distance = adjustBoundsForMaxZoomLevel(latLngBounds);
            int zoom = distance + 1;
            Log.d("距離", "zoom" + zoom);
            // Radius mode: centre on the server's centre, draw a circle of int_radius metres at
            // overlay index 0 beneath the markers, and mark the centre.
            if (boolean_center) {
                Log.d("測試一下", "進來");
                IMapController mapController = map.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(GeoPoint_center);
                Log.d("中心點m1", GeoPoint_center.toString());

                circlePoints = new ArrayList<GeoPoint>();
                circlePolygon = new Polygon(map);
                // The stroke is opaque 0xf0ff00 and the fill the same colour at alpha 0x26, about
                // 15 percent.
                circlePolygon.setStrokeColor(0xfff0ff00);
                circlePolygon.setFillColor(0x26f0ff00);
                circlePolygon.setStrokeWidth(3);
                circlePoints = Polygon.pointsAsCircle(GeoPoint_center, int_radius);
                circlePolygon.setPoints(circlePoints);
                circlePolygon.setInfoWindow(null);
                map.getOverlays().add(0, circlePolygon);
                Drawable marker = getDrawableByVERSION(R.drawable.my_location);


                Marker temp_Marker = new Marker(map);
                temp_Marker.setPosition(GeoPoint_center);
                temp_Marker.setIcon(marker);
                temp_Marker.setInfoWindow(null);
                center_Marker = temp_Marker;
                map.getOverlays().add(temp_Marker);
            } else {
                Log.d("測試一下", "進來2");
                // Outside radius mode the centre is the middle of the point bounds.
                GeoPoint_center = new GeoPoint(latLngBounds.getCenter().latitude, latLngBounds.getCenter().longitude);
                Log.d("中心點m2", GeoPoint_center.toString());
                IMapController mapController = map.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(GeoPoint_center);
            }
        }

        map.invalidate();

    }


    //清空、重新初始化地圖
    public void initialization_map() {
        // Clears the map before a new search: routes, info windows, selection, circle, centre
        // marker and every marker list, then recycles any snapshot bitmap. The GPS marker and the
        // MapEventsOverlay stay.
        clearAllRoute();
        InfoWindow.closeAllInfoWindowsOn(map);

        selectMarker = null;
        returnMarker = null;
        boolean_marker = false;
        boolean_marker_2 = false;
        carid = "x";
        if (circlePolygon != null) map.getOverlays().remove(circlePolygon);
        if (center_Marker != null) map.getOverlays().remove(center_Marker);
        for (Marker marker_t : ArrayList_point_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_point) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_car) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        map.invalidate();
        // New lists replace the old ones only after their markers are gone from the overlays.
        ArrayList_point = new ArrayList<>();
        ArrayList_point_2 = new ArrayList<>();
        ArrayList_car = new ArrayList<>();
        ArrayList_time = new ArrayList<>();
        ArrayList_time_2 = new ArrayList<>();
        if (snapshot != null) {
            if (!snapshot.isRecycled()) {
                snapshot.recycle();
                snapshot = null;
                System.gc();
            }
        }

    }

    //重製清潔車坐標
    private void initialization_CarMarker_Icon() {
        // Restores the normal icon of the selected car; carid itself is left for the caller to
        // reset.
        if (!carid.equals("x")) {
            for (int i = 0; i < ArrayList_car.size(); i++) {
                if (ArrayList_car.get(i).getCARID().equals(carid)) {
                    ArrayList_car.get(i).setIcon(geticon(ArrayList_car.get(i).getSTATUS() + ArrayList_car.get(i).getARROW()));
                }
            }
        }
    }

    //將view轉成bitmap
    public Bitmap convertViewToBitmap(View view, int height, String text) {
        // Measures the view unbounded, lays it out at a fixed size and turns its drawing cache
        // into a scaled bitmap.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // The text "本日無清運" gets a wider layout, 500 instead of 300; with density, both width and
        // height are scaled by density/3.
        if (text.equals("本日無清運")) {
            if (density != null)
                view.layout(0, 0, (int) (500.0f * density / 3.0f), (int) (height * density / 3.0f));
            else
                view.layout(0, 0, 106, (int) (height / 3.0f));
        } else {
            if (density != null)
                view.layout(0, 0, (int) (300.0f * density / 3.0f), (int) (height * density / 3.0f));
            else
                view.layout(0, 0, 100, (int) (height / 3.0f));
        }

        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        Matrix matrix = new Matrix();
        if (density != null) {
            // Output scale is 0.45·density/3, so at density 3.0 a 300×120 layout becomes a 135×54
            // bitmap.
            matrix.postScale(0.45f * density / 3.0f, 0.45f * density / 3.0f);
        } else {
            matrix.postScale(.4f / 3.0f, .4f / 3.0f);
        }

        return Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix, true);
    }

    //依據範圍對角距離決定縮放層級
    private int adjustBoundsForMaxZoomLevel(LatLngBounds latLngBounds) {
        // Turns the diagonal of the bounds into a zoom band; display_map_point adds one level to
        // it.
        float[] distance_float = new float[1];
        // Location.distanceBetween writes the distance in metres between the north-east and
        // south-west corners into the array.
        Location.distanceBetween(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude, latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, distance_float);
        int distance = (int) distance_float[0];
        Log.d("距離m", "" + distance_float[0]);
        if (distance < distance_float[0]) {
            distance = (int) distance_float[0];
        }
        Log.d("距離", "" + distance);
        // Bands: between 1 and 2.3 km gives 15, 2.3 to 5 km gives 14, 5 to 7 km gives 13, 7 to 9
        // km gives 12, 9 to 11 km gives 11, and over 11 km gives 10. Anything outside these open
        // ranges, such as 800 m, gives 16.
        if (distance > 1000 && distance < 2300) {
            return 15;
        } else if (distance > 2300 && distance < 5000) {
            return 14;
        } else if (distance > 5000 && distance < 7000) {
            return 13;
        } else if (distance > 7000 && distance < 9000) {
            return 12;
        } else if (distance > 9000 && distance < 11000) {
            return 11;
        } else if (distance > 11000) {
            return 10;
        } else {
            return 16;
        }
    }

    //取得車輛圖示
    public Drawable geticon(String Status) {

        // Maps the sixteen keys g01–g08 and r01–r08 to their car icons; any other key, including
        // an empty one, gets the g01 icon.
        if (Status.equals("g01")) {
            return getDrawableByVERSION(R.drawable.g01_resized);
        } else if (Status.equals("g02")) {
            return getDrawableByVERSION(R.drawable.g02_resized);
        } else if (Status.equals("g03")) {
            return getDrawableByVERSION(R.drawable.g03_resized);
        } else if (Status.equals("g04")) {
            return getDrawableByVERSION(R.drawable.g04_resized);
        } else if (Status.equals("g05")) {
            return getDrawableByVERSION(R.drawable.g05_resized);
        } else if (Status.equals("g06")) {
            return getDrawableByVERSION(R.drawable.g06_resized);
        } else if (Status.equals("g07")) {
            return getDrawableByVERSION(R.drawable.g07_resized);
        } else if (Status.equals("g08")) {
            return getDrawableByVERSION(R.drawable.g08_resized);
        } else if (Status.equals("r01")) {
            return getDrawableByVERSION(R.drawable.recycle01);
        } else if (Status.equals("r02")) {
            return getDrawableByVERSION(R.drawable.recycle02);
        } else if (Status.equals("r03")) {
            return getDrawableByVERSION(R.drawable.recycle03);
        } else if (Status.equals("r04")) {
            return getDrawableByVERSION(R.drawable.recycle04);
        } else if (Status.equals("r05")) {
            return getDrawableByVERSION(R.drawable.recycle05);
        } else if (Status.equals("r06")) {
            return getDrawableByVERSION(R.drawable.recycle06);
        } else if (Status.equals("r07")) {
            return getDrawableByVERSION(R.drawable.recycle07);
        } else if (Status.equals("r08")) {
            return getDrawableByVERSION(R.drawable.recycle08);
        } else {
            return getDrawableByVERSION(R.drawable.g01_resized);
        }
    }

    //點車子更換圖示
    public Drawable geticona(String Status) {

        // Highlighted counterparts of geticon's icons for the same keys; unknown keys get g01a.
        if (Status.equals("g01")) {
            return getDrawableByVERSION(R.drawable.g01a_resized);
        } else if (Status.equals("g02")) {
            return getDrawableByVERSION(R.drawable.g02a_resized);
        } else if (Status.equals("g03")) {
            return getDrawableByVERSION(R.drawable.g03a_resized);
        } else if (Status.equals("g04")) {
            return getDrawableByVERSION(R.drawable.g04a_resized);
        } else if (Status.equals("g05")) {
            return getDrawableByVERSION(R.drawable.g05a_resized);
        } else if (Status.equals("g06")) {
            return getDrawableByVERSION(R.drawable.g06a_resized);
        } else if (Status.equals("g07")) {
            return getDrawableByVERSION(R.drawable.g07a_resized);
        } else if (Status.equals("g08")) {
            return getDrawableByVERSION(R.drawable.g08a_resized);
        } else if (Status.equals("r01")) {
            return getDrawableByVERSION(R.drawable.recycle01_select);
        } else if (Status.equals("r02")) {
            return getDrawableByVERSION(R.drawable.recycle02_select);
        } else if (Status.equals("r03")) {
            return getDrawableByVERSION(R.drawable.recycle03_select);
        } else if (Status.equals("r04")) {
            return getDrawableByVERSION(R.drawable.recycle04_select);
        } else if (Status.equals("r05")) {
            return getDrawableByVERSION(R.drawable.recycle05_select);
        } else if (Status.equals("r06")) {
            return getDrawableByVERSION(R.drawable.recycle06_select);
        } else if (Status.equals("r07")) {
            return getDrawableByVERSION(R.drawable.recycle07_select);
        } else if (Status.equals("r08")) {
            return getDrawableByVERSION(R.drawable.recycle08_select);
        } else {
            return getDrawableByVERSION(R.drawable.g01a_resized);
        }
    }


    //取得gps
    public void getGps() {


        // A new GPSPositioning is made on each call and read right after startGPS; a latitude or
        // longitude of exactly 0 counts as no fix.
        GPSPositioning gpsPositioning = new GPSPositioning((LocationManager) getSystemService(Context.LOCATION_SERVICE), this);

        gpsPositioning.startGPS();

        if (gpsPositioning.getMyLongitude() == 0 || gpsPositioning.getMyLatitude() == 0) {
            Toast.makeText(MapActivity.this, "GPS定位失敗", Toast.LENGTH_LONG).show();
            // Without a fix a search still runs unless the GPS button was used: around the default
            // point, or around the pending point's x and y when a seq is waiting.
            if (!boolean_gps) {
                if (str_seq.equals("")) {
                    initialization_map();
                    getData_T1(qtype, "120.23513557646733", "22.98486572389194", "", "", "0", "");
                } else {
                    initialization_map();
                    getData_T1(qtype, Double.toString(x), Double.toString(y), "", "", "0", "");
                }
            }
        } else {
            // After the GPS button the current selection and car highlight are reset before
            // recentring.
            if (boolean_gps) {
                initialization_CarMarker_Icon();
                initialization();
                carid = "x";
                returnMarker = null;
            }
            // The fix is stored for allClear and display_gps.
            lat = gpsPositioning.getMyLatitude();
            lon = gpsPositioning.getMyLongitude();
            display_gps();
        }
    }

    /**
     * Restores the normal icon of the highlighted point in whichever list its flag names, then
     * clears that flag. returnMarker's title is matched against newSeq in the search list and
     * against SEQ in the nearby list.
     */
    private void initialization() {
        if (boolean_marker) {
            selectMarker.getTitle();
            if (returnMarker != null) {
                if (returnMarker.getTitle() != null) {
                    for (PointMarker pointMarker : ArrayList_point) {
                        if (pointMarker.getNewSeq().equals(returnMarker.getTitle())) {
                            // Licence-search markers go back to image 4 and other search markers
                            // to image 1.
                            pointMarker.set_image(pointMarker.FLAG_IS_FROM_CARLINE() ? 4 : 1);
                        }
                    }
                }
            }
            boolean_marker = false;
        }
        if (boolean_marker_2) {
            if (returnMarker != null) {
                if (returnMarker.getTitle() != null) {
                    for (PointMarker marker_t : ArrayList_point_2) {
                        if (marker_t.getSEQ().equals(returnMarker.getTitle())) {
                            marker_t.set_image(2);

                        }
                    }
                }
            }
            boolean_marker_2 = false;
        }

    }

    //顯示gps位置
    private void display_gps() {
        // Reverse-geocodes the fix in Traditional Chinese to decide whether the address lies in
        // the city it checks for, draws the GPS marker, then searches or recentres.
        int temp_int = 0;
        if (gpsMarker != null) {
            map.getOverlays().remove(gpsMarker);
        }
        try {
            Geocoder geocoder = new Geocoder(MapActivity.this, Locale.TRADITIONAL_CHINESE);
            List<Address> list = geocoder.getFromLocation(lat, lon, 1);
            Address address = list.get(0);
            address.toString();
            // temp_int becomes 1 when either spelling of the city name appears in the address text
            // at an index above zero. A geocoder failure, including an empty result list, is
            // caught and leaves it 0.
            if (address.toString().indexOf("台南市") > 0 || address.toString().indexOf("臺南市") > 0) {
                temp_int = 1;

                try {
                    Log.d("目前縣市1", String.valueOf(address));
                } catch (Exception ex) {

                }
            }
        } catch (Exception ex) {

        }
        display_gps2(lat, lon);
        if (!boolean_gps) {
            if (str_seq.equals("")) {
                // Inside the city the search runs at the user's position with the current time id
                // and gps_boolean is set; outside it, the search runs at the default point.
                if (temp_int != 0) {
                    Log.d("抓完值", "X0");
                    initialization_map();
                    getData_T1(qtype, Double.toString(lon), Double.toString(lat), "", "", str_time_id, "");
                    gps_boolean = true;
                } else {
                    initialization_map();
                    getData_T1(qtype, "120.23513557646733", "22.98486572389194", "", "", str_time_id, "");
                    // setmap is re-run only while no position search has happened.
                    if (!gps_boolean) setmap();
                }
            } else {

                Log.d("班表查詢上傳參數M", "傳過來的參數X"+x+"Y"+y);

                initialization_map();
                // A waiting point is searched in position mode at its own x and y with time "0".
                getData_T1("2", Double.toString(x), Double.toString(y), "", "", "0", "");
            }
        } else {
            InfoWindow.closeAllInfoWindowsOn(map);
            carid = "x";
            returnMarker = null;
            map.getController().setZoom(15);
            // GPS-button path: zoom 15, animate to the GPS marker, open its window and reset
            // highlights, without a new search.
            map.getController().animateTo(gpsMarker.getPosition());
            selectMarker = gpsMarker;
            selectMarker.showInfoWindow();


            initialization();


        }

    }

    //顯示gps圖標
    private void display_gps2(double lat, double lon) {
        // Replaces the GPS marker with a new one at lat, lon. Its title "GPS定位" is how a selected
        // GPS marker is recognised, so the new marker's window can be reopened.
        if (gpsMarker != null) {
            map.getOverlays().remove(gpsMarker);
        }
        Drawable marker = getDrawableByVERSION(R.drawable.bluepin);
        Marker Marker_gps = new Marker(map);
        Marker_gps.setIcon(marker);
        Marker_gps.setPosition(new GeoPoint(lat, lon));
        Marker_gps.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                // Tapping the GPS marker clears str_seq and any other selection and makes the GPS
                // marker the selection.
                InfoWindow.closeAllInfoWindowsOn(map);

                initialization_CarMarker_Icon();
                str_seq = "";
                if (selectMarker != null) selectMarker.closeInfoWindow();

                initialization();

                carid = "x";
                returnMarker = null;
                marker.showInfoWindow();
                mapView.getController().animateTo(marker.getPosition());
                selectMarker = marker;
                return true;
            }
        });
        Marker_gps.setPanToView(true);
        map.getOverlays().add(Marker_gps);
        Marker_gps.setTitle("GPS定位");
        gpsMarker = Marker_gps;
        if (selectMarker != null) {
            if (selectMarker.getTitle() != null) {
                if (selectMarker.getTitle().equals("GPS定位")) {
                    InfoWindow.closeAllInfoWindowsOn(map);
                    selectMarker = gpsMarker;
                    selectMarker.showInfoWindow();
                }
            }
        }
    }
    //region 權限設定
    public void requestPermission() {
        // Checks nine permissions and, if any is missing, requests all nine together under
        // PERMISSION_ALL.
        int hasCameraPermission = this.checkSelfPermission(Manifest.permission.CAMERA);
        int hasStoragePermission = this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasInternetPermission = this.checkSelfPermission(Manifest.permission.INTERNET);
        int hasFineLocationPermission = this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int hasAccountsPermission = this.checkSelfPermission(Manifest.permission.GET_ACCOUNTS);
        int hasCoarseLocationPermission = this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int hasNetworkStatePermission = this.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
        int hasWifiStatePermission = this.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        int hasMountPermission = this.checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasStoragePermission == PackageManager.PERMISSION_GRANTED && hasInternetPermission == PackageManager.PERMISSION_GRANTED && hasFineLocationPermission == PackageManager.PERMISSION_GRANTED && hasAccountsPermission == PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission == PackageManager.PERMISSION_GRANTED && hasNetworkStatePermission == PackageManager.PERMISSION_GRANTED
                && hasWifiStatePermission == PackageManager.PERMISSION_GRANTED
                && hasMountPermission == PackageManager.PERMISSION_GRANTED) {

        } else {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, PERMISSION_ALL);
        }
    }
    //endregion

    //region route
    private void initRouteDialog() {

        // Dialog for frequent routes: getData_T4 fills lv_item and shows it, and btn_bb closes it.
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) factory.inflate(R.layout.item, null);
        lv_item = root.findViewById(R.id.lv_item);
        btn_bb = root.findViewById(R.id.btn_bb);
        builder = new AlertDialog.Builder(this).setView(root);
        btn_bb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog_take.dismiss();
            }
        });
        dialog_take = builder.create();
    }

    /**
     * Schedule dialog: getSchedule fills lv_item2, shows it and sets its size. The layout gives it
     * no close button of its own.
     */
    private void initScheduleDialog() {

        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) factory.inflate(R.layout.item2, null);
        lv_item2 = root.findViewById(R.id.lv_item2);
        builder2 = new AlertDialog.Builder(this).setView(root);
        dialog_take2 = builder2.create();
    }

    /**
     * Fixed message dialog with a close text view; public, so other classes can show it.
     */
    private void initAddedDialog() {
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) factory.inflate(R.layout.layout2, null);
        tv_tav = root.findViewById(R.id.tv_tav);
        tv_tzxc = root.findViewById(R.id.tv_tzxc);
        tv_tav.setText("加入成功，預設到點前3分鐘提醒!");
        builder3 = new AlertDialog.Builder(this).setView(root);
        tv_tzxc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog_take3.dismiss();
            }
        });
        dialog_take3 = builder3.create();
    }

    /**
     * Help dialog, shown by image_helper and closed by tv_l4.
     */
    private void initHelpDialog() {
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) factory.inflate(R.layout.layout4, null);
        tv_l4 = root.findViewById(R.id.tv_l4);
        AlertDialog.Builder builder4 = new AlertDialog.Builder(this).setView(root);
        tv_l4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog_take4.dismiss();
            }
        });
        dialog_take4 = builder4.create();
    }


    /**
     * Built afresh on each long-press. It lets the user choose the task type and a radius, then
     * searches in position mode around the pressed point.
     */
    private void showPressDialog(GeoPoint geoPoint) {

        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) factory.inflate(R.layout.layout_press, null);
        ListView lv_press = root.findViewById(R.id.lv_press);
        tv_sb = root.findViewById(R.id.tv_sb);
        tv_sc = root.findViewById(R.id.tv_sc);
        tv_sv = root.findViewById(R.id.tv_sv);
        EditText range_edit = root.findViewById(R.id.range_edit);
        Button inquire_btn = root.findViewById(R.id.inquire_btn);
        setTextView();
        String array_range[] = {"查詢100公尺內清運點", "查詢200公尺內清運點", "查詢300公尺內清運點"};

        // The current task type starts highlighted. A tap sets str_square at once, so the choice
        // also applies to later searches even if the dialog closes without searching.
        if (str_square.equals("全部")) {
            tv_sb.setTextColor(getResources().getColor(R.color.with));
            tv_sb.setBackgroundColor(getResources().getColor(R.color.are));
        } else if (str_square.equals("沿街")) {
            tv_sc.setTextColor(getResources().getColor(R.color.with));
            tv_sc.setBackgroundColor(getResources().getColor(R.color.are));
        } else {
            tv_sv.setTextColor(getResources().getColor(R.color.with));
            tv_sv.setBackgroundColor(getResources().getColor(R.color.are));
        }
        tv_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_square = "全部";
                setTextView();
                tv_sb.setTextColor(getResources().getColor(R.color.with));
                tv_sb.setBackgroundColor(getResources().getColor(R.color.are));
            }
        });
        tv_sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_square = "沿街";
                setTextView();
                tv_sc.setTextColor(getResources().getColor(R.color.with));
                tv_sc.setBackgroundColor(getResources().getColor(R.color.are));
            }
        });
        tv_sv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_square = "定點";
                setTextView();
                tv_sv.setTextColor(getResources().getColor(R.color.with));
                tv_sv.setBackgroundColor(getResources().getColor(R.color.are));

            }
        });


        lv_press.setAdapter(new PressAdapter(this, array_range));
        lv_press.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                loadingDialog.setTitle("讀取資料中");
                loadingDialog.setMessage("請稍後.....");
                loadingDialog.show();


                //取出選項文字中的公尺數
                int_radius = Integer.parseInt(array_range[position].substring(2, 5));
                initialization_map();
                // The pressed point's longitude goes as x and its latitude as y.
                getData_T1("2", String.valueOf(geoPoint.getLongitude()), String.valueOf(geoPoint.getLatitude()), "", "", "0", "");

                dialog_take_Press.dismiss();
            }
        });

        inquire_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp_str = range_edit.getText().toString().trim();
                if (temp_str.isEmpty()) {
                    Toast.makeText(MapActivity.this, "請輸入自訂範圍", Toast.LENGTH_LONG).show();
                } else {
                    // A radius of 1000 m or more asks for confirmation first: "1500" opens the
                    // prompt, "500" searches at once. The entered text is parsed with
                    // Integer.parseInt.
                    if (Integer.parseInt(temp_str) >= 1000) {
                        new AlertDialog.Builder(MapActivity.this).setTitle("提示")
                                .setMessage("資料筆數過多，建議調整定位範圍")
                                .setPositiveButton("繼續查詢", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadingDialog.setTitle("讀取資料中");
                                        loadingDialog.setMessage("請稍後.....");
                                        loadingDialog.show();
                                        int_radius = Integer.parseInt(temp_str);
                                        initialization_map();
                                        getData_T1("2", String.valueOf(geoPoint.getLongitude()), String.valueOf(geoPoint.getLatitude()), "", "", "0", "");
                                        dialog_take_Press.dismiss();

                                    }
                                }).setNegativeButton("調整範圍", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();

                    } else {
                        loadingDialog.setTitle("讀取資料中");
                        loadingDialog.setMessage("請稍後.....");
                        loadingDialog.show();
                        int_radius = Integer.parseInt(temp_str);
                        initialization_map();
                        getData_T1("2", String.valueOf(geoPoint.getLongitude()), String.valueOf(geoPoint.getLatitude()), "", "", "0", "");
                        dialog_take_Press.dismiss();
                    }

                }
            }
        });
        // Shown before setLayout, then sized 1000×1000 scaled by density/3.
        dialog_take_Press = new AlertDialog.Builder(this).setView(root).create();

        dialog_take_Press.show();
        if (density == null)
            dialog_take_Press.getWindow().setLayout(1000, 1000);
        else
            dialog_take_Press.getWindow().setLayout((int) (1000.0f * density / 3f), (int) (1000.0f * density / 3f));
    }

    /**
     * Resets all three task-type labels to the unselected colours before one is highlighted.
     */
    private void setTextView() {
        tv_sb.setTextColor(getResources().getColor(R.color.are2));
        tv_sb.setBackgroundColor(getResources().getColor(R.color.with));
        tv_sc.setTextColor(getResources().getColor(R.color.are2));
        tv_sc.setBackgroundColor(getResources().getColor(R.color.with));
        tv_sv.setTextColor(getResources().getColor(R.color.are2));
        tv_sv.setBackgroundColor(getResources().getColor(R.color.with));
    }

    //endregion

    @Override
    protected void onPause() {
        // Stops car polling while paused and records the paused state in Config.
        super.onPause();
        handler.removeCallbacks(recordTrackRunnable);
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setStr_whether_off("I");
        Config.getInstance().setContext_Activityname(MapActivity.this);
        Config.setStr_Activitystatus("執行中");
        // A push message stored in preferences is comma-separated. Splitting with limit -1 keeps
        // empty fields, so getAlertDialog can rely on positions. The message is then cleared and
        // notifications cancelled, so it is shown once.
        if (!sharedPreferences.getString("mess", "").equals("")) {


            getAlertDialog(this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));


            SharedPreferences.Editor editor = sharedPreferences.edit().putString("mess", "");
            editor.commit();
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
        if (queryMap_Main != null) {
            // Polling resumes 30 seconds after resuming when a search answer exists.
            handler.postDelayed(recordTrackRunnable, 30000);
        }

        // Config's seq, with "x" meaning none, asks for a point to be reopened on return from
        // another screen; it is reset to "x" at the end whether or not a point matched.
        if (!Config.getInstance().getStr_seq().equals("x")) {

            initialization();

            if (selectMarker != null) {
                selectMarker.closeInfoWindow();
            }
            carid = "x";
            InfoWindow.closeAllInfoWindowsOn(map);
            // When several points share the SEQ, the last one in the list becomes the selection.
            for (int i = 0; i < ArrayList_point.size(); i++) {
                if (ArrayList_point.get(i).getSEQ().equals(Config.getInstance().getStr_seq())) {
                    selectMarker = ArrayList_point.get(i);
                    selectMarker.showInfoWindow();
                    returnMarker = ArrayList_point.get(i);
                }
            }
            if (selectMarker != null) {
                if (selectMarker.getTitle() != null) {
                    for (PointMarker marker_t : ArrayList_point) {
                        // Matching markers in both lists get image 3; the search list is matched
                        // by newSeq and the nearby list by SEQ.
                        if (marker_t.getNewSeq().equals(selectMarker.getTitle())) {
                            marker_t.set_image(3);

                        }
                    }
                }
            }

            if (selectMarker != null) {
                if (selectMarker.getTitle() != null) {
                    for (PointMarker marker_t : ArrayList_point_2) {
                        if (marker_t.getSEQ().equals(selectMarker.getTitle())) {
                            marker_t.set_image(3);

                        }
                    }
                }
            }

            // With no point selected at all, as after a tap on empty map with no point matching,
            // no highlight is marked and the map stays where it is.
            if (selectMarker != null) {
                boolean_marker_2 = true;
                boolean_marker = true;
            }
            str_seq = "";
            if (selectMarker != null) {
                IMapController mapController = map.getController();
                mapController.setZoom(17);
                // When no point matches Config's seq, selectMarker may still hold an earlier
                // selection.
                mapController.setCenter(selectMarker.getPosition().destinationPoint(140, 0.0));
            }
        }
        Config.getInstance().setStr_seq("x");
    }

    //region LocationListener
    private void initLocationListener() {

        // Each listener records in Config which provider reported last, true for GPS and false for
        // network. They redraw the GPS marker only when boolean_ut is true.
        mLocationListenerGPS = new LocationListener() {

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                //判断GPS 状态改变
                Log.d("mLocationListenerGPS", "onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                //GPS 状态为开启
                Log.d("mLocationListenerGPS", "onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                //GPS 状态为关闭
                Log.d("mLocationListenerGPS", "onProviderDisabled");
            }

            @Override
            public void onLocationChanged(Location location) {
                //GPS 定位位置发生改变
                Config.getInstance().setBoolean_gps2(true);
                if (boolean_ut)
                {
                    display_gps2(location.getLatitude(), location.getLongitude());
                    Log.e("mygps", "緯度-Latitude2894：  " + String.valueOf(location.getLatitude()));
                }

                Log.e("mygps", "緯度-Latitude2896：  " + String.valueOf(location.getLatitude()));
                Log.e("mygps", "經度-Longitude：  " + String.valueOf(location.getLongitude()));
                Log.e("mygps", "精度-Accuracy：  " + String.valueOf(location.getAccuracy()));
                Log.e("mygps", "標高-Latitude：  " + String.valueOf(location.getAltitude()));
                Log.e("mygps", "時間-Time：  " + String.valueOf(location.getTime()));
                Log.e("mygps", "速度-Speed：  " + String.valueOf(location.getSpeed()));
                Log.e("mygps", "方位-Bearing：  " + String.valueOf(location.getBearing()));

            }
        };


        mLocationListenerNETWORK = new LocationListener() {

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.d("status", "mLocationListenerNETWORK:onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.d("status", "mLocationListenerNETWORK:onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.d("status", "mLocationListenerNETWORK:onProviderDisabled");
            }

            @Override
            public void onLocationChanged(Location location) {
                Config.getInstance().setBoolean_gps2(false);
                if (boolean_ut)
                {
                    display_gps2(location.getLatitude(), location.getLongitude());
                    Log.e("mygps2", "緯度-Latitude2927：  " + String.valueOf(location.getLatitude()));
                }
                Log.e("mygps2", "緯度-Latitude2929：  " + String.valueOf(location.getLatitude()));
                Log.e("mygps2", "經度-Longitude：  " + String.valueOf(location.getLongitude()));
                Log.e("mygps2", "精度-Accuracy：  " + String.valueOf(location.getAccuracy()));
                Log.e("mygps2", "標高-Latitude：  " + String.valueOf(location.getAltitude()));
                Log.e("mygps2", "時間-Time：  " + String.valueOf(location.getTime()));
                Log.e("mygps2", "速度-Speed：  " + String.valueOf(location.getSpeed()));
                Log.e("mygps2", "方位-Bearing：  " + String.valueOf(location.getBearing()));
            }
        };
    }

    //endregion


    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        // A tap on empty map closes panels and windows, restores any highlighted point or car, and
        // drops the selection. Returning false leaves the tap unconsumed.
        hide();

        InfoWindow.closeAllInfoWindowsOn(map);


        if (boolean_marker) {
            if (returnMarker != null) {
                if (returnMarker.getTitle() != null) {
                    for (PointMarker marker_t : ArrayList_point) {
                        if (marker_t.getNewSeq().equals(returnMarker.getTitle())) {
                            Log.e("7878-22", marker_t.FLAG_IS_FROM_CARLINE().toString());
                            marker_t.set_image(marker_t.FLAG_IS_FROM_CARLINE() ? 4 : 1);

                        }
                    }
                }
            }
            boolean_marker = false;
        }
        if (boolean_marker_2) {
            if (returnMarker != null) {
                if (returnMarker.getTitle() != null) {
                    for (PointMarker marker_t : ArrayList_point_2) {
                        if (marker_t.getSEQ().equals(returnMarker.getTitle())) {
                            marker_t.set_image(2);

                        }
                    }
                }
            }
            boolean_marker_2 = false;
        }
        initialization_CarMarker_Icon();
        selectMarker = null;


        carid = "x";
        returnMarker = null;

        return false;
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        // A long-press opens the radius dialog at that point and consumes the event.
        hide();
        showPressDialog(p);
        return true;
    }

    /**
     * Selects a marker chosen elsewhere, such as from a list. It opens the marker's window,
     * highlights it if it is a PointMarker, sets the flag named by str_1or2, and zooms to 17 with
     * the marker below centre.
     */
    public void setMarker(Marker marker) {
        initialization_CarMarker_Icon();
        carid = "x";
        selectMarker = marker;
        InfoWindow.closeAllInfoWindowsOn(map);
        selectMarker.showInfoWindow();
        if (selectMarker instanceof PointMarker) {
            ((PointMarker) selectMarker).set_image(3);
        }
        if (str_1or2.equals("1")) {
            boolean_marker = true;
            boolean_marker_2 = false;
        } else {
            boolean_marker_2 = true;
            boolean_marker = false;
        }
        IMapController mapController = map.getController();
        mapController.setZoom(17);
        mapController.setCenter(selectMarker.getPosition().destinationPoint(140, 0.0));
    }

    /**
     * Closes the three search panels and marks them closed, so the next button press opens a panel
     * rather than closing it.
     */
    private void hide() {
        lin_m3.setVisibility(View.GONE);
        lin_m1.setVisibility(View.GONE);
        lin_m2.setVisibility(View.GONE);
        boolean_a1 = false;
        boolean_a2 = false;
        boolean_a3 = false;
    }

    /**
     * Input method service, fetched in onCreate.
     */
    InputMethodManager manager;

    /**
     * Converts dp to pixels with the display metrics: 16 dp at density 3.0 gives 48.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    Runnable recordTrackRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (ArrayList_point.size() == queryMap_Main.getDATA().size()) {
                hide();
                display_map_point();
                if (MapActivity.this.getCurrentFocus() != null && MapActivity.this.getCurrentFocus().getWindowToken() != null) {
                    ((InputMethodManager) MapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MapActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                loadingDialog.dismiss();
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Favourites: clears the map, loads the saved points, converts them with toMapData into the
     * query-result form and builds their markers through produce. Car polling, carArea and
     * boolean_center are left as they were.
     */
    private void showFavouriteIcon(View v) {
        loadingDialog.setTitle("讀取資料中");
        loadingDialog.setMessage("請稍後.....");
        loadingDialog.show();
        initialization_map();
        FormBody body = new FormBody.Builder()
                .add("Sou", "android")
                .add("uid", sharedPreferences.getString("uid", ""))
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.getFavorites, body, getFavorites.class, new okhttpMethod.IResponseListener<getFavorites>() {


            @Override
            public void onSuccess(getFavorites response) {
                Log.d("測試一下2", "onSuccess: "+new Gson().toJson(response));
                loadingDialog.dismiss();
                // Favourites reuse the query-result pipeline, with a new holder where no query
                // has answered yet.
                if (queryMap_Main == null) {
                    queryMap_Main = new QueryMap_Main();
                }
                queryMap_Main.setDATA(response.toMapData());
                Log.d("測試一下2", "onSuccess: "+new Gson().toJson(queryMap_Main.getDATA()));

                produce();
            }

            @Override
            public void onFail(String reason) {
                allClear("網路服務異常");
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * The array's fields by position are: 0 message, 1 kind ("news" or other), 2 seq, 3 news id, 4
     * x, 5 y, 6 point message. For kind "news" the button opens the news screen with that id;
     * otherwise it searches in position mode at x, y and opens the point by seq.
     */
    public void getAlertDialog(Context context, String title, final String arrlist_s[]) {
        String mess = arrlist_s[0];
        String str_Button_Name;
        if (arrlist_s[1].equals("news")) {
            str_Button_Name = "前往最新消息";
        } else {
            str_Button_Name = "確認";
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(mess)
                .setPositiveButton(str_Button_Name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (arrlist_s[1].equals("news")) {

                            Intent intent = new Intent();
                            intent.setClass(MapActivity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("N_ID", Integer.parseInt(arrlist_s[3]));
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            loadingDialog.setTitle("讀取資料中");
                            loadingDialog.setMessage("請稍後.....");
                            loadingDialog.show();
                            str_seq = arrlist_s[2];
                            // newSeq is cleared so display_map_point resolves it from the seq.
                            str_newSeq = null;
                            str_PNTMSG= arrlist_s[6];
                            initialization_map();
                            getData_T1("2", arrlist_s[4], arrlist_s[5], "", "", "0", "");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    /**
     * Reloads one car's points for a chosen time, called from the CarWindow search callback. It
     * works like getCarLine but builds plain markers and draws no route line.
     */
    private void getPeriodData(String licence, String time) {
        loadingDialog.setTitle("讀取資料中");
        loadingDialog.setMessage("請稍後.....");
        loadingDialog.show();
        FormBody body = new FormBody.Builder()
                .add("time", time)
                .add("car_licence", licence)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN",Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.carQueryMap, body, QueryMap_Main.class, new okhttpMethod.IResponseListener<QueryMap_Main>() {
            @Override
            public void onSuccess(QueryMap_Main response) {
                queryMap_Main = response;
                if (queryMap_Main.getDATA().size() > 0) {
                    clearPeriodPoint();
                    carArea = queryMap_Main.getCARAREA();
                    boolean_center = false;
                    handler.removeCallbacks(recordTrackRunnable);
                    handler.postDelayed(recordTrackRunnable, 10000);
                    Double temp_CY = Double.valueOf(queryMap_Main.getCY());
                    Double temp_CX = Double.valueOf(queryMap_Main.getCX());
                    GeoPoint_center = new GeoPoint(temp_CY, temp_CX);
                    getData_T2();
                    produce();
                } else {
                    loadingDialog.dismiss();
                    clearPeriodPoint();
                    boolean_center = false;
                    handler.removeCallbacks(recordTrackRunnable);
                    handler.postDelayed(recordTrackRunnable, 10000);
                    getData_T2();
                    Toast.makeText(MapActivity.this, "查無資料", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(String reason) {
                loadingDialog.dismiss();
                allClear("網路服務異常");
            }
        });
    }
    /**
     * Like initialization_map, but the car markers and the selection state stay, so car polling
     * can go on showing the vehicles.
     */
    private void clearPeriodPoint() {
        clearAllRoute();
        if (circlePolygon != null) map.getOverlays().remove(circlePolygon);
        if (center_Marker != null) map.getOverlays().remove(center_Marker);
        for (Marker marker_t : ArrayList_point_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_point) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        for (Marker marker_t : ArrayList_time_2) {
            marker_t.closeInfoWindow();
            map.getOverlays().remove(marker_t);
        }
        map.invalidate();
        ArrayList_point = new ArrayList<>();
        ArrayList_point_2 = new ArrayList<>();
        ArrayList_time = new ArrayList<>();
        ArrayList_time_2 = new ArrayList<>();
        if (snapshot != null) {
            if (!snapshot.isRecycled()) {
                snapshot.recycle();
                snapshot = null;
                System.gc();
            }
        }
    }

    /**
     * Handles two results: a point picked in DynamicActivity, and the return from location
     * settings (request code 1).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DynamicActivity.REQUEST_CODE_DYNAMIC_ACTIVITY && resultCode == RESULT_OK) {
            if (data != null) {
                double x = data.getDoubleExtra("x", 0.0);
                double y = data.getDoubleExtra("y", 0.0);
                String seq = data.getStringExtra("seq");
                String newSeq = data.getStringExtra("newSeq");
                String mess = data.getStringExtra("mess");
                String PNTMSG = data.getStringExtra("PNTMSG");

                // The picked point becomes the pending one, and getGps runs the search that opens
                // it.
                MapActivity.this.str_seq = seq;
                MapActivity.this.str_newSeq = newSeq;
                MapActivity.this.x = x;
                MapActivity.this.y = y;
                MapActivity.this.str_PNTMSG = PNTMSG;
                MapActivity.this.loadingDialog.setTitle("讀取資料中");
                MapActivity.this.loadingDialog.setMessage("請稍後.....");
                MapActivity.this.loadingDialog.show();
                getGps();
            }
        }
        if (requestCode == 1) {
            // A fresh loading dialog replaces the old one before searching.
            loadingDialog = new ProgressDialog(MapActivity.this);
            loadingDialog.setTitle("讀取資料中 ... ");
            loadingDialog.setMessage("請稍後");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // GPS still off: search around the default point. GPS on: request location updates
            // unless Config's GPS flag is set, then locate.
            if (!mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                initialization_map();
                getData_T1("2", "120.23513557646733", "22.98486572389194", "", "", "0", "");
            } else {
                if (!Config.getInstance().isBoolean_gps()) {
                    boolean_Service = true;
                    locationServiceInitial();
                    initLocationListener();

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListenerGPS);
                    mgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListenerNETWORK);
                }
                getGps();
            }
        }
    }

    /**
     * Scroll and zoom events are not handled here; returning false leaves them to other listeners.
     */
    @Override
    public boolean onScroll(ScrollEvent event) {
        return false;
    }

    @Override
    public boolean onZoom(ZoomEvent event) {
        return false;
    }

}
