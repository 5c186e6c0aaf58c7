/*
 * Fills the popup for one map point from a single QueryMap_DATA record. The superclass inflates
 * the layout into mView. On each onOpen the text views are looked up again and filled with the
 * area, the caption, the task in brackets and the date, and then the task view is hidden.
 */
package tw.gov.prilerix.GarbageTruck.tootls;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.Map2Activity;
import tw.gov.prilerix.GarbageTruck.data.Config;
import tw.gov.prilerix.GarbageTruck.data.queryMap.QueryMap_DATA;

public class Point2Window extends InfoWindow {

    Map2Activity activity;
    private MapView mapView;
    public TextView tv_p1;
    public TextView tv_p3;
    public TextView tv_p4;
    public TextView tv_p5;

    private QueryMap_DATA queryMap_DATA;
    private Float density;

    public Point2Window(Context context, int layoutResId, MapView mapView, QueryMap_DATA queryMap_DATA) {
        super(layoutResId, mapView);
        // This cast throws ClassCastException during construction if the context is anything other
        // than Map2Activity.
        this.activity = (Map2Activity) context;
        this.queryMap_DATA = queryMap_DATA;
        this.mapView = mapView;
    }

    @Override
    public void onOpen(Object arg0) {
        density = Config.getInstance().getDensity();

        tv_p1 = mView.findViewById(R.id.tv_p1);
        tv_p3 = mView.findViewById(R.id.tv_p3);
        tv_p4 = mView.findViewById(R.id.tv_p4);
        tv_p5 = mView.findViewById(R.id.tv_p5);

        tv_p1.setText(queryMap_DATA.getAREA());
        tv_p3.setText(queryMap_DATA.getCAPTION());
        tv_p4.setText("(" + queryMap_DATA.getTASK() + ")");
        tv_p5.setText(queryMap_DATA.getDATE());


        //關閉任務序號
        tv_p4.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {

    }
}
