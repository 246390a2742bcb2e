/*
 * Shows a teacher's daily check records in a RecyclerView, one item_check_record row per model.
 * Each row has a date line and a two-line morning and afternoon summary built by line. line and
 * Holder are package-visible and also serve CheckOtherAdapter.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.TeacherCheckInfoModel;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.List;

/**
 * One row per day of the month's records: the date, then the morning and afternoon results.
 */
public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.Holder> {
    private final Context context;
    private List<TeacherCheckInfoModel> list;

    public CheckAdapter(Context context, List<TeacherCheckInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<TeacherCheckInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** "上午: 正常 07:45", or "上午: 未签到" while mode is 0. */
    static String line(String text, int mode, Object modeText, String fullTime) {
        // Mode 0 reads neither the mode text nor the time.
        if (mode == 0) {
            return text + ": 未签到";
        }
        // The full time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and only hours and
        // minutes are kept, so a time part of 07:45:12 shows as 07:45.
        return text + ": " + modeText + " " + ToolsUtils.formatDateToString(ToolsUtils.parseStringToDate(fullTime, "yyyy-MM-dd'T'HH:mm:ss"), "HH:mm");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TeacherCheckInfoModel day = list.get(position);
        holder.date.setText(day.getDate() + " " + day.getSq());
        // Morning always comes first and afternoon second, separated by one newline, so every row
        // has exactly two detail lines.
        holder.detail.setText(line("上午", day.getAMClockMode(), day.getAMClockModeText(), day.getAMClockFullTime())
                + "\n" + line("下午", day.getPMClockMode(), day.getPMClockModeText(), day.getPMClockFullTime()));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, whether it came from the constructor or from setData.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView detail;

        Holder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.check_date);
            detail = (TextView) view.findViewById(R.id.check_detail);
        }
    }
}
