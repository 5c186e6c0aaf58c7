/*
 * Lets the user choose which districts to follow, sends that choice to a server, and saves it
 * locally once the server replies OK. The current choice lives in str_d1, which is either "全選"
 * (all) or a comma-separated list of names; getSelected reads it and delete edits it. onCreate
 * must assign sharedPreferences before intView, because intView loads the saved choice from it.
 * The screen also hosts a right-side drawer menu for moving to other screens. On every resume it
 * shows any pending push message saved in preferences.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.DistrictAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.setNewsArea;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class DistrictActivity extends Activity implements View.OnClickListener {

    public Handler handler = new Handler();
    /**
     * Assigned in onCreate, so other code can reach the most recently created screen through this
     * field.
     */
    public static DistrictActivity instance;
    private SimpleSideDrawer mNav;
    private View menu_view;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4;
    private ImageView image_menu;
    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    private DrawImageView mDrawIV;
    private ImageView image_return;

    public Button btn_d1, btn_d2;
    private Button btn_bb;
    private AlertDialog dialog_take;
    private ListView lv_item;
    /**
     * "全選" stands for no specific district; otherwise it holds names such as "A,B". Every method
     * that reads it checks for the "全選" form before splitting.
     */
    public String str_d1;
    private ListView lv_vv;
    public SharedPreferences sharedPreferences;
    /**
     * Not cancelable, so only the success or failure callback of setNewsArea closes it.
     */
    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);
        instance = this;

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);

        // Creates dialog_take and lv_item once; each later btn_d1 click only sets a new adapter on
        // lv_item and reshows this same dialog.
        initDistrictDialog();

        // Must come before intView, which reads "District" from these preferences.
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        intView();
    }

    private void intView() {
        mNav = new SimpleSideDrawer(this);

        menu_view = mNav.setRightBehindContentView(R.layout.menu);

        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);

        tv_m1.setOnClickListener(this);
        tv_m2.setOnClickListener(this);
        tv_m3.setOnClickListener(this);
        tv_m4.setOnClickListener(this);

        image_menu = findViewById(R.id.image_menu);
        image_menu.setOnClickListener(this);

        lin_m1 = menu_view.findViewById(R.id.lin_m1);
        lin_m2 = menu_view.findViewById(R.id.lin_m2);
        lin_m3 = menu_view.findViewById(R.id.lin_m3);
        lin_m4 = menu_view.findViewById(R.id.lin_m4);
        lin_m5 = menu_view.findViewById(R.id.lin_m5);
        lin_m6 = menu_view.findViewById(R.id.lin_m6);

        lv_vv = findViewById(R.id.lv_vv);

        lin_m1.setOnClickListener(this);
        lin_m2.setOnClickListener(this);
        lin_m3.setOnClickListener(this);
        lin_m4.setOnClickListener(this);
        lin_m5.setOnClickListener(this);
        lin_m6.setOnClickListener(this);

        mDrawIV = findViewById(R.id.drawIV);
        // On a 1080x1920 display, setFrameRect below gets a width of 1080 and a fourth argument of
        // 1920/3+150 = 790.
        int h = getWindowManager().getDefaultDisplay().getHeight();
        int w = getWindowManager().getDefaultDisplay().getWidth();
        mDrawIV.setFrameRect(0, 0, w, (h / 3) + 150, w, h, "");

        image_return = findViewById(R.id.image_return);
        image_return.setOnClickListener(this);

        btn_d1 = findViewById(R.id.btn_d1);
        btn_d2 = findViewById(R.id.btn_d2);

        btn_d1.setOnClickListener(this);
        btn_d2.setOnClickListener(this);

        // An empty or missing "District" value maps to "全選", matching setNewsArea, which stores ""
        // when all districts are chosen.
        if (sharedPreferences.getString("District", "").equals("")) {
            str_d1 = "全選";
        } else {
            str_d1 = sharedPreferences.getString("District", "");
        }
        // The main list and the picker dialog both build their adapter from the same Config array.
        lv_vv.setAdapter(new DistrictAdapter(DistrictActivity.this, Config.getInstance().getArray_DNAME2()));

    }

    @Override
    public void onClick(View v) {
        if (v == btn_d1) {
            lv_item.setAdapter(new DistrictAdapter(DistrictActivity.this, Config.getInstance().getArray_DNAME2()));
            dialog_take.show();
        } else if (v == btn_d2) {
            // The loading dialog is not cancelable, so it is closed only by the success or failure
            // callback of setNewsArea.
            loadingDialog.show();
            setNewsArea();
        } else if (v == image_menu) {
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
        } else {
            // Menu items act only while the drawer is open. The image_return check below runs
            // whether the drawer is open or not.
            if (!mNav.isClosed()) {
                if (v == lin_m6) {
                    // Closes OtherActivity and NewsActivity as well as this screen.
                    All_finish();
                    finish();
                } else if (v == lin_m1) {
                    // Closes the drawer and hides the overlay directly, so the pending poll is
                    // cancelled rather than left to notice the close.
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);
                } else if (v == tv_m1 || v == lin_m2) {
                    // Opens the map with zero coordinates and empty strings, since no specific
                    // point is requested from the menu.
                    Intent mapIntent = new Intent();
                    mapIntent.setClass(DistrictActivity.this, MapActivity.class);
                    Bundle mapbundle = new Bundle();
                    mapbundle.putDouble("x", 0);
                    mapbundle.putDouble("y", 0);
                    mapbundle.putString("seq", "");
                    mapbundle.putString("mess", "");
                    mapbundle.putString("PNTMSG", "");
                    mapIntent.putExtras(mapbundle);
                    startActivity(mapIntent);
                    All_finish();
                    finish();
                } else if (v == tv_m2 || v == lin_m3) {
                    Intent newsIntent = new Intent();
                    newsIntent.setClass(DistrictActivity.this, NewsActivity.class);
                    Bundle newsbundle = new Bundle();
                    // N_ID 0 opens the news screen with no particular item requested.
                    newsbundle.putInt("N_ID", 0);
                    newsbundle.putString("mess", "");
                    newsIntent.putExtras(newsbundle);
                    startActivity(newsIntent);
                    All_finish();
                    finish();
                } else if (v == tv_m3 || v == lin_m4) {
                    Intent FavouriteIntent = new Intent();
                    FavouriteIntent.setClass(DistrictActivity.this, FavouriteActivity.class);
                    startActivity(FavouriteIntent);
                    All_finish();
                    finish();
                } else if (v == tv_m4 || v == lin_m5) {
                    // Unlike the other entries, this one finishes only this screen and leaves
                    // OtherActivity and NewsActivity open.
                    finish();
                }
            }

            if (v == image_return) {
                finish();
            }
        }
    }

    /**
     * Builds the district picker from layout item3; the dialog is reused across clicks, not
     * rebuilt.
     */
    private void initDistrictDialog() {
        // 跳出對話框
        LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.item3, null);

        lv_item = view.findViewById(R.id.lv_item);
        btn_bb = view.findViewById(R.id.btn_bb);//案確定

        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(
                DistrictActivity.this).setView(view);
        btn_bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the picker; nothing reaches the server until btn_d2 is pressed.
                dialog_take.dismiss();
            }
        });

        dialog_take = dialog_builder.create();
    }

    /**
     * Returns true only when name exactly matches one comma-separated entry. With str_d1 "A,B",
     * "B" gives true and "C" gives false. With "全選", every name gives false.
     */
    public boolean getSelected(String name) {
        if (str_d1.equals("全選")) {
            return false;
        } else {
            boolean found = false;
            String[] names = str_d1.split(",");
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name)) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    }

    /**
     * Removes every occurrence of name from the comma-separated selection and rebuilds the string;
     * when nothing remains the selection falls back to "全選".
     */
    public void delete(String name) {
        if (str_d1.equals("全選")) {
            // 不做事
        } else {
            // For example, with str_d1 "A,B,C", delete("B") leaves the list [A, C].
            String[] names = str_d1.split(",");
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(names));
            // Index i walks the original array while removals shift list, so after one match later
            // indexes point one slot further in list; this is exact only while name appears at
            // most once.
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name)) {
                    list.remove(i);
                }
            }
            // Joins the remaining entries with commas, so [A, C] becomes "A,C". Deleting "A" from
            // "A" leaves an empty list and resets the choice to "全選".
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        str_d1 = list.get(0);
                    } else {
                        str_d1 = str_d1 + "," + list.get(i);
                    }
                }
            } else {
                str_d1 = "全選";
            }
        }
    }

    /**
     * 將選擇的區域送至伺服器
     */
    public void setNewsArea() {
        // "全選" is sent as an empty Area, and a list such as "A,B" is sent unchanged. Sou, CHKTOKEN
        // and the stored uid are posted with it.
        String Area = "";
        if (str_d1.equals("全選")) {
            Area = "";
        } else {
            Area = str_d1;
        }
        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("CHKTOKEN", Config.CHKTOKEN)
                .add("Area", Area)
                .add("uid", sharedPreferences.getString("uid", ""))
                .build();
        // Both callbacks close loadingDialog first. A failure shows the returned string as a
        // toast.
        okhttpMethod.request(Config.IP + Config.setNewsArea, formBody, setNewsArea.class, new okhttpMethod.IResponseListener<setNewsArea>() {
            @Override
            public void onFail(String str) {
                loadingDialog.dismiss();
                Toast.makeText(DistrictActivity.this, str, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(setNewsArea msg) {
                loadingDialog.dismiss();
                Log.d("設定區別回傳值：", new Gson().toJson(msg));
                // Only an "OK" reply saves the choice and shows the confirmation. Any other MES
                // value just closes the loading dialog.
                if (msg.getMES().equals("OK")) {
                    if (str_d1.equals("全選")) {
                        // Saving "" for "全選" lets intView turn it back into "全選" on the next
                        // launch.
                        sharedPreferences.edit().putString("District", "").commit();
                    } else {
                        sharedPreferences.edit().putString("District", str_d1).commit();
                        // "early" is written only when specific districts are saved, not when all
                        // are chosen.
                        sharedPreferences.edit().putString("early", "不是第一次開啟APP了").commit();
                    }
                    String mess = "設定成功，按下確認鍵返回";
                    // This dialog cannot be cancelled, so its confirm button, which finishes this
                    // screen, is the only way out.
                    new AlertDialog.Builder(DistrictActivity.this)
                            .setTitle("提示")
                            .setCancelable(false)
                            .setMessage(mess)
                            .setPositiveButton("確認", new DialogInterface.OnClickListener() {//退出按鈕
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records in Config that this screen is paused; onResume sets the running status again.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        // Removes any queued menuClosePoll so it does not run against this screen's views after it
        // is destroyed.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen and its running status with Config before handling any pending
        // push message.
        Config.setStr_whether_off("E");
        Config.getInstance();
        Config.setContext_Activityname(DistrictActivity.this);
        Config.setStr_Activitystatus("執行中");
        // "mess" holds a comma-separated push payload. Splitting with -1 keeps trailing empty
        // fields, so indexes stay fixed. The value is cleared and all notifications are cancelled,
        // so each message appears once.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            getAlertDialog(DistrictActivity.this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();// 將所有通知取消
        }
    }

    /**
     * Reads mess as [0] text, [1] type, [2] seq, [3] news id, [4] x, [5] y, [6] PNTMSG. A payload
     * like "hi,news,s,12" opens news item 12. The news branch needs at least 4 fields and the map
     * branch 7; a non-numeric id or coordinate makes the parse calls throw.
     */
    public void getAlertDialog(Context mContext, String title, final String mess[]) {
        String str_mess = mess[0];
        String str_Posmess = "";
        if (mess[1].equals("news")) {
            str_Posmess = "前往最新消息";
        } else {
            str_Posmess = "前往地圖";
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(str_mess)
                .setPositiveButton(str_Posmess, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mess[1].equals("news")) {
                            All_finish();
                            Intent newsIntent = new Intent();
                            newsIntent.setClass(DistrictActivity.this, NewsActivity.class);
                            Bundle newsbundle = new Bundle();
                            newsbundle.putInt("N_ID", Integer.parseInt(mess[3]));
                            newsbundle.putString("mess", "");
                            newsIntent.putExtras(newsbundle);
                            startActivity(newsIntent);
                            finish();
                        } else {
                            All_finish();
                            Intent mapIntent = new Intent();
                            mapIntent.setClass(DistrictActivity.this, MapActivity.class);
                            Bundle mapbundle = new Bundle();
                            mapbundle.putDouble("x", Double.parseDouble(mess[4]));
                            mapbundle.putDouble("y", Double.parseDouble(mess[5]));
                            mapbundle.putString("PNTMSG", mess[6]);
                            mapbundle.putString("seq", mess[2]);
                            mapbundle.putString("mess", "");
                            mapIntent.putExtras(mapbundle);
                            startActivity(mapIntent);
                            finish();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancel does nothing beyond the dialog's default dismissal, and the message stays
            // cleared.
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        }).show();
    }

    /**
     * Reposts itself every 100 ms while the drawer is open. Once the drawer reports closed, it
     * hides the overlay and removes any other queued copy of itself.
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


    /**
     * Finishes the other screens through their static instance fields. Any exception, such as from
     * an instance that was never set, is swallowed so the remaining calls still run.
     */
    private void All_finish() {
        try {
            OtherActivity.instance.finish();
        } catch (Exception e) {

        }
        try {
            NewsActivity.instance.finish();
        } catch (Exception e) {

        }
    }

    protected Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean isInterrupted = Thread.currentThread().isInterrupted();
            super.handleMessage(msg);
        }
    };
}
