/*
 * Shows the user's favourite collection points in a list and lets them change a favourite's time
 * setting or delete it, through dialogs that call a favourites web service. onCreate reads the
 * display density and query data from the Config singleton, builds the views and three dialogs,
 * and fetches the favourites with getData when query data exists. The favourites' newSeq values
 * are kept in ArrayList_name, which repeat reads and setFavourite updates after the server answers
 * "OK". setFavourite sends seq and ADSTR and updates the list with newSeq, so the public setters
 * must be called before a dialog button triggers it. A right-side drawer menu opens other screens
 * and finishes the map and holiday screens through their static instances.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.ListAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.Data;
import tw.gov.prilerix.GarbageTruck.data.WS.getFavorites;
import tw.gov.prilerix.GarbageTruck.data.WS.setFavorites;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class ListActivity extends Activity implements View.OnClickListener {

	/**
	 * Private preferences file "data", which supplies the stored "uid" for every request and holds
	 * a pending push message under "mess".
	 */
	SharedPreferences sharedPreferences;

	private ImageView image_List_return;
	private ListView lv_List;

	/**
	 * Set to true by every dialog button that calls setFavourite; read by isChanged and by
	 * getData's success path.
	 */
	private boolean boolean_changed = false;

	private SimpleSideDrawer mNav;
	private View menu_view;
	private ImageView image_menu;

	private TextView tv_m1, tv_m2, tv_m3, tv_m4,tv_2m,tv_3m,tv_4m,tv_mm,tv_rm,tv_yes,tv_no,tv_tav,tv_tzxc,tv_5m;
	private AlertDialog.Builder builder = null;
	private AlertDialog.Builder builder2 = null;
	private AlertDialog.Builder builder3 = null;
	private int int_position = 0;
	/**
	 * Sent as the "Seq" form field by setFavourite; newSeq is the key added to or removed from
	 * ArrayList_name instead.
	 */
	private String seq;
	private String newSeq;
	private ListAdapter listAdapter;
	DrawImageView mDrawIV;
	private LinearLayout lin_m1, lin_m2, lin_m3, lin_m4, lin_m5, lin_m6;

	private List<Data> datalist;
	/**
	 * Assigned in onCreate so other classes can reach this activity's public dialogs and setters.
	 */
	public static ListActivity instance = null;
	public AlertDialog dialog_take,dialog_take2,dialog_take3;

	/**
	 * Scales the done dialog's size: density 3.0 gives 800 by 500 pixels.
	 */
	private Float density;
	private List<QueryMap_DATA> queryMap_DATA;
	public ProgressDialog loadingDialog;
	/**
	 * Sent as the "ADSTR" form field by setFavourite.
	 */
	private String str_ADSTR;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		instance = ListActivity.this;
		density = Config.getInstance().getDensity();
		queryMap_DATA = Config.getInstance().getQueryMap_DATA();
		sharedPreferences = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		
		iniView();

		loadingDialog = new ProgressDialog(ListActivity.this);
		loadingDialog.setTitle("讀取資料中 ... ");
		loadingDialog.setMessage("請稍後");
		loadingDialog.setCancelable(false);

		// Without query data no request is made and the list stays empty, and the loading dialog
		// is shown only when a request will later dismiss it.
		if ((queryMap_DATA != null) && queryMap_DATA.size() > 0) {
			loadingDialog.show();
			getData();
		}
		// These dialogs must exist before any button or the getData callback uses them; getData's
		// success path shows dialog_take3.
		initTimeDialog();
		initDeleteDialog();
		initDoneDialog();
	}

	private void iniView() {
		mNav = new SimpleSideDrawer(this);
		// The menu layout is the drawer's right behind view, so its items are found in menu_view
		// rather than in the activity layout.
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

		mDrawIV = findViewById(R.id.drawIV);
		int h = this.getWindowManager().getDefaultDisplay().getHeight();
		int w = this.getWindowManager().getDefaultDisplay().getWidth();
		// The fourth argument is a third of the display height plus 150, for example 790 on a
		// 1920-pixel-high display; the others span the full width and height.
		mDrawIV.setFrameRect(0, 0, w, h / 3 + 150, w, h, "");

		image_List_return = findViewById(R.id.image_List_return);
		lv_List = findViewById(R.id.lv_List);

		image_List_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ListActivity.this.finish();
			}
		});
	}

	/**
	 * Posts Sou, uid and CHKTOKEN; a missing stored uid is sent as an empty string.
	 */
	private void getData() {
		FormBody requestBody = new FormBody.Builder().add("Sou", "android")
				.add("uid", sharedPreferences.getString("uid", "")).add("CHKTOKEN", Config.CHKTOKEN).build();
		okhttpMethod.request(Config.IP + Config.getFavorites,requestBody, getFavorites.class,
				new okhttpMethod.IResponseListener<getFavorites>() {
					@Override
					public void onFail(String message) {
						loadingDialog.dismiss();
					}

					@Override
					public void onSuccess(getFavorites data) {
						loadingDialog.dismiss();
						Log.d("我的最愛2", new Gson().toJson(data));
						// A new list replaces the old one on each success, so the local favourites
						// match the server's reply.
						ArrayList_name = new ArrayList();
						if (data.getDATA().size() > 0) {
							for (int i = 0; i < data.getDATA().size(); i++) {
								getFavorites.DATABean favourite = data.getDATA().get(i);
								ArrayList_name.add(favourite.getNewSeq());
								Log.d("add111", "favourite.getNewSeq(): " + favourite.getNewSeq());
							}
						}

						if (queryMap_DATA != null) {

							// The adapter is rebuilt from queryMap_DATA after ArrayList_name is
							// filled, so it can call repeat against current favourites.
							listAdapter = new ListAdapter(
									ListActivity.this,queryMap_DATA);
							lv_List.setAdapter(listAdapter);
							loadingDialog.dismiss();
							// boolean_changed is set by any dialog action that started
							// setFavourite, and it is never reset here. After one change, every
							// later getFavorites success also shows the "設定成功!" dialog.
							if (boolean_changed) {
								dialog_take3.show();
								dialog_take3.getWindow().setLayout((int) (density * 800 / 3), (int) (density * 500 / 3));
							}
						}
					}
				});
	}

	/**
	 * CMD is "CHG" with a time code from the time dialog or "DEL" with "-1" from the delete
	 * dialog. The loading dialog is dismissed on failure and on success, and only a DATA value of
	 * "OK" changes the local list before listAdapter.setImage refreshes the icons.
	 */
	private void setFavourite(String CMD, String time) {

		Log.d("我的最愛設定", "CMD: " + CMD);
		Log.d("我的最愛設定", "seq: " + seq);
		Log.d("我的最愛設定", "time: " + time);
		Log.d("我的最愛設定", "ADSTR: " + str_ADSTR);
		Log.d("我的最愛設定", "uid: " + sharedPreferences.getString("uid", ""));

		FormBody requestBody = new FormBody.Builder().add("CMD", CMD)
				.add("Seq", seq).add("time", time)
				.add("Sou", "android")
				.add("uid", sharedPreferences.getString("uid", ""))
				.add("CHKTOKEN", Config.CHKTOKEN)
				.add("ADSTR", str_ADSTR)
				.build();
		okhttpMethod.request(Config.IP + Config.setFavorites,requestBody, setFavorites.class,
				new okhttpMethod.IResponseListener<setFavorites>() {
					@Override
					public void onFail(String message) {
						Log.d("我的最愛設定", "onFail: " + message);
						loadingDialog.dismiss();
					}

					@Override
					public void onSuccess(setFavorites data) {
						loadingDialog.dismiss();
						Log.d("我的最愛設定", new Gson().toJson(data));
						if (data.getDATA().equals("OK")) {
							if (CMD.equals("DEL")) {
								// ArrayList.remove(Object) removes only the first element equal to
								// newSeq.
								ArrayList_name.remove(newSeq);
								Log.d("add111", "remove: " + newSeq);
							} else {
								// Any command other than "DEL" adds newSeq, whether it was already
								// a favourite or not.
								ArrayList_name.add(newSeq);
							}
							listAdapter.setImage();
						}
					}
				});
	}
	
	/**
	 * Holds the newSeq values of the user's favorites. It is only created in the getFavorites
	 * success callback, so repeat() and setFavourite's success path fail with a null reference if they
	 * run before that callback or after it failed. Duplicates are not filtered when adding.
	 */
	private ArrayList ArrayList_name;

	/**
	 * Linear scan with equals: with favourites [A, B], repeat("B") returns true and repeat("C")
	 * returns false.
	 */
	public boolean repeat(String newSeq) {
		for (int i = 0; i < ArrayList_name.size(); i++) {
			if (ArrayList_name.get(i).equals(newSeq)) {
				return true;
			}
		}

		return false;
	}
	
	public Handler threadHandler = new Handler() {
		final public void handleMessage(Message msg) {
			Thread.currentThread().isInterrupted();
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Created on the activity's thread, so menuClosePoll runs on that thread's looper.
	 */
	public Handler handler = new Handler();

	/**
	 * Polls every 100 ms until the drawer reports closed, then hides the overlay. Removing the callback stops any queued repeat.
	 */
	public Runnable menuClosePoll = new Runnable() {
		public void run() {

			if (mNav.isClosed()) {
				mDrawIV.setVisibility(View.GONE);
				handler.removeCallbacks(menuClosePoll);
			} else {
				// Re-queues itself, so polling continues until the drawer closes or the callback
				// is removed.
				handler.postDelayed(menuClosePoll, 100);
			}
		}

	};
	
	/**
	 * Builds the time dialog: tv_rm only closes it, and each of the other five buttons sends "CHG"
	 * with its own time code. tv_3m is bound to R.id.tv_15m and tv_2m to R.id.tv_10m, so they send
	 * "3" and "2".
	 */
	private void initTimeDialog() {

		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.bounce,
				null);

		tv_4m = layout.findViewById(R.id.tv_4m);
		tv_3m = layout.findViewById(R.id.tv_15m);
		tv_2m = layout.findViewById(R.id.tv_10m);
		tv_5m = layout.findViewById(R.id.tv_5m);
		tv_mm = layout.findViewById(R.id.tv_mm);
		tv_rm = layout.findViewById(R.id.tv_rm);

		tv_mm.setText("加入我的最愛");

		builder = new AlertDialog.Builder(this)
				.setView(layout);

		tv_rm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_take.dismiss();
			}
		});
		tv_4m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The flag is set before the request, and the loading dialog shown here is
				// dismissed by setFavourite's callbacks.
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "4");
			}
		});

		tv_3m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "3");
			}
			
		});
		tv_2m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "2");
			}
		});
		tv_5m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				setFavourite("CHG", "5");
			}
		});
		tv_mm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				boolean_changed = true;
				dialog_take.dismiss();
				loadingDialog.show();
				// The button labelled "加入我的最愛" sends the same "CHG" command with time "-1".
				setFavourite("CHG", "-1");
			}
		});

		
		dialog_take = builder.create();
	}

	/***
	 * 利用LayoutInflater.inflate拿到一个View对象，并从布局文件中进行一个View对象的实例化
	 */
	private void initDeleteDialog() {
		// Delete dialog: tv_no only closes it, and tv_yes sends "DEL".
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout, null);

		tv_yes = layout.findViewById(R.id.tv_yes);
		tv_no = layout.findViewById(R.id.tv_no);

		builder2 = new AlertDialog.Builder(this).setView(layout);

		tv_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_take2.dismiss();
			}
		});

		tv_yes.setOnClickListener(new View.OnClickListener() {

			@Override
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
	 * Confirmation dialog with a single close button, shown from getData's success path when
	 * boolean_changed is set.
	 */
	private void initDoneDialog() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout2,
				null);

		tv_tav = layout.findViewById(R.id.tv_tav);
		tv_tzxc = layout.findViewById(R.id.tv_tzxc);
		tv_tav.setText("設定成功!");

		builder3 = new AlertDialog.Builder(this).setView(layout);

		tv_tzxc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog_take3.dismiss();
			}
		});

		dialog_take3 = builder3.create();

	}
	

	/**
	 * Stays true once any dialog button has requested a change in this activity.
	 */
	public boolean isChanged() {
		return boolean_changed;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setNewSeq(String newSeq) {
		this.newSeq = newSeq;
	}
	
	/**
	 * Marks this activity as the current, running one in Config, then shows any push message
	 * stored while it was away.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Config.setStr_whether_off("B");
		
		Config.getInstance().setContext_Activityname(ListActivity.this);
		Config.setStr_Activitystatus("執行中");
		
		// An empty string means no message is pending.
		if (!sharedPreferences.getString("mess", "").equals("")) {
			// Splitting with limit -1 keeps trailing empty fields, so the field positions
			// getAlertDialog reads stay in place.
			getAlertDialog(ListActivity.this,"推播訊息",sharedPreferences.getString("mess", "").split(",", -1));
			// Cleared with commit right after showing, so the same message is shown only once.
			sharedPreferences.edit().putString("mess", "").commit();
			
			//清除通知
			NotificationManager nm = 
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Status is set after super.onPause, so Config reports this activity as paused.
		Config.setStr_Activitystatus("暫停中");
	}

	@Override
	protected void onDestroy() {
		// Removing the poll stops it from touching the drawer and overlay after destruction.
		handler.removeCallbacks(menuClosePoll);
		super.onDestroy();
	}

	
	/**
	 * Expects at least two fields, where fields[1] selects the target. The "news" payload needs an
	 * integer in fields[3]. Any other type needs fields[2] and fields[6], plus numeric values in
	 * fields[4] and fields[5]. Missing or non-numeric fields throw an exception.
	 */
	public void getAlertDialog(Context mContext, String title,	final String[] fields) {
		// fields[0] is the message text; fields[1] decides the button label here and the target
		// screen on click.
		String message = fields[0];
		String buttonName = "";
		if (fields[1].equals("news")) {
			buttonName = "前往最新消息";
		}else{
			buttonName = "前往地圖";
		}
		  

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(title).setMessage(message);
		
		
		builder .setPositiveButton(buttonName,
			
			       
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,	int which) {

						if (fields[1].equals("news")) {
							
							// Each finish is wrapped so that a null instance or any other
							// exception is ignored and navigation continues.
							try{
								MapActivity.instance.finish();	
							}catch(Exception e){};
							try{
								Map2Activity.instance.finish();	
							}catch(Exception e){};
							try{
								HolidayActivity.instance.finish();
							}catch(Exception e){};
							
							Intent intent = new Intent();
							intent.setClass(ListActivity.this, NewsActivity.class);
							Bundle bundle = new Bundle();
							// Integer.parseInt throws NumberFormatException if fields[3] is not an
							// integer.
							bundle.putInt("N_ID", Integer.parseInt(fields[3]));
							bundle.putString("mess", "");
							intent.putExtras(bundle);

							startActivity(intent);
							// This activity finishes after starting the next one, leaving only the
							// news screen.
							ListActivity.this.finish();
						}
						
						else {
							
							try{
								MapActivity.instance.finish();	
							}catch(Exception e){};
							try{
								Map2Activity.instance.finish();	
							}catch(Exception e){};
							try{
								HolidayActivity.instance.finish();
							}catch(Exception e){};

							Intent intent = new Intent();
							intent.setClass(ListActivity.this, MapActivity.class);
							Bundle bundle = new Bundle();
							// Double.parseDouble throws on non-numeric coordinates; fields[6] and
							// fields[2] are passed unchanged as PNTMSG and seq.
							bundle.putDouble("x", Double.parseDouble(fields[4]));
							bundle.putDouble("y", Double.parseDouble(fields[5]));
							bundle.putString("PNTMSG", fields[6]);
							bundle.putString("seq", fields[2]);
							bundle.putString("mess", "");
							intent.putExtras(bundle);

							startActivity(intent);
							ListActivity.this.finish();
						}
					}
				});

		// Cancel only closes the dialog; the message has already been cleared in onResume.
		builder.setNegativeButton("取消",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
		}).show();
	}

	public void setInt_position(int int_position) {
		this.int_position = int_position;
	}

	public void setStr_ADSTR(String str_ADSTR) {
		this.str_ADSTR = str_ADSTR;
	}

	/**
	 * The menu icon shows the overlay, toggles the drawer and starts the close poll; other views
	 * act only while the drawer is open.
	 */
	@Override
	public void onClick(View v) {
		if (v == image_menu) {
			mDrawIV.setVisibility(View.VISIBLE);
			mNav.toggleRightDrawer();
			handler.postDelayed(menuClosePoll, 100);

		} else {
			if (!mNav.isClosed()) {

				// Closes the map and holiday screens and then this one.
				if (v == lin_m6) {
					
					try{
						MapActivity.instance.finish();	
					}catch(Exception e){};
					try{
						Map2Activity.instance.finish();	
					}catch(Exception e){};
					try{
						HolidayActivity.instance.finish();
					}catch(Exception e){};

					finish();
				} else if (v == lin_m1) {
					// Closes the drawer and hides the overlay at once, so the poll is removed
					// instead of waiting for it.
					mNav.toggleDrawer();
					mDrawIV.setVisibility(View.GONE);
					handler.removeCallbacks(menuClosePoll);
				} else if (v == tv_m1 || v == lin_m2) {
					// Finishes only this activity, returning to whatever screen is below it.
					finish();
				} else if (v == tv_m2 || v == lin_m3) {
					Intent intent = new Intent();
					intent.setClass(ListActivity.this, NewsActivity.class);
					Bundle bundle = new Bundle();
					// N_ID 0 opens the news screen without a specific item, unlike the push path
					// that passes an id.
					bundle.putInt("N_ID", 0);
					bundle.putString("mess", "");
					intent.putExtras(bundle);
					
					startActivity(intent);
					
					try{
						MapActivity.instance.finish();	
					}catch(Exception e){};
					try{
						Map2Activity.instance.finish();	
					}catch(Exception e){};
					try{
						HolidayActivity.instance.finish();
					}catch(Exception e){};
					
					finish();
				} else if (v == tv_m3 || v == lin_m4) {
					Intent intent = new Intent();
					// Opens the favourites screen, then finishes the map and holiday screens and
					// this one.
					intent.setClass(ListActivity.this,FavouriteActivity.class);
					startActivity(intent);

					try{
						MapActivity.instance.finish();	
					}catch(Exception e){};
					try{
						Map2Activity.instance.finish();	
					}catch(Exception e){};
					try{
						HolidayActivity.instance.finish();
					}catch(Exception e){};
					
					finish();
				} else if (v == tv_m4 || v == lin_m5) {
					Intent intent = new Intent();
					// Opens the other-options screen and closes the same set of screens as the
					// branches above.
					intent.setClass(ListActivity.this, OtherActivity.class);
					startActivity(intent);
					
					try{
						MapActivity.instance.finish();	
					}catch(Exception e){};
					try{
						Map2Activity.instance.finish();	
					}catch(Exception e){};
					try{
						HolidayActivity.instance.finish();
					}catch(Exception e){};
					
					finish();
				}

			}
		}

	}

}
