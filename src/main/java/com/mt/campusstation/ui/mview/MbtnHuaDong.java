/*
 * A toggle switch drawn on a canvas: a fixed rounded outline with a filled round knob that slides
 * between its left and right ends. Each ACTION_UP flips the mark state, recolors the shared paint,
 * starts a 500 ms ValueAnimator and calls open or close on the BtnListener. MPEvaluator
 * interpolates MPoint positions, each animation update stores the point in currentPoint and
 * invalidates the view, and onDraw then paints the knob at currentPoint. setBtnListener must be
 * called before the first draw and the first touch, because both call the listener without
 * checking it.
 */
package com.mt.campusstation.ui.mview;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MbtnHuaDong extends View {
    private Paint paint;
    private RectF rectF;
    /**
     * Center of the knob; null until the first onDraw, which then places it at the left end.
     */
    private MPoint currentPoint;
    /**
     * True while the switch is on; it is set when each animation starts, not when it ends, so a
     * quick second tap reverses the state at once.
     */
    private boolean mark=false;
    private BtnListener btnListener;

    public MbtnHuaDong(Context context) {
        this(context, null);
    }

    /**
     * Creates paint and rectF, which onDraw and drawGragh use.
     */
    public MbtnHuaDong(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint=new Paint();
        rectF=new RectF();
        paint.setColor(Color.GRAY);
    }

    public MbtnHuaDong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint();
        rectF=new RectF();
        paint.setColor(Color.GRAY);
    }
    public void setBtnListener(BtnListener btnListener){
        this.btnListener=btnListener;
    }
    public interface BtnListener{
         void open();
         void close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // The style is set back to STROKE on every draw because drawGragh leaves the shared paint
        // in FILL; without this the outline would be drawn filled after the first frame.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The track is fixed at 100..200 by 100..150 px, so its height is 50, the corner and knob
        // radius is 25, and the knob center runs from (125,125) to (175,125).
        rectF.set(100, 100, 200, 150);
        canvas.drawRoundRect(rectF,30,30,paint);
        if (currentPoint==null){
            // Only on the first draw: reports the initial off state to the listener.
            btnListener.close();
            currentPoint = new MPoint(rectF.left+rectF.height()/2,rectF.left+rectF.height()/2);
            drawGragh(canvas);
        }else{
            drawGragh(canvas);
        }
    }
    private void drawGragh(Canvas canvas){
        float xP = currentPoint.getX();
        float yP = currentPoint.getY();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(xP,yP,rectF.height()/2,paint);
    }

    /**
     * Slides the knob from left to right over 500 ms; each animated MPoint goes into currentPoint,
     * and invalidate makes onDraw paint the knob there.
     */
    private void startAnimation(){
        mark=true;
        MPoint startPoint = new MPoint(rectF.left+rectF.height()/2,rectF.left+rectF.height()/2);
        MPoint endPoint = new MPoint(rectF.right-rectF.height()/2,rectF.top+rectF.height()/2);
        ValueAnimator anim = ValueAnimator.ofObject(new MPEvaluator(), startPoint, endPoint);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPoint = (MPoint) animation.getAnimatedValue();
                invalidate();
            }
        });

        anim.setDuration(500);
        anim.start();
    }
    private void startAnimation2(){
        mark=false;
        MPoint startPoint = new MPoint(rectF.left+rectF.height()/2,rectF.left+rectF.height()/2);
        MPoint endPoint = new MPoint(rectF.right-rectF.height()/2,rectF.top+rectF.height()/2);
        // Same points as startAnimation but passed end first, so the knob slides from right back
        // to left.
        ValueAnimator anim = ValueAnimator.ofObject(new MPEvaluator(), endPoint, startPoint);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPoint = (MPoint) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.setDuration(500);
        anim.start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles; returning true for every event keeps the view receiving the
        // gesture, since Android delivers ACTION_UP only to a view that consumed ACTION_DOWN.
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                if (mark==true){//开
                    // The color is set before the animation starts so the first animated frame
                    // already shows the new state; gray means off, blue means on.
                    paint.setColor(Color.GRAY);
                    startAnimation2();
                    btnListener.close();
                }else{
                    paint.setColor(Color.BLUE);
                    startAnimation();
                    btnListener.open();
                }
                break;

        }
        return true;
    }

    class MPEvaluator implements TypeEvaluator{

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            MPoint starP = (MPoint) startValue;
            MPoint endP = (MPoint) endValue;
            // Linear interpolation on each axis: at fraction 0.5 from (125,125) to (175,125) this
            // gives x = 125 + 0.5 * 50 = 150 and y = 125.
            float x = starP.getX() + fraction * (endP.getX() - starP.getX());
            float y = starP.getY() + fraction * (endP.getY() - starP.getY());
            // A new MPoint on each call, so the point stored in currentPoint is never changed by a
            // later frame.
            MPoint mp=new MPoint(x,y);
            return mp;
        }
    }

    class MPoint{
        private float x;
        private float y;
        public MPoint(float x,float y){
            this.x=x;
            this.y=y;
        }
        public float getX(){
            return x;
        }
        public void setX(float x){
            this.x=x;
        }
        public float getY(){
            return y;
        }
        public void setY(float y){
            this.y=y;
        }
    }
}
