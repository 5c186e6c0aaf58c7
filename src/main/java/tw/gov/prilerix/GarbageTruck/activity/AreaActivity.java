/*
 * Screen that lets the user pick a district from a spinner and asks a web service for that
 * district's file link, then opens the returned URL with whatever app handles it. onCreate loads
 * parallel code and name arrays from Config, reads the stored uid and builds a loading dialog
 * before iniView wires the spinner, button and right side-drawer menu. The button shows the dialog
 * and calls getData, whose success and failure callbacks both dismiss it. onResume writes this
 * activity's status into Config and, if a push message is waiting under the "mess" preference,
 * shows it once through getAlertDialog. Most menu rows jump to another activity and finish this
 * one, and often OtherActivity.instance as well.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import tw.gov.prilerix.GarbageTruck.data.WS.cleanAreaFileChk;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class AreaActivity extends Activity implements View.OnClickListener{
    /**
     * Points at the most recently created instance, assigned in onCreate; nothing in this class
     * clears it.
     */
    public static AreaActivity instance;
    private ImageView image_return,image_menu;
    private Button btn_a1;
    private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6;
    private TextView tv_m1,tv_m2,tv_m3,tv_m4;
    private View menu_view;
    private Spinner sp_a1;
    /**
     * Parallel arrays: array_DEPT[i] is the code sent to the server and array_DNAME[i] is the
     * label shown at the same spinner position, so both must have the same length.
     */
    private String[] array_DEPT,array_DNAME;
    String str_DEPT,str_DNAME;
    public ProgressDialog loadingDialog;
    SharedPreferences sharedPreferences;
    public String uid;
    private SimpleSideDrawer mNav;
    DrawImageView mDrawIV;

    public Handler threadHandler = new Handler() {
        public void handleMessage(Message msg) {
            Thread.currentThread().isInterrupted();
        super.handleMessage(msg);
        }
    };

    public Handler handler = new Handler();
    /**
     * Polls every 100 ms until the right drawer reports closed, then hides mDrawIV and stops
     * polling. The runnable reposts itself while the drawer is still open, so it
     * keeps running until isClosed() reports true or lin_m1 or onDestroy removes the callback.
     */
    public Runnable menuClosePoll = new Runnable() {
        public void run() {
            if (mNav.isClosed()){
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            }else{
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        instance =AreaActivity.this;
        array_DEPT = Config.getInstance().getArray_DEPT2();
        array_DNAME = Config.getInstance().getArray_DNAME2();
        // Defaults the selection to the first entry so getData has values before any spinner
        // callback; an empty array would throw here.
        str_DEPT =array_DEPT[0];
        str_DNAME =array_DNAME[0];
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // Falls back to an empty string when no uid was saved, and that value is posted as is.
        uid = sharedPreferences.getString("uid", "");
        loadingDialog = new ProgressDialog(AreaActivity.this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        // Not cancelable, so the dialog closes only through the getData callbacks.
        loadingDialog.setCancelable(false);
        iniView();
    }

    private void iniView(){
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
        lin_m1.setOnClickListener(this);
        lin_m2.setOnClickListener(this);
        lin_m3.setOnClickListener(this);
        lin_m4.setOnClickListener(this);
        lin_m5.setOnClickListener(this);
        lin_m6.setOnClickListener(this);
        image_return = findViewById(R.id.image_return);
        sp_a1 = findViewById(R.id.sp_a1);
        btn_a1 = findViewById(R.id.btn_a1);

        image_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                getData();

            }
        });

        // Spinner positions index straight into both arrays in onItemSelected, which keeps
        // str_DEPT and str_DNAME in step.
        ArrayAdapter<String> spinnerAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, array_DNAME);
        spinnerAdapter.setDropDownViewResource(R.layout.my_drop_down_item);
        sp_a1.setAdapter(spinnerAdapter);
        sp_a1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_DEPT =array_DEPT[position];
                str_DNAME =array_DNAME[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        mDrawIV = findViewById(R.id.drawIV);
        int h = getWindowManager().getDefaultDisplay().getHeight();
        int w = getWindowManager().getDefaultDisplay().getWidth();
        // The fifth argument is a third of the screen height plus 150 px; for example, a 1920 px
        // tall display gives 790.
        mDrawIV.setFrameRect(0 , 0 , w , h/3+150 , w , h ,"");

    }
    /**
     * Posts the selected district code, a fixed "android" source tag, the uid and Config.CHKTOKEN
     * to Config.IP + Config.cleanAreaFileChk, and the reply is parsed into cleanAreaFileChk. The
     * dialog is dismissed on both paths, and a failure shows nothing else.
     */
    private void getData(){
        FormBody formBody = new FormBody.Builder()
                .add("Area",str_DEPT)
                .add("Sou","android")
                .add("uid",uid)
                .add("CHKTOKEN", Config.CHKTOKEN).build();
        okhttpMethod.request(Config.IP + Config.cleanAreaFileChk, formBody, cleanAreaFileChk.class, new okhttpMethod.IResponseListener<cleanAreaFileChk>() {
            @Override
            public void onFail(String e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(cleanAreaFileChk responseEntity) {
                loadingDialog.dismiss();
                Log.d("區隊班表下載回傳值：", new Gson().toJson(responseEntity));
                // A null DATA (isEmpty on null) or a URI that no installed app can view both end
                // in the catch, which shows the same "no file" toast as an empty DATA.
                try{
                    if(!responseEntity.getDATA().isEmpty()) {
                        String path = responseEntity.getDATA();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( path));
                        startActivity(intent);
                    }else{
                        Toast.makeText(AreaActivity.this, "無檔案",  Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(AreaActivity.this, "無檔案",  Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records in Config's shared status string that this screen is paused, the counterpart of
        // the "running" value set in onResume.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so menuClosePoll cannot run against this activity's views after
        // it is destroyed.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Config.setStr_whether_off("C");
        Config.getInstance().setContext_Activityname(AreaActivity.this);
        Config.setStr_Activitystatus("執行中");
        // The "mess" preference holds one comma-separated push payload. Splitting with limit -1
        // keeps trailing empty fields, so later fields stay at fixed indexes.
        if (!sharedPreferences.getString("mess", "").equals("")) {
           getAlertDialog(AreaActivity.this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            // Clearing the preference right away makes the message show only once, and cancelAll
            // removes the matching notifications from the status bar.
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }
    /**
     * Reads messData by position: [0] is the text, [1] is the type, [2] is seq, [3] is the news
     * id, [4] and [5] are x and y, and [6] is PNTMSG. Any type other than "news" takes the map
     * branch. For example, "Truck near,map,12,0,121.5,25.0,stop" opens the map at x 121.5, y 25.0
     * with seq "12". A payload with fewer fields than its branch reads, or a non-numeric id or
     * coordinate, throws when the button is pressed.
     */
    public void getAlertDialog(Context main_context, String str_title, final String[] messData) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(main_context);
        String str_message = messData[0];
        String str_Button ;
        if(messData[1].equals("news")){
            str_Button ="前往最新消息";
        }else{
            str_Button ="前往地圖";
        }

        alertDialog.setTitle(str_title)
                .setMessage(str_message)
                .setPositiveButton(str_Button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(messData[1].equals("news")) {
                            // This needs OtherActivity.instance to have been set. It is finished
                            // first so that only the new screen remains after this one also
                            // finishes.
                            OtherActivity.instance.finish();
                            Intent intent = new Intent();
                            intent.setClass(AreaActivity.this, NewsActivity.class);
                            Bundle bundle = new Bundle();
                            // The news id comes from the payload, unlike the menu path, which
                            // always passes 0.
                            bundle.putInt("N_ID", Integer.parseInt(messData[3]));
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else{
                            OtherActivity.instance.finish();
                            Intent intent = new Intent();
                            intent.setClass(AreaActivity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putDouble("x", Double.parseDouble(messData[4]));
                            bundle.putDouble("y", Double.parseDouble(messData[5]));
                            bundle.putString("PNTMSG", messData[6]);
                            bundle.putString("seq", messData[2]);
                            bundle.putString("mess", "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }
    @Override
    public void onClick(View v) {
        // Only image_menu works while the drawer is closed. Every menu row below is acted on only
        // while the drawer is open or opening, so taps on it otherwise do nothing.
        if (v == image_menu) {
            // Shows the overlay image while the drawer is open; menuClosePoll or lin_m1 hides it
            // again.
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            // This starts the close-watch poll after the drawer opens. lin_m1 removes the poll
            // when it closes the drawer itself.
            handler.postDelayed(menuClosePoll, 100);
        } else if (!mNav.isClosed()) {
            if (v == lin_m6) {
                OtherActivity.instance.finish();
                finish();
            } else if (v == lin_m1) {
                // Closes the drawer directly and hides the overlay at once instead of waiting for
                // the poll to see the close.
                mNav.toggleDrawer();
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else if (v == tv_m1 || v == lin_m2) {
                Intent intent = new Intent();
                intent.setClass(AreaActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                // Sends zero coordinates and empty strings under the same keys the push path
                // fills, so MapActivity always receives every extra.
                bundle.putDouble("x", 0);
                bundle.putDouble("y", 0);
                bundle.putString("seq", "");
                bundle.putString("mess", "");
                bundle.putString("PNTMSG", "");
                intent.putExtras(bundle);
                startActivity(intent);
                OtherActivity.instance.finish();
                finish();
            } else if (v == tv_m2 || v == lin_m3) {
                Intent intent = new Intent();
                intent.setClass(AreaActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                // Passes N_ID 0 and an empty "mess", as opposed to the specific id taken from a
                // push payload.
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");
                intent.putExtras(bundle);
                startActivity(intent);
                OtherActivity.instance.finish();
                finish();
            } else if (v == tv_m3 || v == lin_m4) {
                Intent intent = new Intent();
                // Starts FavouriteActivity with no extras, then finishes both this screen and
                // OtherActivity.instance like the other jumps.
                intent.setClass(AreaActivity.this, FavouriteActivity.class);
                startActivity(intent);
                OtherActivity.instance.finish();
                finish();
            } else if (v == tv_m4 || v == lin_m5) {
                // Finishes only this activity and leaves OtherActivity.instance running, unlike
                // lin_m6, which finishes both.
                finish();
            }
        }
    }
}
