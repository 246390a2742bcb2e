/*
 * Draws a filled circle in one of four colors with a single white character centred on it. The
 * constructor reads the text and size from the CustomColorTextView attributes and trims the text
 * to its last character. onDraw paints the circle and the text over whatever TextView itself drew.
 * The color is picked again on every draw, so the circle can change color whenever the view is
 * redrawn.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.DensityUtils;

import java.util.Random;

public class CustomColorTextView extends TextView {
    /**
     * Shown when the text attribute is absent.
     */
    private String str = "无";
    private float txtSize;
    private Paint paint = new Paint();

    private String[] colorRes = {"#4ba9e9", "#16c194", "#f1735d", "#f6b45d"};


    public CustomColorTextView(Context context) {
        this(context, null);
    }

    public CustomColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomColorTextView, defStyleAttr, 0);
        // Attributes are read by index, so the styleable order must match. txtSize is 12sp when
        // unset and is held in pixels.
        String text = ta.getString(0);
        if (text != null) {
            str = text;
        }
        txtSize = ta.getDimension(1, DensityUtils.sp2px(context, 12));

        // Keep only the last character of the text
        if (str != null && 2 <= str.length()) {
            str = str.substring(str.length() - 1, str.length());
        }
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Radius is half the width, so a 40x40 view gets a circle of radius 20 centred at (20,
        // 20); a view shorter than it is wide clips the circle.
        int rd = w / 2;

        String col = randomColor();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(col));
        canvas.drawCircle(w / 2, h / 2, rd, paint);


        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(txtSize);
        float posX = w / 2 - paint.measureText(str) / 2;
        // Ascent is negative, so with ascent -30 and descent 8 the baseline sits 11px below the
        // centre, which centres the glyph box vertically.
        float posY = h / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(str, posX, posY, paint);
    }

    private String randomColor() {
        Random random = new Random();
        int index = random.nextInt(colorRes.length);
        return colorRes[index];

    }
}
