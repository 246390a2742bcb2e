// Stand-in for AndroidPicker (DatePicker, year-month mode), written from this app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Only the year-month mode (1) is used by this app; months count from 1. */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthPickListener {

        void onDatePicked(String year, String month);
    }

    private int startYear = 2010;
    private int startMonth = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private OnYearMonthPickListener listener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;

    /**
     * The mode argument is ignored, so this stub always shows a year wheel and a month wheel,
     * whereas the library also has modes with a day wheel.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    /**
     * The day argument is dropped here, so the range limits only the year and the month.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        yearWheel = wheel(layout);
        monthWheel = wheel(layout);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(Math.max(startYear, Math.min(endYear, selectedYear)));
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths(monthWheel.getValue());
            }
        });
        updateMonths(selectedMonth);
        return layout;
    }

    private void updateMonths(int month) {
        int year = yearWheel.getValue();
        setRange(monthWheel, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, month);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(yearWheel.getValue()), pad(monthWheel.getValue()));
        }
    }
}
