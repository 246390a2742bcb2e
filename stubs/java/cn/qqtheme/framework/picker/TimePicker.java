// Stand-in for AndroidPicker (TimePicker, 24-hour mode), written from this app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Only the 24-hour mode (3) is used by this app; it starts at the current time. */
public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {

        void onTimePicked(String hour, String minute);
    }

    private int startHour;
    private int startMinute;
    private int endHour = 23;
    private int endMinute = 59;
    private OnTimePickListener listener;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;

    /**
     * The mode argument is ignored, so this stub always shows 24-hour wheels, whereas the library
     * also has a 12-hour mode.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        hourWheel = wheel(layout);
        minuteWheel = wheel(layout);
        Calendar now = Calendar.getInstance();
        setRange(hourWheel, startHour, endHour, now.get(Calendar.HOUR_OF_DAY));
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMinutes(minuteWheel.getValue());
            }
        });
        updateMinutes(now.get(Calendar.MINUTE));
        return layout;
    }

    private void updateMinutes(int minute) {
        int hour = hourWheel.getValue();
        setRange(minuteWheel, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59, minute);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onTimePicked(pad(hourWheel.getValue()), pad(minuteWheel.getValue()));
    }
}
