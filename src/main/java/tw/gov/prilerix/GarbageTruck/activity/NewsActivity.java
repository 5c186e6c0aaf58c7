/*
 * Shows a news screen with three tabs. The first tab is an expandable list of news items loaded
 * from a server by keyword. The other two are recycler lists filled from the TGOV and EGOV parts
 * of the same reply. onCreate reads the pushed N_ID and message from the intent, builds the
 * district dialog and the right-side menu, and asks the server for the push setting. onResume
 * loads the news on first entry and whenever boolean_reload has been set again. Every server call
 * goes through okhttpMethod.request with a form body that carries Config.CHKTOKEN, and both the
 * fail and the success handlers of each call dismiss the shared loadingDialog. The menu, push
 * toggle and keyword search share one click listener, and curType decides which of the three lists
 * toggleList shows.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.DrawImageView;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.adapter.EarlyAdapter;
import tw.gov.prilerix.GarbageTruck.adapter.MyExpandableListViewAdapter;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.getNOPUSH;
import tw.gov.prilerix.GarbageTruck.data.WS.getNews;
import tw.gov.prilerix.GarbageTruck.data.WS.setNOPUSH;
import tw.gov.prilerix.GarbageTruck.data.WS.setNewsArea;
import tw.gov.prilerix.GarbageTruck.fcm.MyFirebaseMessagingService;
import tw.gov.prilerix.GarbageTruck.tootls.RegexInputFilter;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

public class NewsActivity extends Activity implements View.OnTouchListener {

    DrawImageView mDrawIV;
    /**
     * Set to this activity in onCreate and never reset to null by the code in this class, so code
     * outside the activity can reach the live screen through this static field.
     */
    public static NewsActivity instance = null;
    public SharedPreferences sharedPreferences;
    private String uid;
    private ProgressDialog loadingDialog;
    private ImageView image_return, image_Keywords,image_d1 ,image_d2,image_menu;
    private SimpleSideDrawer mNav;
    private LinearLayout lin_m1,lin_m2,lin_m3,lin_m4,lin_m5,lin_m6;
    /**
     * Each group is a four-item list: subject, then "unit (start date)", then N_ID, then TOP.
     * Index 2 is compared with int_Nid to pick the group to move first and expand.
     */
    private ArrayList<ArrayList<String>> arrayList_groups ;
    private ArrayList<String> arrayList_group ;
    /**
     * Maps each news N_ID to its child rows: the content row first, then one row per link. It is
     * rebuilt on every loadNews reply, and a repeated N_ID overwrites the earlier entry.
     */
    private HashMap<String, ArrayList<HashMap<String,String>>> NewsMap ;
    private HashMap<String, String> NewsSouMap;
    private ArrayList ArrayList_Favourite = new ArrayList();
    private ArrayList<HashMap> ArrayList_NewsSou ;
    /**
     * Keyed by subject, so two items with the same subject share one entry.
     */
    private HashMap<String, String> shrinkMap ;
    private ListView lv_item;
    private Button btn_bb;
    /**
     * Area value sent by setNewsArea. It is public and read only when the request is built, so
     * whatever it holds at that moment is what the server receives.
     */
    public String str_d1 ;
    private TextView tv_m1,tv_m2,tv_m3,tv_m4;
    private View menu_view ;
    private AlertDialog dialog_take ;
    private ExpandableListView expandableListView ;
    private EditText ed_news;
    public String str_mess = "";
    /**
     * Id of the news item to move to the top and expand. It comes from the N_ID intent extra, or
     * from a push alert in getAlertDialog.
     */
    private int int_Nid = 0;

    View viewList01;
    RecyclerView rvGov, rvEnv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_news);

        viewList01 = findViewById(R.id.viewList01);
        rvGov = findViewById(R.id.rvGov);
        rvEnv = findViewById(R.id.rvEnv);
        // The tab listeners only change colors, visibility and curType, so they can be wired
        // before the lists have any data.
        initTopViewListener();

        instance=this;

        if(MyFirebaseMessagingService.mp!=null){
            MyFirebaseMessagingService.mp.release();
        }

        // The uid is read once here. setNewsArea reads it again from preferences on each call.
        sharedPreferences=getSharedPreferences("data", Context.MODE_PRIVATE);
        uid =sharedPreferences.getString("uid","");

        Bundle bundle = this.getIntent().getExtras();
        // Bundle.getInt returns 0 when the extra is absent, so then only an item whose N_ID is "0"
        // would be moved to the top.
        int_Nid = bundle.getInt("N_ID");
        str_mess = bundle.getString("mess");

        // initDistrictDialog must run before iniView and the District check, because lv_item and
        // dialog_take are created there.
        initDistrictDialog();
        //讀取載入視窗
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("讀取資料 ... ");
        loadingDialog.setMessage("請稍後");
        loadingDialog.setCancelable(false);

        // iniView runs after loadingDialog exists because its click handlers show that dialog.
        iniView();

        // When no district has been saved, str_d1 is set empty and the district list gets its
        // adapter. The list lives in dialog_take, which is built in initDistrictDialog.
        if(sharedPreferences.getString("District","").equals("")){
            str_d1="";
            // Fills the district list inside dialog_take with the names from Config. This happens
            // only when no District is stored yet.
            lv_item.setAdapter(new EarlyAdapter(this, Config.getInstance().getArray_DNAME2()));
        }

        // Until this reply arrives, str_fcm stays empty and image_d1 keeps its layout icon.
        getPush();

        if(str_mess==null){
            str_mess = "";
        }
        // Shows the pushed message once on creation. Both buttons only close the dialog.
        if(!str_mess.equals("")){
            new AlertDialog.Builder(NewsActivity.this).
                    setTitle("推播訊息").
                    setMessage(str_mess)
                    .setPositiveButton("確認", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

        }
    }

    /**
     * Builds the district dialog from the item3 layout without showing it. The list's adapter is
     * set later in onCreate.
     */
    private void initDistrictDialog() {

        LayoutInflater mLinflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mLinflater.inflate(R.layout.item3, null);
        lv_item = layout.findViewById(R.id.lv_item);
        btn_bb = layout.findViewById(R.id.btn_bb);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(layout);
        btn_bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading dialog before the asynchronous request starts. The request's
                // reply dismisses it, while the district dialog is closed at once.
                loadingDialog.show();
                setNewsArea();
                dialog_take.dismiss();
            }
        });
        dialog_take = builder.create();

    }
    private void iniView(){
        mNav = new SimpleSideDrawer(this);
        // Menu items live in the drawer's right-side view, so they are looked up in menu_view and
        // not in the activity layout.
        menu_view = mNav.setRightBehindContentView(R.layout.menu);

        tv_m1 = menu_view.findViewById(R.id.tv_m1);
        tv_m2 = menu_view.findViewById(R.id.tv_m2);
        tv_m3 = menu_view.findViewById(R.id.tv_m3);
        tv_m4 = menu_view.findViewById(R.id.tv_m4);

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

        mDrawIV = findViewById(R.id.drawIV);

        int MyScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        int MyScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Passes a rectangle from the top-left corner to full width and one third of the height
        // plus 150 pixels, followed by the full screen size. For example, a 1080 by 1920 screen
        // gives 0, 0, 1080, 790, then 1080 and 1920.
        mDrawIV.setFrameRect(0 ,0 ,MyScreenWidth,MyScreenHeight /3 + 150 , MyScreenWidth, MyScreenHeight,"");

        image_return = findViewById(R.id.image_return);
        image_Keywords = findViewById(R.id.image_Keywords);

        image_d1 = findViewById(R.id.image_d1);
        image_d2 = findViewById(R.id.image_d2);
        ed_news = findViewById(R.id.ed_news);
        expandableListView = findViewById(R.id.expendlist);
        expandableListView.setGroupIndicator(null);

        image_return.setOnClickListener(OnClickListener);
        image_Keywords.setOnClickListener(OnClickListener);
        // The pattern allows ASCII letters, digits and CJK characters in the range U+4E00 to
        // U+9FA5, and LengthFilter caps the keyword at 30 characters.
        ed_news.setFilters(new InputFilter[]{new RegexInputFilter("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$"),new InputFilter.LengthFilter(30)});

        image_d2.setOnClickListener(OnClickListener);
        image_d1.setOnClickListener(OnClickListener);



    }

    /**
     * Loads a drawable resolved against the activity's current theme.
     */
    private Drawable getDrawableByVERSION(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    protected Handler threadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Thread.currentThread().isInterrupted();
            super.handleMessage(msg);
        }
    };

    /**
     * Main-thread handler used to post and cancel menuClosePoll.
     */
    public Handler handler=new Handler();//引用
    /**
     * Starts true so the first onResume loads the news list.
     */
    public boolean boolean_reload = true;

    public Runnable menuClosePoll = new Runnable() {

        public void run() {

            // This polls every 100 ms. Once isClosed reports true, it hides the overlay image
            // and stops posting itself.
            if(mNav.isClosed()){
                mDrawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            }else{
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    /**
     * Handles every clickable view. The first if-chain covers the icons, with menu entries acted
     * on only while the drawer is open. The second chain, for return and keyword search, is tested
     * on every click independently of the first.
     */
    private View.OnClickListener OnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if(v==image_d2){

                // Sets boolean_reload so that onResume reloads the list after returning from
                // DistrictActivity, where the area may have changed.
                boolean_reload = true;

                Intent intent = new Intent();
                intent.setClass(NewsActivity.this, DistrictActivity.class);
                startActivity(intent);
            }else if(v==image_d1){
                loadingDialog.show();
                Log.d("ddddddddddd","dddm"+str_fcm);
                // This toggles the server push setting. If the current state is "1", or unknown
                // because getPush has not answered yet, it sends "0". If the state is "0", it
                // sends "1".
                if(str_fcm.equals("1")||str_fcm.equals("")){
                    setPush("0");
                }else {
                    setPush("1");
                }
            }else if(v==image_menu)
            {
                // Shows the overlay, opens the drawer and starts polling so the overlay is hidden
                // again once the drawer closes by any means.
                mDrawIV.setVisibility(View.VISIBLE);
                mNav.toggleRightDrawer();
                handler.postDelayed(menuClosePoll, 100);
            }
            else if(!mNav.isClosed()) {
                // lin_m6 matches none of the later branches, so finish is the only effect of this
                // tap.
                if(v==lin_m6){
                    finish();
                }

                if(v == lin_m1){
                    // This entry points to the current news screen, so it only closes the drawer,
                    // hides the overlay and stops the poll.
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);
                }
                else if(v == tv_m1 || v == lin_m2){

                    Intent intent = new Intent();
                    intent.setClass(NewsActivity.this, MapActivity.class);

                    Bundle bundle = new Bundle();
                    // Opens the map with zero coordinates and empty strings, then finishes this
                    // screen.
                    bundle.putDouble("x", 0);
                    bundle.putDouble("y", 0);
                    bundle.putString("seq", "");
                    bundle.putString("mess", "");
                    bundle.putString("PNTMSG","");

                    //將得到的值放入intent中
                    intent.putExtras(bundle);

                    startActivity(intent);
                    finish();
                }

                else if(v == tv_m2 || v == lin_m3) {
                    mNav.toggleDrawer();
                    mDrawIV.setVisibility(View.GONE);
                    handler.removeCallbacks(menuClosePoll);
                }

                else if(v == tv_m3 || v == lin_m4) {

                    Intent intent = new Intent();
                    intent.setClass(NewsActivity.this, FavouriteActivity.class);

                    startActivity(intent);
                    finish();
                }
                else if(v == tv_m4 || v == lin_m5) {

                    Intent intent = new Intent();
                    intent.setClass(NewsActivity.this, OtherActivity.class);

                    startActivity(intent);
                    finish();
                }
            }
            if(v==image_return){
                finish();
            }else if(v==image_Keywords){
                // Hides the soft keyboard when a view has focus, so the keyword search result is
                // not covered.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                loadingDialog.show();
                loadNews();
            }
        }
    };

    /**
     * Posts the trimmed keyword, the uid read in onCreate and the token. On success it replaces
     * all list data and rebuilds the expandable list and both recycler lists.
     */
    private void loadNews() {
        Log.d("最新消息參數",uid);

        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("Keyword",ed_news.getText().toString().trim().length()==0?"":ed_news.getText().toString().trim())
                .add("Sou","Android")
                .add("uid",uid)
                .add("CHKTOKEN",Config.CHKTOKEN);
        okhttpMethod.request(Config.IP+Config.getNews, formBuilder.build(), getNews.class, new okhttpMethod.IResponseListener<getNews>() {
            @Override
            public void onFail(String errMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final getNews bean) {
                loadingDialog.dismiss();

                Log.d("取的最新消息資料",new Gson().toJson(bean));
                // All collections are recreated on each reply, so results from an earlier search
                // are discarded and not merged.
                arrayList_groups=null;

                arrayList_groups = new ArrayList<>();
                NewsMap=null;
                NewsMap = new HashMap<>();
                shrinkMap = new HashMap<>();
                ArrayList_NewsSou = new ArrayList<>();

                for (int i = 0; i < bean.getDATA().size(); i++) {
                    arrayList_group=null;
                    arrayList_group = new ArrayList<>();
                    getNews.DATABean databean = bean.getDATA().get(i);
                    arrayList_group.add(databean.getSUBJECT());
                    arrayList_group.add(databean.getUNIT()+" ("+databean.getSDATE()+")");
                    arrayList_group.add(databean.getN_ID());
                    arrayList_group.add(databean.getTOP());

                    // Moves the matching item to the front and appends the rest in server order.
                    // For example, with int_Nid 42, the item whose N_ID is "42" goes to index 0.
                    // If several items match, the last one ends up first.
                    if(databean.getN_ID().equals(String.valueOf(int_Nid))){
                        arrayList_groups.add(0,arrayList_group);
                    }else {
                        arrayList_groups.add(arrayList_group);
                    }

                    NewsSouMap = new HashMap<>();
                    NewsSouMap.put("CONTENT", databean.getCONTENT());
                    NewsSouMap.put("EDATE", databean.getEDATE());
                    NewsSouMap.put("N_ID", databean.getN_ID());
                    NewsSouMap.put("SDATE", databean.getSDATE());
                    NewsSouMap.put("SUBJECT", databean.getSUBJECT());
                    NewsSouMap.put("UNIT", databean.getUNIT());
                    // The map is added to the list before LINKDATA is put into it. The later put
                    // still shows up because the list holds the same map object.
                    ArrayList_NewsSou.add(NewsSouMap);
                    //決定一開始的item是否要shrink,0:選開,1:選摺(default)
                    shrinkMap.put(databean.getSUBJECT(), "0");
                    //子layout裡所需要的內容print
                    ArrayList<HashMap<String,String>> childArrayList = new ArrayList<>();
                    // The first child row holds the item's content with an empty url and FTYPE,
                    // which separates it from the link rows that follow.
                    HashMap<String,String> childHashMap = new HashMap<>();
                    childHashMap.put("name", databean.getCONTENT());
                    childHashMap.put("url", "");
                    childHashMap.put("FTYPE","");
                    childArrayList.add(childHashMap);
                    // When getLINKDATA returns null, the size call throws. The catch still stores
                    // the item with only its content row and records "x" as its LINKDATA.
                    try{
                        //子layout裡所需要的內容print
                        for (int j = 0; j < databean.getLINKDATA().size(); j++) {
                            getNews.DATABean.LINKDATABean areadata = databean.getLINKDATA().get(j);
                            HashMap<String,String> childHashMap2 = new HashMap<>();
                            childHashMap2.put("name", areadata.getSUBJECT());
                            childHashMap2.put("url", areadata.getLINK());
                            childHashMap2.put("FTYPE", areadata.getFTYPE());
                            childArrayList.add(childHashMap2);
                        }
                        NewsMap.put(databean.getN_ID(), childArrayList);
                        NewsSouMap.put("LINKDATA", new Gson().toJson(databean.getLINKDATA()));
                    }catch (Exception ec){
                        NewsMap.put(databean.getN_ID(), childArrayList);
                        NewsSouMap.put("LINKDATA", "x");
                    }
                }


                // A new adapter is set on each reply, which also collapses every group.
                MyExpandableListViewAdapter mMyEplv = new MyExpandableListViewAdapter(NewsActivity.this,arrayList_groups,NewsMap);
                expandableListView.setAdapter(mMyEplv);

                // Expands each group whose N_ID equals int_Nid. After the reordering above, that
                // is normally group 0.
                for (int i = 0; i < arrayList_groups.size(); i++){
                    if(arrayList_groups.get(i).get(2).equals(String.valueOf(int_Nid))){
                        expandableListView.expandGroup(i);
                    }
                }


                // Fills the other two tabs from the same reply and then reapplies the tab chosen
                // in curType.
                updateOtherDataList(bean.TGOV, bean.EGOV);
            }
        });
    }


    /**
     * Wires the three tab titles. Each tab colors its own title green and the others gray, shows
     * only its underline, sets curType and refreshes the visible list.
     */
    private void initTopViewListener() {
        TextView txtTop01 = findViewById(R.id.txtTop01);
        TextView txtTop02 = findViewById(R.id.txtTop02);
        TextView txtTop03 = findViewById(R.id.txtTop03);
        View viewTop01 = findViewById(R.id.viewTop01);
        View viewTop02 = findViewById(R.id.viewTop02);
        View viewTop03 = findViewById(R.id.viewTop03);
        txtTop01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTop01.setTextColor(ContextCompat.getColor(v.getContext(), R.color.green_title));
                txtTop02.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                txtTop03.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                viewTop01.setVisibility(View.VISIBLE);
                viewTop02.setVisibility(View.INVISIBLE);
                viewTop03.setVisibility(View.INVISIBLE);
                curType = Type.TypeClearance;

                toggleList();
            }
        });
        txtTop02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTop01.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                txtTop02.setTextColor(ContextCompat.getColor(v.getContext(), R.color.green_title));
                txtTop03.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                viewTop01.setVisibility(View.INVISIBLE);
                viewTop02.setVisibility(View.VISIBLE);
                viewTop03.setVisibility(View.INVISIBLE);
                curType = Type.TypeGov;

                toggleList();
            }
        });
        txtTop03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTop01.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                txtTop02.setTextColor(ContextCompat.getColor(v.getContext(), R.color.gray));
                txtTop03.setTextColor(ContextCompat.getColor(v.getContext(), R.color.green_title));
                viewTop01.setVisibility(View.INVISIBLE);
                viewTop02.setVisibility(View.INVISIBLE);
                viewTop03.setVisibility(View.VISIBLE);
                curType = Type.TypeEnv;

                toggleList();
            }
        });
    }


    /**
     * Gives each recycler a new layout manager and an adapter over the given list. The adapters
     * read the lists directly, so their item counts follow the list sizes.
     */
    private void updateOtherDataList(final List<getNews.OtherData> govList, final List<getNews.OtherData> envList) {
        Log.d("測試一下","govList: "+govList.size());
        Log.d("測試一下","envList: "+envList.size());

        rvGov.setLayoutManager(new LinearLayoutManager(rvGov.getContext()));
        rvEnv.setLayoutManager(new LinearLayoutManager(rvEnv.getContext()));

        rvGov.setAdapter( new RecyclerView.Adapter<OtherNewsViewHolder>() {
            @Override
            public int getItemCount() {
                return govList.size();
            }

            @NonNull
            @Override
            public OtherNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new OtherNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_news, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull OtherNewsViewHolder holder, int position) {
                holder.bindData(govList, position);
            }
        });

        rvEnv.setAdapter( new RecyclerView.Adapter<OtherNewsViewHolder>() {
            @Override
            public int getItemCount() {
                return envList.size();
            }

            @NonNull
            @Override
            public OtherNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new OtherNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_news, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull OtherNewsViewHolder holder, int position) {
                holder.bindData(envList, position);
            }
        });

        toggleList();
    }

    private void toggleList(){
        Log.d("測試一下","toggleList: ");
        // Hides all three lists first, so exactly one is visible afterwards.
        viewList01.setVisibility(View.GONE);
        rvGov.setVisibility(View.GONE);
        rvEnv.setVisibility(View.GONE);

        if (curType == Type.TypeClearance){
            viewList01.setVisibility(View.VISIBLE);
        }
        else if(curType == Type.TypeGov){
            rvGov.setVisibility(View.VISIBLE);
        }
        else {
            rvEnv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one title and date row of the other-news lists.
     */
    public static class OtherNewsViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDate;
        public OtherNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
        }

        public void bindData(final List<getNews.OtherData> dataList, int position) {
            final getNews.OtherData data = dataList.get(position);
            txtTitle.setText(data.SUBJECT);
            txtDate.setText(data.SDATE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at getAdapterPosition when clicked rather than the bound
                    // position, so the click follows the row's current place in the adapter.
                    getNews.OtherData curData = dataList.get(getAdapterPosition());

                    // Opens the URL with a VIEW intent. If that fails, for example because no app
                    // can handle it, the exception is caught and a toast is shown.
                    try{
                        Uri uri = Uri.parse(curData.URL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        v.getContext().startActivity(intent);
                    }catch(Exception ec){
                        Toast.makeText(v.getContext(), "目前連結無法跳轉！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Sends str_d1 as the user's area, with the uid read from preferences at call time. Only an
     * "OK" reply saves the area and reloads the news. Any other reply leaves both unchanged.
     */
    public void setNewsArea(){
        Log.d("設定參數",str_d1+"/");
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("Sou","android")
                .add("CHKTOKEN",Config.CHKTOKEN)
                .add("Area",str_d1)
                .add("uid",sharedPreferences.getString("uid",""));
        okhttpMethod.request(Config.IP+Config.setNewsArea, formBuilder.build(), setNewsArea.class, new okhttpMethod.IResponseListener<setNewsArea>() {
            @Override
            public void onFail(String errMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final setNewsArea bean) {
                loadingDialog.dismiss();
                Log.d("設定區別回傳值：",new Gson().toJson(bean));
                if (bean.getMES().equals("OK")){
                   // commit writes synchronously, so District is stored before loadNews runs.
                   sharedPreferences.edit().putString("District", str_d1).commit();

                    loadNews();
                }

            }
        });
    }

    /**
     * Holds "0" or "1" from the server, or stays empty until getPush or setPush succeeds.
     */
    private String str_fcm = "";

    /**
     * Sends the new NOPUSH value and updates str_fcm, the icon and Cancel_push only when the
     * server replies "OK". Otherwise the shown state stays as it was.
     */
    private void setPush(String fcm){
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("NOPUSH",fcm)
                .add("Sou","Android")
                .add("uid",uid)
                .add("CHKTOKEN",Config.CHKTOKEN);
        okhttpMethod.request(Config.IP+Config.setNOPUSH, formBuilder.build(), setNOPUSH.class, new okhttpMethod.IResponseListener<setNOPUSH>() {
            @Override
            public void onFail(String errMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final setNOPUSH bean) {
                loadingDialog.dismiss();
                Log.d("是設定最新消息推不推播的",new Gson().toJson(bean));
                if (bean.getMES().equals("OK")){
                    // "1" shows the plain icon and "0" shows the check icon, which matches the
                    // mapping in getPush. The state only changes when the server replies OK.
                    if(fcm.equals("1")){

                        str_fcm="1";
                        image_d1.setImageDrawable(getDrawableByVERSION(R.drawable.but_massage));

                    }else {

                        // Any value other than "1" is stored as given. The click handler only
                        // passes "0" or "1".
                        str_fcm=fcm;
                        image_d1.setImageDrawable(getDrawableByVERSION(R.drawable.but_massage_check));
                    }

                    // Cancel_push is saved only here. getPush updates str_fcm without writing this
                    // key.
                    sharedPreferences.edit().putString("Cancel_push",str_fcm).commit();

                }

            }
        });
    }


    /**
     * Reads the server's push setting. "0" shows the check icon, and any other value is treated as
     * "1".
     */
    private void getPush(){
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("Sou","Android")
                .add("uid",uid)
                .add("CHKTOKEN",Config.CHKTOKEN);
        okhttpMethod.request(Config.IP+Config.getNOPUSH, formBuilder.build(), getNOPUSH.class, new okhttpMethod.IResponseListener<getNOPUSH>() {
            @Override
            public void onFail(String errMsg) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(final getNOPUSH bean) {
                loadingDialog.dismiss();
                Log.d("判斷有無要推播",new Gson().toJson(bean));
                if (bean.getNOPUSH().equals("0")){
                    image_d1.setImageDrawable(getDrawableByVERSION(R.drawable.but_massage_check));
                    str_fcm = "0";
                }else {
                    image_d1.setImageDrawable(getDrawableByVERSION(R.drawable.but_massage));
                    str_fcm = "1";
                }
            }
        });
    }




    /**
     * Asks for confirmation before leaving the app, and only the positive button opens the link.
     */
    public void prompt(final String url_Real){
        new AlertDialog.Builder(NewsActivity.this)
                .setTitle("提示")
                .setMessage("這個動作將會跳出目前APP,請問是否繼續")
                .setPositiveButton("確定", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        change(url_Real);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
    /**
     * Opens the string with a VIEW intent. Any exception, such as no app to handle it, is caught
     * and ignored without notice.
     */
    public void change(String str){

    try {
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(str));
        startActivity(intent); }
    catch(Exception e){};
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records in Config that this screen is paused. onResume sets it back to running.
        Config.setStr_Activitystatus("暫停中" );
    }

    @Override
    protected void onDestroy() {
        // Stops the drawer poll so it cannot run on a destroyed activity.
        handler.removeCallbacks(menuClosePoll);
        super.onDestroy();
    }




    /**
     * Expects the fields message, type, seq, news id, x, y and PNTMSG in that order. Type "news"
     * uses index 3 and reloads the list. Any other type opens the map with indexes 2, 4, 5 and 6.
     * For example, "Hi,news,,42" sets int_Nid to 42 and reloads.
     */
    public void getAlertDialog(Context context,String title,final String[] arrlist_s){
        String alertStr = arrlist_s[0];
        // Button label: confirm for news, go to map for anything else.
        String alertCode = arrlist_s[1].equals("news")?"確認":"前往地圖";

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(alertStr)
                .setPositiveButton(alertCode, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {

                        if(arrlist_s[1].equals("news")){
                            int_Nid = Integer.parseInt(arrlist_s[3]);
                            loadingDialog.show();
                            loadNews();
                        }
                        else {
                            Intent intent = new Intent();
                            intent.setClass(NewsActivity.this, MapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putDouble("x", Double.parseDouble(arrlist_s[4]));
                            bundle.putDouble("y",Double.parseDouble(arrlist_s[5]));
                            bundle.putString("PNTMSG",arrlist_s[6]);
                            bundle.putString("seq",arrlist_s[2]);
                            bundle.putString("mess","");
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
    protected void onResume() {
        super.onResume();

        // boolean_reload starts true, so the first resume loads the news list. Tapping image_d2
        // sets it true again, so returning from DistrictActivity reloads the list.
        if(boolean_reload){
            loadNews();
            boolean_reload = false;
        }

        // Registers this activity and its running state in Config each time it comes to the front.
        Config.setStr_whether_off("J");
        Config.getInstance();
        Config.setContext_Activityname(this);
        Config.setStr_Activitystatus("執行中");

        String str_PUSHMESS = sharedPreferences.getString("mess","");
        if(!str_PUSHMESS.equals("")){
            // A limit of -1 keeps empty and trailing fields, so field positions stay fixed. For
            // example, "Hi,news,,42" splits into four fields with an empty seq.
            String[] strALL = str_PUSHMESS.split(",", -1);
            getAlertDialog(NewsActivity.this,"推播訊息",strALL);
            // Clears the stored message after showing it so the alert appears only once, and
            // cancels all of the app's notifications.
            sharedPreferences.edit().putString("mess","").commit();
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only logs the touched view and returns false, so it never consumes an event.
        Log.d("點到了嗎?",v.toString());

        return false;
    }

    /**
     * Tabs of the screen: TypeClearance is the news list in viewList01, TypeGov is rvGov and
     * TypeEnv is rvEnv.
     */
    enum Type {
        TypeClearance,
        TypeGov,
        TypeEnv
    }

    /**
     * The first tab is selected until a tab title is tapped.
     */
    Type curType = Type.TypeClearance;
}
