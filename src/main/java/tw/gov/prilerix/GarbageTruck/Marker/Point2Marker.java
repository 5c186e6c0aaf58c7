/*
 * A map marker for a route point that holds ten string values and draws its own icon inside a
 * Map2Activity. set_image inflates a layout and shows one of two image views, chosen by type. It
 * puts PNTMSG in the layout's text view and has the activity turn the layout into a bitmap. Glide
 * then loads that bitmap, asynchronously, or by blocking if the first attempt throws, and the
 * result becomes the marker icon. TASK and PNTMSG should be set before set_image is called.
 */
package tw.gov.prilerix.GarbageTruck.Marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.Map2Activity;

public class Point2Marker extends Marker {
    private String SEQ;
    private String AREA;
    private String VILLAGE;
    private String CAPTION;
    private String DATE;
    private String TASK;
    private String ARRTIME;
    private String PNTMSG;
    private String CAR;
    private String RECAR;

    private Map2Activity activity;
    private MapView mapView;


    public Point2Marker(Context context,MapView mapView) {
        super(mapView);
        // The context is cast directly, so passing anything but a Map2Activity throws
        // ClassCastException.
        this.activity = (Map2Activity)context;
        this.mapView = mapView;
    }

    public void set_image(int type) { buildIcon(type); }

    private void buildIcon(int type){

        // The returned inflater is discarded; the layout below is inflated with View.inflate on
        // the activity.
        activity.getLayoutInflater();
        View msgLayout = View.inflate(activity, R.layout.text_box2_layout, null);
        TextView msg = msgLayout.findViewById(R.id.tv_ViewRouteMsg);



        ImageView image_t= msgLayout.findViewById(R.id.image_t);
        ImageView image_t2= msgLayout.findViewById(R.id.image_t2);

        // Both images start hidden so that exactly one of them is made visible below.
        image_t.setVisibility(View.GONE);
        image_t2.setVisibility(View.GONE);
        //依類型設定地圖上的標示圖片
        int height=320;
        // Types 1, 2 and 3 pick location3_np, location2_np and location_np at height 320. Any
        // other type shows icon_3dpin in the second image view at height 500. Both TASK branches
        // set the same drawable, so only type decides, but TASK must be non-null for types 1 to 3
        // or equals throws.
        if(type==1) {
            image_t.setVisibility(View.VISIBLE);
            Log.d("測試一下2","task: "+TASK);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location3_np);
                height=320;
            } else {
                image_t.setImageResource(R.drawable.location3_np);
                height=320;
            }
        }
        else if(type==2){
            image_t.setVisibility(View.VISIBLE);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location2_np);
                height=320;
            } else {
                image_t.setImageResource(R.drawable.location2_np);
                height=320;
            }
        }else if(type==3) {
            image_t.setVisibility(View.VISIBLE);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location_np);
                height=320;
            } else {
                image_t.setImageResource(R.drawable.location_np);
                height=320;
            }
        }
        else{
            image_t2.setVisibility(View.VISIBLE);
            image_t2.setImageResource(R.drawable.icon_3dpin);
            height=500;
        }

        // A null PNTMSG shows as the text "null" because string concatenation renders null that
        // way.
        msg.setText(" " + PNTMSG + " ");
        Bitmap pin = activity.convertViewToBitmap(msgLayout,height,PNTMSG);
        Log.d("抓完值", "X2" + PNTMSG);
        // Errors thrown while starting the asynchronous load fall through to the blocking load as
        // a second attempt.
        try {
            loadIcon(pin);
        } catch (Exception e) {
            Log.i("圖片大小", e.toString());
            loadIconBlocking(pin);
        }

    }
    private void loadIcon(Bitmap pin){
        Glide.with(activity).load(pin).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The new icon only appears once the map is redrawn, which invalidate requests.
                setIcon(resource);
                mapView.invalidate();
            }
        });
    }

    /**
     * get blocks the calling thread until Glide finishes; any failure is swallowed and the marker
     * keeps its previous icon. The target is cleared afterwards in either case so Glide can
     * release its resources.
     */
    private void loadIconBlocking(Bitmap pin){
        FutureTarget<Drawable> futureTarget = Glide.with(activity).asDrawable().load(pin)
                .submit();
        try {
            setIcon(futureTarget.get());
        } catch (Exception ignored) {
        }
        Glide.with(activity).clear(futureTarget);
    }

    public String getSEQ() {
        return this.SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getAREA() {
        return this.AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getVILLAGE() {
        return this.VILLAGE;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public String getCAPTION() {
        return this.CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getDATE() {
        return this.DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getTASK() {
        return this.TASK;
    }

    public void setTASK(String TASK) {
        this.TASK = TASK;
    }

    public String getARRTIME() {
        return this.ARRTIME;
    }

    public void setARRTIME(String ARRTIME) {
        this.ARRTIME = ARRTIME;
    }

    public String getPNTMSG() {
        return this.PNTMSG;
    }

    public void setPNTMSG(String PNTMSG) {
        this.PNTMSG = PNTMSG;
    }

    public String getCAR() {
        return this.CAR;
    }

    public void setCAR(String CAR) {
        this.CAR = CAR;
    }

    public String getRECAR() {
        return this.RECAR;
    }

    public void setRECAR(String RECAR) {
        this.RECAR = RECAR;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }
}
