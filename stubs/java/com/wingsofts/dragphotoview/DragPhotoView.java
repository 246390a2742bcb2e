// Stand-in for DragPhotoView (an ImageView dragged down to exit), written from this app's callers.
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Follows the finger while shrinking; a release past MAX_TRANSLATE_Y reports onExit, any other release springs back. */
public class DragPhotoView extends ImageView {
    private static final int MAX_TRANSLATE_Y = 500;

    public interface OnExitListener {

        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }

    private OnExitListener exitListener;
    private float downX;
    private float downY;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    /**
     * This view extends a plain ImageView, so it has no pinch zoom and draws no black backdrop
     * that fades while dragging, unlike the library's view, which extends PhotoView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                setTranslationX(event.getRawX() - downX);
                setTranslationY(dy);
                float scale = Math.max(0.5f, 1 - Math.abs(dy) / (2f * MAX_TRANSLATE_Y));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationY() > MAX_TRANSLATE_Y && exitListener != null) {
                    exitListener.onExit(this, getTranslationX(), getTranslationY(), getWidth(), getHeight());
                } else {
                    animate().translationX(0).translationY(0).scaleX(1).scaleY(1).start();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
