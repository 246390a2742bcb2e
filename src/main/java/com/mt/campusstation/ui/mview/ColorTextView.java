/*
 * Draws a filled circle, centred and as wide as the view's shorter side, then lets TextView draw
 * the centred white text on top of it.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A round badge: a circle in the given colour with the title text in white over it.
 */
public class ColorTextView extends TextView {
    /**
     * Paint starts black, so the circle stays black until setCtvBackgroundColor is called.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setmTitleText(String text) {
        setText(text);
    }

    public void setCtvBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 60x40 view, for example, gets centre (30, 20) and radius 20. Drawing before super puts
        // the text above the circle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
