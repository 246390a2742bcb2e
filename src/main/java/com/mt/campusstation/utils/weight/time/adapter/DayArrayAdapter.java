/*
 * Supplies a wheel picker with 60 consecutive days starting at the given calendar date, so index i
 * shows that date plus i days. The base class builds each item view from a custom layout. getItem
 * then fills in a month-day label whose format depends on whether the context is Chinese, plus a
 * weekday label, and tags the view with a "MMMdd" string. getItemText returns an empty string
 * because getItem writes the labels itself.
 */
package com.mt.campusstation.utils.weight.time.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.ToolsUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Day adapter 自定义 Day 显示数据
 */
@SuppressLint("SimpleDateFormat")
public class DayArrayAdapter extends TEAbstractWheelTextAdapter {

    // Count of days to be shown
    private final int daysCount = 60;
    /**
     * Base date for every index; getItem only reads it through a clone, so it never moves between
     * calls.
     */
    Calendar calendar;
    private Context context;
    /**
     * Constructor
     *
     * @param context  the current context
     * @param calendar 传入的时间，用于增量生成天数
     */
    public DayArrayAdapter(Context context, Calendar calendar) {
        // The layout holds both text views that getItem looks up, time2_monthday and
        // time2_weekday.
        super(context, R.layout.te_adapter_picker_custom_day, 0);
        this.calendar = calendar;
        setItemTextResource(R.id.time2_monthday);
        this.context = context;
    }

    public int getToday() {
        return 0;
    }

    /**
     * 修改adapter 展示内容 请修改 getItem 方法实现自定义的Day显示项目
     */
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        int day = index;
        Log.e("hcc", "day-->>>" + day);
        // Cloning keeps each item's offset measured from the same start; add carries into the
        // month, so a base of 30 Jan with index 3 yields 2 Feb.
        Calendar newCalendar = (Calendar) calendar.clone();

        newCalendar.add(Calendar.DAY_OF_YEAR, day);
        View view = super.getItem(index, cachedView, parent);

        // 设置月日
        TextView monthday = (TextView) view.findViewById(R.id.time2_monthday);

        // 中文
        if (ToolsUtils.isChinese(context)) {
            // The Chinese pattern puts the month before the day and adds a trailing space; the
            // other branch puts the day first.
            SimpleDateFormat df = new SimpleDateFormat("MMMdd ");
            monthday.setText(df.format(newCalendar.getTime()));
            monthday.setTextColor(0xFF111111);

        } else {
            SimpleDateFormat df = new SimpleDateFormat("ddMMM");
            monthday.setText(df.format(newCalendar.getTime()));
            monthday.setTextColor(0xFF111111);
        }

        TextView weekday = (TextView) view.findViewById(R.id.time2_weekday);
        if (day == getToday()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE");
            weekday.setText(simpleDateFormat.format(newCalendar.getTime()));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE");
            weekday.setText(simpleDateFormat.format(newCalendar.getTime()));
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMdd");
        // The tag always uses "MMMdd" whatever the language, so code reading it gets one format.
        view.setTag(simpleDateFormat.format(newCalendar.getTime()));
        return view;
    }

    @Override
    public int getItemsCount() {
        // A fixed count of 60 makes the last index the base date plus 59 days.
        return daysCount;
    }

    @Override
    protected CharSequence getItemText(int index) {

        return "";
    }
}
