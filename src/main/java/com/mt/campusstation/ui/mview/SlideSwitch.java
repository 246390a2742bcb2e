/*
 * Reports changes of a Switch to one listener from two places. Touch handling compares the checked
 * state before and after the event, and toggle, which a click runs, reports too.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * An on/off switch that tells its listener when the user turns it on or off; setState does not.
 */
public class SlideSwitch extends Switch {
    /**
     * Must be set before the user can touch the switch, because both paths call it without a null
     * check.
     */
    private SlideListener listener;

    public interface SlideListener {
        void open();

        void close();
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(boolean open) {
        setChecked(open);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasChecked = isChecked();
        boolean handled = super.onTouchEvent(ev);
        // Only a change made during this event is reported; a touch that leaves the state as it
        // was calls nothing.
        if (wasChecked != isChecked()) {
            if (isChecked()) {
                listener.open();
            } else {
                listener.close();
            }
        }
        return handled;
    }

    @Override
    public void toggle() {
        super.toggle();
        if (isChecked()) {
            listener.open();
        } else {
            listener.close();
        }
    }
}
