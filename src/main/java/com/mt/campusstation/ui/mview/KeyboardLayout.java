package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard opens (-3: the layout shrank) or closes (-2: it
 * grew back), from its own size changes.
 */
public class KeyboardLayout extends RelativeLayout {
    private onKybdsChangeListener listener;

    public interface onKybdsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onKeyBoardStateChange(h < oldh ? -3 : -2);
        }
    }
}
