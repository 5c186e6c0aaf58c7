/*
 * Defines an osmdroid map marker for one collection point that stores the point's route data as
 * strings and draws its own icon. set_image picks either a pin image or a numbered circle, puts
 * PNTMSG into an inflated layout, turns that layout into a bitmap through the hosting MapActivity,
 * and passes the bitmap to Glide. Glide then sets the icon asynchronously and redraws the map, and
 * a blocking load is used if starting that load throws. TASK must be non-null before set_image
 * runs with types 1 to 3, and SERIAL_NUMBER supplies the digits for types 4 and 5. showInfoWindow
 * rotates the popup offset by the marker's bearing, and touch and trackball events are declined.
 */
package tw.gov.prilerix.GarbageTruck.Marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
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

import java.util.HashMap;

import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import tw.gov.prilerix.GarbageTruck.R;
import tw.gov.prilerix.GarbageTruck.activity.MapActivity;

public class PointMarker extends Marker {

    private MapActivity activity;
    private HashMap<Integer, Drawable> hashMap;
    private MapView mapView;

    private String routeClear;

    private String SERIAL_NUMBER; //車班編號
    private String SEQ;           //路序

    private String AREA; //巡迴區
    private String VILLAGE; //里別

    private String CAPTION; //定點名稱

    private String DATE; //清運日期, 啟始及狀態

    private String TASK;    //定點, 資源回收, 主 or 次, 小        資源回收-- ""
    private String ARRTIME; //預計到達時間
    private String PNTMSG;  //清運訊息

    private String CAR;   //本排有停靠清運車輛    LCAR2  LCAR1  RIGH1  RIGH2
    private String RECAR; //其他排有停靠清運車輛

    private String NewSeq;

    private boolean FLAG_IS_FROM_CARLINE;

    /**
     * The context is cast to MapActivity, so building this marker from any other context throws
     * ClassCastException; the activity is kept for inflating views, resources, density and Glide.
     */
    public PointMarker(Context context, MapView mapView) {
        super(mapView);
        this.activity = (MapActivity) context;
        this.mapView = mapView;
    }

    public void set_image(int type) {
        buildIcon(type);
    }

    /**
     * Types 1, 2 and 3 show location3_np, location2_np and location_np. Types 4 and 5 show a blue
     * or red circle numbered with SERIAL_NUMBER. Any other value shows the 3D pin in image_t2 and
     * passes a height of 500 instead of 360.
     */
    private void buildIcon(int type) {
        activity.getLayoutInflater();
        View view = View.inflate(activity, R.layout.text_box2_layout, null);

        TextView tv_ViewRouteMsg = view.findViewById(R.id.tv_ViewRouteMsg);

        ImageView image_t = view.findViewById(R.id.image_t);
        ImageView image_t2 = view.findViewById(R.id.image_t2);
        // Both images start hidden so that only the one the branch turns visible appears in the
        // rendered bitmap.
        image_t.setVisibility(View.GONE);
        image_t2.setVisibility(View.GONE);
        int height;
        if (type == 1) {
            image_t.setVisibility(View.VISIBLE);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location3_np);
            } else {
                image_t.setImageResource(R.drawable.location3_np);
            }
            height = 360;
        } else if (type == 2) {
            image_t.setVisibility(View.VISIBLE);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location2_np);
            } else {
                image_t.setImageResource(R.drawable.location2_np);
            }

            height = 360;
        } else if (type == 3) {
            image_t.setVisibility(View.VISIBLE);
            if (TASK.equals("定點")) {
                image_t.setImageResource(R.drawable.location_np);
            } else {
                image_t.setImageResource(R.drawable.location_np);
            }
            height = 360;
        } else if (type == 4) {
            image_t.setVisibility(View.VISIBLE);
            image_t.setImageDrawable(makeIconWithNumber(getSERIAL_NUMBER(), R.color.carline_point_blue));
            height = 360;
        } else if (type == 5) {
            image_t.setVisibility(View.VISIBLE);
            image_t.setImageDrawable(makeIconWithNumber(getSERIAL_NUMBER(), R.color.carline_point_red));
            height = 360;
        } else {
            image_t2.setVisibility(View.VISIBLE);
            image_t2.setImageResource(R.drawable.icon_3dpin);
            height = 500;
        }
        // The message is padded with a space on each side; a null PNTMSG is rendered as the text "
        // null ".
        tv_ViewRouteMsg.setText(" " + PNTMSG + " ");
        Bitmap bitmap = activity.convertViewToBitmap(view, height, PNTMSG);
        Log.d("抓完值", "X2");
        // loadIcon is tried first; if starting the asynchronous load throws, loadIconBlocking loads
        // the same bitmap synchronously instead.
        try {
            loadIcon(bitmap);
        } catch (Exception e) {
            Log.i("圖片大小", e.toString());
            loadIconBlocking(bitmap);
        }
    }

    /**
     * submit starts the load and get() waits for its result. Any failure is swallowed, so the icon
     * stays as it was, and clear releases the request in either case.
     */
    private void loadIconBlocking(Bitmap bitmap) {
        FutureTarget<Drawable> futureTarget = Glide
                .with(activity)
                .asDrawable()
                .load(bitmap)
                .submit();
        try {
            setIcon(futureTarget.get());
        } catch (Exception e) {

        }
        Glide.with(activity).clear(futureTarget);
    }

    /**
     * The callback runs later, when Glide delivers the drawable, so the icon is not set yet when
     * this method returns.
     */
    private void loadIcon(Bitmap bitmap) {
        Glide
                .with(activity)
                .load(bitmap)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        setIcon(resource);
                        // Invalidating makes the map redraw with the new icon; without it the
                        // previous icon would stay on screen until some other redraw.
                        mapView.invalidate();
                    }
                });
    }

    @Override
    public void showInfoWindow() {
        // mIcon is read below without a check, so an icon must already be set whenever an info
        // window exists.
        if (mInfoWindow == null)
            return; //No default or specific info window => nothing to do.

        //compute offset, depending on the infoWindow anchoring position on the icon:
        int iconWidth = mIcon.getIntrinsicWidth();
        int iconHeight = mIcon.getIntrinsicHeight();
        // The offset is the gap between the info-window anchor and the icon anchor, scaled by the
        // icon size in pixels. For example, a 100x200 icon with both U anchors at 0.5, an
        // info-window V of 0 and an icon V of 1 gives offsetX 0 and offsetY -200, so the window
        // opens at the icon's top edge.
        int offsetX = (int) (iconWidth * (mIWAnchorU - mAnchorU));
        int offsetY = (int) (iconHeight * (mIWAnchorV - mAnchorV));
        if (mBearing == 0) //typical case
        {
            mInfoWindow.open(this, mPosition, offsetX, offsetY);
        } else
        {
            // The offset is rotated about the anchor so the window follows the rotated icon;
            // bearing 0 skips the trigonometry.
            double rad = -mBearing * Math.PI / 180; //bearing is clockwise. Convert in trigo. rotation and radian:
            double cosa = Math.cos(rad);
            double sina = Math.sin(rad);
            long xx = offsetX;
            long yy = offsetY;
            int x = (int) RectL.getRotatedX(xx, yy, 0, 0, cosa, sina);
            int y = (int) RectL.getRotatedY(xx, yy, 0, 0, cosa, sina);
            mInfoWindow.open(this, mPosition, x, y);
        }
    }

    /**
     * Draws the resource onto a larger transparent canvas, with a coloured bar and centred white
     * text under it, then scales the result. For example, a 100x120 image with ordinary text gives
     * t 20, a 120x220 canvas, the image at x 10, the bar from y 120 to 180 and the text baseline
     * at x 60, y 170. A density of 3 scales this to 228x418.
     */
    public Bitmap writeOnDrawable(int drawableId, String text) {
        // The copy is needed because decoded resources are immutable; a null decode result would
        // throw here.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);

        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(50);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint line = new Paint();
        line.setColor(activity.getColor(R.color.bar));
        line.setStyle(Paint.Style.FILL);
        int t;
        // Only this exact text gets a side margin of 200 pixels; every other text gets 20.
        if (text.equals("本日無清運")) {
            t = 200;
        } else {
            t = 20;
        }
        /*避免 繪圖完BitMap 被裁切*/
        Bitmap b2 = Bitmap.createBitmap(bm.getWidth() + t, bm.getHeight() + 100, Bitmap.Config.ARGB_8888);
        b2.setHasAlpha(true);
        Canvas canvas = new Canvas(b2);
        // Clearing leaves every pixel that is not drawn afterwards transparent.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bm, t / 2, 0, paint);
        canvas.drawRect(new RectF(0, bm.getHeight(), b2.getWidth(), b2.getHeight() - 40), line);
        canvas.drawText(text, b2.getWidth() / 2, bm.getHeight() + 50, textPaint);
        Matrix matrix = new Matrix();

        // A null density falls back to a fixed factor of 1.9/3, about 0.63.
        if (activity.density != null) {
            matrix.postScale(1.9f * (activity.density) / 3, 1.9f * (activity.density) / 3);
        } else {
            matrix.postScale(1.9f / 3, 1.9f / 3);
        }
        return Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true);
    }

    /**
     * color is a colour resource id, not a colour value. The circle of radius 50 fills the 100x100
     * bitmap edge to edge, and the text is centred at x 50 with its baseline fixed at y 70.
     */
    public Drawable makeIconWithNumber(String Text, int color) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        //画圆心
        Paint paint = new Paint();
        paint.setColor(activity.getResources().getColor(color));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(50, 50, 50, paint);

        //绘制文字
        Paint paintTex = new Paint();
        paintTex.setColor(Color.WHITE);
        paintTex.setTextSize(50);
        paintTex.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Text, 50, 70, paintTex);

        // The drawable is created with the system Resources, so its density comes from the system
        // rather than the activity.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * The full circle is painted in ringColor and the inner circle is drawn over it, which leaves
     * a ring ringWidth pixels wide; all colour arguments are resource ids.
     */
    public Drawable makeIconWithNumber(String Text, int innerColor, int ringColor, int ringWidth, int textColor) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        //画圆心

        Paint outerCircle = new Paint();
        outerCircle.setColor(activity.getResources().getColor(ringColor));
        outerCircle.setStyle(Paint.Style.FILL);
        canvas.drawCircle(50, 50, 50, outerCircle);


        Paint innerCircle = new Paint();
        innerCircle.setColor(activity.getResources().getColor(innerColor));
        innerCircle.setStyle(Paint.Style.FILL);
        // The inner circle's radius is 50 - ringWidth, in pixels; with ringWidth
        // 50 or more no inner fill is drawn.
        canvas.drawCircle(50, 50, 50 - ringWidth, innerCircle);

        //绘制文字
        Paint paintTex = new Paint();
        paintTex.setColor(activity.getResources().getColor(textColor));
        paintTex.setTextSize(50);
        paintTex.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paintTex.getFontMetrics();
        // dx moves the baseline so the text's ascent-to-descent box is centred on y 50. For
        // example, an ascent of -46 and a descent of 12 give 29 - 12 = 17, so the baseline lands
        // at 67.
        float dx = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        canvas.drawText(Text, 50, 50 + dx, paintTex);

        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }


    public String getSERIAL_NUMBER() {
        return SERIAL_NUMBER;
    }

    public void setSERIAL_NUMBER(String SERIAL_NUMBER) {
        this.SERIAL_NUMBER = SERIAL_NUMBER;
    }

    /**
     * The primitive flag is boxed on return; the setter unboxes its argument, so passing null to
     * it throws NullPointerException.
     */
    public Boolean FLAG_IS_FROM_CARLINE() {
        return FLAG_IS_FROM_CARLINE;
    }

    public void setFLAG_IS_FROM_CARLINE(Boolean FLAG_IS_FROM_CARLINE) {
        this.FLAG_IS_FROM_CARLINE = FLAG_IS_FROM_CARLINE;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public String getVILLAGE() {
        return VILLAGE;
    }

    public void setVILLAGE(String VILLAGE) {
        this.VILLAGE = VILLAGE;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getTASK() {
        return TASK;
    }

    public void setTASK(String TASK) {
        this.TASK = TASK;
    }

    public String getARRTIME() {
        return ARRTIME;
    }

    public void setARRTIME(String ARRTIME) {
        this.ARRTIME = ARRTIME;
    }

    public String getPNTMSG() {
        return PNTMSG;
    }

    public void setPNTMSG(String PNTMSG) {
        this.PNTMSG = PNTMSG;
    }

    public String getCAR() {
        return CAR;
    }

    public void setCAR(String CAR) {
        this.CAR = CAR;
    }

    public String getRECAR() {
        return RECAR;
    }

    public void setRECAR(String RECAR) {
        this.RECAR = RECAR;
    }

    public void setNewSeq(String NewSeq) {
        this.NewSeq = NewSeq;
    }

    public String getNewSeq() {
        return NewSeq;
    }

    /**
     * Returning false reports the touch as not consumed, so this marker never reacts to taps
     * itself and the event passes on to other overlays and the map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, MapView mapView) {
        return false;
    }

    public String getRouteClear() {
        return routeClear;
    }

    public void setRouteClear(String routeClear) {
        this.routeClear = routeClear;
    }

    /**
     * Trackball events are likewise left unconsumed for the rest of the map to handle.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
        return false;
    }


}
