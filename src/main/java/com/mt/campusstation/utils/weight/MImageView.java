/*
 * An image view that passes its measured width and height to one registered listener after each
 * measure pass; with no listener set, it measures as a plain image view.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells its listener its size once it is measured.
 */
public class MImageView extends ImageView {

    private OnMeasureListener onMeasureListener;

    public interface OnMeasureListener {
        void onMeasureSize(int width, int height);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first, because getMeasuredWidth and getMeasuredHeight hold this
        // pass's size only after it has run.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            // Measuring can happen several times per layout, so the listener may get the same size
            // more than once.
            onMeasureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }
}
