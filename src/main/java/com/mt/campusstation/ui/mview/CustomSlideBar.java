/*
 * Vertical alphabet index bar that draws 27 entries, A to Z and a blank, in equal rows and maps
 * the touch y position to an entry for an OnTouchLetterChangeListenner. A down touch turns on a
 * grey background and reports the entry under the finger. Each move reports only when the entry
 * changes. Lifting the finger clears the background and reports a final letter clamped to A
 * through Z. showBg and choose carry touch state to onDraw, and each change triggers a redraw
 * through invalidate.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.DensityUtils;

public class CustomSlideBar extends View {

    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", " "};

    private Paint paint = new Paint();

    private boolean showBg = false;

    /**
     * -1 means no touch is active, so the first down always counts as a change.
     */
    private int choose = -1;// 触摸附字母,即背景字母发生变化

    private OnTouchLetterChangeListenner onTouchLetterChangeListenner;

    public CustomSlideBar(Context context) {
        super(context);
    }

    public CustomSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();// 控件的宽度
        int h = getHeight();// 控件高度
        // 每个字母的高度
        int singleHeight = h / letters.length;
        // Rows use integer division: a 550px bar gives 20px rows and leaves 10px unused at the
        // bottom.
        if (showBg) {
            canvas.drawColor(Color.parseColor("#ffebedf2"));
        }
        for (int i = 0; i < letters.length; i++) {
            // Color, antialiasing and size are set again for each letter because the paint is
            // reset after each letter is drawn.
            paint.setColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtils.dip2px(getContext(), 12));
            // 计算字母对应的x坐标
            float posX = w / 2 - paint.measureText(letters[i]) / 2;
            // 计算字母对应的y坐标
            float posY = i * singleHeight + singleHeight;
            // The baseline sits on the bottom edge of row i, so with 20px rows A is drawn at y 20
            // and B at y 40.
            canvas.drawText(letters[i], posX, posY, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY(); // 点击y坐标
        // With a 540px height, y 110 gives 110 / 540 * 27 = 5.5, which truncates to 5, the letter
        // F. The cast truncates toward zero, so y -10 gives 0, while y beyond the bottom gives 27
        // or more.
        int index = (int) (y / getHeight() * letters.length); // 点击y坐标对应的字母数组的index
        int oldCnoose = choose;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (oldCnoose != index && onTouchLetterChangeListenner != null) {
                    if (index >= 0 && index < letters.length) {
                        choose = index;
                        onTouchLetterChangeListenner.onTouchLetterChange(showBg,
                                letters[index]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                if (oldCnoose != index && onTouchLetterChangeListenner != null) {
                    if (index >= 0 && index < letters.length) {
                        choose = index;
                        onTouchLetterChangeListenner.onTouchLetterChange(showBg,
                                letters[index]);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing always reports, with showBg false: index 0 or less gives A, and the
                // blank row or anything below it gives Z.
                showBg = false;
                choose = -1;
                if (onTouchLetterChangeListenner != null) {
                    if (index <= 0) {
                        onTouchLetterChangeListenner.onTouchLetterChange(showBg,
                                "A");
                    } else if (index > 0 && index < letters.length - 1) {
                        onTouchLetterChangeListenner.onTouchLetterChange(showBg,
                                letters[index]);
                    } else if (index >= letters.length - 1) {
                        onTouchLetterChangeListenner.onTouchLetterChange(showBg,
                                "Z");
                    }
                }
                invalidate();
                break;
        }

        // Consuming every event, including the down, keeps the rest of the gesture coming to this
        // view.
        return true;
    }
    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner onTouchLetterChangeListenner) {
        this.onTouchLetterChangeListenner = onTouchLetterChangeListenner;
    }
    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean showBg, String s);
    }
}
