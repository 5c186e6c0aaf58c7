/*
 * Shows an osmdroid info window for one collection point, filled from a QueryMap_DATA record, with
 * two tabs that switch the shown date, car id, arrival time and car address between the record's
 * first and second car. onOpen binds the views and wires click handlers that call back into the
 * owning MapActivity and its shared lists, dialogs and selected marker, then calls getData.
 * getData posts the point to the arrival-time service, stores values from the response in the
 * string fields, redraws the tab that tabPosition names, and restarts a 20-second countdown on a
 * main-thread Handler. onClose removes what onOpen registers: the tab listener and every pending
 * Handler callback.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.FormBody;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import pl.droidsonroids.gif.GifImageButton;

import tw.gov.prilerix.GarbageTruck.Marker.PointMarker;
import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.DynamicActivity;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.WS.getArrTime;
import tw.gov.prilerix.GarbageTruck.data.WS.setFavorites;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

/**
 * 自繪點位訊息
 */

public class PointWindow extends InfoWindow {

    private ImageView image_p1, image_p2, image_p3, image_p4, image_p5, image_reload;
    private HashMap<String, String> FavouriteMap;
    public TextView tv_p2, tv_p3, tv_p5, tv_p6, tv_p7, txtArea;
    private TabLayout tabLayout;
    /**
     * Index of the selected tab, 0 or 1, set by the tab listener; findCar, the dynamic-route
     * button and getData read it to choose between the first and second car.
     */
    private int tabPosition = 0;
    MapActivity activity;
    private QueryMap_DATA queryMap_DATA;
    private MapView mapView;
    public TextView txtReciprocal, txtReciprocal3, tv_delay;
    /**
     * Seconds left on the countdown; each getData callback resets it to 20, and recycleRefresh
     * decrements it once per second down to -1.
     */
    int number = 20;
    /**
     * Fields filled from the last entry of the arrival-time response; they start empty, and setCar
     * and setRCar display DTIME, DRTIME, GNODE and RNODE.
     */
    String TIME = "";
    String FTIME = "";
    String RTIME = "";
    String ATIME = "";
    String RATIME = "";
    String DTIME = "";
    String DRTIME = "";
    String GNODE = "";
    String RNODE = "";
    private LinearLayout LinearLayout_delay;
    private Handler handler;
    /**
     * Screen density from Config, read in onOpen; it is null before that, which addFavourite
     * checks before sizing its dialog.
     */
    private Float density;
    private ConstraintLayout clArrivalTime, clCarAddress;
    public TextView tv_car_address;
    private ImageView imgNavigation;//顯示到點路線圖片
    private LinearLayout ll01, ll02;
    public GifImageButton btnDynamic;
    /**
     * Route flag from the caller; onOpen calls equals on it, so it must not be null.
     */
    private String routeClear;
    /**
     * Built once in the constructor, so the same instance added in onOpen can be removed in
     * onClose.
     */
    private final TabLayout.OnTabSelectedListener tabListener;
    private OnCarLicenceClickListener listener; // 声明一个自定义的回调接口

    // 定义一个自定义的回调接口
    public interface OnCarLicenceClickListener {
        // 声明一个回调方法
        void onCarLicenceClick(String carLicence);
    }

    public void setOnCarLicenceClickListener(OnCarLicenceClickListener listener) {
        this.listener = listener;
    }


    /**
     * The context is cast to MapActivity, so the window can only be created from that activity;
     * the Handler uses the main looper, so countdown ticks update the views on the UI thread.
     */
    public PointWindow(Context context, int layoutResId, MapView mapView, QueryMap_DATA queryMap_DATA, String routeClear) {
        super(layoutResId, mapView);
        this.activity = (MapActivity) context;
        this.queryMap_DATA = queryMap_DATA;
        this.mapView = mapView;
        this.routeClear = routeClear;
        handler = new Handler(activity.getMainLooper());
        tabListener = tabListener();
    }

    @Override
    public void onOpen(Object arg0) {
        density = Config.getInstance().getDensity();
        image_p1 = mView.findViewById(R.id.image_p1);
        image_p2 = mView.findViewById(R.id.image_p2);
        image_p3 = mView.findViewById(R.id.image_p3);
        image_p4 = mView.findViewById(R.id.image_p4);
        image_p5 = mView.findViewById(R.id.image_p5);
        image_reload = mView.findViewById(R.id.image_reload);
        imgNavigation = mView.findViewById(R.id.navigation_img);//顯示到點路線圖片
        btnDynamic = mView.findViewById(R.id.btnDynamic);
        // A routeClear of "0" hides the dynamic-route button; any other value shows it.
        btnDynamic.setVisibility(routeClear.equals("0") ? View.GONE : View.VISIBLE);

        tv_p2 = mView.findViewById(R.id.tv_p2);
        tv_p3 = mView.findViewById(R.id.tv_p3);
        txtArea = mView.findViewById(R.id.txtArea);
        tv_p5 = mView.findViewById(R.id.tv_p5);
        tv_p6 = mView.findViewById(R.id.tv_p6);
        tv_p7 = mView.findViewById(R.id.tv_p7);

        tv_delay = mView.findViewById(R.id.tv_delay);

        txtReciprocal = mView.findViewById(R.id.txtReciprocal);
        txtReciprocal3 = mView.findViewById(R.id.txtReciprocal3);


        LinearLayout_delay = mView.findViewById(R.id.LinearLayout_delay);
        clArrivalTime = mView.findViewById(R.id.clArrivalTime);
        clCarAddress = mView.findViewById(R.id.clCarAddress);
        tv_car_address = mView.findViewById(R.id.tv_car_address);
        ll01 = mView.findViewById(R.id.ll01);
        ll02 = mView.findViewById(R.id.ll02);
        TabItem tab01 = mView.findViewById(R.id.tab01);
        TabItem tab02 = mView.findViewById(R.id.tab02);
        tabLayout = mView.findViewById(R.id.tabLayout);
        // Tapping either tab label row selects the matching tab; requireNonNull throws if the
        // layout has fewer tabs than that index.
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(tabLayout.getTabAt(0)).select();
            }
        });

        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(tabLayout.getTabAt(1)).select();
            }
        });

        // Added before the performClick below, so selecting tab 0 there can reach this listener.
        tabLayout.addOnTabSelectedListener(tabListener);

        ll01.performClick();//預設選取第一個分頁

        // Writes the same tab 0 date and car id as the listener, preferring RECAR and falling back
        // to CAR when RECAR is empty.
        tv_p5.setText(queryMap_DATA.getDATE());

        if (queryMap_DATA.getRECAR().equals("")) {
            tv_p2.setText(queryMap_DATA.getCAR());
        } else {
            tv_p2.setText(queryMap_DATA.getRECAR());
        }

        txtArea.setText(queryMap_DATA.getAREA());

        tv_p3.setText(queryMap_DATA.getCAPTION());

        // tv_p6 starts with the record's ARRTIME; setCar or setRCar later overwrites it with DTIME
        // or DRTIME when the response arrives or the tab changes.
        tv_p6.setText(queryMap_DATA.getARRTIME());
        tv_p6.setPaintFlags(tv_p6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //文字加入底線

        tv_p7.setText(queryMap_DATA.getRCY());

        // The shared loading dialog is shown first, then the activity loads the schedule for this
        // point's SEQ and ADSTR.
        image_p1.setOnClickListener(new View.OnClickListener() {//按任務編號
            @Override
            public void onClick(View v) {
                activity.loadingDialog.setTitle("讀取資料");
                activity.loadingDialog.setMessage("請稍後");
                activity.loadingDialog.show();
                activity.getSchedule(queryMap_DATA.getSEQ(), queryMap_DATA.getADSTR());
            }
        });

        // 目前不做任何動作
        View.OnClickListener onCarLicence = view -> {
        };

        // The same listener serves image_p2 and image_reload; recycleRefresh clicks image_p2 when
        // its countdown ends.
        image_p2.setOnClickListener(onCarLicence);
        image_reload.setOnClickListener(onCarLicence);


        // The car icon and the car-address row both run findCar.
        View.OnClickListener onElectronicFence = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findCar();
            }
        };
        image_p3.setOnClickListener(onElectronicFence);
        clCarAddress.setOnClickListener(onElectronicFence);

        image_p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown without setting a title or message, so it keeps
                // whichever text was set last.
                activity.loadingDialog.show();
                activity.getNearbyPoints(queryMap_DATA.getSEQ(), queryMap_DATA.getADSTR());
            }
        });
        image_p5.setOnClickListener(new View.OnClickListener() {//丟最愛
            @Override
            public void onClick(View v) {
                activity.loadingDialog.setTitle("讀取資料");
                activity.loadingDialog.setMessage("請稍後");
                activity.loadingDialog.show();
                addFavourite(queryMap_DATA.getSEQ());
            }
        });

        //導航
        imgNavigation.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // The point's CAPTION is passed as the daddr destination of a maps URL, and
                // NEW_TASK is added before the viewer activity is started.
                Intent intent_map = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr="+queryMap_DATA.getCAPTION()));
                intent_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent_map);
            }
        });


        btnDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Car ids prefer RECAR and RERCAR, falling back to CAR and RCAR when those are
                // empty; hasReTime is true only when RTIME is neither empty nor "無清運", and the
                // current tab position is passed along.
                String carId = queryMap_DATA.getRECAR().equals("") ? queryMap_DATA.getCAR() : queryMap_DATA.getRECAR();
                String rerCarId = queryMap_DATA.getRERCAR().equals("") ? queryMap_DATA.getRCAR() : queryMap_DATA.getRERCAR();
                Boolean hasReTime = !queryMap_DATA.getRTIME().equals("無清運") && !queryMap_DATA.getRTIME().isEmpty();
                DynamicActivity.goDynamicActivity(activity,carId,rerCarId,tabPosition,"",hasReTime);
            }
        });
        // The arrival-time request starts only after every listener is wired, because its
        // callbacks call setCar or setRCar and recycleRefresh, which use the views bound above.
        getData(queryMap_DATA.getSEQ());
    }

    /**
     * Finds the car for the selected tab in the activity's car list, resets the previously
     * selected point marker's image, closes its window, and frames both the point and the car
     * before making that car the selected marker.
     */
    private void findCar() {
        int matched = 0;
        String carId;
        // Tab 0 uses RECAR or else CAR; tab 1 uses RERCAR or else RCAR, the same rule the tab
        // labels follow.
        if (tabPosition == 0) {
            carId = queryMap_DATA.getRECAR().equals("") ? queryMap_DATA.getCAR() : queryMap_DATA.getRECAR();
        } else {
            carId = queryMap_DATA.getRERCAR().equals("") ? queryMap_DATA.getRCAR() : queryMap_DATA.getRERCAR();
        }
        for (int j = 0; j < activity.ArrayList_car.size(); j++) {
            if (activity.ArrayList_car.get(j).getCARID().equals(carId)) {
                //更新選取的點位圖示
                if (activity.selectMarker != null && activity.selectMarker.getTitle() != null) {
                    // isOK stays true when no marker in ArrayList_point has the selected title;
                    // only then is ArrayList_point_2 searched.
                    boolean isOK = true;
                    for (PointMarker p : activity.ArrayList_point) {
                        if (p.getSEQ().equals(activity.selectMarker.getTitle())) {
                            p.set_image(4);
                            isOK = false;
                        }
                    }
                    if (isOK) {
                        for (PointMarker p2 : activity.ArrayList_point_2) {
                            if (p2.getSEQ().equals(activity.selectMarker.getTitle())) {
                                p2.set_image(4);
                            }
                        }
                    }
                }
                activity.selectMarker.closeInfoWindow();
                //設定車輛中心
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(new LatLng(activity.selectMarker.getPosition().getLatitude(), activity.selectMarker.getPosition().getLongitude()));
                builder.include(new LatLng(activity.ArrayList_car.get(j).getPosition().getLatitude(), activity.ArrayList_car.get(j).getPosition().getLongitude()));
                LatLngBounds bounds = builder.build();
                int level = adjustBoundsForMaxZoomLevel(bounds);
                activity.selectMarker = activity.ArrayList_car.get(j);
                activity.selectMarker.showInfoWindow();
                IMapController mapController = mapView.getController();
                mapController.setZoom(level);
                mapController.setCenter(new GeoPoint(bounds.getCenter().latitude, bounds.getCenter().longitude));
                activity.carid = carId;
                // Every car with this id gets its icon from its STATUS followed by its ARROW.
                for (int i = 0; i < activity.ArrayList_car.size(); i++) {
                    if (activity.ArrayList_car.get(i).getCARID().equals(carId)) {
                        activity.ArrayList_car.get(i).setIcon(activity.geticona(activity.ArrayList_car.get(i).getSTATUS() + activity.ArrayList_car.get(i).getARROW()));
                    }
                }
                matched = 1;
            }
        }
        // matched stays 0 only when no car id matched; the dialog is then sized to 800 by 500 scaled
        // by density divided by 3, so a density of 3 gives 800 by 500.
        if (matched == 0) {
            activity.tv_tav.setText(activity.sharedPreferences.getString("CARMSG", "非服務時間!"));
            activity.dialog_take3.show();
            activity.dialog_take3.getWindow().setLayout((int) (800.0f * density / 3.0f), (int) (500.0f * density / 3.0f));
        }
    }

    //Tab監聽
    private TabLayout.OnTabSelectedListener tabListener() {
        // Both tab labels are reset to gray before the selected one turns green. Position 0 shows
        // DATE, the first car and setCar's fields with the car02 icon; position 1 shows RTIME, the
        // second car and setRCar's fields with the car01 icon.
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView txt01 = mView.findViewById(R.id.txt01);
                TextView txt02 = mView.findViewById(R.id.txt02);
                txt01.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                txt02.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                // tabPosition is stored before the redraw, so later getData responses and findCar
                // use this tab.
                tabPosition = tab.getPosition();

                if (tab.getPosition() == 0) {
                    txt01.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    tv_p5.setText(queryMap_DATA.getDATE());

                    if (queryMap_DATA.getRECAR().equals("")) {
                        tv_p2.setText(queryMap_DATA.getCAR());
                    } else {
                        tv_p2.setText(queryMap_DATA.getRECAR());
                    }

                    setCar();

                    image_p3.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.car02));
                }
                if (tab.getPosition() == 1) {
                    txt02.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    tv_p5.setText(queryMap_DATA.getRTIME());
                    if (queryMap_DATA.getRERCAR().equals("")) {
                        tv_p2.setText(queryMap_DATA.getRCAR());
                    } else {
                        tv_p2.setText(queryMap_DATA.getRERCAR());
                    }

                    setRCar();
                    image_p3.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.car01));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * Each tick runs one second after it is scheduled, shows number, then decrements it. Starting
     * from 20, the texts show 20, 19 and so on down to 0 over 21 seconds; after the 0 tick number
     * is -1, image_p2 is clicked and no further tick is queued.
     */
    private void recycleRefresh() {
        // 使用postDelayed()方法，延迟1000毫秒（1秒）后执行run()方法
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 在run()方法中，更新字符串s的值为number，并自减
                String s = number-- + "";
                // 将字符串s的值设置到txtReciprocal和txtReciprocal3中
                txtReciprocal.setText(s);
                txtReciprocal3.setText(s);
                // 如果number的值为-1，
                if (number == -1) {
                    // 自动点击image_p2
                    image_p2.performClick();
                } else {
                    // 否则，调用recycleRefresh()方法，形成循环
                    recycleRefresh();
                }
            }
        }, 1000); // 传入1000，表示1000毫秒


    }

    @Override
    public void onClose() {
        // Removes the listener added in onOpen and every pending countdown tick, so no tick
        // touches the views after the window closes.
        tabLayout.removeOnTabSelectedListener(tabListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Measures the bounds diagonal in meters and maps it to a zoom level, each later threshold
     * overriding the earlier one. For 1000 m: above 50 gives 17, above 350 gives 16, above 800
     * gives 15, and no higher threshold passes, so 15; 50 m or less gives 18, and above 11000
     * gives 9.
     */
    private int adjustBoundsForMaxZoomLevel(LatLngBounds bounds) {
        int zoom = 0;
        float[] results = new float[1];
        Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude, results);
        int distance = (int) results[0];
        Log.d("距離m", "" + results[0]);
        // The cast already truncates toward zero, so for a non-negative distance this branch never
        // changes distance.
        if (distance < results[0]) {
            distance = (int) results[0];
        }
        Log.d("距離多遠x", String.valueOf(distance));
        if (distance > 50) zoom = 17;
        else zoom = 18;
        if (distance > 350) zoom = 16;
        if (distance > 800) zoom = 15;
        if (distance > 1600) zoom = 14;
        if (distance > 3000) zoom = 13;
        if (distance > 6000) zoom = 12;
        if (distance > 8000) zoom = 11;
        if (distance > 9000) zoom = 10;
        if (distance > 11000) zoom = 9;

        Log.d("距離多遠x", "Zoom" + zoom);

        return zoom;
    }

    /**
     * Posts the point, user and token to the arrival-time service. Both callbacks reset the
     * countdown to 20, restart it and dismiss the loading dialog, so a failure still leads to the
     * next countdown.
     */
    public void getData(String seq) {//取得車輛預計時間資料
        FormBody body = new FormBody.Builder()
                .add("seq", seq)
                .add("Sou", "android")
                .add("uid", activity.uid)
                .add("ADSTR", queryMap_DATA.getADSTR())
                .add("CHKTOKEN", Config.CHKTOKEN)
                .build();
        okhttpMethod.request(Config.IP + Config.getArrTime, body, getArrTime.class, new okhttpMethod.IResponseListener<getArrTime>() {
            @Override
            public void onFail(String messages) {
                number = 20;
                recycleRefresh();
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "更新失敗", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(getArrTime getArrTime) {
                number = 20;
                recycleRefresh();
                activity.loadingDialog.dismiss();
                Log.d("圖台上預計時間更新", new Gson().toJson(getArrTime));
                // Each entry overwrites the fields, so the last one wins; an empty list leaves the
                // earlier values in place.
                for (int i = 0; i < getArrTime.getDATA().size(); i++) {
                    getArrTime.DATABean data = getArrTime.getDATA().get(i);
                    TIME = data.getTIME();
                    FTIME = data.getFTIME();
                    RTIME = data.getRTIME();
                    ATIME = data.getATIME();
                    DTIME = data.DTIME;
                    DRTIME = data.DRTIME;


                    GNODE = data.GNODE;
                    RNODE = data.RNODE;
                    // RATIME gets the arrival suffix only when the service sent a non-empty value;
                    // otherwise it is cleared.
                    if (!data.getRATIME().isEmpty()) {
                        RATIME = data.getRATIME() + "已到達";
                    } else {
                        RATIME = "";
                    }

                }
                // Only the visible tab is redrawn; the other tab reads the stored fields when it
                // is selected.
                if (tabPosition == 0) {
                    setCar();
                } else {
                    setRCar();
                }


            }
        });
    }

    /**
     * Shows the stored arrival time and node text for the first car; setRCar does the same for the
     * second. Before any response both write empty strings.
     */
    private void setCar(){
        tv_p6.setText(DTIME);//到達時間

        tv_car_address.setText(GNODE);
    }
    private void setRCar(){
        tv_p6.setText(DRTIME);//到達時間

        tv_car_address.setText(RNODE);
    }

    /**
     * Posts a CHG command for this SEQ with time 3, and on success shows the activity's shared
     * dialog. The dialog is 800 by 550 when density is still null, and otherwise scaled by density
     * divided by 3, so a density of 2 gives 533 by 366.
     */
    public void addFavourite(String seq) { //取得資料，丟我的最愛
        Log.d("參數", activity.uid + "dddd");
        Log.d("參數", seq);
        Log.d("參數", queryMap_DATA.getADSTR());
        FormBody body = new FormBody.Builder()
                .add("CMD", "CHG")
                .add("Seq", seq)
                .add("time", "3")
                .add("Sou", "android")
                .add("uid", activity.uid)
                .add("CHKTOKEN", Config.CHKTOKEN)
                .add("ADSTR", queryMap_DATA.getADSTR())
                .build();
        okhttpMethod.request(Config.IP + Config.setFavorites, body, setFavorites.class, new okhttpMethod.IResponseListener<setFavorites>() {

            @Override
            public void onFail(String messages) {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, messages, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(setFavorites setFavorites) {
                activity.loadingDialog.dismiss();
                Log.d("加入或異動我的最愛資訊", new Gson().toJson(setFavorites));
                // Only an "OK" reply shows the dialog; other replies just dismiss the loading
                // dialog, and onFail also shows its message.
                if (setFavorites.getDATA().equals("OK")) {
                    activity.tv_tav.setText("加入成功\n預設到點前3分鐘提醒!");
                    activity.dialog_take3.show();
                    if (density == null) {
                        activity.dialog_take3.getWindow().setLayout(800, 550);
                    } else {
                        activity.dialog_take3.getWindow().setLayout((int) (800.0f * density / 3.0f), (int) (550.0f * density / 3.0f));
                    }
                }


            }
        });
    }
}
