/*
 * Draws one path that follows the finger and records, in a static flag, whether a stroke has been
 * made. Each down starts a new segment of the same path, so earlier strokes stay until clear
 * resets the path and the flag.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad that draws the strokes of a finger; FLAG tells whether anything has been signed.
 */
public class SignatureView extends View {
    /**
     * Static, so every pad shares it, and it stays set until some pad's clear runs.
     */
    public static boolean FLAG = false;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
            // Any event other than a down, including the up of a plain tap, marks the pad as
            // signed.
            FLAG = true;
        }
        invalidate();
        // Returning true claims the gesture, so the moves and the up after the down arrive here.
        return true;
    }

    public void clear() {
        path.reset();
        FLAG = false;
        invalidate();
    }
}
