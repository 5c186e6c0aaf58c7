/*
 * Shows a Q&A page bundled in the app's assets inside a WebView, with a right-side drawer menu and
 * a DrawImageView overlay that stays visible while the drawer is open. onCreate loads shared
 * preferences and a loading dialog, then iniView wires the menu, overlay and WebView. Opening the
 * menu starts menuClosePoll on the shared handler, which hides the overlay once the drawer is
 * closed. onResume publishes this activity's state to Config and, if a comma-separated push
 * message is stored, offers to open NewsActivity or MapActivity. Most menu entries and the
 * dialog's positive button finish OtherActivity.instance and this activity after starting the
 * target screen.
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
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navdrawer.SimpleSideDrawer;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;

public class QaActivity extends Activity implements View.OnClickListener {

	private SimpleSideDrawer mNav;
	private View menu_view;
	private ImageView image_menu, image_returnz;
	private WebView wv_website;
	ProgressDialog loadingDialog;

	/**
	 * Static reference to the most recently created instance, assigned in onCreate, so other
	 * classes can reach this activity.
	 */
	public static QaActivity instance; 
	DrawImageView mDrawIV;
	/**
	 * Created with the activity, so it posts to the main thread; menuClosePoll is scheduled on it.
	 */
	public Handler handler = new Handler();
	private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;
	private TextView tv_m1, tv_m2, tv_m3, tv_m4;
	private String url;
    SharedPreferences sharedPreferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qa);
		instance = this;
		// The "data" preferences file is where onResume looks for a pending push message under the
		// key "mess".
		sharedPreferences = getSharedPreferences("data",
                Activity.MODE_PRIVATE);
		loadingDialog = new ProgressDialog(QaActivity.this);
		// Not cancelable, so the user cannot dismiss it while a page loads; onPageFinished
		// dismisses it.
		loadingDialog.setCancelable(false);

		iniView();
	}
	private void iniView() {
		mNav = new SimpleSideDrawer(this);
		// The menu layout becomes the drawer's right-hand content, so the tv_m and lin_m views are
		// looked up in menu_view rather than in the activity layout.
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
		mDrawIV = findViewById(R.id.drawIV);
		int height = getWindowManager().getDefaultDisplay().getHeight(); 
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// The marker is placed at full width and one third of the screen height plus 150 pixels,
		// so a 1920-pixel-high screen gives y = 790. setFrameRect is given the width and height in
		// that order.
		mDrawIV.setFrameRect(0, 0, width, height / 3 + 150, width, height, "");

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

		wv_website = findViewById(R.id.web_z);

		image_returnz = findViewById(R.id.image_returnz);
		image_returnz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// The cache is cleared and the cache mode is set to not use it.
		wv_website.clearCache(true);
		wv_website.getSettings().setJavaScriptEnabled(true);
		wv_website.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv_website.getSettings().setAllowContentAccess(true);
		wv_website.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		wv_website.setWebViewClient(new MyWebViewClient());
		// The page comes from the app's assets; loading it calls onPageStarted, which shows the
		// loading dialog.
		wv_website.loadUrl("file:///android_asset/qa/qa.html");
	}
	@Override
	protected void onPause() {
		super.onPause();
		// onResume sets this status back to the running value.
		Config.setStr_Activitystatus("暫停中");
	}

	@Override
	protected void onDestroy() {
		// Removing pending callbacks stops a queued poll from running after the activity is
		// destroyed.
		handler.removeCallbacks(menuClosePoll);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Config.setStr_whether_off("O");
		Config.getInstance();
		Config.setContext_Activityname(this);
		Config.setStr_Activitystatus("執行中");
		// Runs only when a non-empty message was stored; an empty string means nothing is pending.
		if (!sharedPreferences.getString("mess", "").equals("")) {
			// push會執行這邊
			String[] arrlist = sharedPreferences.getString("mess", "").split(
					",");
			getAlertDialog(this, "推播訊息", arrlist);
			// Clearing the key stops the same dialog from appearing on the next resume; commit
			// writes synchronously.
			sharedPreferences.edit().putString("mess", "").commit();
			NotificationManager notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Cancels every notification this app has posted.
			notificationManager.cancelAll();
		}

	}
	/**
	 * Message fields by index: 0 text, 1 type ("news" or anything else for the map), 2 seq, 3 news
	 * id, 4 and 5 coordinates, 6 PNTMSG. For example "Hi,news,a,12" opens NewsActivity with N_ID
	 * 12. The news path reads up to index 3 and the map path up to index 6, so shorter arrays
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public void getAlertDialog(Context context, String title,
			final String[] arrlist) {
		String message = arrlist[0];
		String pos = "";
		if (arrlist[1].equals("news")) {
			pos = "前往最新消息";
		} else {
			pos = "前往地圖";
		}

		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(pos, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (arrlist[1].equals("news")) {
							OtherActivity.instance.finish();
							Intent intent = new Intent();
							intent.setClass(QaActivity.this,
									NewsActivity.class);
							Bundle bundle = new Bundle();
							// parseInt throws NumberFormatException if field 3 is not an integer.
							bundle.putInt("N_ID",
									Integer.parseInt(arrlist[3]));
							bundle.putString("mess", "");
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						} else {
							OtherActivity.instance.finish();
							Intent intent = new Intent();
							intent.setClass(QaActivity.this, MapActivity.class);
							Bundle bundle = new Bundle();
							// Fields 4 and 5 must parse as doubles; they become the map's x and y.
							bundle.putDouble("x", Double.parseDouble(arrlist[4]));
							bundle.putDouble("y", Double.parseDouble(arrlist[5]));
							bundle.putString("PNTMSG", arrlist[6]);
							bundle.putString("seq", arrlist[2]);
							bundle.putString("mess", "");
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					// The cancel button does nothing beyond closing the dialog.
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).show();

	}

	@Override
	public void onClick(View v) {
		// Opening the menu shows the overlay and starts polling every 100 ms until the drawer is
		// found closed.
		if (v == image_menu) {
			mDrawIV.setVisibility(View.VISIBLE);
			mNav.toggleRightDrawer();
			handler.postDelayed(menuClosePoll, 100);
		} else if (!mNav.isClosed()) {
			if (v == lin_m6) {

				OtherActivity.instance.finish();
				finish();
			} else if (v == lin_m1) {
				// Closing the drawer here also hides the overlay, so it cancels the poll.
				mNav.toggleDrawer();
				mDrawIV.setVisibility(View.GONE);
				handler.removeCallbacks(menuClosePoll);
			} else if (v == tv_m1 || v == lin_m2) {
				// home
				OtherActivity.instance.finish();
				Intent intent = new Intent();
				intent.setClass(this, MapActivity.class);
				Bundle bundle = new Bundle();
				bundle.putDouble("x", 0);
				bundle.putDouble("y", 0);
				bundle.putString("seq", "");
				bundle.putString("mess", "");
				bundle.putString("PNTMSG", "");
				intent.putExtras(bundle);
				startActivity(intent);

				finish();

			} else if (v == tv_m2 || v == lin_m3) {
				// 最新消息
				OtherActivity.instance.finish();
				Intent intent = new Intent();
				intent.setClass(this, NewsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("N_ID", 0);
				bundle.putString("mess", "");
				intent.putExtras(bundle);
				startActivity(intent);

				finish();
			} else if (v == tv_m3 || v == lin_m4) {
				// 我的最愛
				OtherActivity.instance.finish();
				Intent intent = new Intent();
				intent.setClass(this, FavouriteActivity.class);
				startActivity(intent);

				finish();
			} else if (v == tv_m4 || v == lin_m5) {

				finish();
			}
		}

	}
	private class MyWebViewClient extends WebViewClient {

		/**
		 * Returning the default result lets the WebView load links itself instead of handing them
		 * to another app.
		 */
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {// 網頁內開啟連結
			return super.shouldOverrideUrlLoading(view, url);
		}
 
		// 載入資源時的回調函數
		public void onLoadResource(WebView view, String url) {
		

			super.onLoadResource(view, url);
		}

		
		public void onPageStarted(WebView view, String url, Bitmap favicon) {// 當頁面開始後調用
			// Shown again at every page start, including links followed inside the page.
			loadingDialog.setTitle("讀取中 ... ");
 			loadingDialog.setMessage("請稍後");
 			loadingDialog.show();
		}

		
		public void onPageFinished(WebView view, String url) {//   網頁載入完成
			loadingDialog.dismiss();
		}

		
		 /**
		  * Load errors are not handled here; nothing is shown to the user.
		  */
		 public void onReceivedError(WebView view, int errorCode,  String description, String failingUrl) {// 如果有網頁資料讀取時失敗會呼叫此函式   
		} 
		
	}

	/**
	 * When the drawer is found closed, the overlay is hidden; otherwise the check runs again after
	 * 100 ms.
	 */
	public Runnable menuClosePoll = new Runnable() {
		@Override
		public void run() {
			if (mNav.isClosed()) {
				mDrawIV.setVisibility(View.GONE);
				// removeCallbacks also drops any other queued copies of the poll, such as those
				// from repeated menu taps.
				handler.removeCallbacks(menuClosePoll);
			} else {
				handler.postDelayed(menuClosePoll, 100);
			}
		}
	};

}
