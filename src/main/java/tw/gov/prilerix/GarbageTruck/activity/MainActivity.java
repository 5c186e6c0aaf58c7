/*
 * Runs the app's home screen. It registers the device with a backend, shows area contacts, an
 * air-quality badge, a news marquee and feature buttons, and routes push-message payloads to the
 * news or map screens. onCreate loads preferences, derives the daily CHKTOKEN, starts location,
 * then chains requestUid, getFCM_token and registerUid, whose reply fills setUidRegData and the
 * shared Config arrays. Location fixes feed getAqiData, whose reply lands in getAirQuData for the
 * badge and the AQI dialog. The "data" SharedPreferences carry uid, token, OREG, a pending "mess"
 * and the important-message dismissal date between these steps, while onResume and onPause start
 * and stop location updates as a pair.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.getAirQu;
import tw.gov.prilerix.GarbageTruck.data.WS.getUid;
import tw.gov.prilerix.GarbageTruck.data.WS.setUidReg;
import tw.gov.prilerix.GarbageTruck.fcm.BadgeUtil;
import tw.gov.prilerix.GarbageTruck.fcm.MyFirebaseMessagingService;
import tw.gov.prilerix.GarbageTruck.help.AllNewsData;
import tw.gov.prilerix.GarbageTruck.help.CarAnimHelper;
import tw.gov.prilerix.GarbageTruck.sqlit.DBHelper;
import tw.gov.prilerix.GarbageTruck.tootls.DateUtil;
import tw.gov.prilerix.GarbageTruck.tootls.WebViewAppInterface;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

/**
 * Acts as its own LocationListener, so startLocationUpdates registers this instance and onPause
 * removes it.
 */
public class MainActivity extends Activity implements LocationListener {

    private String str_fileName = "my_file";
    /**
     * Package id appended to both store addresses that the update dialog opens.
     */
    private String str_package = "tw.gov.prilerix.GarbageTruck";
    String currentVersion = "";
    private Handler handler = new Handler();
    private AlertDialog.Builder builder2 = null;
    /**
     * Request code passed to requestPermissions for the whole permission batch.
     */
    private static final int PERMISSION_ALL = 100;
    /**
     * Update prompt built once by initUpdateDialog and shown from registerUid when the server's
     * required version is above versionCode.
     */
    public AlertDialog dialog_take2;


    protected Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Read from PackageInfo in onCreate before iniView, so tv_ver can show versionName and
     * registerUid can compare versionCode with the server's AND field.
     */
    int versionCode;
    String versionName;
    private boolean boolean_Service = false;

    ImageView image_holiday, image_holiday2, image_holiday3, image_other, image_Menu5, image_Menu6, image_Menu7;
    private ImageView image_epidemic, image_Inquire, image_Favourite, image_feedBack, image_news;


    /**
     * editAQI and editStatus form the home-screen AQI badge, while tv_yes, tv_no and tv_tm belong
     * to the update dialog layout, not activity_main_new.
     */
    private TextView editAQI, editStatus, tv_mm1, tv_mm2, tv_mm3, tv_ver, tv_yes, tv_no, tv_tm;

    String msg;
    /**
     * Spinner that cannot be cancelled, shown while the uid and registration requests run; their
     * callbacks dismiss it.
     */
    public ProgressDialog loadingDialog;

    /**
     * Screen density from onCreate, used to size the update dialog in pixels.
     */
    private Float density;
    private int width;
    private SharedPreferences sharedPreferences;

    /**
     * Important-message panel; showImportantView decides whether it shows, and its close button
     * hides it.
     */
    private View importantMessageView;
    private View imgBt;
    private ConstraintLayout btnAQI;
    private CarAnimHelper carAnimHelper;


    /**
     * Resets the "in" counter in the "data" preferences to 0 and cancels every notification this
     * app has posted, so resuming or closing the home screen clears pending alerts.
     */
    private void setzero() {
        SharedPreferences sg = getSharedPreferences("data", MODE_PRIVATE);
        int int_temp = sg.getInt("in", 0);
        if (int_temp != 0) {
            sg.edit().putInt("in", 0).commit();
        } else {
            sg.edit().putInt("in", 0).commit();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("4545", "66666666");
        // Re-registers the location updates that onPause removed, then asks for AQI at once from
        // the last cached fix instead of waiting for a new one.
        startLocationUpdates();
        getLastKnownLocation();


        // Recomputes CHKTOKEN on each resume so it follows the current day: MMdd is parsed as an
        // int, multiplied by 2895, and the last five digits are kept. For MMdd 0315: 315 * 2895 =
        // 911925, giving "11925". The product runs from 292395 (0101) to 3563745 (1231), so it
        // always has at least five digits and stays within int range.
        String str_time_temp = gettime();
        int int_time_temp = Integer.parseInt(str_time_temp) * 2895;
        String str_time_temp2 = Integer.toString(int_time_temp);
        String str_time_temp3 = str_time_temp2.substring(str_time_temp2.length() - 5);
        Log.d("CHKTOKEN", str_time_temp3);
        // Config.CHKTOKEN is sent with every request this class builds.
        Config.setCHKTOKEN(str_time_temp3);

        Config.setStr_whether_off("A");
        // Publishes this activity and a running status in the shared Config, which other
        // components can read to see that the home screen is in front.
        Config.getInstance().setContext_Activityname(MainActivity.this);

        Config.getInstance().setStr_Activitystatus("執行中");

        // Any exception from the badge reset is swallowed so it cannot stop the resume.
        try {
            BadgeUtil.setBadgeCount(MainActivity.this, 0, R.mipmap.ic_launcher);

        } catch (Exception e) {

        }
        setzero();

        Intent intent = getIntent();
        // A push message saved under "mess" is shown once as a dialog, then the key is cleared so
        // later resumes skip it. The value uses the comma layout getAlertDialog reads, and split
        // with limit -1 keeps empty trailing fields so the indexes stay fixed.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            String[] fields = sharedPreferences.getString("mess", "").split(",", -1);
            getAlertDialog(MainActivity.this, "推播訊息", fields);
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("4545", "88888888");

        Config.setStr_Activitystatus("暫停中");
        // Stops the GPS and network updates registered by startLocationUpdates; onResume registers
        // them again.
        lms.removeUpdates(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the activity reference that onResume stored in Config.
        Config.getInstance().setContext_Activityname(null);
        // Clears the launcher badge, the "in" counter and the notifications once more when the
        // home screen is destroyed.
        BadgeUtil.setBadgeCount(MainActivity.this, 0, R.mipmap.ic_launcher);
        setzero();

        if (boolean_Service) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            lms.removeUpdates(this);
        }

    }

    /**
     * Returns true only when an active network exists and is connected; with no active network,
     * isConnected is called on null, the exception is caught and the result is false.
     */
    private boolean Connection() {
        try {

            ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conManager.getActiveNetworkInfo();
            return network.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Device model, SDK and release string, used only for a debug log.
     */
    private String getHandSetInfo() {
        return "手机型号:" + android.os.Build.MODEL +
                ",SDK版本:" + android.os.Build.VERSION.SDK +
                ",系统版本:" + android.os.Build.VERSION.RELEASE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Preferences have to be loaded here first, because onResume, which runs after onCreate,
        // reads them too.
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);


        String str_time_temp;
        try {
            // Copies findRec's value from the bundled database into OREG only while OREG is empty,
            // so later launches skip the lookup. On failure the error is logged, OREG stays empty
            // and registerUid sends it as "".
            DBHelper dbHelper = new DBHelper(MainActivity.this);
            dbHelper.createDatabase();
            if (sharedPreferences.getString("OREG", "").equals("")) {
                str_time_temp = dbHelper.findRec();
                sharedPreferences.edit().putString("OREG", str_time_temp).commit();
            }

        } catch (Exception e) {
            Log.e("asasadafexception", e.toString());
        }

        Log.e("4545", "81111111111111");
        // lms must be set before startLocationUpdates and getLastKnownLocation, which both do
        // nothing while it is null.
        lms = (LocationManager) getSystemService(LOCATION_SERVICE);
        startLocationUpdates();
        getLastKnownLocation();
        // Releases the media player that the messaging service keeps in a static field, if one
        // exists.
        if (MyFirebaseMessagingService.mp != null) {
            MyFirebaseMessagingService.mp.release();
        }

        // Same daily CHKTOKEN derivation as in onResume; it is set here because requestUid,
        // registerUid and getMarqueeNewsSou below all send Config.CHKTOKEN.
        str_time_temp = gettime();
        int int_time_temp = Integer.parseInt(str_time_temp) * 2895;
        String str_time_temp2 = Integer.toString(int_time_temp);
        String str_time_temp3 = str_time_temp2.substring(str_time_temp2.length() - 5);
        Log.d("CHKTOKEN", str_time_temp3);
        Config.setCHKTOKEN(str_time_temp3);

        // Keeps the screen on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        //取得版本資訊
        try {
            // Version info is read before iniView writes versionName into tv_ver.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.e("myglobal", "螢幕寬：" + dm.widthPixels);
        Log.e("myglobal", "螢幕高：" + dm.heightPixels);
        Log.e("myglobal", "螢幕密度(density)：" + dm.density);
        Log.e("myglobal", "螢幕密度(densityDpi)：" + dm.densityDpi);
        Log.e("myglobal", "螢幕密度(scaledDensity)：" + dm.scaledDensity);


        // Shares display metrics with other screens through the Config singleton.
        this.density = dm.density;
        Config.getInstance().setDensity(density);
        Config.getInstance().setHeight(dm.heightPixels);
        Config.getInstance().setInt_widthPixels(dm.widthPixels);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);

        //版本檢測
        initUpdateDialog();

        Log.d("UID", sharedPreferences.getString("uid", ""));

        // iniView binds views and listeners; it has to finish before registerUid's reply writes
        // tv_mm2 and tv_mm3 and reveals buttons.
        iniView();

        // Registration chain: with no stored uid, requestUid fetches one and then calls
        // getFCM_token; with a uid, getFCM_token runs directly. getFCM_token stores the token and
        // calls registerUid once both values are present. Without a connection none of this
        // starts.
        if (Connection()) {
            if (sharedPreferences.getString("uid", "").equals("")) {
                loadingDialog.show();
                requestUid();
            } else {
                getFCM_token();
            }
        }

        initCarAnim();


        // When a token and a uid are already stored from an earlier launch, registration starts
        // right away with the cached token; the getFCM_token path above may call registerUid a
        // second time when its token arrives.
        if (!sharedPreferences.getString("token", "").equals("")) {
            if (!sharedPreferences.getString("uid", "").equals("")) {
                Log.d("UID2", sharedPreferences.getString("uid", ""));
                loadingDialog.show();
                registerUid();
            }
        }

        Log.d("sdsd", getHandSetInfo());

        requestPermission();


        // Launch from a notification: the "mkey" extra is a comma-separated payload whose field 1
        // picks the target. "news" opens NewsActivity with field 3 as N_ID, for example
        // "msg,news,,12" gives N_ID 12. Any other value opens MapActivity with fields 4 and 5 as
        // coordinates, 6 as PNTMSG and 2 as seq. A plain launch has no extras, so the exception
        // from the missing bundle or field is swallowed and no screen opens.
        try {
            Intent intent = this.getIntent();
            Bundle bundle = intent.getExtras();
            String mess = bundle.getString("mess");
            String[] fields = bundle.getString("mkey").split(",", -1);

            if (fields[1].equals("news")) {
                intent = new Intent();
                intent.setClass(MainActivity.this, NewsActivity.class);
                bundle = new Bundle();
                bundle.putInt("N_ID", Integer.parseInt(fields[3]));
                bundle.putString("mess", mess);
                intent.putExtras(bundle);
                startActivity(intent);
                sharedPreferences.edit().putString("mess", "").commit();
            } else {
                intent = new Intent();
                intent.setClass(MainActivity.this, MapActivity.class);
                bundle = new Bundle();
                bundle.putDouble("x", Double.parseDouble(fields[4]));
                bundle.putDouble("y", Double.parseDouble(fields[5]));
                bundle.putString("PNTMSG", fields[6]);
                bundle.putString("seq", fields[2]);

                Log.d("跑到地圖", fields[2]);
                bundle.putString("mess", mess);
                intent.putExtras(bundle);
                startActivity(intent);
                sharedPreferences.edit().putString("mess", "").commit();

            }


        } catch (Exception e) {


        }
        // Clears notifications and the pending "mess" entry after the launch payload is handled,
        // so onResume, which runs next, finds no message to show again.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        sharedPreferences.edit().putString("mess", "").commit();


        String Lazy = sharedPreferences.getString("Lazy", "");
        if (Lazy.equals("")) {
        }


    }

    /**
     * Wires the truck animation: carBg and tv go to CarAnimHelper, a tap on carClick opens news
     * through the helper, and the marquee fetch supplies the data the animation starts with.
     */
    private void initCarAnim() {
        ImageView carBg = findViewById(R.id.carBg);
        ImageView carClick = findViewById(R.id.carClick);
        TextView tv = findViewById(R.id.tv);
        carAnimHelper = new CarAnimHelper(carBg, tv);
        carClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carAnimHelper.navigateNewsPage();
            }
        });

        getMarqueeNewsSou();
    }

    /**
     * 通知跑馬燈顯示資料
     */
    private void getMarqueeNewsSou() {
        // Posts Sou, CHKTOKEN and uid. A null or empty reply, or a failed request, still starts
        // the animation with AllNewsData.getEmptyData(), so the car runs whether or not news
        // arrived.
        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("CHKTOKEN", Config.CHKTOKEN)
                .add("uid", sharedPreferences.getString("uid", ""))
                .build();

        okhttpMethod.request(Config.IP + "getMarqueeNewsSou", formBody, AllNewsData.class,
                new okhttpMethod.IResponseListener<AllNewsData>() {
                    @Override
                    public void onSuccess(AllNewsData allNewsData) {
                        if (allNewsData == null || allNewsData.DATA == null || allNewsData.DATA.isEmpty()) {
                            carAnimHelper.startAnim(AllNewsData.getEmptyData());
                        } else {
                            carAnimHelper.startAnim(allNewsData);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        carAnimHelper.startAnim(AllNewsData.getEmptyData());
                    }
                });
    }

    /**
     * Current day as MMdd, the input to the CHKTOKEN derivation.
     */
    private String gettime() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Current day as yyyy-MM-dd, compared with the fixed holiday dates in the Inquire click
     * handler.
     */
    private String gettime2() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 取得推播USER ID
     */
    private void getFCM_token() {
        Log.d("推播token", "00000000");
        // Fetches the Firebase instance token through an asynchronous Task; on failure it only
        // logs, and any token stored earlier stays in place.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("推播", "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String str_id = task.getResult().getToken();
                        // The token is stored before the check. registerUid runs only when a uid
                        // is also stored, because it sends both values as REG and uid.
                        sharedPreferences.edit().putString("token", str_id).commit();
                        if (!sharedPreferences.getString("token", "").equals("")) {
                            if (!sharedPreferences.getString("uid", "").equals("")) {

                                registerUid();
                            }
                        }
                    }
                });
    }

    /**
     * Checks seven permissions and, if any of them is not granted, asks for the whole list in one
     * request with code PERMISSION_ALL. On Android 13 (TIRAMISU) and later, POST_NOTIFICATIONS is
     * checked and requested as well, because that runtime permission exists only from that level.
     */
    private void requestPermission() {
        int permissionState_write_external = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionState_internet = checkSelfPermission(Manifest.permission.INTERNET);
        int permissionState_gps = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionState_coarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionState_network = checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE);
        int permissionState_wifi = checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        int permission_read_external = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

        Log.d("權限設定", "requestPermission2: " + permissionState_write_external);
        Log.d("權限設定", "requestPermission3: " + permissionState_internet);
        Log.d("權限設定", "requestPermission4: " + permissionState_gps);
        Log.d("權限設定", "requestPermission6: " + permissionState_coarse);
        Log.d("權限設定", "requestPermission7: " + permissionState_network);
        Log.d("權限設定", "requestPermission8: " + permissionState_wifi);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            int permissionState_notification = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
            if (permissionState_write_external != PackageManager.PERMISSION_GRANTED || permissionState_internet != PackageManager.PERMISSION_GRANTED
                    || permissionState_gps != PackageManager.PERMISSION_GRANTED
                    || permissionState_coarse != PackageManager.PERMISSION_GRANTED
                    || permissionState_network != PackageManager.PERMISSION_GRANTED
                    || permissionState_wifi != PackageManager.PERMISSION_GRANTED
                    || permission_read_external != PackageManager.PERMISSION_GRANTED
                    || permissionState_notification != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.POST_NOTIFICATIONS
                }, PERMISSION_ALL);


            }
        } else {
            if (permissionState_write_external != PackageManager.PERMISSION_GRANTED || permissionState_internet != PackageManager.PERMISSION_GRANTED
                    || permissionState_gps != PackageManager.PERMISSION_GRANTED
                    || permissionState_coarse != PackageManager.PERMISSION_GRANTED
                    || permissionState_network != PackageManager.PERMISSION_GRANTED
                    || permissionState_wifi != PackageManager.PERMISSION_GRANTED
                    || permission_read_external != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, PERMISSION_ALL);
            }
        }
    }

    /**
     * Single listener for all home-screen buttons; it matches the clicked view by identity. The
     * imgBt check and the Menu5–7 chain are separate if statements from the main chain, but each
     * view matches one branch at most, so a click triggers at most one action. External links come
     * from setUidRegData, which registerUid fills, and goTo asks for confirmation before leaving
     * the app.
     */
    private final View.OnClickListener OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == imgBt) {
                goTo(setUidRegData.LINK5);
            }
            if (v == tv_mm1) {

                startScreen(ConnectionActivity.class);
            } else if (v == image_holiday) {
                Log.e("1212", setUidRegData.LINK10);
                goTo(setUidRegData.LINK10);
            } else if (v == image_holiday2) {
                goTo(setUidRegData.LINK1);
            } else if (v == image_holiday3) {
                goTo(setUidRegData.LINK3);
            } else if (v == image_epidemic) {
                startScreen(ConnectionActivity.class);
            } else if (v == image_feedBack) {
                startScreen(OpinionActivity.class);
            } else if (v == image_other) {
                startScreen(OtherActivity.class);
            } else if (v == image_news) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");

                intent.putExtras(bundle);
                startActivity(intent);
            } else if (v == image_Inquire) {

                // On four hard-coded holiday dates the Inquire button first shows a notice and
                // then opens HolidayActivity. On any other day it opens MapActivity with zero
                // coordinates and empty seq, mess and PNTMSG.
                String str_day = gettime2();
                if (str_day.equals("2020-05-01") || str_day.equals("2020-06-25") || str_day.equals("2020-10-01") || str_day.equals("2020-10-10")) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("提示")
                            .setMessage("提醒您，今日為國定假日定時定點清運提醒您，請點選確定，系統將自動跳往國定假日班表查詢功能" + "\n")
                            .setCancelable(false)
                            .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    startScreen(HolidayActivity.class);
                                }
                            }).show();
                } else {

                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("x", 0.0);
                    bundle.putDouble("y", 0.0);
                    bundle.putString("seq", "");
                    bundle.putString("mess", "");
                    bundle.putString("PNTMSG", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (v == image_Favourite) {
                startScreen(FavouriteActivity.class);
            } else if (v == btnAQI) {
                // Fills the AQI dialog from the last getAqiData reply held in getAirQuData. Line
                // breaks are removed from the status text, and its color comes from COLOR, which
                // must be a string that Color.parseColor accepts.
                View aqiView = LayoutInflater.from(MainActivity.this).inflate(R.layout.aqi_view, null);
                TextView editLocation = aqiView.findViewById(R.id.edit_location);
                TextView editStatus = aqiView.findViewById(R.id.edit_status);
                TextView editAQI = aqiView.findViewById(R.id.edit_aqi);
                TextView editTime = aqiView.findViewById(R.id.edit_time);
                editLocation.setText(getAirQuData.getDATA().getNAME());
                editStatus.setText(getAirQuData.getDATA().getSTA().replace("\n", ""));
                editStatus.setTextColor(Color.parseColor(getAirQuData.getDATA().getCOLOR()));
                editAQI.setText(getAirQuData.getDATA().getAQI());
                editTime.setText(getAirQuData.getDATA().getPTIME());

                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                        .setView(aqiView)
                        .setCancelable(true).create();
                // Makes the dialog window draw no background of its own behind aqiView.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
            }
            if (v == image_Menu5) {
                goTo(setUidRegData.LINK7);
            } else if (v == image_Menu6) {
                goTo(setUidRegData.LINK8);
            } else if (v == image_Menu7) {
                goTo(setUidRegData.LINK9);
            }
        }
    };

    /**
     * Binds every home-screen view and attaches the shared OnClickListener; tv_mm2 and tv_mm3 get
     * no listener because registerUid only writes text into them.
     */
    private void iniView() {


        editAQI = findViewById(R.id.edit_AQI);
        editStatus = findViewById(R.id.edit_status);
        tv_mm1 = findViewById(R.id.tv_mm1);
        tv_mm2 = findViewById(R.id.tv_mm2);
        tv_mm3 = findViewById(R.id.tv_mm3);
        image_Menu5 = findViewById(R.id.image_Menu5);
        image_Menu6 = findViewById(R.id.image_Menu6);
        image_Menu7 = findViewById(R.id.image_Menu7);
        image_holiday = findViewById(R.id.image_holiday);
        image_holiday2 = findViewById(R.id.image_holiday2);
        image_holiday3 = findViewById(R.id.image_holiday3);
        image_other = findViewById(R.id.image_other);
        image_news = findViewById(R.id.image_news);
        image_Inquire = findViewById(R.id.image_Inquire);
        image_Favourite = findViewById(R.id.image_Favourite);
        image_epidemic = findViewById(R.id.image_epidemic);
        image_feedBack = findViewById(R.id.image_Feedback);
        imgBt = findViewById(R.id.imgBt);
        btnAQI = findViewById(R.id.btnAQI);
        btnAQI.setOnClickListener(OnClickListener);

        importantMessageView = findViewById(R.id.importMessageView);


        tv_ver = findViewById(R.id.tv_ver);
        // versionName was set earlier in onCreate, so the label shows the installed version.
        tv_ver.setText(" Ver：" + versionName);


        image_news.setOnClickListener(OnClickListener);
        image_Inquire.setOnClickListener(OnClickListener);
        image_Favourite.setOnClickListener(OnClickListener);
        image_holiday.setOnClickListener(OnClickListener);
        image_holiday2.setOnClickListener(OnClickListener);
        image_holiday3.setOnClickListener(OnClickListener);
        image_other.setOnClickListener(OnClickListener);
        image_epidemic.setOnClickListener(OnClickListener);
        image_feedBack.setOnClickListener(OnClickListener);
        tv_mm1.setOnClickListener(OnClickListener);
        imgBt.setOnClickListener(OnClickListener);

        image_Menu5.setOnClickListener(OnClickListener);
        image_Menu6.setOnClickListener(OnClickListener);
        image_Menu7.setOnClickListener(OnClickListener);


    }

    /**
     * Sets up the important-message panel: its WebView loads url with JavaScript, a wide viewport
     * and pinch zoom with the zoom buttons hidden, and exposes WebViewAppInterface to page scripts
     * as "clickObj".
     */
    private void importantMessageViewSetting(View view, String url) {
        WebView webView = view.findViewById(R.id.importWebView);
        MaterialCheckBox ckNotShowToday = view.findViewById(R.id.checkNotShowToday);
        ImageView btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing with "not today" checked stores today's date; showImportantView hides
                // the panel while the stored value equals DateUtil.getTodayDate(), so it returns
                // once the date changes. Closing unchecked clears the value, so the panel
                // reappears on the next registration.
                if (ckNotShowToday.isChecked()) {
                    sharedPreferences.edit().putString("showImportantMessage", DateUtil.getTodayDate()).apply();
                } else {
                    sharedPreferences.edit().putString("showImportantMessage", "").apply();
                }
                // The panel hides in either case; the checkbox only decides when it may come back.
                importantMessageView.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.loadUrl(url);
        webView.addJavascriptInterface(new WebViewAppInterface(this), "clickObj");
    }

    /**
     * Asks for confirmation before opening strURL in another app. Any "&amp;" is turned back into
     * "&" before parsing, so HTML-escaped query strings still work. Any failure, such as no app
     * handling the URI, shows a toast instead of crashing.
     */
    private void goTo(String strURL) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("這個動作將會跳出目前APP,請問是否繼續")
                .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String url = strURL.replace("&amp;", "&");
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(MainActivity.this, "目前連結無法跳轉！", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Opens cls with no extras.
     */
    private void startScreen(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, cls);
        startActivity(intent);
    }

    /**
     * Requests a new uid, sending only Sou and CHKTOKEN. On success the first DATA entry's UID is
     * stored and the token step follows. On failure the spinner closes and uid stays empty, so the
     * next connected launch asks again.
     */
    public void requestUid() {
        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.getUid, formBody, getUid.class,
                new okhttpMethod.IResponseListener<getUid>() {
                    @Override
                    public void onSuccess(getUid getUid) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        String json = gson.toJson(getUid);
                        Log.d("取的UID", json);
                        sharedPreferences.edit().putString("uid", getUid.getDATA().get(0).getUID()).commit();
                        getFCM_token();
                    }

                    @Override
                    public void onFail(String message) {
                        Gson gson = new Gson();
                        String json = gson.toJson(message);
                        Log.d("取的UID-fail", json);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Latest registration and AQI replies. Both start as empty instances and are replaced whole by
     * the request callbacks; click handlers and showBottomTab read them.
     */
    private setUidReg setUidRegData = new setUidReg();
    private getAirQu getAirQuData = new getAirQu();

    /**
     * Registers this device with its REG token, OREG and uid, and receives the area configuration.
     * REG falls back to "555" when no token is stored.
     */
    public void registerUid() {

        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("CHKTOKEN", Config.CHKTOKEN)
                .add("REG", sharedPreferences.getString("token", "555"))
                .add("OREG", sharedPreferences.getString("OREG", ""))
                .add("uid", sharedPreferences.getString("uid", ""))
                .build();

        Log.d("hardy", "token:" + Config.CHKTOKEN
                + ",OREG:" + sharedPreferences.getString("OREG", "")
                + ",uid:" + sharedPreferences.getString("uid", "")
        );

        okhttpMethod.request(Config.IP + Config.setUidReg, formBody, setUidReg.class,
                new okhttpMethod.IResponseListener<setUidReg>() {
                    @Override
                    public void onSuccess(setUidReg setUidReg) {
                        // The reply is stored before showBottomTab and showImportantView run,
                        // because both read setUidRegData.
                        setUidRegData = setUidReg;
                        showBottomTab();
                        showImportantView();
                        sharedPreferences.edit().putString("CARMSG", setUidReg.CARMSG).apply();
                        Gson gson = new Gson();
                        String json = gson.toJson(setUidReg);
                        Log.d("setUidReg回傳值：", json);
                        loadingDialog.dismiss();

                        // Builds area lists for other screens from the first DATA entry.
                        // array_DEPT and array_DNAME get "全區" at index 0, with the AREA entries
                        // shifted up by one; the arrays ending in 2 hold AREA unchanged. For AREA
                        // [A, B]: array_DEPT = ["全區", A, B] and array_DEPT2 = [A, B]. FAREA fills
                        // the holiday arrays and MTYPE fills the category list.
                        String[] array_DEPT = new String[setUidReg.getDATA().get(0).getAREA().size() + 1];
                        String[] array_DNAME = new String[setUidReg.getDATA().get(0).getAREA().size() + 1];
                        String[] array_DEPT2 = new String[setUidReg.getDATA().get(0).getAREA().size()];
                        String[] array_DNAME2 = new String[setUidReg.getDATA().get(0).getAREA().size()];

                        String[] array_DEPT_FOR_HOLIDAY = new String[setUidReg.getDATA().get(0).getFAREA().size()];
                        String[] array_DNAME_FOR_HOLIDAY = new String[setUidReg.getDATA().get(0).getFAREA().size()];

                        String[] array_CATE = new String[setUidReg.getDATA().get(0).getMTYPE().size()];

                        array_DEPT[0] = "全區";
                        array_DNAME[0] = "全區";

                        for (int i = 0; i < setUidReg.getDATA().get(0).getAREA().size(); i++) {
                            setUidReg.DATABean.AREABean bean = setUidReg.getDATA().get(0).getAREA().get(i);
                            array_DEPT[i + 1] = bean.getDEPT();
                            array_DNAME[i + 1] = bean.getDNAME();
                            array_DEPT2[i] = bean.getDEPT();
                            array_DNAME2[i] = bean.getDNAME();
                        }


                        for (int i = 0; i < setUidReg.getDATA().get(0).getFAREA().size(); i++) {
                            setUidReg.DATABean.AREABean bean = setUidReg.getDATA().get(0).getFAREA().get(i);
                            array_DEPT_FOR_HOLIDAY[i] = bean.getDEPT();
                            array_DNAME_FOR_HOLIDAY[i] = bean.getDNAME();
                        }

                        for (int i = 0; i < setUidReg.getDATA().get(0).getMTYPE().size(); i++) {
                            array_CATE[i] = setUidReg.getDATA().get(0).getMTYPE().get(i).getCATE();
                        }


                        // Published through the Config singleton so later screens can read them
                        // without another request.
                        Config.getInstance().setArray_DEPT(array_DEPT);
                        Config.getInstance().setArray_DNAME(array_DNAME);

                        Config.getInstance().setArray_DEPT2(array_DEPT2);
                        Config.getInstance().setArray_DNAME2(array_DNAME2);

                        Config.getInstance().setArray_DEPT_FOR_HOLIDAY(array_DEPT_FOR_HOLIDAY);
                        Config.getInstance().setArray_DNAME_FOR_HOLIDAY(array_DNAME_FOR_HOLIDAY);

                        Config.getInstance().setArray_CATE(array_CATE);

                        Config.getInstance().setStr_CONTACT(setUidReg.getDATA().get(0).getCONTACT());

                        // tv_mm2 gets TEL and tv_mm3 gets NAME, both from the first DATA entry.
                        tv_mm2.setText(setUidReg.getDATA().get(0).getTEL());
                        Log.e("4545", setUidReg.getDATA().get(0).getTEL());

                        tv_mm3.setText(setUidReg.getDATA().get(0).getNAME());
                        Log.e("4545-1", setUidReg.getDATA().get(0).getNAME());


                        // AND is parsed as an int and compared with the installed versionCode. If
                        // the installed code is lower, the update dialog opens at density*800/3 by
                        // density*500/3 pixels, which is 800 x 500 at density 3.0.
                        if (versionCode < Integer.parseInt(setUidReg.getDATA().get(0).getAND())) {
                            dialog_take2.show();
                            dialog_take2.getWindow().setLayout((int) (density * 800.0F / 3.0F),
                                    (int) (density * 500.0F / 3.0F));
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        // On failure only the spinner closes, and setUidRegData keeps its previous
                        // value.
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Each VISIBLE flag equal to "1" reveals one optional button; any other value leaves that
     * button's layout visibility as it is, so this method reveals but does not hide. FESTREDIR "1"
     * rewires Inquire and Favourite to click image_holiday, which opens LINK10 through goTo.
     * Exceptions in that step, such as an empty DATA list, are swallowed, and the buttons revealed
     * above stay visible.
     */
    private void showBottomTab() {
        if (setUidRegData.VISIBLE1.equals("1")) {
            image_holiday2.setVisibility(View.VISIBLE);
        }
        if (setUidRegData.VISIBLE2.equals("1")) {
            image_epidemic.setVisibility(View.VISIBLE);
        }
        if (setUidRegData.VISIBLE3.equals("1")) {
            image_holiday3.setVisibility(View.VISIBLE);
        }
        if (setUidRegData.VISIBLE4.equals("1")) {
            image_holiday.setVisibility(View.VISIBLE);
        }

        if (setUidRegData.VISIBLE5.equals("1")) {
            imgBt.setVisibility(View.VISIBLE);
        }
        if (setUidRegData.VISIBLE6.equals("1")) {
            image_feedBack.setVisibility(View.VISIBLE);
        }

        try {
            if (setUidRegData.getDATA().get(0).FESTREDIR.equals("1")) {
                image_Inquire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        image_holiday.performClick();
                    }
                });

                image_Favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        image_holiday.performClick();
                    }
                });
            }
        } catch (Exception exception) {

        }

    }

    /**
     * Shows the panel only when IMPENABLE is "1" and the stored dismissal date is not today; each
     * time it shows, the WebView is set up again and loads IMPURL.
     */
    private void showImportantView() {
        if (setUidRegData.IMPENABLE.equals("1")) {
            if (sharedPreferences.getString("showImportantMessage", "").equals(DateUtil.getTodayDate())) {
                importantMessageView.setVisibility(View.GONE);
            } else {
                importantMessageViewSetting(importantMessageView, setUidRegData.IMPURL);
                importantMessageView.setVisibility(View.VISIBLE);
            }
        } else {
            importantMessageView.setVisibility(View.GONE);
        }
    }


    /**
     * Assigned in onCreate and null until then.
     */
    private LocationManager lms;
    private String bestProvider = LocationManager.GPS_PROVIDER;

    /**
     * Drops null fixes and fixes with a latitude or longitude of exactly 0. A valid fix marks GPS
     * as available in Config and refreshes the AQI for those coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            Log.e("mygps", "無效的 GPS 訊號");
            return;
        }
        Config.getInstance().setBoolean_gps2(true);

        // Latitude is sent as X and longitude as Y.
        getAqiData(Double.toString(location.getLatitude()), Double.toString(location.getLongitude()));
        Log.e("mygps", "緯度-Latitude937：  " + String.valueOf(location.getLatitude()));
        Log.e("mygps", "經度-Longitude：  " + String.valueOf(location.getLongitude()));
        Log.e("mygps", "精度-Accuracy：  " + String.valueOf(location.getAccuracy()));
        Log.e("mygps", "標高-Latitude：  " + String.valueOf(location.getAltitude()));
        Log.e("mygps", "時間-Time：  " + String.valueOf(location.getTime()));
        Log.e("mygps", "速度-Speed：  " + String.valueOf(location.getSpeed()));
        Log.e("mygps", "方位-Bearing：  " + String.valueOf(location.getBearing()));
    }

    /**
     * Provider status, enable and disable callbacks do nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Returns without registering unless lms is set and fine or coarse location is granted. Both
     * the GPS and network providers report to this listener with a 10000 ms minimum-time hint and
     * a 0 m minimum distance, and each delivered fix starts a new AQI request.
     */
    private void startLocationUpdates() {
        if (lms != null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("mygps", "沒有定位權限");
                return;
            }
            lms.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 0, this);
            lms.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 0, this);
            Log.d("mygps", "已啟動 GPS 和 Network 定位更新");
        }
    }

    /**
     * Seeds the AQI badge from a cached fix. GPS is preferred, and the network provider is asked
     * only when GPS has no last location; background location permission also passes the check.
     */
    private void getLastKnownLocation() {
        if (lms != null &&
                (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Location lastGpsLocation = lms.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location lastNetworkLocation = null;

            Location bestLocation = null;
            if (lastGpsLocation == null) {
                Log.e("mygps", "無法獲取 GPS 的最後已知位置，嘗試使用 Network Provider");
                lastNetworkLocation = lms.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                bestLocation = lastNetworkLocation;
            } else {
                bestLocation = lastGpsLocation;
            }

            if (bestLocation != null) {
                getAqiData(Double.toString(bestLocation.getLatitude()), Double.toString(bestLocation.getLongitude()));
                Log.d("mygps", "最後已知的緯度: " + bestLocation.getLatitude());
                Log.d("mygps", "最後已知的經度: " + bestLocation.getLongitude());

            } else {
                Log.e("mygps", "無法獲取最後已知的位置 (GPS 與 Network 都失敗)");
            }
        }
    }

    /**
     * Asks the AQI service for the reading at (x, y). On success the reply becomes getAirQuData,
     * which the AQI dialog reads later, and the badge text and color update. On failure only the
     * loading dialog is dismissed and the previous reading stays.
     */
    public void getAqiData(String x, String y) {
        FormBody formBody = new FormBody.Builder()
                .add("X", x)
                .add("Y", y)
                .add("Sou", "android")
                .add("uid", sharedPreferences.getString("uid", ""))
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        Log.d("stan", "X:" + x + "Y:" + y + "token:" + Config.CHKTOKEN + ",uid:" + sharedPreferences.getString("uid", ""));
        okhttpMethod.request(Config.IP + Config.getAirQu, formBody, getAirQu.class,
                new okhttpMethod.IResponseListener<getAirQu>() {
                    @Override
                    public void onSuccess(getAirQu getAirQu) {
                        getAirQuData = getAirQu;

                        Log.e("stan-getAqiData", getAirQuData.getDATA().toString());
                        editStatus.setTextColor(Color.parseColor(getAirQuData.getDATA().getCOLOR()));
                        editStatus.setText(getAirQuData.getDATA().getSTA());
                        editAQI.setText(getAirQuData.getDATA().getAQI());

                    }

                    @Override
                    public void onFail(String message) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the update prompt once from R.layout.layout. tv_no is hidden and the dialog cannot be
     * cancelled, so the "更新" button is the only way to close it.
     */
    private void initUpdateDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.layout, null);
        tv_yes = vg.findViewById(R.id.tv_yes);
        tv_no = vg.findViewById(R.id.tv_no);
        tv_tm = vg.findViewById(R.id.tv_tm);
        tv_no.setVisibility(View.GONE);
        tv_tm.setText("已有新版本，是否更新");
        tv_yes.setText("更新");
        builder2 = new AlertDialog.Builder(MainActivity.this)
                .setView(vg)
                .setCancelable(false);
        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the store app through a market URI. If no activity handles it, the
                // ActivityNotFoundException branch opens the web store page instead; other errors
                // are only printed.
                dialog_take2.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str_package));
                    Log.d("測試一下", "測試一下1: " + "market://details?id=" + str_package);
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + str_package));
                    Log.d("測試一下", "測試一下2: " + "http://play.google.com/store/apps/details?id=" + str_package);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog_take2 = builder2.create();
    }

    /**
     * Shows a pushed message whose comma fields follow the launch payload read in onCreate: field
     * 0 is the text and field 1 picks news or map. The positive button opens NewsActivity with
     * field 3 as N_ID, or MapActivity with fields 4 and 5 as coordinates, 6 as PNTMSG and 2 as
     * seq, each with an empty mess.
     */
    public void getAlertDialog(Context context, String title, String[] fields) {

        String posi_title = "";
        String message = fields[0];
        if (fields[1].equals("news")) {
            posi_title = "前往最新消息";
        } else {
            posi_title = "前往地圖";
        }

        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(posi_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (fields[1].equals("news")) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, NewsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("N_ID", Integer.parseInt(fields[3]));
                    bundle.putString("mess", "");
                    Log.d("xxxx", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("x", Double.parseDouble(fields[4]));
                    bundle.putDouble("y", Double.parseDouble(fields[5]));
                    bundle.putString("PNTMSG", fields[6]);
                    bundle.putString("seq", fields[2]);
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
