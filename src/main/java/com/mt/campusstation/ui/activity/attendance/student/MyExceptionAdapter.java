/*
 * Adapts a list of abnormal-student entries to a RecyclerView whose position 0 is the header view
 * and whose later positions show the entries offset by one. updateData replaces the list and
 * redraws every row. setHeaderView and setItemClickListener store what row creation and taps read
 * later.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.StuExceptionModel;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.ui.adapter.ViewHolderHelper;

import java.util.List;

/**
 * A header row, then one row per abnormal student: the name and the handled result, or the
 * record status while it is unhandled. A tap reports the student's index in the list.
 */
public class MyExceptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any view type other than this one is an entry row, reported as 0.
     */
    private static final int TYPE_HEADER = 1;
    private Context context;
    private List<StuExceptionModel.YCListBean> entities;
    private View headerView;
    private OnItemClickListener itemClickListener;

    public MyExceptionAdapter(Context context, List<StuExceptionModel.YCListBean> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<StuExceptionModel.YCListBean> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Wraps the view from setHeaderView, which must be set before the list creates its
            // first row.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return ViewHolderHelper.get(context, parent, R.layout.item_student_atten_details);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        ViewHolderHelper helper = (ViewHolderHelper) holder;
        // Positions are one past list indexes because of the header: position 3 shows
        // entities.get(2).
        StuExceptionModel.YCListBean entity = entities.get(position - 1);
        helper.setText(R.id.item_tag, entity.getStudentName());
        // TextUtils.isEmpty treats both a null and an empty result as unhandled, so the record
        // status is shown instead.
        helper.setText(R.id.item_time, TextUtils.isEmpty(entity.getProcessResult()) ? entity.getRecordStatus() : entity.getProcessResult());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The layout position is read at tap time and shifted back by the header, so
                    // the listener gets the entry's current list index, such as 0 for the first
                    // entry.
                    itemClickListener.onItemClick(view, holder.getLayoutPosition() - 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the header.
        return 1 + (entities != null ? entities.size() : 0);
    }
}
