/*
 * Shows one area's collection points on a tiled osmdroid map and lets the user select them, find
 * their own position, and move to other screens from a side drawer. onCreate reads the user id and
 * the "Area" extra, builds the scaled marker icons and views, and posts a form request; a
 * successful reply feeds produce(), which rebuilds every Point2Marker and centres on the first
 * one. Marker taps, map taps, GPS and onResume all share selectMarker, boolean_marker and
 * ArrayList_point: a selected point's icon is switched to style 3 and initialization() puts it
 * back to style 1. onResume also handles a pending push message stored in preferences and a point
 * sequence handed over through Config.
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
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.Marker.Point2Marker;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.getFestivalAreaData.FestivalAreaData;
import tw.gov.prilerix.GarbageTruck.fcm.MyFirebaseMessagingService;
import tw.gov.prilerix.GarbageTruck.tootls.GPS2Positioning;
import tw.gov.prilerix.GarbageTruck.tootls.Point2Window;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

/**
 * Implements MapEventsReceiver so the events overlay added in iniView delivers taps on empty map
 * area to singleTapConfirmedHelper and longPressHelper.
 */
public class Map2Activity extends Activity implements MapEventsReceiver {

    SharedPreferences sharedPreferences;

    private String str_fileName = "my_file";
    /**
     * Request code passed with the permission request in requestPermission.
     */
    private static final int PERMISSION_ALL = 100;

    private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6;

    private Button  btn_plus ;
    private Button  btn_Less ;
    private Button  btn_gps  ;
    private ImageView image_menu;
    private ImageView image_aa;
    private TextView tv_m1,tv_m2,tv_m3,tv_m4;
    private MapView map;

    private Button btn_bb ;

    public String str_icon = "";

    public boolean icon_boolean = false ;

    /**
     * Last GPS reading, written by getGps just before display_gps places the pin; both stay 0
     * until a reading succeeds.
     */
    private double lat = 0 ,lon = 0;

    /**
     * Replaced by a new marker on each display_gps call; the one made in onCreate is never added
     * to the map.
     */
    private Marker gpsMarker ;

    /**
     * Currently selected marker, either a collection point or the GPS pin; produce,
     * singleTapConfirmedHelper and setMarker overwrite it, and it is null after a map tap.
     */
    public Marker selectMarker;

    /**
     * Set true in onResume when a sequence arrives through Config.
     */
    public boolean boolean_ad = false ;

    /**
     * Points at the latest created instance, assigned in onCreate so code outside this class can
     * reach the running screen.
     */
    public static Map2Activity instance = null;

    public Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Thread.currentThread().isInterrupted();
            super.handleMessage(msg);
        }
    };

    /**
     * Tile source for zoom 7 to 18 with 220-pixel tiles; the URL repeats zoom and x in both folder
     * and file name. For zoom 16, x 54800, y 28000 the path after the base URL is
     * 16/54800/z16x54800y28000.png.
     */
    public static final OnlineTileSourceBase SkyeyesMapTile = new OnlineTileSourceBase("SkyeyesMapTile", 7, 18, 220, "",
            new String[]{"https://map.skyeyes.tw/EasyMap6/"}) {
        @Override
        public String getTileURLString(final long pMapTileIndex) {
            return getBaseUrl() + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex) + "/z" + MapTileIndex.getZoom(pMapTileIndex) + "x" + MapTileIndex.getX(pMapTileIndex) + "y" + MapTileIndex.getY(pMapTileIndex) + ".png";
        }
    };

    /**
     * Three icon pairs, each a plain and an "a" variant, filled by setDrawable and scaled by
     * getBitmapDrawable; public so they can be read from outside this class.
     */
    public BitmapDrawable BitmapDrawable_1 ,BitmapDrawable_2 ,BitmapDrawable_3 ,BitmapDrawable_1a ,BitmapDrawable_2a ,BitmapDrawable_3a;

    /**
     * Markers currently on the map; produce replaces the list, and every selection step finds
     * markers in it by comparing getSEQ with a marker title.
     */
    public ArrayList<Point2Marker> ArrayList_point = new ArrayList<>();

    private SimpleSideDrawer mNav;
    private View menu_view;

    /**
     * Screen density from Config; when it is null the bitmap helpers fall back to fixed scale
     * factors.
     */
    private Float density;
    // Handler
    public Handler handler = new Handler();

    /**
     * User id from the "data" preferences, empty when none is stored; sent with the area request.
     */
    public String uid;
    private String str_Area;
    /**
     * Last successful server reply; null until getData_T1 succeeds, which the list button checks
     * before using it.
     */
    private FestivalAreaData festivalAreaData;

    // 是否有點位圖示被標為選取
    private boolean boolean_marker = false;


    /**
     * Order matters: the loading dialog must exist before getData_T1 whose callbacks dismiss it,
     * density must be read before setDrawable scales with it, and gpsMarker needs the map created
     * in iniView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map2);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);

        // Each new instance overwrites the static reference.
        instance = Map2Activity.this ;

        // Releases the static mp from the messaging service when it is set.
        if(MyFirebaseMessagingService.mp != null){
            MyFirebaseMessagingService.mp.release();
        }

        sharedPreferences =getSharedPreferences("data", MODE_PRIVATE);

        density = Config.getInstance().getDensity();

        uid = sharedPreferences.getString("uid", "");

        // The starting intent must carry extras; the Area value is sent to the server as the area
        // to load.
        str_Area = getIntent().getExtras().getString("Area");

        setDrawable();

        // Loads osmdroid settings from the default preferences before iniView configures the map
        // view.
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));

        iniView();

        gpsMarker = new Marker(map);

        // Shown before the request starts; both the success and the failure callback dismiss it.
        loadingDialog.show();
        // 取得圖台清運點資料
        getData_T1();


    }
    /**
     * Builds the three icon pairs, each passed through getBitmapDrawable so all share one
     * density-based scale.
     */
    private void setDrawable(){
        BitmapDrawable_1  =  getBitmapDrawable( getDrawableByVERSION(R.drawable.location3_np) );
        BitmapDrawable_1a =  getBitmapDrawable( getDrawableByVERSION(R.drawable.location_np) );

        BitmapDrawable_2  =  getBitmapDrawable( getDrawableByVERSION(R.drawable.car01) );
        BitmapDrawable_2a =  getBitmapDrawable( getDrawableByVERSION(R.drawable.car01a) );

        BitmapDrawable_3  =  getBitmapDrawable( getDrawableByVERSION(R.drawable.car04) );
        BitmapDrawable_3a =  getBitmapDrawable( getDrawableByVERSION(R.drawable.car04a) );
    }
    private Drawable getDrawableByVERSION(int resourceId)
    {
        // Resolves the drawable against the activity theme.
        return getResources().getDrawable(resourceId,getTheme());
    }
    /**
     * Casts the drawable, so the resource must be a bitmap drawable. The scale is 2 × density / 3:
     * at density 3 a 48-pixel icon becomes 96 pixels; without a density the factor is 2/3, giving
     * 32 pixels.
     */
    private BitmapDrawable getBitmapDrawable( Drawable drawable ){
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

        Matrix matrix = new Matrix();

        if(density != null){
            matrix.postScale(2f * density / 3f ,2f * density / 3f);
        }else{
            matrix.postScale(2f / 3f ,2f / 3f);
        }

        // 建立縮放後的bitmap
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return new BitmapDrawable( bitmap2 );
    }
    /**
     * Rotates first, then scales by 4 × density / 3, so density 3 gives four times the size;
     * without a density the factor is 4/12, one third.
     */
    private BitmapDrawable bitmapTurn(Drawable drawable , float angle){

        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

        Matrix matrix = new Matrix();

        matrix.postRotate(angle);

        if(density != null){
            matrix.postScale(4f * density / 3f ,4f * density / 3f);
        }else{
            matrix.postScale(4f / 12f ,4f / 12f);
        }


        // 建立縮放後的bitmap
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return new BitmapDrawable( bitmap2 );
    }
    /**
     * Scales by density / 3, so at density 3 the bitmap keeps its size and without a density it
     * shrinks to one third.
     */
    private BitmapDrawable getBitmapDrawable2( Drawable drawable ){
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();

        Matrix matrix = new Matrix();

        if(density != null){
            matrix.postScale(1f * density / 3f ,1f * density / 3f);
        }else{
            matrix.postScale(1f / 3f ,1f / 3f);
        }

        // 建立縮放後的bitmap
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return new BitmapDrawable( bitmap2 );
    }

    /**
     * Overlay view made visible while the drawer is open and hidden again by the drawer-closing
     * paths.
     */
    DrawImageView mDrawIV;

    /**
     * Wires every drawer item, header button and map button to the shared OnClickListener, then
     * sets up the map's tile source, touch handling and events overlay.
     */
    private void iniView(){
        // Create a SimpleSideDrawer instance and set its right content view to
        // R.layout.menu
        mNav = new SimpleSideDrawer(Map2Activity.this);

        // Menu items are looked up in the drawer's inflated view, not in the activity layout.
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

        lin_m1 = menu_view.findViewById(R.id.lin_m1);
        lin_m2 = menu_view.findViewById(R.id.lin_m2);
        lin_m3 = menu_view.findViewById(R.id.lin_m3);
        lin_m4 = menu_view.findViewById(R.id.lin_m4);
        lin_m5 = menu_view.findViewById(R.id.lin_m5);
        lin_m6 = menu_view.findViewById(R.id.lin_m6);

        lin_m1.setOnClickListener(OnClickListener);
        lin_m2.setOnClickListener(OnClickListener);
        lin_m3.setOnClickListener(OnClickListener);
        lin_m4.setOnClickListener(OnClickListener);
        lin_m5.setOnClickListener(OnClickListener);
        lin_m6.setOnClickListener(OnClickListener);

        mDrawIV = findViewById(R.id.drawIV);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Frames the top of the screen down to one third of its height plus 150 pixels; on a 1080
        // × 1920 display the rectangle is 0,0 to 1080,790.
        mDrawIV.setFrameRect(0,0 , width ,(height/3) + 150 ,width,height,"");

        image_List = findViewById(R.id.image_List);

        btn_gps  = findViewById(R.id.btn_gps);
        btn_plus = findViewById(R.id.btn_plus);
        btn_Less = findViewById(R.id.btn_Less);
        image_return = findViewById(R.id.image_return3);

        image_return.setOnClickListener(OnClickListener);

        image_List.setOnClickListener(OnClickListener);

        btn_gps.setOnClickListener(OnClickListener);
        btn_plus.setOnClickListener(OnClickListener);
        btn_Less.setOnClickListener(OnClickListener);

        map = findViewById(R.id.map);

        map.setBuiltInZoomControls(false);

        map.setTileSource(SkyeyesMapTile);

        //This is option to enable the feature of multi-touch
        map.setMultiTouchControls(true);
        map.setTilesScaledToDpi(true);

        // Passing this activity as receiver routes map taps that no marker handles to
        // singleTapConfirmedHelper.
        MapEventsOverlay OverlayEvents = new MapEventsOverlay(Map2Activity.this, Map2Activity.this);
        map.getOverlayManager().add(OverlayEvents);
    }


    public ProgressDialog loadingDialog;
    /**
     * Posts Area, the fixed source "android", uid and the check token as a form and parses the
     * reply into FestivalAreaData.
     */
    public void getData_T1() {


        FormBody body = new FormBody.Builder()
                .add("Area", str_Area)
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.getFestivalAreaData, body, FestivalAreaData.class, new okhttpMethod.IResponseListener<FestivalAreaData>() {
            @Override
            public void onSuccess(FestivalAreaData s) {
                loadingDialog.dismiss();

                Log.d("國清週圖台清運點資料回傳值", new Gson().toJson(s));

                festivalAreaData = s ;

                // An empty DATA list skips produce, so markers from an earlier load stay on the
                // map.
                if(festivalAreaData.getDATA().size() > 0){
                    produce();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                loadingDialog.dismiss();
                Toast.makeText(Map2Activity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Removes the previous markers, builds one Point2Marker per DATA entry with its fields, click
     * listener and info window, then selects the first and centres on it at zoom 16.
     */
    private void produce(){

        InfoWindow.closeAllInfoWindowsOn(map);

        // Cleared before the old markers are removed so no removed marker stays selected.
        selectMarker = null ;

        for(Marker point : ArrayList_point){
            point.closeInfoWindow();
            map.getOverlays().remove(point);
        }

        // A fresh list rather than clear(); the click listeners read the field when they run, so
        // they see the new markers.
        ArrayList_point = new ArrayList<>();

        for( int i = 0 ; i < festivalAreaData.getDATA().size() ; i++ ){

            Point2Marker point = new Point2Marker(this, map);
            point.setSEQ( festivalAreaData.getDATA().get(i).getSEQ() );
            point.setAREA( festivalAreaData.getDATA().get(i).getAREA() );
            point.setVILLAGE( festivalAreaData.getDATA().get(i).getVILLAGE() );
            point.setCAPTION( festivalAreaData.getDATA().get(i).getCAPTION() );
            point.setDATE( festivalAreaData.getDATA().get(i).getDATE() );
            point.setTASK( festivalAreaData.getDATA().get(i).getTASK() );
            point.setARRTIME( festivalAreaData.getDATA().get(i).getARRTIME() );
            point.setPNTMSG( festivalAreaData.getDATA().get(i).getPNTMSG() );
            point.setCAR( festivalAreaData.getDATA().get(i).getCAR() );
            point.setRECAR( festivalAreaData.getDATA().get(i).getRECAR() );

            // The SEQ used as title is the key that the click handler, initialization and onResume
            // match against getSEQ to swap icons.
            point.setTitle(festivalAreaData.getDATA().get(i).getSEQ() );

            // 1：一般圖示 3：選取中的點位圖示
            point.set_image(1);
            // Y is latitude and X longitude, both parsed from strings; X "121.5" and Y "25.0" give
            // GeoPoint(25.0, 121.5).
            point.setPosition(new GeoPoint(Double.valueOf(festivalAreaData.getDATA().get(i).getY()), Double.valueOf(festivalAreaData.getDATA().get(i).getX())));

            // marker 的點擊事件
            point.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {

                    Log.d("座標位置", marker.getPosition().getLatitude()+ " mm "+ marker.getPosition().getLongitude());

                    InfoWindow.closeAllInfoWindowsOn(map);

                    // Must run before selectMarker is overwritten below, because it restores the
                    // icon of the marker still held there.
                    initialization();

                    if( selectMarker != null ){
                        selectMarker.closeInfoWindow();
                    }

                    marker.showInfoWindow();
                    // 將點位移至中心位置
                    mapView.getController().animateTo(marker.getPosition());

                    selectMarker = marker ;

                    if( selectMarker != null && selectMarker.getTitle() != null ){
                        for(Point2Marker point : ArrayList_point){
                            // Every marker with the same SEQ gets icon 3, duplicates included.
                            if( point.getSEQ().equals( selectMarker.getTitle() ) ){
                                point.set_image(3);
                            }
                        }
                    }

                    boolean_marker = true ;

                    return true;
                }

            });

            point.setPanToView(true);

            // Each marker gets its own window bound to its own data entry.
            point.setInfoWindow(new Point2Window(this, R.layout.point2_info_window, map, festivalAreaData.getDATA().get(i) ));

            map.getOverlays().add(point);

            ArrayList_point.add(point);
        }

        // The first point becomes selected and centred, but its icon and boolean_marker are left
        // unchanged.
        if( ArrayList_point.size() > 0 ){
            // default = 第一個點位
            selectMarker = ArrayList_point.get(0);

            IMapController mapController = map.getController();
            mapController.setZoom(16);

            mapController.setCenter(selectMarker.getPosition());
        }

        map.invalidate();
    }


    /**
     * Bearing from the first point to the second in degrees. The inputs are converted to radians,
     * a + b is the cosine of the central angle, e its sine and d = sin(Δlng)·cos(lat2); asin(d /
     * e) limits the result to −90 through 90. From (0, 0) to (0, 1): a = 0, b = cos 1°, e = sin
     * 1°, d = sin 1°, so the result is 90. Identical points give 0 / 0 and a NaN result.
     */
    private float angle(double lat1, double lng1, double lat2, double lng2) {
        double fLat = (lat1 * Math.PI / 180.0);
        double fLng = (lng1 * Math.PI / 180.0);
        double tLat = (lat2 * Math.PI / 180.0);
        double tLng = (lng2 * Math.PI / 180.0);

        double a = Math.sin(fLat) * Math.sin(tLat);
        double b = Math.cos(fLat) * Math.cos(tLat) * Math.cos((tLng - fLng));

        double d = Math.sin(tLng - fLng) * Math.cos(tLat);
        double e = Math.sqrt(1.0000 - (a + b) * (a + b));

        return (float) (Math.asin(d / e) * 180.0 / Math.PI);
    }


    /**
     * Measures the view unconstrained, lays it out at a size picked by text and density, renders
     * it through the drawing cache and scales the result by 0.4 × density / 3. With density 3,
     * other text and height 150 the layout is 300 × 150 and the bitmap 120 × 60.
     */
    public Bitmap convertViewToBitmap(View view, int height , String text) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The "本日無清運" label gets a wider layout, 500 units against 300, each scaled by density/3.
        // At density 3 that is 500 by height pixels.
        if(text.equals("本日無清運")){
            if(density != null){
                view.layout(0, 0, (int)( 500f * density / 3f ),  (int)( height * density / 3f ));
            }else{
                // Without a density the fixed sizes are 106 and 100 pixels, and the height is
                // height/3.
                view.layout(0, 0, 106 , (int) ( height/3f));
            }

        }else{
            if(density != null){
                view.layout(0, 0, (int)( 300f * density / 3f ),  (int)( height * density / 3f ));
            }else{
                view.layout(0, 0, 100 , (int) ( height/3f));
            }
        }

        // The drawing cache must be built after layout so getDrawingCache returns the view as
        // drawn at that size.
        view.buildDrawingCache();

        Bitmap drawingCache = view.getDrawingCache();

        Matrix matrix = new Matrix();

        if(density != null){
            matrix.postScale(0.4f * density / 3f ,0.4f * density / 3f);
        }else{
            matrix.postScale(0.4f / 3f ,0.4f / 3f);
        }


        return Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix, true);
    }


    private ImageView image_return;

    private ImageView image_List;

    /**
     * Returns true when point is not yet in list, and false when it is a duplicate.
     */
    private boolean repeatpoint(ArrayList<String> list ,String point ){
        // Linear scan using equals; an empty list returns true at once.
        for( int i = 0 ;  i< list.size() ;i++){
            if(list.get(i).equals(point)){
                return false ;
            }
        }
        return true ;
    }

    /**
     * One listener for every clickable view, dispatching on view identity. The menu button comes
     * first; drawer items act only while the drawer is open; map and header buttons are checked
     * last.
     */
    private View.OnClickListener OnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Toggle side drawer open and closed
            if( v == image_menu ) {
                mDrawIV.setVisibility(View.VISIBLE);
                mNav.toggleRightDrawer();
                // Starts the poll that hides the overlay once the drawer is closed again.
                handler.postDelayed(menuClosePoll , 100);
                return ;
            }

            // With the drawer closed, clicks on drawer items match none of the later checks and do
            // nothing.
            if( !mNav.isClosed() ){
                if( v == lin_m6 ) {
                    // HolidayActivity.instance must be set, as every navigation branch here closes
                    // that screen along with this one.
                    HolidayActivity.instance.finish();
                    finish();
                    return ;
                }
                if( v == lin_m1 ) {
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);
                    return ;
                }

                if( v == tv_m1 || v == lin_m2 ) {
                    Intent intent = new Intent();
                    intent.setClass(Map2Activity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    // Zero coordinates and empty strings fill the keys that MapActivity reads;
                    // getAlertDialog sends the same keys with real values.
                    bundle.putDouble("x", 0 );
                    bundle.putDouble("y", 0 );
                    bundle.putString("seq", "" );
                    bundle.putString("mess", "");
                    bundle.putString("PNTMSG", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    HolidayActivity.instance.finish();
                    finish();
                    return;
                }
                if( v == tv_m2 || v == lin_m3 ) {
                    Intent intent = new Intent();
                    intent.setClass(Map2Activity.this, NewsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("N_ID", 0);
                    bundle.putString("mess","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    HolidayActivity.instance.finish();
                    finish();
                    return ;
                }
                if( v == tv_m3 || v == lin_m4 ) {
                    Intent intent = new Intent();
                    intent.setClass(Map2Activity.this, FavouriteActivity.class);
                    startActivity(intent);
                    HolidayActivity.instance.finish();
                    finish();
                    return ;
                }
                if( v == tv_m4 || v == lin_m5 ) {
                    Intent intent = new Intent();
                    intent.setClass(Map2Activity.this, OtherActivity.class);
                    startActivity(intent);
                    HolidayActivity.instance.finish();
                    finish();
                    return ;
                }
            }

            if( v == btn_plus ) {
                // Zoom changes by one level from the current integer zoom.
                map.getController().setZoom(map.getZoomLevel() + 1);
                return ;
            }
            if( v == btn_Less ) {
                map.getController().setZoom(map.getZoomLevel() - 1);
                return ;
            }
            if( v == image_return ) {
                finish();
                return ;
            }
            // Does nothing until data has loaded; the point list is handed to ListActivity through
            // the Config singleton, and this screen stays open.
            if( v == image_List ) {

                if( festivalAreaData == null ){
                    return ;
                }

                Config.getInstance().setQueryMap_DATA( festivalAreaData.getDATA());

                Intent intent = new Intent();
                intent.setClass(Map2Activity.this, ListActivity.class);
                startActivity(intent);


                return ;
            }
            if( v == btn_gps ) {
                getGps();
                return ;
            }
        }
    };


    /**
     * Starts positioning and reads the coordinates at once; a reading where either coordinate is
     * exactly 0 counts as no fix and only shows a toast.
     */
    public void getGps(){
        LocationManager lms=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
        GPS2Positioning gps = new GPS2Positioning(lms,this);
        gps.startGPS();
        if(gps.getMyLongitude() != 0  && gps.getMyLatitude() != 0){

            // Restores the selected point's icon before the GPS pin becomes the selection.
            initialization();

            InfoWindow.closeAllInfoWindowsOn(map);

            lat = gps.getMyLatitude();
            lon = gps.getMyLongitude();
            display_gps();
        }else{
            Toast.makeText(this, "GPS定位失敗", Toast.LENGTH_LONG).show();
        }
    }
    // 將前一點位的圖片恢復
    private void initialization(){

        // Only runs when a collection point was marked selected; every point whose SEQ matches the
        // selected title is set back to icon 1 and the flag is cleared.
        if( boolean_marker ){

            selectMarker.getTitle();

            if(selectMarker != null && selectMarker.getTitle() != null){
                for(Point2Marker point : ArrayList_point){
                    if( point.getSEQ().equals( selectMarker.getTitle() ) ){
                        point.set_image(1);
                    }
                }
            }
            boolean_marker = false;
        }

    };
    /**
     * Replaces the GPS pin with a new unscaled marker at lat/lon, zooms to 15, pans to it and
     * makes it the selected marker with its window open.
     */
    private void display_gps(){

        // Removing the previous pin keeps at most one GPS pin on the map.
        if(gpsMarker != null )
        map.getOverlays().remove(gpsMarker);

        Drawable drawable = getDrawableByVERSION(R.drawable.bluepin);
        gpsMarker = new Marker(map);
        gpsMarker.setIcon(drawable);
        gpsMarker.setPosition(new GeoPoint(lat, lon));
        // marker 的點擊事件
        gpsMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {

                InfoWindow.closeAllInfoWindowsOn(map);

                initialization();

                if( selectMarker != null ){
                    selectMarker.closeInfoWindow();
                }

                marker.showInfoWindow();
                // 將點位移至中心位置
                mapView.getController().animateTo(marker.getPosition());

                selectMarker = marker ;

                return true;
            }

        });

        IMapController mapController = map.getController();
        mapController.setZoom(15);

        gpsMarker.setPanToView(true);

        map.getOverlays().add(gpsMarker);

        // The title is set before showInfoWindow below, so the window shows it.
        gpsMarker.setTitle("GPS定位");

        map.getController().animateTo(gpsMarker.getPosition());

        selectMarker = gpsMarker ;

        selectMarker.showInfoWindow();
    }

    // 取得權限
    public void requestPermission(){
        int CAMERA       =  checkSelfPermission(android.Manifest.permission.CAMERA);
        int WRITE        =  checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int INTERNET     =  checkSelfPermission(android.Manifest.permission.INTERNET);
        int ACCESSFINELOCATION =  checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        int ACCESSACCOUNTS =  checkSelfPermission(Manifest.permission.GET_ACCOUNTS);
        int ACCESSCOARSELOCATION =  checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int ACCESSNETWORKSTATE =  checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
        int ACCESSWIFISTATE =  checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        int MOUNTUNMOUNTFILESYSTEMS =  checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        // If any of the nine permissions is missing, all nine are requested together under
        // PERMISSION_ALL.
        if (
                CAMERA != PackageManager.PERMISSION_GRANTED
                        || WRITE != PackageManager.PERMISSION_GRANTED
                        || INTERNET != PackageManager.PERMISSION_GRANTED
                        || ACCESSFINELOCATION != PackageManager.PERMISSION_GRANTED
                        || ACCESSACCOUNTS != PackageManager.PERMISSION_GRANTED
                        || ACCESSCOARSELOCATION != PackageManager.PERMISSION_GRANTED
                        || ACCESSNETWORKSTATE != PackageManager.PERMISSION_GRANTED
                        || ACCESSWIFISTATE != PackageManager.PERMISSION_GRANTED
                        || MOUNTUNMOUNTFILESYSTEMS != PackageManager.PERMISSION_GRANTED
        ) {
            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
            };

            requestPermissions(PERMISSIONS, PERMISSION_ALL);
        }
    }


    // 當activity執行onDestroy函式時，被呼叫
    @Override
    protected void onDestroy() {
        // Stops a pending menu poll so it does not run after the activity is gone.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    /**
     * A tap on empty map closes windows, restores the selected point's icon and clears the
     * selection; returning false leaves the tap for other overlays.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        InfoWindow.closeAllInfoWindowsOn(map);
        initialization();
        // 將其設為null
        selectMarker = null ;
        return false;
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }
    /**
     * Selects the given marker, which must not be null, shows its window and centres on it without
     * animation; icons and boolean_marker are not changed.
     */
    public void setMarker( Marker marker){

        selectMarker = marker ;
        InfoWindow.closeAllInfoWindowsOn(map);
        selectMarker.showInfoWindow();
        map.getController().setCenter(selectMarker.getPosition());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the paused state in Config; onResume writes the running state.
        Config.setStr_Activitystatus("暫停中");
    }

    /**
     * The array comes from a comma-split push message: [0] message, [1] kind, [2] seq, [3] news
     * id, [4] x, [5] y, [6] PNTMSG. "hello,news,,12" opens news 12;
     * "msg,map,A01,0,121.5,25.0,note" opens the map at x 121.5, y 25.0 for A01. A map message
     * needs seven fields and a news message four, and the numeric fields must parse.
     */
    public  void  getAlertDialog(Context context, String title , String[] arrlist_s ){

        final String message = arrlist_s[0];
        String str_kind = "前往地圖";

        if( arrlist_s[1].equals("news") ){
            str_kind = "前往最新消息" ;
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                // 確認按鈕：依推播類別前往最新消息或地圖
                .setPositiveButton(str_kind, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        if( arrlist_s[1].equals("news") ){

                            HolidayActivity.instance.finish();

                            Intent intent = new Intent();
                            intent.setClass(Map2Activity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("N_ID", Integer.parseInt( arrlist_s[3] ) );
                            bundle.putString("mess","");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else{

                            HolidayActivity.instance.finish();

                            Intent intent = new Intent();
                            intent.setClass(Map2Activity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putDouble("x", Double.parseDouble( arrlist_s[4] ) );
                            bundle.putDouble("y", Double.parseDouble( arrlist_s[5] ) );
                            bundle.putString("seq", arrlist_s[2] );
                            bundle.putString("PNTMSG", arrlist_s[6] );
                            bundle.putString("mess", "" );
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }

                    }

                } )


                // 當點取【取消】時顯示的字串
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Empty handler; the dialog simply closes.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                } )
                .show();
    }
    /**
     * Registers this activity in Config, shows any stored push message once, then jumps to the
     * point named by Config's sequence, if one is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Config.setStr_whether_off("H");
        Config.getInstance().setContext_Activityname(Map2Activity.this);
        Config.setStr_Activitystatus("執行中");

        if( !sharedPreferences.getString("mess","").equals("") ){

            // The limit -1 keeps empty trailing fields, so index positions stay fixed.
            getAlertDialog( this , "推播訊息" , sharedPreferences.getString("mess","").split(",", -1));

            // Cleared with commit so the same message is not shown on the next resume.
            sharedPreferences.edit().putString("mess","").commit();

            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.cancelAll();
        }

        // "x" means no point was requested.
        if( !Config.getInstance().getStr_seq().equals("x") ){
            initialization();

            if( selectMarker != null ){
                selectMarker.closeInfoWindow();
            }

            boolean_ad = true ;
            icon_boolean = false ;

            InfoWindow.closeAllInfoWindowsOn(map);

            // If several markers share the SEQ, the last one ends up selected.
            for( int i = 0 ; i < ArrayList_point.size() ; i++ ){
                if( ArrayList_point.get(i).getSEQ().equals( Config.getInstance().getStr_seq() ) ){

                    selectMarker = ArrayList_point.get(i) ;

                    selectMarker.showInfoWindow();

                    if( selectMarker != null && selectMarker.getTitle() != null ){
                        for(Point2Marker point : ArrayList_point){
                            if( point.getSEQ().equals( selectMarker.getTitle() ) ){
                                point.set_image(3);
                            }
                        }
                    }

                    boolean_marker = true ;

                }
            }

            // Before the area data has loaded, or after a tap cleared the selection, no marker
            // is selected and the map stays where it is.
            if( selectMarker != null ){
                IMapController mapController = map.getController();
                mapController.setZoom(17);

                mapController.setCenter(selectMarker.getPosition());
            }
        }

        // Reset in every case, so a request that arrives before the data has loaded is dropped
        // rather than kept.
        Config.getInstance().setStr_seq("x");
    }


    /**
     * Polls every 100 ms while the drawer is open. Once the drawer reports closed, it hides the
     * overlay and stops polling.
     */
    public Runnable menuClosePoll = new Runnable() {
        public void run() {

            // removeCallbacks also drops any second chain started by tapping the menu button
            // twice.
            if( mNav.isClosed() ){
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            }else{
                handler.postDelayed(menuClosePoll , 100);
            }
        }
    };

}
