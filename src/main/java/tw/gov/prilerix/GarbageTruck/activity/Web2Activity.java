/*
 * Shows a bundled HTML page in a WebView with a right-hand slide-out menu that leads to the map,
 * news and favourites screens or closes the screen. While the menu is open, a drawing overlay is
 * made visible. A repeating Handler task hides the overlay once the drawer reports closed. On each
 * resume, a pending push message stored under the "mess" preference is shown as a dialog, and its
 * button opens the news or map screen with values split from that message. Lifecycle status and
 * the current activity are also handed to the shared Config holder.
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
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.navdrawer.SimpleSideDrawer;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class Web2Activity extends Activity  implements View.OnClickListener{

    /**
     * Owns the right-hand menu layout; its open or closed state gates every menu-item click in
     * onClick and ends the overlay poll.
     */
    private SimpleSideDrawer mNav;
    private View menu_view;
    private ImageView image_returnz;
    private ImageView image_w1,image_menu;
    private ScrollView scr_w1 ;
    /**
     * Overlay made visible when the menu opens and hidden again either by the poll or by the first
     * menu entry.
     */
    DrawImageView mDrawIV;
    private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6 ;


    private TextView tv_m1,tv_m2,tv_m3,tv_m4 ;

    private WebView wv_website ;

    ProgressDialog loadingDialog ;
    /**
     * Set to the newest instance in onCreate, so other screens can reach this activity through the
     * class.
     */
    public static Web2Activity instance ;

    /**
     * Private "data" preferences; only the "mess" key is read and cleared here, in onResume.
     */
    SharedPreferences sharedPreferences ;
    private String url ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        instance = this ;
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // The dialog is not cancelable, so only onPageFinished can close it once onPageStarted has
        // shown it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);

        iniView();

    }

    private void  iniView(){


        scr_w1 = findViewById(R.id.scr_w1);
        image_w1 = findViewById(R.id.image_w1);

        // The drawer must exist before the menu views are looked up, because they come from the
        // view it inflates rather than from the activity layout.
        mNav = new SimpleSideDrawer(Web2Activity.this);
        menu_view = mNav.setRightBehindContentView(R.layout.menu);

        tv_m1 = menu_view.findViewById(R.id.tv_m1) ;
        tv_m2 = menu_view.findViewById(R.id.tv_m2) ;
        tv_m3 = menu_view.findViewById(R.id.tv_m3) ;
        tv_m4 = menu_view.findViewById(R.id.tv_m4) ;

        tv_m1.setOnClickListener(this);
        tv_m2.setOnClickListener(this);
        tv_m3.setOnClickListener(this);
        tv_m4.setOnClickListener(this);

        image_menu = findViewById(R.id.image_menu);
        image_menu.setOnClickListener(this);

        mDrawIV = findViewById(R.id.drawIV);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The fourth value is a third of the screen height plus 150. For example, a 1080x1920
        // display passes (0, 0, 1080, 790, 1080, 1920) with an empty string.
        mDrawIV.setFrameRect(0, 0, width, (height/3)+150, width,
                height, "");

        lin_m1 = menu_view.findViewById(R.id.lin_m1) ;
        lin_m2 = menu_view.findViewById(R.id.lin_m2) ;
        lin_m3 = menu_view.findViewById(R.id.lin_m3) ;
        lin_m4 = menu_view.findViewById(R.id.lin_m4) ;
        lin_m5 = menu_view.findViewById(R.id.lin_m5) ;
        lin_m6 = menu_view.findViewById(R.id.lin_m6) ;

        lin_m1.setOnClickListener(this);
        lin_m2.setOnClickListener(this);
        lin_m3.setOnClickListener(this);
        lin_m4.setOnClickListener(this);
        lin_m5.setOnClickListener(this);
        lin_m6.setOnClickListener(this);


        image_w1.setOnClickListener(this);


        wv_website = findViewById(R.id.web_z);
        image_returnz = findViewById(R.id.image_returnz);

        image_returnz.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clearing the cache and using LOAD_NO_CACHE makes each load read the asset page again
        // instead of a stored copy.
        wv_website.clearCache(true);
        wv_website.getSettings().setJavaScriptEnabled(true);
        wv_website.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_website.getSettings().setAllowContentAccess(true);
        wv_website.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The client is set before loadUrl, so the first load already triggers the loading dialog
        // in onPageStarted.
        wv_website.setWebViewClient(new MyWebViewClient());
        wv_website.loadUrl("file:///android_asset/qa/operating_menu.html");
        wv_website.setWebChromeClient( new hijackWebChromeClient());
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Config receives a status string here, and onResume replaces it with another one.
        Config.setStr_Activitystatus("暫停中") ;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume registers this activity and its running status with Config before any
        // pending message is handled.
        Config.setStr_whether_off("P");
        Config.getInstance();
        Config.setContext_Activityname(this);
        Config.setStr_Activitystatus("執行中");
        // The dialog is shown only when a non-empty message is stored.
        if( ! sharedPreferences.getString("mess", "").equals("")  )
        {
            getAlertDialog( this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1) );
            // Clearing the key with commit writes it at once, so the same message does not produce
            // a second dialog on the next resume. All notifications are then cancelled, since the
            // message is now being shown.
            sharedPreferences.edit().putString("mess", "").commit();
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        }
    }

    /**
     * The dialog only starts another screen when the positive button is pressed. Cancel leaves
     * this screen open unchanged.
     */
    public void getAlertDialog(Context mContext, String title,
                               String[] fields) {
        // The fields come from a comma split with limit -1, which keeps trailing empty strings so
        // that each value stays at a fixed index.
        final String message = fields[0];
        String str_Button ;
        // Field 1 picks both the button label and the target screen: "news" leads to the news
        // screen, and any other value leads to the map.
        if(fields[1].equals("news"))
            str_Button = "前往最新消息";
        else
            str_Button = "前往地圖";
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        // The dialog message shows field 0 of the payload.
        ad.setTitle(title).setMessage(message)
                .setPositiveButton(str_Button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {


                                // The decision is made again inside the listener from the same
                                // captured array, so the label and the target always agree.
                                if(fields[1].equals("news")){
                                    try{OtherActivity.instance.finish();}catch (Exception e){}
                                    Intent intent = new Intent()  ;
                                    intent.setClass(Web2Activity.this,NewsActivity.class);
                                    Bundle bundle = new Bundle()  ;
                                    // The news path reads field 3 as an integer id. For example,
                                    // "Update,news,9,42" opens the news screen with N_ID 42.
                                    bundle.putInt("N_ID", Integer.parseInt(fields[3])) ;
                                    bundle.putString("mess", "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    try{OtherActivity.instance.finish();}catch (Exception e){}
                                    Intent mIntent = new Intent();
                                    mIntent.setClass(Web2Activity.this, MapActivity.class);
                                    Bundle extras = new Bundle();
                                    // The map path reads fields 2, 4, 5 and 6, so it needs at
                                    // least seven fields. For example,
                                    // "Near,map,7,x,121.5,25.04,Stop A" sends x=121.5, y=25.04,
                                    // PNTMSG "Stop A" and seq "7".
                                    extras.putDouble("x", Double.parseDouble(fields[4]));
                                    extras.putDouble("y", Double.parseDouble(fields[5]));
                                    extras.putString("PNTMSG",fields[6]);
                                    extras.putString("seq",fields[2]);
                                    extras.putString("mess", "");
                                    mIntent.putExtras(extras);
                                    startActivity(mIntent);
                                    finish();

                                }
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).show();
    };


    @Override
    public void onClick(View v) {

        // Each try/catch around OtherActivity.instance.finish() swallows every exception,
        // including the NullPointerException thrown when that instance is null. Navigation
        // therefore goes on either way.
        if( v == image_w1 ){

            try{OtherActivity.instance.finish();}catch (Exception e){}
            finish();

        }else if(v == image_menu){
            // The overlay is shown before the drawer toggles, and a poll starts 100 ms later to
            // hide it once the drawer has closed. A tap while the menu is open toggles it shut,
            // and that poll then hides the overlay.
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
        }else{

            // Menu entries act only while the drawer is open; clicks that arrive while it is
            // closed are ignored.
            if(!mNav.isClosed())
            {
                if( (v == lin_m6 )){
                    try{OtherActivity.instance.finish();}catch (Exception e){}
                    finish();

                }else if( v == lin_m1){
                    // Closing via this entry hides the overlay itself, so it cancels the pending
                    // poll.
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);

                }else if( v == tv_m1 || v == lin_m2){

                    // The text entries and the row layouts below are paired, so both views of one
                    // menu item take the same branch.
                    try{OtherActivity.instance.finish();}catch (Exception e){}
                    Intent mIntent = new Intent();
                    mIntent.setClass(Web2Activity.this, MapActivity.class);
                    Bundle extras = new Bundle();
                    // A menu visit to the map passes zero coordinates and empty strings in place
                    // of the values a push message would supply.
                    extras.putDouble("x", 0.0);
                    extras.putDouble("y",0.0);
                    extras.putString("seq", "");
                    extras.putString("mess", "");
                    extras.putString("PNTMSG","");
                    mIntent.putExtras(extras);
                    startActivity(mIntent);
                    finish();

                }else if( v == tv_m2 || v == lin_m3 ){

                    try{OtherActivity.instance.finish();}catch (Exception e){}
                    Intent intent = new Intent()  ;
                    intent.setClass(Web2Activity.this,NewsActivity.class);
                    Bundle bundle = new Bundle()  ;
                    // N_ID is 0 here, where the push path passes a parsed id.
                    bundle.putInt("N_ID", 0) ;
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                }else if( v == tv_m3 || v == lin_m4){


                    try{OtherActivity.instance.finish();}catch (Exception e){}
                    Intent intent  = new Intent();

                    intent.setClass(Web2Activity.this,FavouriteActivity.class);

                    startActivity(intent);
                    finish();

                }

                else if( v == tv_m4 || v == lin_m5){
                    // This entry only finishes this screen, without closing OtherActivity first.
                    finish();
                }

            }
        }


    }

    /**
     * Logs page events under a debug tag and drives the loading dialog, which is shown on page
     * start and dismissed on page finish.
     */
    private class MyWebViewClient extends WebViewClient
    {

        /**
         * Returns the default result, which lets the WebView load each navigated URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageCommitVisible (WebView view, String url) {
            super.onPageCommitVisible (view, url);
            Log.d("測試","onPageCommitVisible");

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d("測試", " onLoadResource ");
            super.onLoadResource(view, url);
        }

        /**
         * This runs for every navigation, so each new page shows the blocking dialog again until
         * onPageFinished.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingDialog.setTitle("讀取中 ... ");
            loadingDialog.setMessage("請稍後");
            loadingDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingDialog.dismiss();
            Log.d("測試", "onPageFinished"+url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }
    }

    /**
     * Logs most page callbacks and defers to the default behaviour; JavaScript alerts are the only
     * case it answers itself.
     */
    private class hijackWebChromeClient extends WebChromeClient
    {
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("測試", "TITLE=" + title);

        }

        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("測試", "onConsoleMessage");
            return super.onConsoleMessage(consoleMessage);
        }

        public void onCloseWindow(WebView window) {
            Log.d("測試", "onCloseWindow");
            super.onCloseWindow(window);
        }

        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            Log.d("測試", "onCreateWindow");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("測試", "onProgressChanged"+newProgress);
        }

        /**
         * Returning true tells WebView the alert was handled: no dialog is shown, and the result is
         * confirmed so that the page's script goes on.
         */
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.d("測試", "onJsAlert");
            result.confirm();

            return true;
        }

        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.d("測試", "onJsPrompt");
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message,
                                        final JsResult result) {
            Log.d("測試", "onJsBeforeUnload");
            return super.onJsBeforeUnload(view, url, message, result);
        }

        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.d("測試", "onJsConfirm");
            return super.onJsConfirm(view, url, message, result);
        }

        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
        }
    }



    /**
     * Created as a field on the thread that builds the activity, so posted runnables run on that
     * thread's looper, where touching the views is allowed. onDestroy removes the pending poll so
     * that it does not run after the screen is gone.
     */
    public Handler handler = new Handler();
    // Polls every 100 ms until the drawer reports closed, then hides the overlay
    public Runnable menuClosePoll = new Runnable() {
        @Override
        public void run() {
            if (mNav.isClosed())
            {
                mDrawIV.setVisibility(View.GONE);
                // Removing callbacks here also drops any other queued copy. Two taps on the menu
                // button start two chains, and the first run that sees the drawer closed ends
                // both.
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }

        }
    };


}
