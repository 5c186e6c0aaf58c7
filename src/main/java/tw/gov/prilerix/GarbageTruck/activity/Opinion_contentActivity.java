/*
 * Runs a feedback form that collects an email, name, phone, title and content, plus a category
 * from a spinner, a district from a dialog and an optional gallery image. The image is re-encoded
 * as JPEG and Base64. Submitting checks the required fields in a fixed order, shows a blocking
 * progress dialog, and posts everything as a form through okhttpMethod. The dialog is dismissed in
 * both the success and failure callbacks. A side drawer menu leads to other screens, and a
 * DrawImageView overlay shows while the drawer is open, hidden by a 100 ms poll once it closes. On
 * resume, a pending push message stored in shared preferences is shown once as a dialog that can
 * jump to the news or map screen.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.sendIdeaToClean;
import tw.gov.prilerix.GarbageTruck.tootls.RegexInputFilter;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class Opinion_contentActivity extends Activity implements OnClickListener {
	/**
	 * Set to the newest instance in onCreate, so other screens can reach and finish this one.
	 */
	public static Opinion_contentActivity instance = null;
	private TextView tv_m1,tv_m2,tv_m3,tv_m4,	tv_o1;
	private ImageView image_menu,image_return;
	private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6;
	private SimpleSideDrawer mNav;
	private View menu_view;
	private EditText ed_o1,ed_o2,ed_o3,ed_o4,ed_o5;
	private Spinner sp_o1;
	private Button btn_o1,btn_o2;
	private String[] array_DNAME,array_CATE;
	/**
	 * Shown when the drawer opens and set to GONE once the drawer is found closed, either by the
	 * menu close item or by menuClosePoll.
	 */
	DrawImageView mDrawIV;
	private String str_CATE;
	/**
	 * Stays empty until a district is picked in the dialog; submit refuses to send while it is
	 * empty.
	 */
	String str_DNAME = "";
	private TextView edPhoto;
	private static final int PICK_IMAGE_REQUEST = 1;
	/**
	 * Null until an image is picked, and null again if conversion fails; cleared to "" by the
	 * clear button and after a successful upload. sendIdea sends "" in place of null.
	 */
	private String base64Image;
	SharedPreferences sharedPreferences; 
	public String uid;
	public ProgressDialog loadingDialog;
	public Handler handler = new Handler();
	public Handler threadHandler = new Handler(){
		@Override
        public void handleMessage(Message msg){
            if(Thread.currentThread().isInterrupted()){
        }
        super.handleMessage(msg);
     }
}; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before anything else, so other screens can reach this instance as soon as it is
		// created.
		instance = this;
		array_DNAME = Config.getInstance().getArray_DNAME2();
		setContentView(R.layout.activity_opinion_content);
		array_CATE = Config.getInstance().getArray_CATE();
		// Defaults to the first category, so a value exists even before the spinner's listener
		// fires; this needs array_CATE to be non-empty.
		str_CATE = array_CATE[0];
		sharedPreferences = this.getSharedPreferences("data", Context.MODE_PRIVATE); // 取出sheard實體
		// Read once here, but sendIdea reads "uid" from preferences again rather than using this
		// field.
		uid =sharedPreferences.getString("uid", "");
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setTitle("讀取資料中 ... ");
		loadingDialog.setMessage("請稍後");
		// Not cancelable, so the user cannot dismiss it mid-request; only the request callbacks
		// close it.
		loadingDialog.setCancelable(false);
		iniView();   
	}


	private void iniView() {
		edPhoto = findViewById(R.id.ed_photo);
		edPhoto.setOnClickListener(this);
		mNav = new SimpleSideDrawer(this);
		// The menu layout lives in the drawer's behind view, so its items are looked up on
		// menu_view rather than on the activity.
		menu_view= (View)mNav.setRightBehindContentView(R.layout.menu);
		tv_m1= menu_view.findViewById(R.id.tv_m1);
		tv_m2= menu_view.findViewById(R.id.tv_m2);
		tv_m3= menu_view.findViewById(R.id.tv_m3);
		tv_m4= menu_view.findViewById(R.id.tv_m4);
		tv_m1.setOnClickListener(this);
		tv_m2.setOnClickListener(this);
		tv_m3.setOnClickListener(this);
		tv_m4.setOnClickListener(this);
		image_menu= findViewById(R.id.image_menu);
		image_menu.setOnClickListener(this);
		lin_m1= menu_view.findViewById(R.id.lin_m1);
		lin_m2= menu_view.findViewById(R.id.lin_m2);
		lin_m3= menu_view.findViewById(R.id.lin_m3);
		lin_m4= menu_view.findViewById(R.id.lin_m4);
		lin_m5= menu_view.findViewById(R.id.lin_m5);
		lin_m6= menu_view.findViewById(R.id.lin_m6);
		lin_m1.setOnClickListener(this);
		lin_m2.setOnClickListener(this);
		lin_m3.setOnClickListener(this);
		lin_m4.setOnClickListener(this);
		lin_m5.setOnClickListener(this);
		lin_m6.setOnClickListener(this);

		//取得畫面高度
		Display dm = getWindowManager().getDefaultDisplay();
		mDrawIV = findViewById(R.id.drawIV);
		int screenHeight=dm.getHeight();
		int screenWidth=dm.getWidth();
		// The overlay frame is one third of the screen height plus 150 px, at full width; for
		// example, a height of 1920 gives 640 + 150 = 790.
		int real_HEIGHT=screenHeight/3+150;
		int real_WIDTH=screenWidth;
		//初始參數
		mDrawIV.setFrameRect(0, 0, real_WIDTH, real_HEIGHT, screenWidth, screenHeight,"");

		image_menu= findViewById(R.id.image_menu);
		image_menu.setOnClickListener(this);

		image_return= findViewById(R.id.image_return);
		image_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		tv_o1= findViewById(R.id.tv_o1);
		sp_o1= findViewById(R.id.sp_o1);
		ed_o1= findViewById(R.id.ed_o1);
		ed_o2= findViewById(R.id.ed_o2);
		ed_o3= findViewById(R.id.ed_o3);
		ed_o4= findViewById(R.id.ed_o4);
		ed_o5= findViewById(R.id.ed_o5);
		btn_o1= findViewById(R.id.btn_o1);
		btn_o2= findViewById(R.id.btn_o2);
		btn_o1.setOnClickListener(this);
		btn_o2.setOnClickListener(this);

		tv_o1.setOnClickListener(this);
		// The spinner lists array_CATE, and the listener maps the selected position back into the
		// same array to keep str_CATE in step.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, array_CATE);
		adapter.setDropDownViewResource(R.layout.my_drop_down_item);
		sp_o1.setAdapter(adapter);
		OnItemSelectedListener lsn=  new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				str_CATE=array_CATE[position];
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		sp_o1.setOnItemSelectedListener(lsn);
		ed_o1.setFilters(new InputFilter[]{
				new RegexInputFilter("^[a-zA-Z0-9@._]+$"),  // 只允許英文、數字、@、點和底線
				new InputFilter.LengthFilter(70) // 限制長度為70
		});

		// ed_o3 (sent as "tel") gets no input filter here; it is only covered by the copy/paste
		// blocking below.
		ed_o2.setFilters(new InputFilter[]{
				new RegexInputFilter("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$"),  // 只允許英文、數字和漢字
				new InputFilter.LengthFilter(20) // 限制長度為20
		});

		ed_o4.setFilters(new InputFilter[]{
				new RegexInputFilter("^[a-zA-Z0-9,.!?，。！？\\u4E00-\\u9FA5]+$"),  // 允許英文、數字、漢字和符號
				new InputFilter.LengthFilter(50) // 限制長度為50
		});

		ed_o5.setFilters(new InputFilter[]{
				new RegexInputFilter("^[a-zA-Z0-9,.!?，。！？\\u4E00-\\u9FA5]+$"),  // 允許英文、數字、漢字和符號
				new InputFilter.LengthFilter(250) // 限制長度為250
		});

        // Copy and paste are blocked only on the email, name and phone fields; title and content
        // keep normal selection.
        disableCopyAndPaste(ed_o1);
        disableCopyAndPaste(ed_o2);
        disableCopyAndPaste(ed_o3);
	}


	@Override
	public void onClick(View view) {
		// The photo label and the menu icon are handled first. Every other view goes to the else
		// branch, where menu items act only while the drawer is open, and then the form views are
		// checked by a separate chain.
		if (view == edPhoto) {
			openGallery();
		}else if(view == image_menu){
			//侧滑套件库使用
			mDrawIV.setVisibility(View.VISIBLE);   	
			mNav.toggleRightDrawer();
			// The poll starts here so the overlay is also hidden when the drawer is closed by some
			// other means than the close item.
			handler.postDelayed(menuClosePoll,100);
		}else{
			// Menu items are ignored while the drawer is closed, which keeps taps on hidden menu
			// views from navigating.
			if(!mNav.isClosed()){
				if (view == lin_m6) {
					// Besides this screen, the shared OtherActivity instance, if any, is also
					// finished, so leaving through the menu unwinds both screens.
					try {
						// OtherActivity.instance may not exist; the exception is swallowed so this
						// screen still finishes.
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					finish();
				} else if(view == lin_m1){  //關閉側選單
					mNav.toggleDrawer();
					mDrawIV.setVisibility(View.GONE);               
					// Closing from the menu hides the overlay itself, so it stops the poll.
					handler.removeCallbacks(menuClosePoll);
				}else if(view == tv_m1 || view == lin_m2){  //地圖
					Intent intent = new Intent();
					intent.setClass(this, MapActivity.class);
					Bundle bundle = new Bundle();
					// The map is opened with zero coordinates and empty strings, under the same
					// keys the push dialog fills with real values.
					bundle.putDouble("x", 0);
					bundle.putDouble("y", 0);
					bundle.putString("seq", "");
					bundle.putString("mess", "");
					bundle.putString("PNTMSG", "");
					intent.putExtras(bundle);
					startActivity(intent);
					try {
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					finish();
				}else if(view == tv_m2 || view == lin_m3){  //最新消息
					Intent intent = new Intent();
					intent.setClass(this, NewsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("N_ID", 0);
					bundle.putString("mess", "");
					intent.putExtras(bundle);
					startActivity(intent);
					try {
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					finish();
				}else if(view == tv_m3 || view == lin_m4){  //收藏
					Intent intent = new Intent();
					intent.setClass(this, FavouriteActivity.class);
					startActivity(intent);
					try {
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					finish();
				}else if(view == tv_m4 || view == lin_m5){  //返回上頁
					finish();
				}
			}

			// A separate if chain, so form clicks are handled whether or not the drawer is open.
			if(tv_o1==view){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("行政區選擇");
				// The picked district is kept in both str_DNAME, which is sent, and the label,
				// which is shown.
				builder.setItems(array_DNAME, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						str_DNAME=array_DNAME[which];
						tv_o1.setText(array_DNAME[which]);
					}
				});
				builder.show();
			}else if(btn_o1==view){  //清空
				// Clears the text fields and the photo, but keeps the chosen district and
				// category.
				ed_o1.setText("");
				ed_o2.setText("");
				ed_o3.setText("");
				ed_o4.setText("");
				ed_o5.setText("");
				edPhoto.setText("");
				base64Image = "";
			}else if(btn_o2==view){  //送出			
				// Checks run in the order email, district, name, title, content; the first failure
				// shows a toast and returns before any dialog appears. Phone is optional.
				if(ed_o1.getText().toString().trim().length()==0){
					Toast.makeText(this, "信箱請勿空白", Toast.LENGTH_SHORT).show();
					return;
				}
				if(str_DNAME.equals("")){
					Toast.makeText(this, "請選擇行政區", Toast.LENGTH_SHORT).show();
					return;
				}
				if(ed_o2.getText().toString().trim().length()==0){
					Toast.makeText(this, "姓名請勿空白", Toast.LENGTH_SHORT).show();
					return;
				}
				if(ed_o4.getText().toString().trim().length()==0){
					Toast.makeText(this, "標題請勿空白", Toast.LENGTH_SHORT).show();
					return;
				}
				if(ed_o5.getText().toString().trim().length()==0){
					Toast.makeText(this, "內容請勿空白", Toast.LENGTH_SHORT).show();
					return;
				}

				// The dialog must be shown before the request, since both callbacks dismiss it.
				loadingDialog.show();
				sendIdea(); //用戶端呼叫 WebService發送資料
			}
		}
	}
	/**
	 * 禁止复制粘贴
	 * @param editText
	 */
	@SuppressLint("NewApi")
	public void disableCopyAndPaste(EditText editText) {
		
		if (editText == null)
			return;
		try {
			editText.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Consuming the long click stops the default selection and paste menu from
					// opening.
					return true;
				}
			});
			editText.setLongClickable(false);
			editText.setTextIsSelectable(false);
			editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
    	        @Override
    	        public boolean onCreateActionMode(ActionMode mode, Menu menu) {                
    	            // Returning false cancels the action mode, so no cut, copy or paste bar
    	            // appears even if a selection starts.
    	            return false;
    	        }  
    	         
    	        @Override
    	        public void onDestroyActionMode(ActionMode mode) {
    	        }  
    	         
    	        @Override
    	        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    	            return false;
    	        }  
    	         
    	        @Override
    	        public boolean onActionItemClicked(ActionMode mode, MenuItem item) { 
    	            return false;
    	        }
    	    });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void sendIdea() {
		// Every text field is trimmed, and "uid" is read from preferences again at send time.
		FormBody body = new FormBody.Builder()
				.add("email", ed_o1.getText().toString().trim())
				.add("name", ed_o2.getText().toString().trim())
				.add("tel", ed_o3.getText().toString().trim())
				.add("title", ed_o4.getText().toString().trim())
				.add("content",ed_o5.getText().toString().trim())
				.add("cate",str_CATE)
				.add("Area", str_DNAME)
				.add("PICBASE64",base64Image != null ? base64Image : "")
				.add("Sou", "android")
				.add("CHKTOKEN",Config.CHKTOKEN)
				.add("uid",sharedPreferences.getString("uid", "")).build();
		// Posts to Config.IP + Config.sendIdeaToClean, and the reply is parsed into
		// sendIdeaToClean before onSuccess is called.
		okhttpMethod.request(Config.IP + Config.sendIdeaToClean, body, sendIdeaToClean.class, new okhttpMethod.IResponseListener<sendIdeaToClean>() {

			@Override
			public void onFail(String data) {
				loadingDialog.dismiss();
				// The failure text from the request helper is shown to the user unchanged.
				Toast.makeText(Opinion_contentActivity.this, data, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(sendIdeaToClean data) {
				loadingDialog.dismiss();
				Log.d("alex-意見回饋", new Gson().toJson(data));
				// Success counts only when DATA has entries. Then title, content and photo are
				// cleared, while email, name, phone and district stay for a further submission. An
				// empty DATA shows nothing and leaves the form intact.
				if(data.getDATA().size()>0) {
					Toast.makeText(Opinion_contentActivity.this, "上傳完成",Toast.LENGTH_SHORT).show();
					ed_o4.setText("");
					ed_o5.setText("");
					edPhoto.setText("");
					base64Image = "";
				}
				
			}
		});
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Publishes the paused state to the shared Config status, which onResume sets back to
		// running.
		Config.setStr_Activitystatus("暫停中");
	}

	@Override
	protected void onDestroy() {
		// Drops any pending poll, so menuClosePoll does not run against this screen after it is
		// destroyed.
		handler.removeCallbacks(menuClosePoll);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		Config.setStr_whether_off("K");
		// Registers this activity as the current one in Config each time it comes to the front.
		Config.getInstance().setContext_Activityname(this);
		Config.setStr_Activitystatus("執行中");
		//判斷本地端有無推播訊息
		if(!sharedPreferences.getString("mess", "").equals("")){
			// The stored message is split on commas with limit -1, so trailing empty fields are
			// kept and indexes stay fixed; for example, "text,news,,12" gives four parts, with
			// strs[3] = "12".
			getAlertDialog(Opinion_contentActivity.this, "推播訊息", sharedPreferences.getString("mess", "").split(",", -1));	
			// Clearing the message and cancelling all notifications makes the dialog appear only
			// once; commit writes synchronously before continuing.
			sharedPreferences.edit().putString("mess","").commit();
			NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();
		}
	}

	//秀自訂alertdialog
	public void getAlertDialog(Context context,String str_title,final String strs[]) {  //strs[0:推播訊息,1:型態(news:消息 其他:地圖)],When 消息訊息 3:NEWS_ID,When 地圖訊息 2:seq 4:座標x 5:座標y 6:詳細訊息
		String str_button="";
		// strs[1] picks both the button label and the destination: "news" opens news, and any
		// other value opens the map.
		if(strs[1].equals("news")){
			str_button="前往最新消息";
		}else{
			str_button="前往地圖";
		}
		new AlertDialog.Builder(context)
		.setTitle(str_title)
		.setMessage(strs[0])
		.setPositiveButton(str_button, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				if(strs[1].equals("news")){
					try {
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					// Before opening the news screen, the shared OtherActivity (guarded) and
					// OpinionActivity instances are finished, and then this screen finishes too.
					OpinionActivity.instance.finish();
					Intent intent = new Intent();
					intent.setClass(Opinion_contentActivity.this, NewsActivity.class);
					Bundle bundle = new Bundle();
					// The news id comes from strs[3] as an integer.
					bundle.putInt("N_ID",Integer.parseInt(strs[3]));
					bundle.putString("mess", "");
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}else{
					try {
						OtherActivity.instance.finish();
					} catch (Exception e) {
					}
					OpinionActivity.instance.finish();
					Intent intent = new Intent();
					intent.setClass(Opinion_contentActivity.this, MapActivity.class);
					Bundle bundle = new Bundle();
					// Map coordinates come from strs[4] and strs[5], the detail text from strs[6],
					// and seq from strs[2].
					bundle.putDouble("x", Double.parseDouble(strs[4]));
					bundle.putDouble("y", Double.parseDouble(strs[5]));
					bundle.putString("PNTMSG", strs[6]);
					bundle.putString("seq", strs[2]);
					bundle.putString("mess", "");
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			}
		})
		.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.show();		
	}	
	//每100ms檢查側選單是否已關閉
	public Runnable menuClosePoll= 
			new Runnable() { 				
		public void run() {  
			// Re-posts itself every 100 ms until the drawer reports closed, then hides the
			// overlay; removeCallbacks also drops any duplicate pending run from repeated menu
			// taps.
			if(mNav.isClosed()){
				mDrawIV.setVisibility(View.GONE);               
				handler.removeCallbacks(menuClosePoll);
			}else{
				handler.postDelayed(menuClosePoll, 100);
			}
		}	
	};


	// 打開圖像選擇
	private void openGallery() {
		// Asks for any openable image document; the result comes back to onActivityResult under
		// PICK_IMAGE_REQUEST.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, PICK_IMAGE_REQUEST);
	}

	// 處理圖像選擇結果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Ignores results with another request code, a cancelled pick or no data.
		if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && intent != null) {
			Uri imageUri = intent.getData();
			if (imageUri != null) {
				// 獲取圖片名稱
				String imageName = getImageName(imageUri);
				edPhoto.setText(imageName);

				// 將圖片轉換為 Base64 字串
				base64Image = convertImageToBase64(imageUri);
				if (base64Image != null) {
					Log.d("alex-Base64Image", base64Image.substring(0, 100) + "..."); // 列印部分Base64字串
				} else {
					Log.d("alex-Base64Image", "轉換失敗");
				}
			}
		}
	}

	// 獲取圖片名稱
	private String getImageName(Uri uri) {
		String result = null;
		Cursor cursor = null;
		try {
			// A null projection returns all columns; the display name is read from the first row
			// if that column exists, and the cursor is closed in finally.
			cursor = getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
				if (columnIndex >= 0) {
					result = cursor.getString(columnIndex);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Falls back to "Unknown Image" when the provider gives no display name.
		return result != null ? result : "Unknown Image";
	}

	// 將圖片轉換為 Base64 字串
	private String convertImageToBase64(Uri imageUri) {
		try {
			InputStream inputStream = getContentResolver().openInputStream(imageUri);
			// The image is fully decoded and then re-compressed as JPEG at quality 50. NO_WRAP
			// keeps line breaks out of the form value.
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream); // 調整壓縮品質為50，以縮小圖片
			byte[] byteArray = byteArrayOutputStream.toByteArray();
			return Base64.encodeToString(byteArray, Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure in opening, decoding or compressing ends here with a toast and a null
			// result.
			e.printStackTrace();
			Toast.makeText(this, "圖片轉換失敗", Toast.LENGTH_SHORT).show();
			return null;
		}
	}
}
