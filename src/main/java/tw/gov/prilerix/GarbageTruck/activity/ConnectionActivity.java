/*
 * Shows a list of contact entries (area, address, phone, fax, coordinates) fetched from a web
 * endpoint, with a right-side menu for moving to the map, news and favourites screens. onCreate
 * builds the views, shows a blocking loading dialog and starts the request, and the success
 * callback fills the list and wires row taps to a dial-or-navigate chooser. Opening the menu shows
 * an overlay view and starts a 100 ms poll that hides it again once the drawer closes. On each
 * resume a pending push message saved in shared preferences is shown once, and then cleared, as a
 * dialog that can jump to the news or map screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.ConnectionAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.getContact;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

//區隊
public class ConnectionActivity extends Activity implements View.OnClickListener {

    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    private LinearLayout lin_o1, lin_o2, lin_o3, lin_o4, lin_o5, lin_o6, lin_o7;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4;
    private SimpleSideDrawer mNav;//右側抽屜
    private View menu_view;
    private ImageView image_return, image_menu;
    private ListView lv_c1;
    SharedPreferences sharedPreferences;
    DrawImageView mDrawIV;

    /**
     * Static handle to the most recently created instance, assigned in onCreate; it is null until
     * then.
     */
    public static ConnectionActivity instance=null;

    /**
     * Created non-cancelable in onCreate and dismissed in both the success and failure callbacks
     * of getData, so the screen stays blocked until the request ends either way.
     */
    public ProgressDialog loadingDialog;

    public Handler handler=new Handler();
    public Handler threadHandler=new Handler()
    {
        public void handleMessage(Message msg)
        {
            Thread.currentThread().isInterrupted();
            super.handleMessage(msg);
        }
    };
    /**
     * This polls every 100 ms while the drawer is open. Once isClosed reports true, it hides the
     * overlay and stops rescheduling itself.
     */
    public Runnable menuClosePoll=new Runnable()
    {
        @SuppressWarnings("deprecation")
        @Override
        public void run() {
            if (mNav.isClosed()){
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            }else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        iniView();
        instance=this;
        // The "data" preferences supply the uid sent with the request and the pending push message
        // read in onResume.
        sharedPreferences  = getSharedPreferences("data", MODE_PRIVATE);
        loadingDialog=new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料中 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);
        // The dialog is shown before the request starts, so either callback can dismiss it.
        loadingDialog.show();
        getData();
    }

    //抓取布景變數id
    @SuppressWarnings("deprecation")
    private void iniView() {
        image_return = findViewById(R.id.image_return);
        lv_c1 = findViewById(R.id.lv_c1);

        image_return.setOnClickListener(this);
        mNav = new SimpleSideDrawer(this);
        // Menu widgets live in the drawer's behind view, so they are looked up on menu_view rather
        // than on the activity layout.
        menu_view = mNav.setRightBehindContentView(R.layout.menu);//選單介面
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
        mDrawIV = findViewById(R.id.drawIV);

        @SuppressWarnings("deprecation")
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        @SuppressWarnings("deprecation")
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // The frame's bottom edge is a third of the screen height plus 150 pixels, using integer
        // division; for a 1080x1920 display that is 1920/3 + 150 = 790.
        mDrawIV.setFrameRect(0,0,0+screenWidth,0+screenHeight/3+150,screenWidth,screenHeight,"");
    }

    //監聽器
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Return and menu buttons are always handled; every other view is acted on only while the
        // drawer is open, so taps on menu entries are ignored once it has closed.
        if (v == image_return){
            finish();
        }else if (v == image_menu){
            // The overlay is shown before the drawer opens, and the poll starting 100 ms later
            // hides it again whenever the drawer closes, whether by a menu entry or by a swipe.
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();//開啟選單
            handler.postDelayed(menuClosePoll,100);
        }else if (!mNav.isClosed()){
            if (v == lin_m6){
                // Any exception, such as a null static instance, is swallowed so that this
                // activity still finishes.
                try{
                    OtherActivity.instance.finish();
                }catch (Exception e){
                }
                finish();
            }else if (v == lin_m1){
                // This entry closes the drawer itself, so the overlay is hidden here and the
                // pending poll is removed instead of waiting for it.
                mNav.toggleDrawer();//關閉選單
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            }else if (v == tv_m1 || v == lin_m2){
                Intent intent = new Intent();
                intent.setClass(ConnectionActivity.this, MapActivity.class);
                Bundle extras = new Bundle();
                // Same extras keys as the push-message path in getAlertDialog, but with zero
                // coordinates and empty strings as defaults.
                extras.putDouble("x", 0);
                extras.putDouble("y", 0);
                extras.putString("seq", "");
                extras.putString("mess", "");
                extras.putString("PNTMSG", "");
                intent.putExtras(extras);
                startActivity(intent);
                try{
                    OtherActivity.instance.finish();
                }catch (Exception e){
                }
                finish();
            }else if (v == tv_m2 || v == lin_m3){
                Intent intent = new Intent();
                intent.setClass(ConnectionActivity.this, NewsActivity.class);
                Bundle extras = new Bundle();
                // N_ID 0 is passed when news is opened from the menu; the push path passes a
                // parsed id instead.
                extras.putInt("N_ID", 0);
                extras.putString("mess", "");
                intent.putExtras(extras);
                startActivity(intent);
                try{
                    OtherActivity.instance.finish();
                }catch (Exception e){
                }
                finish();
            }else if (v == tv_m3 || v == lin_m4){
                Intent intent = new Intent();
                intent.setClass(ConnectionActivity.this, FavouriteActivity.class);
                startActivity(intent);
                try{
                    OtherActivity.instance.finish();
                }catch (Exception e){
                }
                finish();
            }else if (v == tv_m4 || v == lin_m5){
                // Only finishes, returning to whatever activity is below this one.
                finish();
            }
        }
    }
    //調用接口
    @SuppressWarnings("deprecation")
    private void getData(){
        // The uid falls back to an empty string when none has been saved in preferences.
        FormBody formBody = new FormBody.Builder()
                .add("Sou", "android")
                .add("uid", sharedPreferences.getString("uid",""))
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        // Posts the form to Config.IP + Config.getContact and has the response deserialized into
        // getContact before either callback runs.
        okhttpMethod.request( Config.IP + Config.getContact, formBody, getContact.class, new okhttpMethod.IResponseListener<getContact>() {
            @Override
            public void onSuccess(final getContact responseString) {
                Log.d("區隊聯絡方式回傳值",new Gson().toJson(responseString));
                loadingDialog.dismiss();
                // Each DATA entry becomes a map with the six string keys AREA, ADDR, TEL, FAX, X
                // and Y; the adapter and the click handler share this list, so a row position
                // indexes the same entry in both.
                final ArrayList<HashMap<String, String>> arraylist_DATA = new ArrayList<HashMap<String, String>>();
                for (int i = 0; i < responseString.getDATA().size(); i++) {
                    getContact.DATABean dataBean = responseString.getDATA().get(i);
                    HashMap<String, String> item = new HashMap<>();
                    item.put("AREA", dataBean.getAREA() );
                    item.put("ADDR", dataBean.getADDR() );
                    item.put("TEL", dataBean.getTEL() );
                    item.put("FAX", dataBean.getFAX() );
                    item.put("X", dataBean.getX() );
                    item.put("Y", dataBean.getY() );
                    arraylist_DATA.add(item);
                }
                lv_c1.setAdapter(new ConnectionAdapter(ConnectionActivity.this, arraylist_DATA));

                // The chooser decides by comparing the tapped label with the first string, so both
                // must be changed together.
                final String[] options = {"撥打電話","導航"};
                lv_c1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ConnectionActivity.this);
                        builder.setTitle("提示");
                        //設置內容
                        builder.setItems(options,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (options[which].equals("撥打電話")){
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call; TEL is used exactly as received.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + arraylist_DATA.get(position).get("TEL")));
                                    startActivity(intent);
                                }else {
                                    if (!arraylist_DATA.get(position).get("Y").equals("")){
                                        arraylist_DATA.get(position).get("X").equals("");
                                    }
                                    // Y is written before X in the q= value, and setPackage limits
                                    // the intent to the Google Maps app.
                                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + arraylist_DATA.get(position).get("Y") +"," + arraylist_DATA.get(position).get("X"));
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    mapIntent.setPackage("com.google.android.apps.maps");
                                    startActivity(mapIntent);
                                }

                            }
                        });
                        //生成AlertDialog並顯示
                        builder.show();
                    }
                });

            }
            @Override
            public void onFail(String message) {
                // On failure only the dialog is dismissed; the list keeps no adapter and no
                // message is shown.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records a status string in Config; onResume writes the matching running status.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Global state is refreshed on every resume so that Config refers to this activity while
        // it is in front.
        Config.setStr_whether_off("D");
        Config.getInstance();
        Config.setContext_Activityname(this);
        Config.setStr_Activitystatus("執行中");

        // A pending push message is stored under "mess" as comma-separated fields; an empty value
        // means nothing is waiting.
        if(!sharedPreferences.getString("mess", "").equals("")){
            // The -1 limit keeps trailing empty fields, so "t,map,5,,1.5,2.5," yields seven fields
            // with messages[6] equal to "".
            getAlertDialog(ConnectionActivity.this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            // Clearing with commit writes synchronously before notifications are cancelled, so the
            // same message is shown only once.
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    /**
     * messages holds text at 0, type at 1, seq at 2, news id at 3, x at 4, y at 5 and PNTMSG at 6;
     * at least two fields are needed to build the dialog.
     */
    public void getAlertDialog(final Context context, final String title, final String[] messages) {
        String message = messages[0];
        String btn = "";
        // Any type other than "news" is treated as a map message.
        if (messages[1].equals("news")){
            btn = "前往最新消息";
        }else {
            btn = "前往地圖";
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (messages[1].equals("news")){
                            try{
                                OtherActivity.instance.finish();
                            }catch (Exception e){
                            }
                            Intent intent = new Intent();
                            intent.setClass(ConnectionActivity.this, NewsActivity.class);
                            Bundle extras = new Bundle();
                            // For news, field 3 must be an integer: "Hello,news,7,12" opens news
                            // with N_ID 12.
                            extras.putInt("N_ID", Integer.parseInt(messages[3]));
                            extras.putString("mess", "");
                            intent.putExtras(extras);
                            startActivity(intent);
                            finish();
                        }else {
                            try{
                                OtherActivity.instance.finish();
                            }catch (Exception e){
							}
                            Intent intent = new Intent();
                            intent.setClass(ConnectionActivity.this, MapActivity.class);
                            Bundle extras = new Bundle();
                            // For map messages all seven fields must be present and fields 4 and 5
                            // must parse as doubles, otherwise this tap throws.
                            extras.putDouble("x", Double.parseDouble(messages[4]));
                            extras.putDouble("y", Double.parseDouble(messages[5]));
                            extras.putString("PNTMSG", messages[6]);
                            extras.putString("seq", messages[2]);
                            extras.putString("mess", "");
                            intent.putExtras(extras);
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }
}
