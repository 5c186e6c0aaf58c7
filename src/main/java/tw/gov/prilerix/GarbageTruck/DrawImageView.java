/*
 * Dims the whole window on each draw and rebuilds frame rectangles from the last values given to
 * it. setFrameRect only stores coordinates and window size. onDraw, after the base image, turns
 * them into RectF objects and paints the translucent layer. getFrameRect and getFrameRect2 return
 * the rectangles built by the most recent onDraw, so callers must set values and let a draw happen
 * before reading them.
 */
package tw.gov.prilerix.GarbageTruck;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that, on each draw, paints a translucent black layer over the whole window and
 * rebuilds frame rectangles from the values last passed to setFrameRect.
 */
public class DrawImageView extends AppCompatImageView {
    private float mBoundaryWidth = 0;
    private float mBoundaryHeight = 0;
    private RectF mFrameRect,mFrameRect2,mFrameRect3,mFrameRect4;
    Paint paint,paint3;
    Paint paint2;

    int x, y, x1,y1,mWindowWidth1,mWindowHeight1;
    private String str_secondn = "不隱藏";
    public DrawImageView(Context context, AttributeSet attrs) {
        super(context, attrs);



        paint = new Paint();
        paint.setAntiAlias(true); // 反鋸齒

        // 想畫空心的，所以這裡需要設為STROKE
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(15);

        paint2 = new Paint();
        paint2.setAntiAlias(true); // 反鋸齒

        // 半透明黑色遮罩
        paint2.setColor(Color.BLACK);
        // Alpha 150 of 255 makes the black layer about 59% opaque, so the image beneath stays
        // visible but darkened.
        paint2.setAlpha(150);

        paint3 = new Paint();
        paint3.setAntiAlias(true); // 反鋸齒

        // 想畫空心的，所以這裡需要設為STROKE
        paint3.setColor(Color.RED);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(15);




    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mFrameRect = new RectF(x, y, x1, y1);
        // Integer math on the stored coordinates; for x=100, y=200, x1=600, y1=800 the rectangle
        // is left 100, top (200+800)/2+30 = 530, right 600/3+30 = 230, bottom 800.
        mFrameRect2 = new RectF(x, (y+y1)/2+30, x1/3+30, y1);
        mFrameRect3 = new RectF(0,0, mWindowWidth1, y);
        Log.d("xx","cscsc"+ Integer.toString(y1));

            // Until setFrameRect supplies a window size both values are 0, so this rectangle is
            // empty and nothing is dimmed.
            canvas.drawRect(new RectF(0, 0, mWindowWidth1, mWindowHeight1), paint2);



    }

    /**
     * Only stores the values and does not request a redraw; they take effect on the next onDraw.
     */
    public void setFrameRect(int x, int y, int x1, int y1,int mWindowWidth1,int mWindowHeight1,String str_secondn){
        this.x=x;
        this.y=y;
        this.x1=x1;
        this.y1=y1;
        this.str_secondn=str_secondn;
        this.mWindowWidth1=mWindowWidth1;
        this.mWindowHeight1=mWindowHeight1;
    }
    /**
     * Null until the first onDraw after construction.
     */
    public RectF getFrameRect(){
        return mFrameRect;
    }
    public RectF getFrameRect2(){
        return mFrameRect2;
    }
}
