/*
 * Info window for a map marker that shows one vehicle: its id, its address, and the time-of-day
 * part of TIME, plus three period buttons. onOpen fills the views each time the window opens and
 * highlights the button that matches SearchTime. Tapping a period button highlights it and asks
 * CarWindowListener to search this CARID with "1", "2" or "3". Tapping the image hands the
 * activity's returnMarker to setMarker. The context must be a MapActivity because the constructor
 * casts it.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;

public class CarWindow extends InfoWindow {


    public TextView tv_c1, tv_c2, tv_c3;
    public String CARID;
    /**
     * These are read only in onOpen, so values changed through the setters show the next time the
     * window opens.
     */
    private String ADDR, TIME, SearchTime;
    private ImageView image_c1;

    MapActivity activity;
    private TextView txtMorning,txtAfternoon,txtNight;
    public interface CarWindowListener{
        void search(String carId, String searchTime);
    }
    
    private CarWindowListener carWindowListener;
    
    /**
     * layoutResId must contain every view id that onOpen looks up.
     */
    public CarWindow(Context context, int layoutResId, MapView mapView, String carid, String addr, String time, String searchTime, CarWindowListener carWindowListener) {
        super(layoutResId, mapView);
        activity = (MapActivity) context;
        CARID = carid;
        ADDR = addr;
        TIME = time;
        SearchTime = searchTime;
        this.carWindowListener = carWindowListener;
    }

    @Override
    public void onOpen(Object arg0) {
        image_c1 = mView.findViewById(R.id.image_c1);
        tv_c1 = mView.findViewById(R.id.tv_c1);
        tv_c2 = mView.findViewById(R.id.tv_c2);
        tv_c3 = mView.findViewById(R.id.tv_c3);
        txtMorning = mView.findViewById(R.id.btnMorning);
        txtAfternoon = mView.findViewById(R.id.btnAfternoon);
        txtNight = mView.findViewById(R.id.btnNight);

        tv_c1.setText(CARID);
        tv_c2.setText(ADDR);
        // TIME must contain a space, and the text after the first one is shown: "X 08:30" shows
        // "08:30". A value with no space throws ArrayIndexOutOfBoundsException.
        tv_c3.setText(TIME.split(" ")[1].trim());

        // A switch on a null String throws NullPointerException, so null becomes "0", which falls
        // to the default case with no button highlighted.
        if (SearchTime == null){
            SearchTime = "0";
        }
        switch (SearchTime){
            case "1":
                changeButtonStatus(txtMorning,txtAfternoon,txtNight);
                break;
            case "2":
                changeButtonStatus(txtAfternoon,txtMorning,txtNight);
                break;
            case "3":
                changeButtonStatus(txtNight,txtMorning,txtAfternoon);
                break;
            default:
                noButtonClick(txtMorning,txtAfternoon,txtNight);
                break;
        }

        image_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the activity has no returnMarker.
                if (activity.returnMarker != null){
                    Marker marker = activity.returnMarker;
                    activity.setMarker(marker);
                }
            }
        });


        // The period buttons only change the highlight and call search. SearchTime stays
        // unchanged, so reopening shows the old period unless setSearchTime is called.
        txtMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonStatus(txtMorning,txtAfternoon,txtNight);
                carWindowListener.search(CARID,"1");
            }
        });
        txtAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonStatus(txtAfternoon,txtMorning,txtNight);
                carWindowListener.search(CARID,"2");
            }
        });
        txtNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeButtonStatus(txtNight,txtMorning,txtAfternoon);
                carWindowListener.search(CARID,"3");
            }
        });
    }

    /**
     * @param clickButton   被點選的button
     * @param btnUnClick1   沒被點選的button1
     * @param btnUnClick2   沒被點選的button2
     */
    private void changeButtonStatus(TextView clickButton,TextView btnUnClick1,TextView btnUnClick2){
        // The first argument gets the selected drawable and the with color, and the other two get
        // the unselected drawable and green, so callers pass the chosen button first.
        clickButton.setBackgroundResource(R.drawable.btn_period_click);
        clickButton.setTextColor(ContextCompat.getColor(activity,R.color.with));
        btnUnClick1.setBackgroundResource(R.drawable.btn_period_unclick);
        btnUnClick1.setTextColor(ContextCompat.getColor(activity,R.color.green));
        btnUnClick2.setBackgroundResource(R.drawable.btn_period_unclick);
        btnUnClick2.setTextColor(ContextCompat.getColor(activity,R.color.green));
    }

    /**
     * 都沒有被按的狀態
     */
    private void noButtonClick(TextView btnUnClick1,TextView btnUnClick2,TextView btnUnClick3){
        // Resets all three buttons to the unselected look, for any SearchTime other than "1" to
        // "3".
        btnUnClick1.setBackgroundResource(R.drawable.btn_period_unclick);
        btnUnClick1.setTextColor(ContextCompat.getColor(activity,R.color.green));
        btnUnClick2.setBackgroundResource(R.drawable.btn_period_unclick);
        btnUnClick2.setTextColor(ContextCompat.getColor(activity,R.color.green));
        btnUnClick3.setBackgroundResource(R.drawable.btn_period_unclick);
        btnUnClick3.setTextColor(ContextCompat.getColor(activity,R.color.green));
    }

    @Override
    public void onClose() {

    }

    public String getCARID() {
        return CARID;
    }

    public void setADDR(String ADDR) {
        this.ADDR = ADDR;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getSearchTime() {
        return SearchTime;
    }

    public void setSearchTime(String searchTime) {
        SearchTime = searchTime;
    }
}
