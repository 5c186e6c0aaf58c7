/*
 * Loads one favourite's weekly collection reminder from the server, lets the user change it, and
 * posts it back. onCreate reads the favourite's keys from the intent, shows a blocking progress
 * dialog and requests the current setting. That reply fills arrayList with the visible days and
 * hashMap with each day's flag, and selects either a time button or the off switch. Grid clicks
 * flip flags in hashMap and the 2/3/5 buttons set time. tv_yes posts everything and finishes with
 * the saved Seq and time. A right side drawer offers navigation, and a 100 ms poll hides its
 * overlay once it closes.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.SetFavouriteAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.FavoritesByWeek;
import tw.gov.prilerix.GarbageTruck.data.WS.getFavoriteWeek;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class SetFavouriteActivity extends Activity implements View.OnClickListener {

    private GridView gv_checkitem;
    /**
     * Maps each day name from the server to "1" (selected) or "0". It holds every day received,
     * visible or not, and stays null until a schedule has loaded. Grid clicks write to this field,
     * and the save request reads it.
     */
    private HashMap<String, String> hashMap;
    /**
     * Days whose VISIBLE is "1", in server order; a grid position is an index into this list.
     */
    private ArrayList<String> arrayList;
    private SetFavouriteAdapter setFavouriteAdapter;
    /**
     * Holds "2", "3" or "5" after a button press, or whatever TIME the server returned; it is "-1"
     * until a load succeeds.
     */
    private String time = "-1";
    /**
     * True while the reminder is on. When false, the save sends time "-1" whatever time holds.
     */
    private boolean boolean_switch = true;
    private TextView tv_s1, tv_s2, tv_yes, tv_no, tv_m1, tv_m2, tv_m3, tv_m4, tv_2m, tv_3m, tv_5m;
    private String SEQ, ADSTR, UID, TITLE, DATE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        int_requestCode = bundle.getInt("requestCode");
        SEQ = bundle.getString("SEQ");
        ADSTR = bundle.getString("ADSTR");
        UID = bundle.getString("UID");
        TITLE = bundle.getString("TITLE");
        DATE = bundle.getString("DATE");
        instance = this;
        setContentView(R.layout.activity_set_favourite);
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        iniView();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);
        // The dialog cannot be cancelled, so the screen stays blocked until the load request
        // reports back; both callbacks dismiss it.
        loadingDialog.show();
        getData_getFavoriteWeek();
    }

    private void iniView() {
        gv_checkitem = findViewById(R.id.gv_checkitem);
        tv_s1 = findViewById(R.id.tv_s1);
        tv_s2 = findViewById(R.id.tv_s2);
        tv_yes = findViewById(R.id.tv_yes);
        tv_no = findViewById(R.id.tv_no);
        tv_2m = findViewById(R.id.tv_2m);
        tv_3m = findViewById(R.id.tv_3m);
        tv_5m = findViewById(R.id.tv_5m);

        tv_s1.setText(TITLE);
        tv_s2.setText(DATE);
        mDrawIV = findViewById(R.id.drawIV);
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The overlay covers the full width and a third of the height plus 150 px. For example, a
        // 1920 px tall screen gives 640 + 150 = 790.
        int overlayHeight = screenHeight / 3 + 150;
        mDrawIV.setFrameRect(0, 0, screenWidth, overlayHeight, screenWidth, screenHeight, "");
        image_menu = findViewById(R.id.image_menu);
        image_return = findViewById(R.id.image_return2);
        image_no = findViewById(R.id.image_no);
        image_return.setOnClickListener(this);
        image_menu.setOnClickListener(this);
        // The drawer's menu layout is inflated into menu_view, and its rows and text entries all
        // route to onClick.
        mNav = new SimpleSideDrawer(this);
        menu_view = mNav.setRightBehindContentView(R.layout.menu);
        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);
        lin_m1 = menu_view.findViewById(R.id.lin_m1);
        lin_m2 = menu_view.findViewById(R.id.lin_m2);
        lin_m3 = menu_view.findViewById(R.id.lin_m3);
        lin_m4 = menu_view.findViewById(R.id.lin_m4);
        lin_m5 = menu_view.findViewById(R.id.lin_m5);
        lin_m6 = menu_view.findViewById(R.id.lin_m6);
        lin_m1.setOnClickListener(this);
        lin_m2.setOnClickListener(this);
        lin_m3.setOnClickListener(this);
        lin_m4.setOnClickListener(this);
        lin_m5.setOnClickListener(this);
        lin_m6.setOnClickListener(this);
        tv_m1.setOnClickListener(this);
        tv_m2.setOnClickListener(this);
        tv_m3.setOnClickListener(this);
        tv_m4.setOnClickListener(this);
        image_no.setOnClickListener(this);
        tv_2m.setOnClickListener(this);
        tv_3m.setOnClickListener(this);
        tv_5m.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_yes) {
            // The days sent come from hashMap, so nothing is saved before a schedule has loaded.
            if (hashMap == null) return;
            loadingDialog.show();
            getData_setFavoritesByWeek();//定時收垃圾(保存)
        } else if (v == image_no) {
            // The switch shows the loaded days, so it does nothing before a schedule has loaded.
            if (arrayList == null) return;
            // Clears the highlight from all three time buttons before either branch redraws them.
            iniText_Background();
            if (boolean_switch) {
                boolean_switch = false;
                image_no.setImageDrawable(getDrawableByVERSION(R.drawable.btn_switch_off));
                setAllDisabled();
            } else {
                boolean_switch = true;
                tv_2m.setEnabled(true);
                tv_3m.setEnabled(true);
                tv_5m.setEnabled(true);
                image_no.setImageDrawable(getDrawableByVERSION(R.drawable.btn_switch_on));
                // Re-highlights the stored time. Any other value, such as "-1" loaded for an off
                // schedule, falls back to "3", so turning the switch on always leaves one button
                // chosen.
                if (time.equals("2")) {
                    tv_2m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                } else if (time.equals("5")) {
                    tv_5m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                } else {
                    time = "3";
                    tv_3m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                }
                // Passes the real hashMap, so day choices made before switching off reappear;
                // setAllDisabled only displayed a map of zeros.
                setGVAdapter(arrayList, hashMap, true);
            }
        } else if (v == tv_2m) {
            // Only time changes here; the day grid is untouched.
            time = "2";
            iniText_Background();
            tv_2m.setBackground(getDrawableByVERSION(R.drawable.shape22));
        } else if (v == tv_3m) {
            time = "3";
            iniText_Background();
            tv_3m.setBackground(getDrawableByVERSION(R.drawable.shape22));
        } else if (v == tv_5m) {
            time = "5";
            iniText_Background();
            tv_5m.setBackground(getDrawableByVERSION(R.drawable.shape22));
        } else if (v == image_menu) {
            // Shows the overlay and starts polling. menuClosePoll hides the overlay however the
            // drawer ends up closed.
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
        } else if (!mNav.isClosed()) {//如果側邊選單打開,則以下點擊就是點擊側邊選單
            if (v == lin_m6) {
                // Also finishes FavouriteActivity through its static instance, so both screens
                // close.
                FavouriteActivity.instance.finish();
                finish();
            } else if (v == lin_m1) {
                // Closes the drawer directly, then hides the overlay and stops the poll instead of
                // waiting for the next tick.
                mNav.toggleDrawer();
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else if (v == tv_m1 || v == lin_m2) {
                // Opens the map with zero coordinates and empty strings, using the same extras
                // keys that the push dialog fills with real values.
                Intent intent = new Intent();
                intent.setClass(SetFavouriteActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("x", 0);
                bundle.putDouble("y", 0);
                bundle.putString("seq", "");
                bundle.putString("mess", "");
                bundle.putString("PNTMSG", "");
                intent.putExtras(bundle);
                startActivity(intent);
                FavouriteActivity.instance.finish();
                finish();
            } else if (v == tv_m2 || v == lin_m3) {
                Intent intent = new Intent();
                intent.setClass(SetFavouriteActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");
                intent.putExtras(bundle);
                startActivity(intent);
                FavouriteActivity.instance.finish();
                finish();
            } else if (v == tv_m3 || v == lin_m4) {
                // Only this screen is finished, unlike the other menu targets, so
                // FavouriteActivity is shown again.
                mNav.toggleDrawer();
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
                finish();
            } else if (v == tv_m4 || v == lin_m5) {
                Intent intent = new Intent();
                intent.setClass(SetFavouriteActivity.this, OtherActivity.class);
                startActivity(intent);
                FavouriteActivity.instance.finish();
                finish();
            }
        }
        // This is checked outside the chain above, so the return button and 取消 work whether or
        // not the drawer is open.
        if (v == image_return || v == tv_no) {
            finish();
        }
    }

    //當定時收垃圾顯示為關閉時，設定全部星期都不能點
    private void setAllDisabled() {
        tv_2m.setEnabled(false);
        tv_3m.setEnabled(false);
        tv_5m.setEnabled(false);
        // This local all-"0" map shadows the field. The grid shows no day selected, while the
        // field keeps the real choices, which are still sent on save with time "-1".
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str : arrayList)
            hashMap.put(str, "0");
        setGVAdapter(arrayList, hashMap, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records in static Config state that this screen is in front and running; onPause sets
        // the status to 暫停中.
        Config.setStr_whether_off("R");
        Config.getInstance();
        Config.setContext_Activityname(this);
        Config.setStr_Activitystatus("執行中");
        // A pending push message is stored under "mess" as comma-separated fields. It is shown
        // once, cleared with a synchronous commit so a later resume does not show it again, and
        // then every notification is cancelled.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            // The limit of -1 keeps trailing empty fields, so index positions hold. For example,
            // "a,map,7,,1,2," splits into seven elements, the last one "".
            getAlertDialog(this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        // Stops the poll, which otherwise keeps re-posting itself every 100 ms while the drawer
        // reports open.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    public void getAlertDialog(Context context, String title, final String[] msg_str) {
        // Index 0 is the message text. Index 1 picks the target: "news" opens the news screen, and
        // any other value opens the map.
        String msg = msg_str[0];//內容
        String str_button;
        if (msg_str[1].equals("news"))
            str_button = "前往最新消息";
        else
            str_button = "前往地圖";
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(str_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (msg_str[1].equals("news")) {
                            Intent intent = new Intent();
                            intent.setClass(SetFavouriteActivity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            // Index 3 must be an integer string here, because parseInt throws on
                            // anything else.
                            bundle.putInt("N_ID", Integer.parseInt(msg_str[3]));
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            FavouriteActivity.instance.finish();
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(SetFavouriteActivity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            // The map branch reads indexes 2, 4, 5 and 6, so a map message needs
                            // at least seven fields, and 4 and 5 must parse as doubles.
                            bundle.putDouble("x", Double.parseDouble(msg_str[4]));
                            bundle.putDouble("y", Double.parseDouble(msg_str[5]));
                            bundle.putString("seq", msg_str[2]);
                            bundle.putString("mess", "");
                            bundle.putString("PNTMSG", msg_str[6]);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            FavouriteActivity.instance.finish();
                            finish();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // This handler is empty; the button only closes the dialog.
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private Drawable getDrawableByVERSION(int id) {
        // Resolves the drawable against the activity's current theme.
        return getResources().getDrawable(id, getTheme());
    }

    //呼叫函數--定時收垃圾(保存)
    private void getData_setFavoritesByWeek() {
        // When the switch is off, time is sent as "-1". The day flags are sent either way.
        String time_s = time;
        if (!boolean_switch) {
            time_s = "-1";
        }
        FormBody body = new FormBody.Builder()

                .add("CMD", "CHG")
                .add("Seq", SEQ)
                .add("ADSTR", ADSTR)
                .add("time", time_s)
                .add("d1", hashMap.get("一"))
                .add("d2", hashMap.get("二"))
                .add("d3", hashMap.get("三"))
                .add("d4", hashMap.get("四"))
                .add("d5", hashMap.get("五"))
                .add("d6", hashMap.get("六"))
                .add("d7", hashMap.get("日"))
                .add("Sou", "android")
                .add("uid", UID)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.setFavoritesByWeek, body, FavoritesByWeek.class, new okhttpMethod.IResponseListener<FavoritesByWeek>() {
            @Override
            public void onFail(String message) {
                loadingDialog.dismiss();
                Toast.makeText(SetFavouriteActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(final FavoritesByWeek object) {
                loadingDialog.dismiss();
                // Recomputed from the current fields rather than reusing the value that was sent.
                String time_s = time;
                if (!boolean_switch) {
                    time_s = "-1";
                }
                Log.d("我的最愛設定(週)回傳", new Gson().toJson(object));
                // Any DATA other than "OK" leaves the screen open without a message, with the
                // dialog already dismissed.
                if (object.getDATA().equals("OK")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("Seq", SEQ);
                    bundle.putString("time", time_s);
                    intent.putExtras(bundle);
                    // The caller gets RESULT_CANCELED with the favourite's Seq and the time that
                    // was saved ("-1" when off).
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        });
    }

    //呼叫函數--定時收垃圾(讀取)
    private void getData_getFavoriteWeek() {

        FormBody body = new FormBody.Builder()
                .add("Seq", SEQ)
                .add("ADSTR", ADSTR)
                .add("Sou", "android")
                .add("uid", UID)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.getFavoriteWeek, body, getFavoriteWeek.class, new okhttpMethod.IResponseListener<getFavoriteWeek>() {
            @Override
            public void onFail(String message) {
                loadingDialog.dismiss();
                Toast.makeText(SetFavouriteActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(final getFavoriteWeek object) {
                loadingDialog.dismiss();
                Log.d("取得我的最愛設定(週)", new Gson().toJson(object));
                // An empty DATA list leaves hashMap and arrayList null. The grid then stays empty,
                // and the save and switch do nothing.
                if (object.getDATA().size() > 0) {
                    arrayList = new ArrayList<>();
                    hashMap = new HashMap<>();
                    // Only the first record is used.
                    FavoriteWeek = object.getDATA().get(0);
                    iniText_Background();
                    // time takes the server value even when it is not 2, 3 or 5. The switch branch
                    // in onClick later turns such a value into "3".
                    time = FavoriteWeek.getTIME();
                    if (FavoriteWeek.getTIME().equals("2")) {
                        tv_2m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                    } else if (FavoriteWeek.getTIME().equals("3")) {
                        tv_3m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                    } else if (FavoriteWeek.getTIME().equals("5")) {
                        tv_5m.setBackground(getDrawableByVERSION(R.drawable.shape22));
                    } else {//設為關閉
                        boolean_switch = false;
                        image_no.setImageDrawable(getDrawableByVERSION(R.drawable.btn_switch_off));
                    }
                    // Every day gets a flag in hashMap, but only visible days are shown. Hidden
                    // days keep their flags and are still sent when saving.
                    for (getFavoriteWeek.DATABean.WEEKDATABean week : FavoriteWeek.getWEEKDATA()) {
                        if (week.getVISIBLE().equals("1")) {//可見
                            arrayList.add(week.getDAY());
                        }
                        hashMap.put(week.getDAY(), week.getVAL());//設置哪幾天為有效
                    }
                    if (boolean_switch) {
                        setGVAdapter(arrayList, hashMap, true);
                    } else setAllDisabled();
                }
            }
        });
    }

    //星期的顯示與設定
    private void setGVAdapter(final ArrayList<String> arrayList, HashMap<String, String> hashMap, boolean boolean_enabled) {
        // A new adapter is built on each call. The item listener updates the field hashMap rather
        // than the parameter, so clicks always change the flags that get saved.
        setFavouriteAdapter = new SetFavouriteAdapter(this, arrayList, hashMap);
        gv_checkitem.setAdapter(setFavouriteAdapter);
        if (boolean_enabled) {
            gv_checkitem.setEnabled(true);
            gv_checkitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Flips the clicked day: "1" becomes "0", and any other value becomes "1".
                    if (SetFavouriteActivity.this.hashMap.get(arrayList.get(position)).equals("1")) {
                        SetFavouriteActivity.this.hashMap.put(arrayList.get(position), "0");
                    } else {
                        SetFavouriteActivity.this.hashMap.put(arrayList.get(position), "1");
                    }
                    // Hands the map back to the adapter and redraws the grid.
                    setFavouriteAdapter.setHashMap(SetFavouriteActivity.this.hashMap);
                    setFavouriteAdapter.notifyDataSetChanged();//GridView更新
                }
            });
        } else {
            // Only the enabled state changes here; an item listener set by an earlier call stays
            // attached.
            gv_checkitem.setEnabled(false);
        }
    }

    //tv_2m、tv_3m、tv_5m初始背景顏色
    private void iniText_Background() {
        // color15 is the unselected look; the caller then gives the chosen button the shape22
        // background.
        tv_2m.setBackgroundColor(getResources().getColor(R.color.color15));
        tv_3m.setBackgroundColor(getResources().getColor(R.color.color15));
        tv_5m.setBackgroundColor(getResources().getColor(R.color.color15));
    }

    /**
     * Assigned in onCreate and never cleared in this class.
     */
    public static SetFavouriteActivity instance;
    /**
     * Shared by the load and the save; each response path dismisses it.
     */
    public ProgressDialog loadingDialog;//loading動畫
    /**
     * The first record of the last successful load; its TIME and WEEKDATA filled time, arrayList
     * and hashMap.
     */
    private getFavoriteWeek.DATABean FavoriteWeek;
    private SimpleSideDrawer mNav;
    private View menu_view;
    private ImageView image_menu, image_return, image_no;
    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    SharedPreferences sharedPreferences;
    DrawImageView mDrawIV;
    private int int_requestCode;
    /**
     * Created during field initialisation, so posted runnables such as menuClosePoll run on the
     * thread that built the activity.
     */
    public Handler handler = new Handler();
    /**
     * Re-posts itself every 100 ms while the drawer is open. When the drawer reports closed it
     * hides the overlay and stops the polling.
     */
    public Runnable menuClosePoll = new Runnable() {
        @Override
        public void run() {
            if (mNav.isClosed()) {
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };
}
