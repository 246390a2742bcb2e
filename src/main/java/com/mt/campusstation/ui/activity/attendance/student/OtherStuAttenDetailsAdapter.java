/*
 * Shows one row per attendance entry, each displaying only that entry's clock-result text. A tap
 * on that text goes to the optional click listener, along with the row's current position. The
 * adapter keeps the caller's list by reference, so the owner changes that list and then calls
 * notifyDataSetChanged.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.StuAttendanceState;
import com.mt.campusstation.interfaces.OnItemClickListener;
import com.mt.campusstation.ui.adapter.ViewHolderHelper;

import java.util.List;

public class OtherStuAttenDetailsAdapter  extends RecyclerView.Adapter<ViewHolderHelper> {
    private Context context;
    /**
     * Same list object the caller passed in, not a copy; a null list is treated as empty by
     * getItemCount.
     */
    private List<StuAttendanceState.ListBean> entities;

    private OnItemClickListener itemClickListener;

    public OtherStuAttenDetailsAdapter(Context context, List<StuAttendanceState.ListBean> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderHelper.get(context, parent, R.layout.item_student_atten_details_other);
    }

    @Override
    public void onBindViewHolder(final ViewHolderHelper holder, final int position) {
        StuAttendanceState.ListBean entity = entities.get(position);
        holder.setText(R.id.item_tag, entity.getClockResult());
        // A new listener is attached on every bind; it replaces the one left on a recycled holder.
        holder.getView(R.id.item_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the tap happens rather than using the bound
                    // position, which can be stale once items are inserted or removed without a
                    // rebind.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
