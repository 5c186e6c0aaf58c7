/*
 * Shows the live route of one collection vehicle as a list of stops, for either the garbage tab or
 * the recycling tab, and lets the user pick a stop to return to the caller. Callers launch it
 * through goDynamicActivity, which packs the licences, the starting tab, the user's own stop
 * sequence and the second tab's visibility into the intent. onCreate calls initView, which loads
 * data through getDynamicData and then hands off to startRefreshRouteDetail. That method runs a
 * 5-second countdown, reloads when it ends, and restarts itself from the load's completion
 * callback. A tab switch restarts the same load-then-countdown loop for the other licence. Tapping
 * a stop returns its coordinates through setResult, and the side drawer leads to other screens.
 */
package tw.gov.prilerix.GarbageTruck.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.navdrawer.SimpleSideDrawer;

import java.util.List;
import java.util.Objects;

import okhttp3.FormBody;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.RouteClearData;
import tw.gov.prilerix.GarbageTruck.databinding.ActivityDynamicBinding;
import tw.gov.prilerix.GarbageTruck.databinding.DynamicTableItemBinding;
import tw.gov.prilerix.GarbageTruck.tootls.BaseRvAdapter;
import tw.gov.prilerix.GarbageTruck.tootls.okhttpMethod;

/**
 * Extends the plain framework Activity, so the chosen stop goes back to the caller only through
 * startActivityForResult and setResult.
 */
public class DynamicActivity extends Activity {

    /* DATA */
    public static int REQUEST_CODE_DYNAMIC_ACTIVITY;
    /**
     * Intent extra keys, written by goDynamicActivity and read back in initView, setTabLayout and
     * bindRecyclerView; each key's value equals its own name.
     */
    public static String DYNAMIC_R_CAR_VISIBILITY = "DYNAMIC_R_CAR_VISIBILITY";
    public static String DYNAMIC_CAR_LICENCE = "DYNAMIC_CAR_LICENCE";
    public static String DYNAMIC_R_CAR_LICENCE = "DYNAMIC_R_CAR_LICENCE";
    /**
     * Holds the caller's own stop sequence; bindRecyclerView uses it to pick the scroll target and
     * to mark the matching row with the location icon.
     */
    public static String DYNAMIC_NEWSEQ = "DYNAMIC_NEWSEQ";
    public static String DYNAMIC_TAB = "DYNAMIC_TAB";

    /* VIEW */
    private ActivityDynamicBinding binding;
    /**
     * Created on the first successful load and reused afterwards; later loads only replace the
     * adapter's dataList.
     */
    private LinearLayoutManager layoutManager;
    private BaseRvAdapter<RouteClearData.RouteClearItem> adapter;

    /* TOOL */
    private SharedPreferences sharedPreferences;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread; it drives menuClosePoll.
     */
    public Handler handler = new Handler();
    /**
     * Static, so it outlives any single instance; callers set it before launching, and the
     * location button does nothing while it is null.
     */
    private static OnCarLicenceClickListener listener;
    /**
     * The current countdown. Its identity is compared in the reload callback so that an outdated
     * cycle never restarts.
     */
    CountDownTimer cTime;
    /**
     * True while a request is in flight; startRotate keeps chaining half turns for as long as it
     * stays set.
     */
    boolean needRotate = false;

    public static void setOnCarLicenceClickListener(OnCarLicenceClickListener l) {
        listener = l;
    }

    public interface OnCarLicenceClickListener {
        void onCarLicenceClick(String carLicence);
    }

    /**
     * selectTab 0 opens the garbage tab and any other value opens the recycling tab. isRecycleShow
     * false hides the second tab's label. The caller later receives the extras x, y, seq, newSeq,
     * mess and PNTMSG in its result.
     */
    public static void goDynamicActivity(Activity activity, String clear_car_licence, String r_car_licence, int selectTab, String newSeq, Boolean isRecycleShow) {
        Intent intent = new Intent(activity, DynamicActivity.class);
        intent.putExtra(DYNAMIC_CAR_LICENCE, clear_car_licence);
        intent.putExtra(DYNAMIC_R_CAR_LICENCE, r_car_licence);
        intent.putExtra(DYNAMIC_TAB, selectTab);
        intent.putExtra(DYNAMIC_NEWSEQ, newSeq);
        intent.putExtra(DYNAMIC_R_CAR_VISIBILITY, isRecycleShow);
        activity.startActivityForResult(intent, REQUEST_CODE_DYNAMIC_ACTIVITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initView, since every later step
        // reaches views through it.
        binding = ActivityDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Preferences file "data" supplies the uid sent with every route request, so it must be
        // loaded before initView starts the first request.
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);

        initView();
    }

    private void initView() {
        setDrawLayout();
        setTabLayout();

        // Passes the shown text to the listener, which can be the placeholder when the licence is
        // empty, then closes the screen; without a listener the tap is ignored.
        binding.btnLocation.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCarLicenceClick(binding.txtCarLicence.getText().toString());
                finish();
            }
        });

        // Finishes without setResult, so the caller receives RESULT_CANCELED and no stop data.
        binding.btnBack.setOnClickListener(view -> finish());
        // Shows the drawIV overlay, opens the drawer, then starts polling every 100 ms. This
        // catches the drawer closing by any means, not only through a menu row.
        binding.imageMenu.setOnClickListener(view -> {
            binding.drawIV.setVisibility(View.VISIBLE);
            mNav.toggleRightDrawer();
            handler.postDelayed(menuClosePoll, 100);
        });

        // Read again here because setTabLayout selects the starting tab before it attaches its
        // listener. That initial selection never reaches onTabSelected, so the first load has to
        // start from here.
        nowSelectTab = getIntent().getIntExtra(DYNAMIC_TAB, 0);
        String carLicence;

        // Tab 0 uses the garbage licence and every other tab value uses the recycling licence.
        if (nowSelectTab == 0) carLicence = getIntent().getStringExtra(DYNAMIC_CAR_LICENCE);
        else carLicence = getIntent().getStringExtra(DYNAMIC_R_CAR_LICENCE);

        // An empty licence shows a placeholder, but the request below is still sent with an empty
        // CAR_LIC.
        if (carLicence.isEmpty()) binding.txtCarLicence.setText("查無車牌");
        else binding.txtCarLicence.setText(carLicence);

        // The countdown starts only after the first request reports back, whether it succeeded or
        // failed.
        getDynamicData(carLicence, () -> startRefreshRouteDetail(carLicence));
    }

    /* 選單 */
    private SimpleSideDrawer mNav;
    private View menuView;
    /**
     * Places the menu layout in the right-hand drawer and gives four text views and six rows one
     * shared click listener. It then sizes the overlay from the display: on a 1080 by 1920 screen,
     * the fourth argument is 1920 / 3 + 150 = 790.
     */
    private void setDrawLayout() {
        mNav = new SimpleSideDrawer(this);
        menuView = mNav.setRightBehindContentView(R.layout.menu);
        tv_m1 = menuView.findViewById(R.id.tv_m1);
        tv_m2 = menuView.findViewById(R.id.tv_m2);
        tv_m3 = menuView.findViewById(R.id.tv_m3);
        tv_m4 = menuView.findViewById(R.id.tv_m4);

        lin_m1 = menuView.findViewById(R.id.lin_m1);
        lin_m2 = menuView.findViewById(R.id.lin_m2);
        lin_m3 = menuView.findViewById(R.id.lin_m3);
        lin_m4 = menuView.findViewById(R.id.lin_m4);
        lin_m5 = menuView.findViewById(R.id.lin_m5);
        lin_m6 = menuView.findViewById(R.id.lin_m6);
        tv_m1.setOnClickListener(OnClickListener);
        tv_m2.setOnClickListener(OnClickListener);
        tv_m3.setOnClickListener(OnClickListener);
        tv_m4.setOnClickListener(OnClickListener);
        lin_m1.setOnClickListener(OnClickListener);
        lin_m2.setOnClickListener(OnClickListener);
        lin_m3.setOnClickListener(OnClickListener);
        lin_m4.setOnClickListener(OnClickListener);
        lin_m5.setOnClickListener(OnClickListener);
        lin_m6.setOnClickListener(OnClickListener);

        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        binding.drawIV.setFrameRect(0, 0, width, (height / 3) + 150, width, height, "");
    }

    /* 選單點擊事件 */
    private LinearLayout lin_m1;
    /**
     * Menu views looked up in setDrawLayout; the shared listener tells them apart by comparing
     * view identity.
     */
    private LinearLayout lin_m2;
    private LinearLayout lin_m3;
    private LinearLayout lin_m4;
    private LinearLayout lin_m5;
    private LinearLayout lin_m6;
    private TextView tv_m1;
    private TextView tv_m2;
    private TextView tv_m3;
    private TextView tv_m4;
    /**
     * Acts only while the drawer is open. Two groups of rows just close the drawer, hide the
     * overlay and stop the poll. Every other row opens another screen, finishes
     * MapActivity.instance if it can, and finishes this screen.
     */
    private final View.OnClickListener OnClickListener = view -> {
        if (!mNav.isClosed()) {
            if (view == lin_m6) {//地圖
                Intent intent = new Intent();
                intent.setClass(DynamicActivity.this, MainActivity.class);
                // Clearing the task makes MainActivity the only activity left, so back does not
                // return to any earlier screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // MapActivity.instance is a static reference; any exception from finishing it,
                // including a null reference, is caught and ignored so navigation still proceeds.
                try {
                    MapActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();

            } else if (view == lin_m1) {//首頁
                // The drawer is known to be open here, so toggling closes it; removing the poll
                // afterwards stops a needless recheck.
                mNav.toggleDrawer();
                binding.drawIV.setVisibility(View.GONE);
                handler.removeCallbacks(this.menuClosePoll);
            } else if (view == tv_m1 || view == lin_m2) {//首頁
                mNav.toggleDrawer();
                binding.drawIV.setVisibility(View.GONE);
                handler.removeCallbacks(this.menuClosePoll);
            } else if (view == tv_m2 || view == lin_m3) {//最新消息
                Intent intent = new Intent();
                intent.setClass(DynamicActivity.this, NewsActivity.class);
                Bundle bundle = new Bundle();
                // NewsActivity receives N_ID 0 and an empty mess through the bundle.
                bundle.putInt("N_ID", 0);
                bundle.putString("mess", "");
                intent.putExtras(bundle);
                startActivity(intent);
                try {
                    MapActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            } else if (view == tv_m3 || view == lin_m4) {//我的最愛
                Intent intent = new Intent();
                intent.setClass(DynamicActivity.this, FavouriteActivity.class);
                startActivity(intent);
                try {
                    MapActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            } else if (view == tv_m4 || view == lin_m5) {//其他
                Intent intent = new Intent();
                intent.setClass(DynamicActivity.this, OtherActivity.class);
                startActivity(intent);
                try {
                    MapActivity.instance.finish();
                } catch (Exception e) {
                }
                finish();
            }
        }
    };

    /* 選單已關閉時隱藏 drawIV，否則每 100 毫秒再檢查一次 */
    public Runnable menuClosePoll = new Runnable() {
        @Override
        public void run() {
            if (mNav.isClosed()) {
                binding.drawIV.setVisibility(View.GONE);
                handler.removeCallbacks(menuClosePoll);
            } else {
                handler.postDelayed(menuClosePoll, 100);
            }
        }
    };

    /**
     * Tab index read by bindData to choose the truck icon for rows of type 2 and 5. It starts from
     * the intent and is updated before each tab load.
     */
    private int nowSelectTab = 0;
    /**
     * Expects the tab layout to already hold two tabs with custom views; requireNonNull throws if
     * either tab is missing.
     */
    private void setTabLayout() {
        int selectTab = getIntent().getIntExtra(DYNAMIC_TAB, 0);

        // The two colours are swapped by starting tab, so the selected tab's label is green and
        // the other is gray. For example, selectTab 1 gives tab 0 gray text and tab 1 green text.
        int green;
        int gray;
        if (selectTab == 0) {
            green = ContextCompat.getColor(this, R.color.dynamic_green);
            gray = ContextCompat.getColor(this, R.color.dynamic_gray_tab);
        } else {
            green = ContextCompat.getColor(this, R.color.dynamic_gray_tab);
            gray = ContextCompat.getColor(this, R.color.dynamic_green);
        }

        DynamicTableItemBinding tabBinding;

        tabBinding = DynamicTableItemBinding.bind(Objects.requireNonNull(binding.tabLayoutDynamic.getTabAt(0)).getCustomView());
        tabBinding.imgCar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.garbagetruck));
        tabBinding.txtCar.setText("清潔車");
        tabBinding.txtCar.setTextColor(green);

        View view = Objects.requireNonNull(binding.tabLayoutDynamic.getTabAt(1)).getCustomView();
        tabBinding = DynamicTableItemBinding.bind(view);
        tabBinding.imgCar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.recycletruck));
        tabBinding.txtCar.setText("資收車");
        tabBinding.txtCar.setTextColor(gray);

        // Defaults to true, so the second tab is hidden only when the caller passes false.
        // INVISIBLE keeps the tab's space in the layout.
        boolean isVisible = getIntent().getBooleanExtra(DYNAMIC_R_CAR_VISIBILITY, true);
        if (isVisible) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.INVISIBLE);

        // Listeners are cleared, the starting tab selected, and only then the listener added, so
        // the initial selection does not trigger a second load.
        binding.tabLayoutDynamic.clearOnTabSelectedListeners();
        Objects.requireNonNull(binding.tabLayoutDynamic.getTabAt(selectTab)).select();
        binding.tabLayoutDynamic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sets nowSelectTab before loading so that rows bound for the new data show the
                // matching truck. It hides the list until the load succeeds, and then starts a new
                // refresh loop, which replaces cTime and ends the old one.
                if (tab.getCustomView() != null) {
                    nowSelectTab = tab.getPosition();
                    View view = tab.getCustomView();
                    DynamicTableItemBinding tabBinding = DynamicTableItemBinding.bind(view);
                    int photo;
                    String carType = "";
                    String carLicence = "";
                    if (tab.getPosition() == 0) {
                        photo = R.drawable.garbagetruck;
                        carType = "清潔車";
                        carLicence = getIntent().getStringExtra(DYNAMIC_CAR_LICENCE);
                    } else {
                        photo = R.drawable.recycletruck;
                        carType = "資收車";
                        carLicence = getIntent().getStringExtra(DYNAMIC_R_CAR_LICENCE);
                    }

                    if (carLicence.isEmpty()) binding.txtCarLicence.setText("查無車牌");
                    else binding.txtCarLicence.setText(carLicence);

                    tabBinding.imgCar.setImageDrawable(ContextCompat.getDrawable(view.getContext(), photo));
                    tabBinding.txtCar.setText(carType);
                    tabBinding.txtCar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_green));

                    binding.rvDynamic.setVisibility(View.GONE);

                    // A copy is needed because carLicence is assigned in both branches, so it is
                    // not effectively final and the lambda cannot capture it.
                    String licence = carLicence;
                    getDynamicData(carLicence, () -> startRefreshRouteDetail(licence));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View view = tab.getCustomView();
                    DynamicTableItemBinding tabBinding = DynamicTableItemBinding.bind(view);
                    int photo;
                    String carType = "";
                    if (tab.getPosition() == 0) {
                        photo = R.drawable.garbagetruck;
                        carType = "清潔車";
                    } else {
                        photo = R.drawable.recycletruck;
                        carType = "資收車";
                    }
                    tabBinding.imgCar.setImageDrawable(ContextCompat.getDrawable(view.getContext(), photo));
                    tabBinding.txtCar.setText(carType);
                    tabBinding.txtCar.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_gray_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows loading text, starts the spinner, then posts the licence form. Both outcomes stop the
     * spinner and call callBack exactly once, so the refresh loop keeps going after failures too.
     */
    private void getDynamicData(String car_licence, CompleteCallBack callBack) {
        binding.txtRefreshText.setText("更新資料中...");
        binding.txtLoading.setText("加載中...");
        needRotate = true;
        startRotate();

        // uid falls back to an empty string when the preference was never stored.
        FormBody requestBody_android = new FormBody.Builder()
                .add("CAR_LIC", car_licence)
                .add("uid", sharedPreferences.getString("uid", ""))
                .add("Sou", "android")
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();

        okhttpMethod.request(Config.IP + Config.routeClear, requestBody_android, RouteClearData.class, new okhttpMethod.IResponseListener<RouteClearData>() {
            @Override
            public void onFail(String msg) {
                stopRotate();
                binding.txtLoading.setText("加載失敗！");
                binding.rvDynamic.setVisibility(View.GONE);
                Toast.makeText(DynamicActivity.this, "無法獲取資料，請稍後再試！", Toast.LENGTH_LONG).show();

                callBack.onComplete();
            }

            @Override
            public void onSuccess(RouteClearData result) {
                stopRotate();

                // Objects.equals treats a null status as not "1", so a missing status falls into
                // the no-data branch instead of throwing.
                if (Objects.equals(result.getStatus(), "1")) {
                    List<RouteClearData.RouteClearItem> data = result.getDATA();
                    bindRecyclerView(data);
                } else {
                    binding.txtLoading.setText("目前暫無資料！");
                    binding.rvDynamic.setVisibility(View.GONE);
                }

                callBack.onComplete();
            }
        });
    }

    /**
     * Cancels any running countdown first, so only one timer exists at a time. The label rounds
     * the remaining seconds up: 4998 ms gives 4998 / 1000 + 1 = 5. The displayed values therefore
     * run 5, 4, 3, 2, 1 before onFinish reloads.
     */
    public void startRefreshRouteDetail(String car_licence) {
        if (cTime != null) cTime.cancel();
        cTime = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.txtRefreshText.setText("倒數時間更新" + ((millisUntilFinished / 1000) + 1) + "秒");
            }

            @Override
            public void onFinish() {
                if (cTime != null) cTime.cancel();
                CountDownTimer timer = this;
                // The timer restarts only after the request reports success or failure, so
                // requests never overlap within one cycle, and only while it is still the current
                // one: a tab switch or leaving the screen in the meantime ends this cycle.
                getDynamicData(car_licence, () -> {
                    // start() on the same object runs a fresh full 5-second countdown; cTime is
                    // null after onDestroy, so the comparison fails and no restart happens.
                    if (cTime == timer) timer.start();
                });
            }
        }.start();
    }

    /**
     * Only clears the flag; the half turn already running completes, and its end action then sees
     * false and cancels the animation.
     */
    private void stopRotate() {
        needRotate = false;
    }

    /**
     * Each call turns the icon 180 degrees over 500 ms and schedules itself as the end action.
     * This gives one full turn per second until needRotate is cleared.
     */
    private void startRotate() {
        if (needRotate) {
            binding.imgRefresh.animate().rotationBy(180).setDuration(500).withEndAction(this::startRotate).start();
        } else {
            binding.imgRefresh.animate().cancel();
        }
    }

    /**
     * Invoked once per request, whatever the outcome, so the caller can chain the next step.
     */
    interface CompleteCallBack {
        void onComplete();
    }

    /**
     * Created once and reused; each bind sets its target before the scroll is started.
     */
    RecyclerView.SmoothScroller smoothScroller;
    /**
     * focusIndex_1 is the first row whose DType is "2" or "5", and focusIndex_2 is the first row
     * whose NewSeq equals the intent's. An empty intent NewSeq scrolls to focusIndex_1, otherwise
     * to focusIndex_2. For example, DTypes 1, 1, 2, 0 with no NewSeq put row 2 at the top. If the
     * index needed is -1, the target is left as it was.
     */
    private void bindRecyclerView(List<RouteClearData.RouteClearItem> data) {

        int focusIndex_1 = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDType().equals("2") || data.get(i).getDType().equals("5")) {
                focusIndex_1 = i;
                break;
            }
        }

        // Comes from the intent, so it is the same on every refresh, and each 5-second reload
        // scrolls back to the same row.
        String nowNewSeq = getIntent().getStringExtra(DYNAMIC_NEWSEQ);
        int focusIndex_2 = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getNewSeq().equals(nowNewSeq)) {
                focusIndex_2 = i;
                break;
            }
        }

        // The first call builds the adapter; later calls swap dataList and rebind every row with
        // notifyDataSetChanged.
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(this);
            binding.rvDynamic.setLayoutManager(layoutManager);

            adapter = new BaseRvAdapter<RouteClearData.RouteClearItem>(data) {
                @Override
                protected int getLayoutId() {
                    return R.layout.recyclerview_dynamic_item;
                }

                @Override
                protected void bindData(View view, int position) {
                    RouteClearData.RouteClearItem item = dataList.get(position);

                    View line01 = view.findViewById(R.id.line01);
                    View line02 = view.findViewById(R.id.line02);
                    ImageView imgCircle = view.findViewById(R.id.imgCircle);
                    ImageView imgCar = view.findViewById(R.id.imgCar);
                    TextView txtRouteTitle = view.findViewById(R.id.txtRouteTitle);
                    TextView txtTime = view.findViewById(R.id.txtTime);
                    TextView txtNumber = view.findViewById(R.id.txtNumber);

                    // 設置線段狀態
                    if (position == 0) {
                        line01.setVisibility(View.INVISIBLE);
                        line02.setVisibility(View.VISIBLE);
                    } else if (position == (dataList.size() - 1)) {
                        line01.setVisibility(View.VISIBLE);
                        line02.setVisibility(View.INVISIBLE);
                    } else {
                        line01.setVisibility(View.VISIBLE);
                        line02.setVisibility(View.VISIBLE);
                    }

                    // 設置圖片狀態
                    switch (item.getDType()) {
                        case "0": // 未開始的點
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.VISIBLE);
                            imgCar.setVisibility(View.INVISIBLE);

                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_black_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_green));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_green_stroke));
                            break;
                        case "1": // 本趟已完成
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.VISIBLE);
                            imgCar.setVisibility(View.INVISIBLE);

                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gray_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_gray_text));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gray_stroke));
                            break;
                        case "2": // 正前往此位置
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.INVISIBLE);
                            imgCar.setVisibility(View.VISIBLE);

                            int carType;
                            if (nowSelectTab == 0) carType =  R.drawable.garbagetruck;
                            else carType = R.drawable.recycletruck;

                            imgCar.setImageDrawable(ContextCompat.getDrawable(view.getContext(), carType));
                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gray_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.with));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_red_radius));
                            break;
                        case "3": // 下ㄧ班次
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.VISIBLE);
                            imgCar.setVisibility(View.INVISIBLE);

                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_black_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_orange));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_orange_stroke));
                            break;
                        case "4": // 即將來到的位置
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.VISIBLE);
                            imgCar.setVisibility(View.INVISIBLE);

                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_black_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.with));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_orange_radius));
                            break;
                        case "5": // 休息或停留點
                            Log.e("6565", item.getDType());
                            imgCircle.setVisibility(View.INVISIBLE);
                            imgCar.setVisibility(View.VISIBLE);

                            imgCar.setImageDrawable(ContextCompat.getDrawable(view.getContext(), nowSelectTab == 0 ? R.drawable.garbagetruck : R.drawable.recycletruck));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.dynamic_gray_text));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gray_stroke));
                            break;
                        default:
                            imgCircle.setVisibility(View.VISIBLE);
                            imgCar.setVisibility(View.INVISIBLE);

                            imgCircle.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_black_radius));
                            txtTime.setTextColor(ContextCompat.getColor(view.getContext(), R.color.with));
                            txtTime.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_green_radius));
                            break;
                    }

                    // Runs after the switch, so the caller's own stop always shows the location
                    // icon whatever its DType; the time label keeps the colours from the switch.
                    if (item.getNewSeq().equals(nowNewSeq)) {
                        imgCircle.setVisibility(View.INVISIBLE);
                        imgCar.setVisibility(View.VISIBLE);
                        imgCar.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.my_location));
                    }

                    // 設置文字
                    txtRouteTitle.setText(item.getTitle());

                    // With no DMsg, a Date holding exactly one tilde is split across two lines, so
                    // "08:00~08:30" becomes "08:00", newline, "~08:30". Any other number of tildes
                    // leaves the date as it is, and a non-empty DMsg is shown instead.
                    String time = "";
                    if (item.getDMsg().isEmpty()) {
                        time = item.getDate();
                        String[] parts = time.split("~");
                        if (parts.length == 2) {
                            time = parts[0] + "\n~" + parts[1];
                        }
                    } else {
                        time = item.getDMsg();
                    }

                    txtTime.setText(time);
                    // Row numbers are 1-based.
                    txtNumber.setText(String.valueOf(position + 1));
                }
            };

            binding.rvDynamic.setAdapter(adapter);
        } else {
            adapter.dataList = data;
            adapter.notifyDataSetChanged();
        }

        // The list is made visible only here, after data is bound, because every load and tab
        // switch hides it.
        binding.rvDynamic.setVisibility(View.VISIBLE);

        if (smoothScroller == null) {
            // SNAP_TO_START scrolls until the target row is aligned with the top of the list.
            smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        }

        try {
            if (nowNewSeq.isEmpty()) {
                if (focusIndex_1 != -1) {
                    smoothScroller.setTargetPosition(focusIndex_1);
                }
            } else {
                if (focusIndex_2 != -1) {
                    smoothScroller.setTargetPosition(focusIndex_2);
                }
            }
        } catch (Exception ignored) {
        }

        // Posted so that the scroll starts after the pending layout pass has created the new rows;
        // any exception from starting it is caught and ignored.
        binding.rvDynamic.post(
                () -> {
                    try {
                        layoutManager.startSmoothScroll(smoothScroller);
                    } catch (Exception e) {

                    }
                }
        );

        // Set again on every bind. It returns the stop's coordinates parsed as doubles, its Pn as
        // seq, its NewSeq, an empty mess and its Date as PNTMSG.
        BaseRvAdapter.OnItemClickListener listener = (BaseRvAdapter.OnItemClickListener<RouteClearData.RouteClearItem>) (viewHolder, item) -> {

            Intent intent = new Intent();
            intent.putExtra("x", Double.parseDouble(item.getX()));
            intent.putExtra("y", Double.parseDouble(item.getY()));
            intent.putExtra("seq", item.getPn());
            intent.putExtra("newSeq", item.getNewSeq());
            intent.putExtra("mess", "");
            intent.putExtra("PNTMSG", item.getDate());

            // The result must be set before finish for the caller to receive it; the log line
            // after finish still runs because finish does not end the current method.
            setResult(RESULT_OK, intent);

            finish();

            Log.e("班表查詢上傳參數", "傳過來的參數2" + "X" + item.getX() + "Y" + item.getY() + "NEWSEQ" + item.getNewSeq() + "SEQ" + item.getPn()
                    + "PNTMSG" + item.getDate());

        };
        adapter.setItemClickListener(listener);
    }

    /**
     * Nulling cTime is what makes a reload callback that finishes after destruction fail its
     * identity check and leave the timer stopped.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(menuClosePoll);
        if (cTime != null) {
            cTime.cancel();
            cTime = null;
        }
        super.onDestroy();
    }
}
