/*
 * Shows notification messages in a RecyclerView, one activity_notify_items row per
 * NotifyMainEntity. onCreateViewHolder inflates a row, and the Holder binds its views through
 * ButterKnife. onBindViewHolder fills in the icon, title, summary, time and read state from the
 * entity at that position, and forwards taps and long presses to an optional XrItemListener. The
 * list is held by reference, so a caller that changes it must notify the adapter itself.
 */
package com.mt.campusstation.ui.adapter.notifyadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.utils.ToolsUtils;

import java.util.Date;
import java.util.List;

/**
 * 消息中心类型管理
 *
 */

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.Holder> {
    private Context context;
    private List<NotifyMainEntity> data;
    private String type;
    private LayoutInflater inflater;


    public NotifyAdapter(Context context, List<NotifyMainEntity> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Optional; while it is null, taps do nothing and long presses are left unconsumed.
     */
    private XrItemListener itemListener;

    public void setXrItemListener(XrItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_notify_items, parent, false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NotifyMainEntity entity = data.get(position);
        // The entity supplies only a path, which is joined directly to a fixed host before Glide
        // loads it into the row icon.
        Glide.with(context).load("http://api.campus.example" + entity.getCategoryIcon()).into(holder.notify_type_img);
        holder.notify_type_name.setText(entity.getMessageTitle());
        holder.notify_type_content.setText(entity.getMessageSummary());
        // The message time is read as milliseconds since the epoch and shown to the second.
        holder.notify_type_time.setText(ToolsUtils.formatDateToString(new Date(entity.getMessageDateTime()), "yyyy-MM-dd HH:mm:ss"));
        // An empty read status clears the label and hides the badge. A null status throws here,
        // and a non-numeric one throws
        // NumberFormatException on the next line.
        if (!entity.getReadStatus().equals("")) {
            int statusCode = Integer.parseInt(entity.getReadStatus());
            // Only 0 counts as unread; every other number, such as 1 or 2, takes the read branch
            // and hides the badge.
            if (statusCode == 0) {//0代表未读，1代表已读
                holder.readAndUnread.setText("未读");
                holder.read_status.setVisibility(View.VISIBLE);
                holder.readAndUnread.setTextColor(ContextCompat.getColor(context, R.color.color_f1735d));
            } else {
                holder.readAndUnread.setText("已读");
                holder.readAndUnread.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.read_status.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets both the label and the badge visibility, so a recycled row never
            // keeps the previous item's read state.
            holder.readAndUnread.setText("");
            holder.read_status.setVisibility(View.GONE);
        }
        //保留各个类型的点击事件
        holder.view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    // The position is read at tap time rather than taken from bind time, so it
                    // stays current after rows move; the entity is the one captured when the row
                    // was bound.
                    itemListener.itemClick(entity, holder.getLayoutPosition());
                }

            }
        });
        holder.view_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemListener != null) {
                    itemListener.itemLongClick(entity, holder.getLayoutPosition());
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 定义Holder绑定通知每一项的控件
     */
    class Holder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the generated NotifyAdapter$Holder_ViewBinding can
         * assign them.
         */
        @BindView(R.id.notify_type_img)
        ImageView notify_type_img;
        @BindView(R.id.notify_type_name)
        TextView notify_type_name;
        @BindView(R.id.notify_type_time)
        TextView notify_type_time;
        @BindView(R.id.notify_type_content)
        TextView notify_type_content;
        @BindView(R.id.readAndUnread)
        TextView readAndUnread;
        @BindView(R.id.read_status)
        ImageView read_status;
        @BindView(R.id.view_item)
        LinearLayout view_item;

        public Holder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row, or throws if one of the views is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entity and its current adapter position, for both plain and long taps.
     */
    public interface XrItemListener {
        void itemClick(NotifyMainEntity entity, int position);

        void itemLongClick(NotifyMainEntity entity, int position);
    }

}
