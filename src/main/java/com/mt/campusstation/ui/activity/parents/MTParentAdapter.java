/*
 * Turns a list of ParentMeetEntity into rows that show a live-status badge, the subject, the start
 * time and the creation date, and passes row taps on to a listener. The list is held by reference
 * and replaced whole through setParentMeetList, which redraws every row; getItemCount follows
 * whichever list is current. The click listener must be set before the first tap, because the row
 * handler calls it without a null check.
 */
package com.mt.campusstation.ui.activity.parents;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.Date;

public class MTParentAdapter extends RecyclerView.Adapter<MTParentAdapter.ViewHolder> {
    private Context context;
    /**
     * This initializer is overwritten by the constructor argument, so a null passed there makes
     * getItemCount fail.
     */
    private ArrayList<ParentMeetEntity> parentMeetEntities = new ArrayList<>();
    public RecyclerViewOnItemClickListener mRecyclerViewOnItemClickListener;//点击监听

    public MTParentAdapter(Context context, ArrayList<ParentMeetEntity> parentMeetEntities) {
        this.context = context;
        this.parentMeetEntities = parentMeetEntities;
    }


    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.mRecyclerViewOnItemClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, since no per-item change is tracked.
     */
    public void setParentMeetList(ArrayList<ParentMeetEntity> parentMeetEntities) {
        this.parentMeetEntities = parentMeetEntities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_meet_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ParentMeetEntity parentMeetEntity = parentMeetEntities.get(position);
        // ISLIVE is checked first. Only when it is 1 does STATUS pick one of the 1, 0 or 2 looks,
        // and any other STATUS value sets nothing here. Any ISLIVE other than 1 gives the gray
        // badge.
        if (1 == parentMeetEntity.getISLIVE()) {
            if (1 == parentMeetEntity.getSTATUS()) {
                holder.video_state_tv.setBackgroundResource(R.drawable.bg_readuis_rounded_red);
                holder.video_state_tv.setText("直播中");
                holder.video_state_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (0 == parentMeetEntity.getSTATUS()) {
                holder.video_state_tv.setBackgroundResource(R.drawable.shape_stroke_red);
                holder.video_state_tv.setText("待直播");
                holder.video_state_tv.setTextColor(ContextCompat.getColor(context, R.color.color_ff3a30));
            } else if (2 == parentMeetEntity.getSTATUS()) {
                holder.video_state_tv.setBackgroundResource(R.drawable.shape_stroke_gray);
                holder.video_state_tv.setText("已结束");
                holder.video_state_tv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
        } else {
            holder.video_state_tv.setBackgroundResource(R.drawable.bg_readuis_rounded_gray);
            holder.video_state_tv.setText("无直播");
            holder.video_state_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        String beginTime = parentMeetEntity.getBEGINTIME();
        // Both timestamps are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. The start time is
        // shown to the minute with Chinese year, month and day units, and the creation time below
        // is shown only as month-day.
        Date beginTimeDate = ToolsUtils.parseStringToDate(beginTime, "yyyy-MM-dd'T'HH:mm:ss");
        String ymr = ToolsUtils.formatDateToString(beginTimeDate, "yyyy年MM月dd日 HH:mm");
        String subject = parentMeetEntity.getSUBJECT();
        holder.tv_subject.setText(subject);
        // The formatted start time is placed into the parent_meet_start_time string resource.
        holder.tv_start_time.setText(context.getString(R.string.parent_meet_start_time, ymr));
        String createtime = parentMeetEntity.getCREATETIME();
        Date createDate = ToolsUtils.parseStringToDate(createtime, "yyyy-MM-dd'T'HH:mm:ss");
        String buildTime = ToolsUtils.formatDateToString(createDate, "MM-dd");
        holder.tv_build_time.setText(buildTime);
        //点击事件

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time rather than taken from the bind-time
                // position, so it stays right if the row has moved; the activity subtracts the
                // header row from it.
                mRecyclerViewOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }

        });
    }

    @Override
    public int getItemCount() {
        return parentMeetEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_state_tv)
        TextView video_state_tv;
        @BindView(R.id.tv_buid_time)
        TextView tv_build_time;
        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击接口
     */
    public interface RecyclerViewOnItemClickListener {
        /**
         * Only onItemClick is called by the row handler; nothing in the adapter calls
         * onItemLongClick.
         */
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

}
