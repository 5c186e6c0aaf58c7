/*
 * Shows a page of links to other screens and outside web pages, plus a right-hand side drawer menu
 * that leads to the map, news and favourites screens. onCreate starts a background request for
 * three outside link addresses and stores them in fields. jumpOut opens those links, and requests
 * them again if the one it needs is still empty. Every click goes through onClick: it first
 * handles drawer items when the drawer is open or being opened, then matches the view against each
 * page row. While the drawer shows, an overlay image is visible, and menuClosePoll hides it once
 * the drawer closes.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.OtherLinkData;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class OtherActivity extends Activity implements View.OnClickListener{
	
	private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6;
	private LinearLayout lin_o1,lin_o2,lin_o3,lin_o4,lin_o5,lin_o6,lin_o7,lin_o8,lin_o9,lin_o10,lin_new2,lin_new3;
	private TextView tv_m1,tv_m2,tv_m3,tv_m4;
	private ImageView image_menu, image_return;
	public Handler handler = new Handler();
	DrawImageView mDrawIV;
	/**
	 * Set in onCreate to the most recently created instance; nothing shown here clears it.
	 */
	public static OtherActivity instance;
	private ProgressDialog loadingDialog;
	private SimpleSideDrawer mNav;
	private View menu_view;
	SharedPreferences sharedPreferences;

	/**
	 * All three stay empty until a link request succeeds, and jumpOut treats empty as not yet
	 * loaded.
	 */
	String airUrl = "";
	String trashUrl = "";
	String otherUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
		setContentView(R.layout.activity_other);
		// The uid comes from the private "data" preferences and is an empty string when none is
		// stored.
		RequestBody requestBody = new FormBody.Builder()
				.add("Sou", "android")
				.add("uid", sharedPreferences.getString("uid", ""))
				.add("CHKTOKEN",Config.CHKTOKEN)
				.build();
		// The request is asynchronous and its failure is ignored here, so the fields may still be
		// empty when a row is tapped; jumpOut covers that case.
		preLoadUrl(requestBody);
		iniView();
	}

	private void preLoadUrl(RequestBody param) {
		okhttpMethod.request(Config.IP + Config.getOtherLink, param, OtherLinkData.class, new okhttpMethod.IResponseListener<OtherLinkData>() {
			@Override
			public void onFail(String json) {
			}

			@Override
			public void onSuccess(OtherLinkData data) {
				// link1 maps to the "other" key, link2 to "air" and link3 to "trash", the same
				// mapping jumpOut refreshes.
				otherUrl = data.link1;
				airUrl = data.link2;
				trashUrl = data.link3;
			}
		});
	}

	private void iniView(){
		mNav = new SimpleSideDrawer(this);
        // Drawer controls are looked up in menu_view, while the page rows below are looked up in
        // the activity layout.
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
        loadingDialog = new ProgressDialog(this);

		mDrawIV = findViewById(R.id.drawIV);
		// On a 1080 by 1920 display, h / 3 + 150 is 790, so the call passes 0, 0, 1080, 790, 1080,
		// 1920.
		int h = getWindowManager().getDefaultDisplay().getHeight();
		int w = getWindowManager().getDefaultDisplay().getWidth();
		mDrawIV.setFrameRect(0, 0, w, h / 3 + 150, w, h, "");
        
        image_return = findViewById(R.id.image_return);
        lin_o1= findViewById(R.id.lin_o1);
        lin_o2= findViewById(R.id.lin_o2);
        lin_o3= findViewById(R.id.lin_o3);
        lin_o4= findViewById(R.id.lin_o4);
        lin_o5= findViewById(R.id.lin_o5);
        lin_o6= findViewById(R.id.lin_o6);
        lin_o7= findViewById(R.id.lin_o7);
        lin_o8= findViewById(R.id.lin_o8);
        lin_o9= findViewById(R.id.lin_o9);
        lin_o10= findViewById(R.id.lin_o10);
        lin_new2= findViewById(R.id.lin_new2);
        lin_new3= findViewById(R.id.lin_new3);
        image_return.setOnClickListener(this);
    	lin_o1.setOnClickListener(this);
    	lin_o2.setOnClickListener(this);
    	lin_o3.setOnClickListener(this);
    	lin_o4.setOnClickListener(this);
    	lin_o5.setOnClickListener(this);
    	lin_o6.setOnClickListener(this);
    	lin_o7.setOnClickListener(this);
    	lin_o8.setOnClickListener(this);
    	lin_o9.setOnClickListener(this);
    	lin_o10.setOnClickListener(this);
    	lin_new2.setOnClickListener(this);
    	lin_new3.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		// Entered when the menu icon is tapped or the drawer is open. Only the menu icon returns
		// early; the other drawer items fall through to the page-row checks below, which none of
		// them match.
		if(v==image_menu||!mNav.isClosed()){
			if (v==image_menu) {
				mDrawIV.setVisibility(View.VISIBLE);
				mNav.toggleRightDrawer();
				// Starts the poll that hides the overlay after the drawer closes, however it gets
				// closed.
				handler.postDelayed(menuClosePoll, 100);
				return ;
			}else{
				if(v==lin_m6){
					finish();
				}else{
					if(v==lin_m1){
						// The drawer is closed directly here, so the overlay is hidden at once and
						// the pending poll is cancelled.
						mNav.toggleDrawer();
						mDrawIV.setVisibility(View.GONE);
						handler.removeCallbacks(menuClosePoll);
					}else if(v==tv_m1||v==lin_m2){
						// Opens the map with zero coordinates and empty strings, unlike the
						// push-message path, which fills them from the message fields.
						Intent intent=new Intent();
						intent.setClass(OtherActivity.this, MapActivity.class);
						Bundle b = new Bundle();
						b.putDouble("x", 0.0);
						b.putDouble("y", 0.0);
						b.putString("seq", "");
						b.putString("mess","");
						b.putString("PNTMSG","");
						intent.putExtras(b);
						OtherActivity.this.startActivity(intent);
						finish();
					}else if(v==tv_m2||v==lin_m3){
						Intent intent=new Intent();
	    				intent.setClass(OtherActivity.this, NewsActivity.class);
	    				Bundle bundle = new Bundle();
	    				// An N_ID of 0 is passed when no particular news item is chosen; the push
	    				// path passes a parsed id.
	    				bundle.putInt("N_ID",0);
	    				bundle.putString("mess","");
	    				intent.putExtras(bundle);
	    				startActivity(intent);
						finish();
					}else if(v==tv_m3||v==lin_m4){
						Intent intent=new Intent();
						intent.setClass(OtherActivity.this, FavouriteActivity.class);
						startActivity(intent);
						finish();
					}else if(v==tv_m4||v==lin_m5){
						mNav.toggleDrawer();
						mDrawIV.setVisibility(View.GONE);
						handler.removeCallbacks(menuClosePoll);
					}
				}
			}
		}
		
		// Page rows: each branch returns after acting, so at most one action runs per click.
		if(v==image_return){
			finish();
			return;
		}
		if(v == lin_o1){
			setIntentg(Web2Activity.class);
			return;
		}
		if(v == lin_o2){
			setIntentg(ConnectionActivity.class);
			return;
		}
		if(v == lin_o3){
			setIntentg(OpinionActivity.class);
			return;
		}
		if(v == lin_o4){
			setIntentg(DistrictActivity.class);
			return;
		}
		if(v == lin_o5){
			setIntentg(QaActivity.class);
			return;
		}
		if(v == lin_o6){
			// goTo asks for confirmation before leaving the app, as the three server-link rows
			// below also do.
			goTo("https://web.prilerix.gov.tw/epb/News_Content.aspx?n=15949&s=4025050");
			return;
		}
		if(v == lin_o7){
			setIntentg(WebActivity.class);
			return;
		}
		if(v == lin_o8){
			// The confirmed dialog calls jumpOut with the "air" key; the two rows below do the
			// same with "trash" and "other".
			new AlertDialog.Builder(OtherActivity.this)
					.setTitle("提示")
					.setMessage("這個動作將會跳出目前APP,請問是否繼續")
					.setPositiveButton("確定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							jumpOut("air");
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
			return;
		}
		if(v == lin_o9){
			new AlertDialog.Builder(OtherActivity.this)
					.setTitle("提示")
					.setMessage("這個動作將會跳出目前APP,請問是否繼續")
					.setPositiveButton("確定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							jumpOut("trash");
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
			return;
		}
		if(v == lin_o10){
			new AlertDialog.Builder(OtherActivity.this)
					.setTitle("提示")
					.setMessage("這個動作將會跳出目前APP,請問是否繼續")
					.setPositiveButton("確定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							jumpOut("other");
						}
					})
					.setNegativeButton("取消",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
			return;
		}
		if(v == lin_new2){
			goTo("https://web.prilerix.gov.tw/epb/cp.aspx?n=16412");
		}
		if(v == lin_new3){
			goTo("https://mobile.moenv.gov.tw/motor/");
		}
	}

	/**
	 * Opens an address in an outside app after the user confirms. If starting the view intent
	 * throws, for example because no app can handle it, a short toast is shown instead.
	 */
	private void goTo(String url) {
		new AlertDialog.Builder(OtherActivity.this)
				.setTitle("提示")
				.setMessage("這個動作將會跳出目前APP,請問是否繼續")
				.setPositiveButton("確定",(dialog,w)->{
					try {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					}catch (Exception e){
						Toast.makeText(OtherActivity.this,"目前連結無法跳轉！",Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("取消",(dialog,w)->{
				}).show();
	}

	/**
	 * Picks the stored address for the key, and returns without doing anything for an unknown key.
	 * An empty address shows the loading dialog, requests all three links again, refreshes every
	 * field and then opens the one for the key. For example, tapping the trash row before the
	 * first request has finished sends a new request and then opens link3. On failure the dialog
	 * is dismissed and the response text is toasted.
	 */
	private void jumpOut(String type){
		String url;
		switch (type){
			case "other":
				url = otherUrl ;
				break;
			case "trash":
				url = trashUrl;
				break;
			case "air":
				url = airUrl;
				break;
			default:
				return;
		}
		Log.e("9898",url);
		if (url.isEmpty()){
			loadingDialog.show();
			RequestBody requestBody = new FormBody.Builder()
					.add("Sou", "android")
					.add("uid", sharedPreferences.getString("uid", ""))
					.add("CHKTOKEN",Config.CHKTOKEN)
					.build();
			okhttpMethod.request(Config.IP + Config.getOtherLink, requestBody, OtherLinkData.class, new okhttpMethod.IResponseListener<OtherLinkData>() {
				@Override
				public void onFail(String json) {
					loadingDialog.dismiss();
					Toast.makeText(OtherActivity.this,json,Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(OtherLinkData data) {
					loadingDialog.dismiss();
					otherUrl = data.link1;
					airUrl = data.link2;
					trashUrl = data.link3;
					try {
						String str;
						// The key is matched again because the fields were just replaced by the
						// fresh response.
						switch (type) {
							case "other":
								str = otherUrl;
								break;
							case "trash":
								str = trashUrl;
								break;
							case "air":
								str = airUrl;
								break;
							default:
								return;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(OtherActivity.this, "獲取網址錯誤！", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}else{
			// The address is already loaded, so it opens directly with no loading dialog.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}
	}

	/**
	 * Hides the overlay after the drawer reports closed. It re-posts itself
	 * until then and stops once it has acted.
	 */
	public Runnable menuClosePoll = new Runnable() {   //polls every 100 ms until the drawer reports closed
        @Override  
        public void run() {  
        	if(mNav.isClosed()){
        		mDrawIV.setVisibility(View.GONE);
        		handler.removeCallbacks(menuClosePoll);  
        	}else{
        		handler.postDelayed(menuClosePoll, 100);  
        	}
        }  
    };
	/**
	 * Unlike the drawer items, this does not finish, so going back returns to this page.
	 */
	private void setIntentg(Class<?> cls){
		Intent intent = new Intent();
		intent.setClass(OtherActivity.this, cls);
		OtherActivity.this.startActivity(intent);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Records a paused status in Config, paired with the running status set in onResume.
		Config.setStr_Activitystatus("暫停中");
	}

	@Override
	protected void onDestroy() {
		// Removes any pending poll so it cannot run after the activity is destroyed.
		handler.removeCallbacks(menuClosePoll);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this activity and a running status in Config each time it comes to the front.
		Config.setStr_whether_off("M");
		Config.getInstance();
		Config.setContext_Activityname(this);
		Config.setStr_Activitystatus("執行中");
		// A stored push message is shown once. It is then cleared with commit so the next resume
		// does not show it again, and all notifications are cancelled.
		if(!sharedPreferences.getString("mess", "").equals("")){
			getAlertDialog(this,"推播訊息",sharedPreferences.getString("mess", "").split(",", -1));
			sharedPreferences.edit().putString("mess","").commit();
			NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
		}
	}
	/**
	 * Expects comma-split fields: [0] message text and [1] kind; "news" uses [3] as an integer id,
	 * and any other kind uses [4] and [5] as coordinates, [6] as PNTMSG and [2] as seq. The split
	 * uses limit -1, so trailing empty fields keep their positions. For example, "Hi,news,,12"
	 * gives a news button that opens N_ID 12.
	 */
	public void getAlertDialog(Context mContext,String Title,final String[] mess){
		String message = mess[0];
		String buttonName = "前往地圖";
		if(mess[1].equals("news")){
			buttonName = "前往最新消息";
    	}
		new AlertDialog.Builder(mContext)
		.setTitle(Title)
		.setMessage(message)
		.setPositiveButton(buttonName,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				if(mess[1].equals("news")){
    					Intent intent=new Intent();
        				intent.setClass(OtherActivity.this, NewsActivity.class);
        				Bundle bundle = new Bundle();
        				// parseInt throws if the field is not an integer; nothing here catches it.
        				bundle.putInt("N_ID",Integer.parseInt(mess[3]));
        				bundle.putString("mess","");
        				intent.putExtras(bundle);        				
        				startActivity(intent);
        				finish();
    	    		}else{
    	    			Intent intent=new Intent();
						intent.setClass(OtherActivity.this, MapActivity.class);
						Bundle b = new Bundle();
						b.putDouble("x", Double.parseDouble(mess[4]));
						b.putDouble("y", Double.parseDouble(mess[5]));
						b.putString("PNTMSG", mess[6]);
						b.putString("seq", mess[2]);
						b.putString("mess","");
						intent.putExtras(b);
						OtherActivity.this.startActivity(intent);
						finish();
    	    		}
				}
			})
		    .setNegativeButton("取消",new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	
		    }
			}).show();
	}
}
