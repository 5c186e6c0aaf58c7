/*
 * Shows the holiday schedule screen. On creation it reads the parallel area-code and area-name
 * arrays from Config and loads the user id from preferences, then blocks the screen with a
 * progress dialog while it fetches a festival message for the text view. A spinner keeps str_DEPT
 * and str_DNAME in step by position. One button opens a map screen for the chosen area code; the
 * other asks the server for a file URL and opens it with a view intent. A right-hand side drawer
 * gives navigation, with an overlay that a polling runnable hides once the drawer closes. On
 * resume, a pending push message saved in preferences is offered in a dialog that can jump to news
 * or the map.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.festivalFileChk;
import tw.gov.prilerix.GarbageTruck.data.WS.getFestivalMsg;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class HolidayActivity extends Activity implements View.OnClickListener {
    SharedPreferences sharedPreferences;
    /**
     * Assigned in onCreate to the activity being created, so code holding the static field reaches
     * the latest instance.
     */
    public static HolidayActivity instance;
    public Handler threadHandler = new Handler() {
        public void handleMessage(Message message) {
            // 檢查執行緒是否已被中斷
            Thread currentThread = Thread.currentThread();
            // isInterrupted only reads the interrupt flag and leaves it unchanged; the message is
            // then passed to the base Handler as is.
            currentThread.isInterrupted();
            super.handleMessage(message);
        }
    };
    /**
     * Read from the "data" preferences with an empty-string default and sent as the uid field of
     * both server requests.
     */
    public String uid;
    public ProgressDialog loadingDialog;
    private SimpleSideDrawer mNav;
    private View menu_view;
    private ImageView image_menu, image_return;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4, tv_mess;
    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    DrawImageView mDrawIV;
    private Spinner sp_h1;
    /**
     * Parallel arrays: the same index gives an area code in array_DEPT and its display name in
     * array_DNAME, so both must have the same length.
     */
    private String[] array_DEPT, array_DNAME;
    private Button btn_h1, btn_h2;
    /**
     * Start at index 0 and follow the spinner selection; str_DEPT is what the map button and the
     * file request send.
     */
    String str_DEPT, str_DNAME;
    /**
     * Built while the activity is constructed on the main thread, so menuClosePoll and its
     * re-posts run on the UI thread where the drawer and overlay can be touched.
     */
    public Handler handler = new Handler();
    /**
     * Polls every 100 ms until the side drawer reports closed, then hides the overlay. Each pass re-posts itself, so the loop lasts as long as the drawer stays open,
     * unless a menu item removes the callback.
     */
    public Runnable menuClosePoll = new Runnable() {
        public void run() {
            if (mNav.isClosed()) {
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    //--------------------------- 建構 ------------------------------
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);

        instance = HolidayActivity.this;

        array_DEPT = Config.getInstance().getArray_DEPT_FOR_HOLIDAY();
        array_DNAME = Config.getInstance().getArray_DNAME_FOR_HOLIDAY();
        // Index 0 requires both arrays to be non-empty, otherwise onCreate throws before any view
        // is set up.
        str_DEPT = array_DEPT[0];
        str_DNAME = array_DNAME[0];

        // The same private "data" file holds the pending push text under "mess", which onResume
        // reads and clears.
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        uid = sharedPreferences.getString("uid", "");

        loadingDialog = new ProgressDialog(HolidayActivity.this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);


        iniView();

        // The dialog is not cancelable. Both callbacks of loadFestivalMsg dismiss it, so a request
        // that never calls back would leave the screen blocked.
        loadingDialog.show();
        loadFestivalMsg();
    }

    /**
     * Builds the drawer menu and binds every menu text and row view to this activity, so all taps
     * end up in onClick, which tells them apart by identity.
     */
    private void iniView() {
        mNav = new SimpleSideDrawer(HolidayActivity.this);
        menu_view = mNav.setRightBehindContentView(R.layout.menu);

        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);

        tv_m1.setOnClickListener(HolidayActivity.this);
        tv_m2.setOnClickListener(HolidayActivity.this);
        tv_m3.setOnClickListener(HolidayActivity.this);
        tv_m4.setOnClickListener(HolidayActivity.this);

        image_menu = findViewById(R.id.image_menu);
        image_menu.setOnClickListener(this);

        lin_m1 = menu_view.findViewById(R.id.lin_m1);
        lin_m2 = menu_view.findViewById(R.id.lin_m2);
        lin_m3 = menu_view.findViewById(R.id.lin_m3);
        lin_m4 = menu_view.findViewById(R.id.lin_m4);
        lin_m5 = menu_view.findViewById(R.id.lin_m5);
        lin_m6 = menu_view.findViewById(R.id.lin_m6);

        lin_m1.setOnClickListener(HolidayActivity.this);
        lin_m2.setOnClickListener(HolidayActivity.this);
        lin_m3.setOnClickListener(HolidayActivity.this);
        lin_m4.setOnClickListener(HolidayActivity.this);
        lin_m5.setOnClickListener(HolidayActivity.this);
        lin_m6.setOnClickListener(HolidayActivity.this);

        mDrawIV = findViewById(R.id.drawIV);
        WindowManager mWM = HolidayActivity.this.getWindowManager();
        int height = mWM.getDefaultDisplay().getHeight();
        int width = mWM.getDefaultDisplay().getWidth();
        // Passes 0, 0, width and height / 3 + 150, then the full width and height; on a 1080 by
        // 1920 screen the fourth value is 640 + 150 = 790.
        mDrawIV.setFrameRect(0, 0, width, height / 3 + 150, width, height, "");


        image_return = findViewById(R.id.image_return);
        tv_mess = findViewById(R.id.tv_mess);
        sp_h1 = findViewById(R.id.sp_h1);
        btn_h1 = findViewById(R.id.btn_h1);
        btn_h2 = findViewById(R.id.btn_h2);

        image_return.setOnClickListener(this);
        btn_h1.setOnClickListener(this);
        btn_h2.setOnClickListener(this);

        // The spinner shows array_DNAME, so a selected position indexes both parallel arrays
        // directly.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_DNAME);
        arrayAdapter.setDropDownViewResource(R.layout.my_drop_down_item);
        sp_h1.setAdapter(arrayAdapter);

        sp_h1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Both fields are updated together so the code sent to the server always matches
                // the name the user picked.
                str_DEPT = array_DEPT[position];
                str_DNAME = array_DNAME[position];
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        // Opening the drawer shows the overlay first and then starts the 100 ms poll that hides it
        // once the drawer is closed again.
        if (v == image_menu) {
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            // 100 毫秒後檢查側選單狀態
            handler.postDelayed(menuClosePoll, 100);

        } else {
            // Menu targets are acted on only while the drawer is not closed, so taps that reach
            // hidden menu views are ignored.
            if (!(mNav.isClosed())) {
                if (v == lin_m6) {
                    finish();

                } else if (v == lin_m1) {

                    // Closing from inside the menu hides the overlay at once and stops the poll,
                    // instead of waiting for its next 100 ms check.
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);

                } else if ((v == tv_m1) || (v == lin_m2)) {

                    // Opens the map with zero coordinates and empty strings, the same extras the
                    // push dialog fills with real values.
                    Intent intent = new Intent();
                    intent.setClass(HolidayActivity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("x", 0);
                    bundle.putDouble("y", 0);
                    bundle.putString("seq", "");
                    bundle.putString("mess", "");
                    bundle.putString("PNTMSG", "");
                    intent.putExtras(bundle);
                    startActivity(intent);

                    finish();

                } else if ((v == tv_m2) || (v == lin_m3)) {
                    Intent intent = new Intent();
                    intent.setClass(HolidayActivity.this, NewsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("N_ID", 0);
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                } else if ((v == tv_m3) || (v == lin_m4)) {

                    Intent intent = new Intent();
                    intent.setClass(HolidayActivity.this, FavouriteActivity.class);
                    startActivity(intent);
                    finish();

                } else if ((v == tv_m4) || (v == lin_m5)) {

                    Intent intent = new Intent();
                    intent.setClass(HolidayActivity.this, OtherActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
            // Checked after the drawer branch and regardless of drawer state, so these on-screen
            // controls work whether the menu is open or not.
            if (v == image_return) {
                finish();

            } else if (v == btn_h1) {
                Intent intent = new Intent();
                intent.setClass(HolidayActivity.this, Map2Activity.class);
                Bundle bundle = new Bundle();
                // The map screen receives the area code, not the display name.
                bundle.putString("Area", str_DEPT);
                intent.putExtras(bundle);
                startActivity(intent);

            } else if (v == btn_h2) {
                // Shown before the request; both callbacks of checkFestivalFile dismiss it, as
                // they do for the startup request.
                loadingDialog.show();
                checkFestivalFile();
            }



        }

    }


    /**
     * 獲取節日顯示文字資料
     */
    private void loadFestivalMsg() {
        // Every request carries the source tag, the stored uid and the shared check token from
        // Config.
        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("uid", uid)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.getFestivalMsg, formBody, getFestivalMsg.class, new okhttpMethod.IResponseListener<getFestivalMsg>() {
            @Override
            public void onFail(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(getFestivalMsg response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                String json = gson.toJson(response);
                Log.d("國清週顯示文字資訊回傳值", json);
                // Only the MSG of the first DATA entry is displayed.
                tv_mess.setText(response.getDATA().get(0).getMSG());


            }
        });
    }


    private void checkFestivalFile() {
        FormBody formBody = new FormBody.Builder()
                .add("Area",str_DEPT)
                .add("Sou","android")
                .add("uid", uid)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.festivalFileChk, formBody, festivalFileChk.class, new okhttpMethod.IResponseListener<festivalFileChk>() {
            @Override
            public void onFail(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(festivalFileChk response) {
                // The dialog is dismissed before parsing, so a failure below still leaves the
                // screen usable.
                loadingDialog.dismiss();
                Gson gson = new Gson();
                String json = gson.toJson(response);
                Log.d("國定假日班表", json);

                // DATA is taken as a URL string; an empty one means there is no file. A null DATA
                // or a URL no app can open throws, and the catch shows the same "無檔案" toast.
                try {
                    if (!response.getDATA().isEmpty()) {
                        String url = response.getDATA();
                        Log.d("URL",url);
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(it);
                    }else {
                        Toast.makeText(HolidayActivity.this, "無檔案", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(HolidayActivity.this, "無檔案", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Records in Config that this screen is paused; onResume switches it back to running and
        // registers this activity as the current context.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        // Removes any pending poll so it cannot run after the activity is gone.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setStr_whether_off("G");
        Config config = Config.getInstance();
        config.setContext_Activityname(HolidayActivity.this);
        Config.setStr_Activitystatus("執行中");

        // The pending push text is a comma list, and split with -1 keeps trailing empty fields.
        // For example, "Hi,news,,12,,," gives seven items: message "Hi", type "news" and news id
        // "12" at index 3.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            String[] items = sharedPreferences.getString("mess", "").split(",", -1);
            getAlertDialog(this, "推播訊息", items);

            // Cleared with a synchronous commit so the dialog shows only once per stored message,
            // and all of the app's notifications are cancelled along with it.
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * items needs at least two entries to build the dialog. A "news" press also parses items[3] as
     * an int; any other type parses items[4] and items[5] as doubles and reads items[6]. This
     * parsing only happens when the positive button is pressed.
     */
    public void getAlertDialog(Context context, String title, final String[] items) {

        String message = items[0];
        String buttonName = "";
        // Any type other than "news" is treated as a map message, for both the button label and
        // the press action.
        if (items[1].equals("news")) {
            buttonName = "前往最新消息";
        } else {
            buttonName = "前往地圖";
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonName, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (items[1].equals("news")) {
                            Intent intent = new Intent();
                            intent.setClass(HolidayActivity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("N_ID", Integer.parseInt(items[3]));
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();

                        } else {
                            Intent intent = new Intent();
                            intent.setClass(HolidayActivity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            // items[4] and items[5] become the map's x and y, items[2] its seq and
                            // items[6] its PNTMSG.
                            bundle.putDouble("x", Double.parseDouble(items[4]));
                            bundle.putDouble("y", Double.parseDouble(items[5]));
                            bundle.putString("seq", items[2]);
                            bundle.putString("mess", "");
                            bundle.putString("PNTMSG", items[6]);
                            intent.putExtras(bundle);
                            startActivity(intent);

                            finish();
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

}
