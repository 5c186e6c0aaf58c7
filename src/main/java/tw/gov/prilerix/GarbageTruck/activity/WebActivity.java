/*
 * Shows a help page bundled in the app's assets inside a WebView, with a slide-out menu on the
 * right, and sends menu and icon taps on to the map, news, favourites and second web screens.
 * iniView points every view at this class's onClick, sets up the WebView and loads the page.
 * MyWebViewClient shows a progress dialog the user cannot cancel while a page loads, and shows or
 * hides a scroll area depending on which URL fragment was reached. Opening the menu shows an
 * overlay and starts menuClosePoll, which hides the overlay again once the drawer has closed. On
 * each resume, a push message stored under the "mess" preference is shown once as a dialog whose
 * button jumps to the news or map screen.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import android.view.Display;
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

/**
 * The activity is its own click listener, so one onClick method handles the icons, the drawer's
 * text items and its rows, telling them apart by reference equality.
 */
public class WebActivity extends Activity implements OnClickListener {
    private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
    private ImageView image_w1, image_w2, image_menu;
    SharedPreferences sharedPreferences;
    private ImageView image_returnz;
    ProgressDialog loadingDialog;
    private WebView wv_website;
    private String url;

    public Handler handler = new Handler();
    private SimpleSideDrawer mNav;
    private TextView tv_m1, tv_m2, tv_m3, tv_m4;
    private ScrollView scr_w1;
    private View menu_view;
    /**
     * Static handle to the most recently created instance, so that other code can reach this
     * screen in the same way this class reaches OtherActivity.instance to finish it.
     */
    public static WebActivity instance = null;
    DrawImageView mDrawIV;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        instance = this;
        // The same private "data" preference file is read in onResume for pending push messages.
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        loadingDialog = new ProgressDialog(this);
        // Because the dialog cannot be cancelled, it stays up from onPageStarted until
        // onPageFinished dismisses it.
        loadingDialog.setCancelable(false);
        iniView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void iniView() {
        scr_w1 = findViewById(R.id.scr_w1);
        image_w1 = findViewById(R.id.image_w1);
        image_w2 = findViewById(R.id.image_w2);
        // The drawer must exist before its menu layout is inflated, because the menu views below
        // are looked up inside menu_view rather than in the activity layout.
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
        mDrawIV = this.findViewById(R.id.drawIV);
        Display display = getWindowManager().getDefaultDisplay();
        int mScreenHeight = display.getHeight();
        int mScreenWidth = display.getWidth();

        // The frame height passed is a third of the screen height plus 150 pixels; for example, a
        // 1920-pixel-high display gives 640 + 150 = 790.
        mDrawIV.setFrameRect(0, 0, mScreenWidth, mScreenHeight / 3 + 150, mScreenWidth, mScreenHeight, "");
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
        image_w1.setOnClickListener(this);
        image_w2.setOnClickListener(this);
        wv_website = findViewById(R.id.web_z);
        image_returnz = findViewById(R.id.image_returnz);
        // The back arrow only finishes this activity, unlike image_w1, which also finishes
        // OtherActivity.
        image_returnz.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing the cache and using LOAD_NO_CACHE below make the page load afresh each time
        // rather than come from a stored copy.
        wv_website.clearCache(true);
        WebSettings webSettings = wv_website.getSettings();
        webSettings.setJavaScriptEnabled(true); // 開啟 JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        wv_website.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_website.setWebViewClient(new MyWebViewClient());
        // The page is loaded from the APK assets; onPageFinished compares incoming URLs against
        // this same path with fragments appended.
        String dataPath = "file:///android_asset/qa/operating.html";
        wv_website.loadUrl(dataPath);
        wv_website.setWebChromeClient(new hijackWebChromeClient());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as paused in the shared Config state; onResume sets it back to
        // running.
        Config.setStr_Activitystatus("暫停中");
    }

    @Override
    protected void onDestroy() {
        // Removes any pending poll so that menuClosePoll cannot run against views of an activity
        // that has been destroyed.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers this activity as the current one in Config before it checks for a
        // pending message.
        Config.setStr_whether_off("N");
        Config.getInstance();
        Config.setContext_Activityname(this);
        Config.setStr_Activitystatus("執行中");
        // A non-empty "mess" value is a comma-separated push payload; splitting with limit -1
        // keeps trailing empty fields, so field positions stay fixed even when the last fields are
        // blank.
        if (!sharedPreferences.getString("mess", "").equals("")) {
            getAlertDialog(WebActivity.this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
            // The value is cleared at once with commit, which writes synchronously, so the same
            // message is not shown again on the next resume.
            sharedPreferences.edit().putString("mess", "").commit();
            // Every notification from this app is cancelled, since the message has now been shown
            // in the dialog.
            NotificationManager manager = (NotificationManager) WebActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }

    }

    /**
     * Mostly logs and passes on to the defaults; its real work is driving the loading dialog and
     * the scroll-area visibility.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            Log.d("測試", "onPageCommitVisible");

        }

        /**
         * The body is empty, so load errors produce no dialog or log, and the WebView's default
         * behaviour is not invoked through super.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d("測試", " onLoadResource ");
            super.onLoadResource(view, url);
        }

        /**
         * Called for each navigation, including fragment jumps inside the help page, so the dialog
         * can reappear several times on one screen.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingDialog.setTitle("讀取中 ... ");
            loadingDialog.setMessage("請稍後");
            loadingDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Dismissing here pairs with the show in onPageStarted; if a load never finishes, the
            // dialog stays up.
            loadingDialog.dismiss();
            Log.d("測試", "onPageFinished" + url);
            // Only the exact URL ending in #page3 reveals scr_w1, and only the two URLs tested
            // next hide it again; any other URL leaves its visibility as it was.
            if (url.equals("file:///android_asset/qa/operating.html#page3")) {
                scr_w1.setVisibility(View.VISIBLE);
            }
            if (url.equals("file:///android_asset/qa/operating.html#/android_asset/qa/operating.html") || url.equals("file:///android_asset/qa/operating.html#page2")) {
                scr_w1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Every override except onJsAlert passes on to WebChromeClient, so prompts, confirms and new
     * windows keep their default handling.
     */
    private class hijackWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("測試", "TITLE=" + title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("測試", "onConsoleMessage");
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onCloseWindow(WebView window) {
            Log.d("測試", "onCloseWindow");
            super.onCloseWindow(window);

        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Log.d("測試", "onCreateWindow");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        /**
         * Returning true tells the WebView the alert was handled here, so no native alert dialog
         * is shown; the result is confirmed so that the page's script goes on.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("測試", "onJsAlert");
            result.confirm();

            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.d("測試", "onJsPrompt");
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            Log.d("測試", "onJsBeforeUnload");
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.d("測試", "onJsConfirm");
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("測試", "onProgressChanged" + newProgress);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * Polls every 100 ms while the drawer is not closed. Once mNav reports closed, it hides the
     * overlay image and stops rescheduling itself.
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

    /**
     * mess_str must hold at least two fields, with index 1 choosing the branch. The news branch
     * also reads index 3 as an int, and the map branch reads indexes 2 to 6, parsing 4 and 5 as
     * doubles.
     */
    public void getAlertDialog(Context context, String title, final String[] mess_str) {
        String message = mess_str[0];
        String str_bt = "";
        // Any type other than exactly "news" is treated as a map message, including an empty
        // field.
        if (mess_str[1].equals("news")) {
            str_bt = "前往最新消息";
        } else {
            str_bt = "前往地圖";
        }
        // The positive button carries the whole payload to the next screen, and the negative
        // button does nothing beyond closing the dialog.
        Builder dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(str_bt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mess_str[1].equals("news")) {
                    try {
                        // If OtherActivity.instance is null, the NullPointerException is caught
                        // and ignored, so navigation goes on either way.
                        OtherActivity.instance.finish();
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.setClass(WebActivity.this, NewsActivity.class);
                    Bundle bundle = new Bundle();
                    // For example, the payload "Hello,news,5,12" shows "Hello" and opens news item
                    // 12.
                    bundle.putInt("N_ID", Integer.parseInt(mess_str[3]));
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    WebActivity.this.finish();
                } else {
                    try {
                        OtherActivity.instance.finish();
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.setClass(WebActivity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    // For example, "Hi,map,9,0,121.5,25.0,Stop" opens the map at x 121.5 and y
                    // 25.0, with seq "9" and point message "Stop".
                    bundle.putDouble("x", Double.parseDouble(mess_str[4]));
                    bundle.putDouble("y", Double.parseDouble(mess_str[5]));
                    bundle.putString("PNTMSG", mess_str[6]);
                    bundle.putString("seq", mess_str[2]);
                    bundle.putString("mess", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    WebActivity.this.finish();
                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @SuppressLint("SdCardPath")
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The two icon checks and the menu check come first, so they work whether the drawer is
        // open or closed.
        if (v == image_w2) {
            Intent intent1 = new Intent();
            intent1.setClass(WebActivity.this, Web2Activity.class);
            startActivity(intent1);
            finish();
            return;
        }
        if (v == image_w1) {
            try {
                OtherActivity.instance.finish();
            } catch (Exception e) {
            }
            finish();
            return;
        }
        // The overlay is shown before the drawer toggles, and the poll first runs 100 ms later to
        // hide it once the drawer reports closed.
        if (v == image_menu) {
            mDrawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
            return;
        }
        // Drawer items are ignored while the drawer is closed, so taps on hidden menu views have
        // no effect.
        if (!mNav.isClosed()) {
            if (v == lin_m6) {
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
                return;
            }
            if (v == lin_m1) {
                // Closing from the menu hides the overlay itself, so it also cancels the pending
                // poll.
                mNav.toggleDrawer();
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
                return;
            }
            // Each menu destination has a text item and a row that go to the same place. The map
            // is opened with zero coordinates and empty strings, which is the plain map entry as
            // opposed to the push-message path.
            if (v == tv_m1 || v == lin_m2) {
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                Intent intent = new Intent();
                intent.setClass(WebActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("x", 0.0);
                bundle.putDouble("y", 0.0);
                bundle.putString("seq", "");
                bundle.putString("mess", "");
                bundle.putString("PNTMSG", "");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            }
            // N_ID 0 is passed here, where a push message passes a parsed id.
            if (v == tv_m2 || v == lin_m3) {
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                Intent intent = new Intent();
                intent.setClass(WebActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            }
            // Unlike the map and news entries, the favourites screen gets no extras.
            if (v == tv_m3 || v == lin_m4) {
                try {
                    OtherActivity.instance.finish();
                } catch (Exception e) {
                }
                Intent intent = new Intent(WebActivity.this, FavouriteActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            // These two items only close this screen, without starting another activity or
            // finishing OtherActivity.
            if (v == tv_m4 || v == lin_m5) {
                finish();
                return;
            }
        }

    }
}
