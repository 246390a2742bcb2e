/*
 * Lists each student's homework submission as an item_work_complete row. setData replaces the list
 * as a whole and refreshes every row. onBindViewHolder styles each row by its status text: only
 * rows whose status is exactly 已完成 get dark name text, a visible time and arrow, and a click
 * handler that reports the current position to an optional OnItemClickListener. Every other row is
 * greyed out and does nothing when tapped.
 */
package com.mt.campusstation.ui.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.WorkListDetailsEntity;

import java.util.ArrayList;

/**
 * 作业完成情况
 */

public class WorkCompleteAdapter extends RecyclerView.Adapter<WorkCompleteAdapter.ViewHold> {
    /**
     * Public, and reassigned by reference in the constructor and in setData; a null list makes
     * getItemCount throw.
     */
    public ArrayList<WorkListDetailsEntity> workCompleteModels = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public WorkCompleteAdapter(Context context, ArrayList<WorkListDetailsEntity> workCompleteModels) {
        this.workCompleteModels = workCompleteModels;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 设置监听器
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<WorkListDetailsEntity> workCompleteModels) {
        this.workCompleteModels = workCompleteModels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_work_complete, parent, false);
        ViewHold holder = new ViewHold(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHold holder, final int position) {
        final WorkListDetailsEntity workCompleteModel = workCompleteModels.get(position);
        // A null element is skipped, so the recycled row keeps whatever it showed before.
        if (workCompleteModel != null) {
            // The check compares against the exact display text, so any other string, including
            // one with extra spaces, is treated as not finished; a null status throws
            // NullPointerException.
            if (workCompleteModel.getCommitStatusText().equals("已完成")) {
                holder.student_name.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                holder.next_img.setVisibility(View.VISIBLE);
                holder.time_show.setVisibility(View.VISIBLE);
                holder.item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
//              点击事件执行，接口回调
                            onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                    }
                });
            } else {
                holder.student_name.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.next_img.setVisibility(View.GONE);
                holder.time_show.setVisibility(View.GONE);
                // 复用的条目不应保留已完成条目的点击事件
                holder.item_root.setOnClickListener(null);
            }
            holder.student_name.setText(workCompleteModel.getStudentName());
            // The time text is set even when the view is hidden, so the row is complete whichever
            // branch ran.
            holder.time_show.setText(workCompleteModel.getCommitDateTime());
            holder.complete_tv.setText(workCompleteModel.getCommitStatusText());
        }
    }

    @Override
    public int getItemCount() {
        return workCompleteModels.size();
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * view is the tapped row root, and position is its layout position at the moment of the
         * tap.
         */
        void onItemClick(View view, int position);
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        RelativeLayout item_root;
        @BindView(R.id.student_name)
        TextView student_name;
        @BindView(R.id.time_show)
        TextView time_show;
        @BindView(R.id.complete_tv)
        TextView complete_tv;
        @BindView(R.id.next_img)
        ImageView next_img;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
