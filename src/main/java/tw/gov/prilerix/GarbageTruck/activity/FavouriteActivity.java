/*
 * Loads the user's saved favourite collection points from the server and shows them in a ListView
 * through FavouriteAdapter, or shows an empty panel that drops in with a bounce when there are
 * none. The list is kept as maps built from each reply, and arrayList_time holds the newSeq values
 * that have an alert time set. Three dialogs are built once in onCreate and reused: the time
 * choice and delete confirmation each send a CHG or DEL request through setFavourite, and the done
 * dialog confirms the change. setSeq, setStr_ADSTR and setNewSeq must be called before a dialog
 * action, since setFavourite sends seq and str_ADSTR and the reply updates arrayList_time by
 * newSeq. A side drawer handles navigation, a switch stores the fcm_music preference, and onResume
 * shows any stored push message once.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.FavouriteAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.getFavorites;
import tw.gov.prilerix.GarbageTruck.data.WS.setFavorites;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class FavouriteActivity extends Activity {

	/**
	 * Shown before each request to the server and dismissed in every onFail and onSuccess of
	 * getData and setFavourite.
	 */
	public ProgressDialog loadingDialog;
	/**
	 * Read from the "data" preferences under "uid", with an empty string when absent, and sent
	 * with every request.
	 */
	public String uid;

	SharedPreferences sharedPreferences;
	private AlertDialog.Builder builder = null;
	private AlertDialog.Builder builder2 = null;
	private AlertDialog.Builder builder3 = null;
	public AlertDialog dialog_take;
	public AlertDialog dialog_take2;
	public AlertDialog dialog_take3;
	private TextView tv_mm, tv_rm, tv_4m, tv_3m, tv_2m, tv_5m;

	private MaterialButton btn_go_map;
	private TextView tv_yes, tv_no, tv_tav, tv_tzxc;

	private ListView lv_Favourite;
	private LinearLayout ll_Empty, lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;

	/**
	 * One map per server entry, with keys such as SEQ, newSeq, TITLE, STIME, X, Y, ROUTE_ID, ADSTR
	 * and the TIME flag; it is rebuilt on each non-empty reply.
	 */
	private ArrayList<HashMap> ArrayList_Favourite;
	private HashMap<String, String> FavouriteMap;
	/**
	 * Null until the first non-empty reply. The contains check before each add keeps one copy of
	 * each newSeq.
	 */
	private ArrayList<String> arrayList_time;
	private FavouriteAdapter favouriteAdapter;
	/**
	 * Sent as "Seq" by setFavourite; it is set through setSeq or from the result in
	 * onActivityResult.
	 */
	private String seq;
	private String newSeq;
	/**
	 * Matched against reqCode in onActivityResult; results for any other code are ignored.
	 */
	public int requestCode = 101;
	private ImageView image_menu, image_return, switch_music;
	private SimpleSideDrawer mNav;
	private View menu_view;
	private TextView tv_m1, tv_m2, tv_m3, tv_m4;
	DrawImageView mDrawIV;
	private String str_fileName = "my_file";
	/**
	 * Set to true by every dialog action that sends a request, and nothing here sets it back to
	 * false, so each later reload also shows the done dialog.
	 */
	private boolean boolean_changed = false;
	/**
	 * Screen height taken from Config; it sets how far above the panel the empty-state drop
	 * begins.
	 */
	private int height;
	private String str_ADSTR;

	/**
	 * Scales the done dialog to 800*density/3 by 500*density/3 px, e.g. density 3.0 gives 800 by
	 * 500.
	 */
	private Float density;
	private int int_position = 0;
	/**
	 * Assigned in onCreate, so it refers to the most recently created instance.
	 */
	public static FavouriteActivity instance;
	private boolean boolean_switch_music = true;

	public Handler threadHandler = new Handler() {

		public void handleMessage(Message msg) {
			Thread.currentThread().isInterrupted();
			super.handleMessage(msg);
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_favourite);
		sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
		uid = sharedPreferences.getString("uid", "");
		density = Config.getInstance().getDensity();
		height = Config.getInstance().getHeight();
		// Must run after sharedPreferences is set, because iniView reads the fcm_music flag.
		iniView();

		// The dialogs are built before any request is sent, so dialog_take3 exists by the time a
		// reply callback shows it.
		initTimeDialog();
		initDeleteDialog();
		initDoneDialog();
		// Not cancelable, so it stays up until getData's onFail or onSuccess dismisses it.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setTitle("讀取資料中 ... ");
		loadingDialog.setMessage("請稍後");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		getData();

	}

	private void iniView() {
		// 側邊menu
		mNav = new SimpleSideDrawer(this);
		menu_view = mNav.setRightBehindContentView(R.layout.menu);
		tv_m1 = menu_view.findViewById(R.id.tv_m1);
		tv_m2 = menu_view.findViewById(R.id.tv_m2);
		tv_m3 = menu_view.findViewById(R.id.tv_m3);
		tv_m4 = menu_view.findViewById(R.id.tv_m4);
		// One listener instance serves every clickable view and tells them apart by comparing the
		// view with each field.
		tv_m1.setOnClickListener(OnClickListener);
		tv_m2.setOnClickListener(OnClickListener);
		tv_m3.setOnClickListener(OnClickListener);
		tv_m4.setOnClickListener(OnClickListener);
		image_menu = findViewById(R.id.image_menu);
		image_menu.setOnClickListener(OnClickListener);

		lin_m1 = menu_view.findViewById(R.id.lin_m1);
		lin_m2 = menu_view.findViewById(R.id.lin_m2);
		lin_m3 = menu_view.findViewById(R.id.lin_m3);
		lin_m4 = menu_view.findViewById(R.id.lin_m4);
		lin_m5 = menu_view.findViewById(R.id.lin_m5);
		lin_m6 = menu_view.findViewById(R.id.lin_m6);

		lin_m1.setOnClickListener(OnClickListener);
		lin_m2.setOnClickListener(OnClickListener);
		lin_m3.setOnClickListener(OnClickListener);
		lin_m4.setOnClickListener(OnClickListener);
		lin_m5.setOnClickListener(OnClickListener);
		lin_m6.setOnClickListener(OnClickListener);

		// 為你的最愛
		ll_Empty = findViewById(R.id.ll_empty);
		btn_go_map = findViewById(R.id.btn_go_map);
		btn_go_map.setOnClickListener(OnClickListener);
		mDrawIV = findViewById(R.id.drawIV);
		// This local height is the display's pixel height and hides the field of the same name
		// within this method.
		int height = this.getWindowManager().getDefaultDisplay().getHeight();
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		// The fourth argument is a third of the screen height plus 150 px; for example, a height
		// of 1920 gives 790.
		mDrawIV.setFrameRect(0, 0, width, height / 3 + 150, width, height, "");
		lv_Favourite = findViewById(R.id.lv_Favourite);
		image_return = findViewById(R.id.image_return2);
		switch_music = findViewById(R.id.switch_music);
		image_return.setOnClickListener(OnClickListener);
		switch_music.setOnClickListener(OnClickListener);
		// A missing key counts as on, since the default is "1"; the switch stores "1" or "0" as
		// strings.
		boolean_switch_music = sharedPreferences.getString("fcm_music", "1").equals("1");
		if (boolean_switch_music) {
			switch_music.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_switch_on));
		} else {
			switch_music.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_switch_off));
		}

	}

	/**
	 * Returns true when newSeq is one of the newSeq values whose push time is set. It throws if
	 * called before getData has filled arrayList_time.
	 */
	public boolean repeat(String newSeq) {
		boolean b = false;
		for (int i = 0; i < arrayList_time.size(); i++) {
			if (arrayList_time.get(i).equals(newSeq)) {
				b = true;
				break;
			}
		}
		return b;
	}

	/**
	 * Posts Sou, uid and CHKTOKEN to the favourites URL and fills the list from the parsed reply;
	 * it runs from onCreate and again after a successful DEL.
	 */
	private void getData() {
		FormBody body = new FormBody.Builder().add("Sou", "android").add("uid", uid).add("CHKTOKEN", Config.CHKTOKEN)
				.build();
		okhttpMethod.request(Config.IP + Config.getFavorites, body, getFavorites.class, new okhttpMethod.IResponseListener<getFavorites>() {


			@Override
			public void onFail(String message) {
				// On failure only the loader is closed, and any list already shown stays as it
				// was.
				loadingDialog.dismiss();
			}


			@Override
			public void onSuccess(getFavorites getFavorites) {
				loadingDialog.dismiss();
				Log.d("我的最愛回傳值", new Gson().toJson(getFavorites));

				if (getFavorites.getDATA().size() > 0) {
					// Both lists are replaced here, so no entries from an earlier load remain; an
					// empty reply leaves arrayList_time as it was.
					ArrayList_Favourite = new ArrayList<>();
					arrayList_time = new ArrayList<>();
					for (int i = 0; i < getFavorites.getDATA().size(); i++) {
						FavouriteMap = new HashMap<>();
						getFavorites.DATABean mDATABean = getFavorites.getDATA().get(i);
						FavouriteMap.put("SEQ", mDATABean.getSEQ());
						FavouriteMap.put("newSeq", mDATABean.getNewSeq());
						FavouriteMap.put("TITLE", mDATABean.getTITLE());
						// An empty STIME is replaced with display text so the row never shows a
						// blank time.
						if(mDATABean.getSTIME().equals("")){
							FavouriteMap.put("STIME", "無清運");
						}else {
							FavouriteMap.put("STIME", mDATABean.getSTIME());
						}
						FavouriteMap.put("DATE", mDATABean.getDATE());
						FavouriteMap.put("X", mDATABean.getX());
						FavouriteMap.put("Y", mDATABean.getY());
						FavouriteMap.put("VILLAGE", mDATABean.getVILLAGE());
						FavouriteMap.put("AREA", mDATABean.getAREA());
						// The server's CAR value is stored under the key ROUTE_ID.
						FavouriteMap.put("ROUTE_ID", mDATABean.getCAR());
						FavouriteMap.put("TASK", mDATABean.getTASK());
						FavouriteMap.put("ADSTR", mDATABean.getADSTR());
						// "-1" means no alert time. Any other value, such as "5", stores the flag
						// "1" and adds this entry's newSeq to arrayList_time.
						if (!mDATABean.getTIME().equals("-1")) {
							FavouriteMap.put("TIME", "1");
							arrayList_time.add(mDATABean.getNewSeq());
						} else {
							FavouriteMap.put("TIME", "0");
						}
						ArrayList_Favourite.add(FavouriteMap);
					}

					if ((ArrayList_Favourite.size() > 0)) {
						lv_Favourite.setVisibility(View.VISIBLE);
						// A new adapter is made with the new list on each load instead of
						// refreshing the old one.
						favouriteAdapter = new FavouriteAdapter(FavouriteActivity.this, ArrayList_Favourite);
						lv_Favourite.setAdapter(favouriteAdapter);
						ll_Empty.setVisibility(View.GONE);
					} else {
						lv_Favourite.setVisibility(View.GONE);
						ll_Empty.setVisibility(View.VISIBLE);
						// The drop starts at minus half the screen height minus half the panel
						// height; with a screen height of 1920 and a panel of 400 px it starts at
						// -1160 px and ends at -15 dp.
						int height = ll_Empty.getHeight();
						startBounceDownAnim(ll_Empty, -FavouriteActivity.this.height / 2 - height / 2,
								getDimension(-15));
					}
					// boolean_changed is only set once a dialog action has sent a change, so the
					// success dialog shows after a reload caused by a delete, not on the first load
					// from onCreate.
					if (boolean_changed) {
						dialog_take3.show();
						// The size is set after show, so it applies to the dialog window that now
						// exists.
						dialog_take3.getWindow().setLayout((int) (800 * density / 3), (int) (500 * density / 3));
					}
				} else {
					lv_Favourite.setVisibility(View.GONE);
					ll_Empty.setVisibility(View.VISIBLE);
					int height = ll_Empty.getHeight();
					// This branch is the same empty-state drop as above, taken when the server
					// returns no entries at all, as after the last one is deleted.
					startBounceDownAnim(ll_Empty, -FavouriteActivity.this.height / 2 - height / 2,
							getDimension(-15));
					if (boolean_changed) {
						dialog_take3.show();
						dialog_take3.getWindow().setLayout((int) (800 * density / 3), (int) (500 * density / 3));
					}
				}
			}
		});


	}

	/**
	 * CMD is "DEL" or "CHG". It posts seq, time and str_ADSTR with the user fields, so those
	 * values must be set before the call.
	 */
	private void setFavourite(String CMD, String time) {
		FormBody body = new FormBody.Builder().add("CMD", CMD).add("Seq", seq).add("time", time).add("Sou", "android")
				.add("uid", uid).add("CHKTOKEN", Config.CHKTOKEN).add("ADSTR", str_ADSTR).build();
		okhttpMethod.request(Config.IP + Config.setFavorites, body, setFavorites.class, new okhttpMethod.IResponseListener<setFavorites>() {

			@Override
			public void onFail(String message) {
				loadingDialog.dismiss();
				// The failure message from the request layer is shown as a toast.
				Toast.makeText(FavouriteActivity.this, message, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(setFavorites setFavorites) {
				loadingDialog.dismiss();
				Log.d("我的最愛異動回傳值", new Gson().toJson(setFavorites));
				// Any DATA other than "OK" only closes the loader and changes nothing.
				if (setFavorites.getDATA().equals("OK")) {
					if (CMD.equals("DEL")) {
						// After a delete the whole list is fetched again; getData does not show
						// the loader itself.
						getData();
					} else {
						loadingDialog.dismiss();
						// "-1" turns alerts off for newSeq, so it leaves the set. Any other time
						// adds it once.
						if (time.equals("-1")) {
							// remove(Object) drops the first matching string, which is the only
							// copy because adds check contains first.
							arrayList_time.remove(newSeq);
						} else if (!arrayList_time.contains(newSeq)) {
							arrayList_time.add(newSeq);
						}
						// Called after arrayList_time has been updated for this change.
						favouriteAdapter.setImage();
						dialog_take3.show();
						dialog_take3.getWindow().setLayout((int) (800 * density / 3), (int) (500 * density / 3));
					}
				}
			}
		});

	}

	private OnClickListener OnClickListener = new OnClickListener() {
		public void onClick(View v) {
			// The mDrawIV overlay is shown with the drawer, and menuClosePoll hides it again once
			// the drawer has closed.
			if (v == image_menu) {
				mDrawIV.setVisibility(View.VISIBLE);
				mNav.toggleRightDrawer();
				handler.postDelayed(menuClosePoll, 100);
			} else {
				// Menu entries act only while the drawer is open, so taps on them while it is
				// closed do nothing.
				if (!mNav.isClosed()) {
					if (v == lin_m6) {
						finish();
					} else {
						// This entry and tv_m3/lin_m4 keep this screen; they close the drawer,
						// hide the overlay directly and stop the poll.
						if (v == lin_m1) {
							mNav.toggleDrawer();
							mDrawIV.setVisibility(View.GONE);
							handler.removeCallbacks(menuClosePoll);
						} else if (v == tv_m1 || v == lin_m2) {
							// The map opens with zero coordinates and empty seq, mess and PNTMSG,
							// and this activity finishes.
							Intent it = new Intent();
							it.setClass(FavouriteActivity.this, MapActivity.class);
							Bundle bd = new Bundle();
							bd.putDouble("x", 0);
							bd.putDouble("y", 0);
							bd.putString("seq", "");
							bd.putString("mess", "");
							bd.putString("PNTMSG", "");
							it.putExtras(bd);
							startActivity(it);
							finish();
						} else if (v == tv_m2 || v == lin_m3) {
							Intent intent = new Intent();
							intent.setClass(FavouriteActivity.this, NewsActivity.class);
							Bundle bd = new Bundle();
							// N_ID 0 is passed with an empty mess.
							bd.putInt("N_ID", 0);
							bd.putString("mess", "");
							intent.putExtras(bd);
							startActivity(intent);
							finish();

						} else if (v == tv_m3 || v == lin_m4) {
							mNav.toggleDrawer();
							mDrawIV.setVisibility(View.GONE);
							handler.removeCallbacks(menuClosePoll);
						} else if (v == tv_m4 || v == lin_m5) {
							Intent intent = new Intent();
							intent.setClass(FavouriteActivity.this, OtherActivity.class);
							startActivity(intent);
							finish();

						}
					}
				}
				// These checks run whether or not the drawer is open.
				if (v == btn_go_map) {
					Intent it = new Intent();
					it.setClass(FavouriteActivity.this, MapActivity.class);
					Bundle bd = new Bundle();
					bd.putDouble("x", 0);
					bd.putDouble("y", 0);
					bd.putString("seq", "");
					bd.putString("mess", "");
					bd.putString("PNTMSG", "");
					it.putExtras(bd);
					startActivity(it);
					finish();
				} else if (v == image_return) {
					finish();
				} else if (v == switch_music) {
					// The flag, the icon and the fcm_music preference change together, so the next
					// iniView shows the same state.
					if (boolean_switch_music) {
						boolean_switch_music = false;
						switch_music.setImageDrawable(ContextCompat.getDrawable(FavouriteActivity.this, R.drawable.btn_switch_off));
						sharedPreferences.edit().putString("fcm_music", "0").apply();
					} else {
						boolean_switch_music = true;
						switch_music.setImageDrawable(ContextCompat.getDrawable(FavouriteActivity.this, R.drawable.btn_switch_on));
						sharedPreferences.edit().putString("fcm_music", "1").apply();
					}
				}

			}
		}
	};

	/**
	 * Built on the main thread at field setup, so posted runnables run on the main thread.
	 */
	public Handler handler = new Handler();
	/**
	 * Re-posts itself every 100 ms until the drawer is closed, then hides the overlay.
	 */
	public Runnable menuClosePoll = new Runnable() {

		public void run() {
			if (mNav.isClosed()) {
				mDrawIV.setVisibility(View.GONE);
				// Removing callbacks also clears extra queued copies, for example when image_menu
				// was tapped twice and two polls were posted.
				handler.removeCallbacks(menuClosePoll);
			} else {
				handler.postDelayed(menuClosePoll, 100);
			}
		}
	};

	/**
	 * Each time option closes the dialog, sets boolean_changed, shows the loader and sends CHG
	 * with a fixed time value: tv_4m "4", tv_3m "3", tv_2m "2", tv_5m "5", and tv_mm "-1". The
	 * values are written in each listener and are not taken from the view ids.
	 */
	private void initTimeDialog() {
		ViewGroup dialogView = (ViewGroup) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.bounce, null);
		tv_4m = dialogView.findViewById(R.id.tv_4m);
		tv_3m = dialogView.findViewById(R.id.tv_15m);
		tv_2m = dialogView.findViewById(R.id.tv_10m);
		tv_5m = dialogView.findViewById(R.id.tv_5m);
		tv_mm = dialogView.findViewById(R.id.tv_mm);
		tv_rm = dialogView.findViewById(R.id.tv_rm);
		// The text is set in code, replacing whatever the layout gives this option.
		tv_mm.setText("關閉推播");
		builder = new AlertDialog.Builder(this);
		builder.setView(dialogView);
		// Closes the dialog without sending anything.
		tv_rm.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog_take.dismiss();
			}
		});
		tv_4m.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "4");
			}
		});
		tv_3m.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "3");
			}
		});
		tv_2m.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "2");
			}
		});
		tv_5m.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "5");
			}
		});
		tv_mm.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "-1");
			}
		});

		// The dialog is created once and reused. The listeners read dialog_take only when clicked,
		// which is after this assignment.
		dialog_take = builder.create();
	}

	/**
	 * Confirming sends DEL with time "-1", and a successful reply reloads the list through
	 * getData.
	 */
	private void initDeleteDialog() {
		ViewGroup dialogView = (ViewGroup) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout, null);
		tv_yes = dialogView.findViewById(R.id.tv_yes);
		tv_no = dialogView.findViewById(R.id.tv_no);
		builder2 = new AlertDialog.Builder(this);
		builder2.setView(dialogView);
		tv_no.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog_take2.dismiss();
			}
		});
		tv_yes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				boolean_changed = true;
				dialog_take2.dismiss();
				loadingDialog.show();
				setFavourite("DEL", "-1");
			}
		});

		dialog_take2 = builder2.create();
	}

	/**
	 * This confirmation is shown after a CHG reply, and after a reload when boolean_changed is
	 * set; its only button closes it.
	 */
	private void initDoneDialog() {
		ViewGroup dialogView = (ViewGroup) ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.layout2, null);
		tv_tav = dialogView.findViewById(R.id.tv_tav);
		tv_tzxc = dialogView.findViewById(R.id.tv_tzxc);
		tv_tav.setText("設定成功!");
		builder3 = new AlertDialog.Builder(this);
		builder3.setView(dialogView);
		tv_tzxc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog_take3.dismiss();
			}
		});

		dialog_take3 = builder3.create();
	}

	/**
	 * The value is sent as "Seq" in the next setFavourite request.
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * Returns true once any dialog action in this activity has sent a change.
	 */
	public boolean isChanged() {
		return boolean_changed;
	}

	/**
	 * This registers the activity with Config as running. A push message stored under "mess" is
	 * split on commas with limit -1, so trailing empty fields are kept.
	 */
	protected void onResume() {
		super.onResume();
		Config.setStr_whether_off("F");
		Config.getInstance().setContext_Activityname(this);
		Config.getInstance().setStr_Activitystatus("執行中");
		if (!sharedPreferences.getString("mess", "").equals("")) {
			getAlertDialog(this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));
			// It is cleared with commit right away, so the message shows only once, and then all
			// notifications are cancelled.
			sharedPreferences.edit().putString("mess", "").commit();
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		}

	}

	protected void onPause() {
		super.onPause();
		Config.setStr_Activitystatus("暫停中");
	}

	@Override
	protected void onDestroy() {
		// Stops the drawer poll so it does not keep re-posting after the activity is destroyed.
		handler.removeCallbacks(menuClosePoll);
		super.onDestroy();
	}

	/**
	 * The fields are [0] message, [1] type, [2] seq, [3] news id, [4] x, [5] y, [6] PNTMSG. For
	 * example, "hi,news,,12" opens the news screen with N_ID 12, and any type other than "news"
	 * opens the map using fields 2 and 4 to 6.
	 */
	public void getAlertDialog(Context con, String title, final String arrlist_s[]) {
		String message = arrlist_s[0];
		String btn_str = "";
		if (arrlist_s[1].equals("news")) {
			btn_str = "前往最新消息";
		} else {
			btn_str = "前往地圖";
		}
		new AlertDialog.Builder(con).setTitle(title).setMessage(message)
				.setPositiveButton(btn_str, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (arrlist_s[1].equals("news")) {
							Intent intent = new Intent();
							intent.setClass(FavouriteActivity.this, NewsActivity.class);
							Bundle bd = new Bundle();
							bd.putInt("N_ID", Integer.parseInt(arrlist_s[3]));
							bd.putString("mess", "");
							intent.putExtras(bd);
							startActivity(intent);
							finish();
						} else {
							Intent it = new Intent();
							it.setClass(FavouriteActivity.this, MapActivity.class);
							Bundle bd = new Bundle();
							bd.putDouble("x", Double.parseDouble(arrlist_s[4]));
							bd.putDouble("y", Double.parseDouble(arrlist_s[5]));
							bd.putString("seq", arrlist_s[2]);
							bd.putString("mess", "");
							bd.putString("PNTMSG", arrlist_s[6]);
							it.putExtras(bd);
							startActivity(it);
							finish();
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	public void setInt_position(int int_position) {
		this.int_position = int_position;
	}

	/**
	 * This key is added to or removed from arrayList_time after a CHG reply or an activity result.
	 */
	public void setNewSeq(String newSeq) {
		this.newSeq = newSeq;
	}

	/**
	 * Sent as ADSTR in the next setFavourite request.
	 */
	public void setStr_ADSTR(String str_ADSTR) {
		this.str_ADSTR = str_ADSTR;
	}

	/**
	 * Five steps run one after another: a 400 ms fall to end_position, then a 70 dp rise and fall
	 * over 200 and 150 ms, then a 20 dp rise and fall over 100 and 50 ms, for 900 ms in all.
	 */
	private void startBounceDownAnim(View target, float begin_position, float end_position) {
		// The view is placed at the start first, so it does not show at its old position before
		// the first frame.
		target.setTranslationY(begin_position);
		ObjectAnimator mAnimator1 = getAnim(begin_position, end_position, new AccelerateInterpolator(), 400, target);
		ObjectAnimator mAnimator2 = getAnim(end_position, end_position - getDimension(70), new DecelerateInterpolator(),
				200, target);
		ObjectAnimator mAnimator3 = getAnim(end_position - getDimension(70), end_position, new AccelerateInterpolator(),
				150, target);
		ObjectAnimator mAnimator4 = getAnim(end_position, end_position - getDimension(20), new DecelerateInterpolator(),
				100, target);
		ObjectAnimator mAnimator5 = getAnim(end_position - getDimension(20), end_position, new AccelerateInterpolator(),
				50, target);

		AnimatorSet mAnimatorSet = new AnimatorSet();
		mAnimatorSet.playSequentially(mAnimator1, mAnimator2, mAnimator3, mAnimator4, mAnimator5);
		mAnimatorSet.start();
	}

	/**
	 * Converts dp to px with the system display metrics; at density 3, 70 dp becomes 210 px and
	 * -15 becomes -45.
	 */
	private float getDimension(int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * 动画集中处理
	 *
	 * @param Y_begin
	 *            起始 Y 轴位置
	 * @param Y_end
	 *            结束 Y 轴位置
	 * @param mInterpolator
	 *            动画特效
	 * @param mDuration
	 *            动画持续时间
	 * @param target
	 *            移动的 View
	 */
	private ObjectAnimator getAnim(float Y_begin, float Y_end, TimeInterpolator mInterpolator, int mDuration,
			View target) {
		// No target or property is given, so the update listener below applies each value to the
		// view by hand.
		ObjectAnimator mAnimator = ObjectAnimator.ofFloat((Object) null, (String) null, new float[] { Y_begin, Y_end })
				.setDuration(mDuration);
		mAnimator.setInterpolator(mInterpolator);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The value is a Float because the animator was made with ofFloat.
				float mValue = (Float) animation.getAnimatedValue();
				target.setTranslationY(mValue);
			}
		});

		return mAnimator;
	}

	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Only a RESULT_CANCELED result with data is applied. It updates seq and the
		// alert set the same way as a CHG reply from the server.
		if (reqCode == requestCode) {
			if (data == null) {
				return;
			}
			if (resultCode == RESULT_CANCELED) {
				seq = data.getExtras().getString("Seq");
				if (data.getExtras().getString("time").equals("-1")) {
					arrayList_time.remove(newSeq);
				} else if (!arrayList_time.contains(newSeq)) {
					arrayList_time.add(newSeq);
				}
				// Called after arrayList_time reflects the returned time, the same as after a CHG
				// reply.
				favouriteAdapter.setImage();
			}
		}
	}

}
