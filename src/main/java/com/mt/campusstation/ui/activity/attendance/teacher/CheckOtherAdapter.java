/*
 * Works like CheckAdapter but for records whose clock windows vary in number. Each row shows the
 * date line and then one line per window, formatted by CheckAdapter.line and shown in
 * CheckAdapter's Holder and layout.
 */
package com.mt.campusstation.ui.activity.attendance.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.TeacherCheckInfoOthModel;

import java.util.List;

/**
 * One row per day of the month's records: the date, then each clock window with its result.
 */
public class CheckOtherAdapter extends RecyclerView.Adapter<CheckAdapter.Holder> {
    private final Context context;
    private List<TeacherCheckInfoOthModel> list;

    public CheckOtherAdapter(Context context, List<TeacherCheckInfoOthModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<TeacherCheckInfoOthModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CheckAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_check_record, parent, false));
    }

    @Override
    public void onBindViewHolder(CheckAdapter.Holder holder, int position) {
        TeacherCheckInfoOthModel day = list.get(position);
        holder.date.setText(day.getDate() + " " + day.getSq());
        StringBuilder detail = new StringBuilder();
        // The newline goes before every window except the first, so there is no trailing blank
        // line. A day with an empty window list shows an empty detail.
        for (TeacherCheckInfoOthModel.ListBean window : day.getList()) {
            if (detail.length() > 0) {
                detail.append('\n');
            }
            // A window with mode 0 reads as not signed in, with its own label in front.
            detail.append(CheckAdapter.line(window.getText(), window.getClockMode(), window.getClockModeText(), window.getClockFullTime()));
        }
        holder.detail.setText(detail);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
