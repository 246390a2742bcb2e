/*
 * Draws a light grey ring with a blue quarter arc over it; the arc is fixed and always covers the
 * quarter from the top to the right side.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress mark shown while a preview image loads: a grey ring with a blue arc.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6 px inset matches the 6 px stroke, so the half of the stroke that lies outside the
        // oval still fits inside the view.
        RectF oval = new RectF(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(29, 138, 231));
        // Starting at -90 degrees puts the arc's start at the top, and a sweep of 90 runs
        // clockwise to the right side.
        canvas.drawArc(oval, -90, 90, false, paint);
    }
}
