/*
 * A frame holding two children that shows exactly one of them: the first when closed, the second
 * when open. Switching is immediate, and each switch is reported to the listener.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Two pages, the front one shown first; opening shows the details page behind it.
 */
public class SlideDetailsLayout extends FrameLayout {
    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private OnSlideDetailsListener listener;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children in the layout; the second starts hidden so the first shows.
        getChildAt(1).setVisibility(GONE);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        show(Status.OPEN);
    }

    public void smoothClose(boolean smooth) {
        show(Status.CLOSE);
    }

    /**
     * Toggles both children together, and tells the listener after every call, even when the
     * status was already the one asked for.
     */
    private void show(Status status) {
        getChildAt(0).setVisibility(status == Status.OPEN ? GONE : VISIBLE);
        getChildAt(1).setVisibility(status == Status.OPEN ? VISIBLE : GONE);
        if (listener != null) {
            listener.onStatucChanged(status);
        }
    }
}
