package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.interfaces.OnItemSonClickListener;

import java.util.List;

/**
 * Rows for leave requests. Every row uses one layout; setState decides whether the approve and
 * refuse buttons or the result stamp are shown.
 */
public class LeaveApprovalAdapter extends RecyclerView.Adapter<LeaveApprovalAdapter.MyHodel> {
    private LayoutInflater inflater;
    private Context context;
    private List<LeaveApprovalEntity> data;
    private XrItemListener itemListener;
    private OnItemSonClickListener sonClickListener;
    /**
     * A value of 0 shows the action buttons. Any other value hides them and shows img_state, which
     * gets the tongyi drawable for 1 and the jujue drawable for 2.
     */
    private int state;

    public interface XrItemListener {
        void itemClick(NotifyMainEntity entity, int position);
    }

    public void setXrItemListener(XrItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public LeaveApprovalAdapter(Context context, List<LeaveApprovalEntity> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHodel onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.activity_approval_item, viewGroup, false);
        MyHodel viewHolder = new MyHodel(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyHodel holder, final int position) {
        LeaveApprovalEntity entity = data.get(position);
        holder.application_time.setText(entity.getLeaveDateTime());
        holder.student_class.setText(entity.getFullClassName());
        holder.start_or_stop.setText(entity.getLeaveBeginDateTime() + "-" + entity.getLeaveEndDateTime());
        holder.student_name.setText(entity.getName());
        // The entity's image path is appended straight to a fixed host prefix that has no trailing
        // slash, so the path itself must supply the leading separator.
        Glide.with(context).load("http://api.campus.example" + entity.getSignImageUrl()).into(holder.parent_sign);
        holder.send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows rows that moved after binding.
                clickView(holder.getLayoutPosition(), v);
            }
        });
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(holder.getLayoutPosition(), v);
            }
        });
        holder.employees.setText(entity.getLeaveReason());
        // Holders are recycled, so both branches set the visibility of every state-dependent view
        // instead of relying on the layout defaults.
        if (state == 0) {
            holder.submit_record.setVisibility(View.VISIBLE);
            holder.submit_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView(holder.getLayoutPosition(), v);
                }
            });
            holder.btn_refuse.setVisibility(View.VISIBLE);
            holder.btn_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView(holder.getLayoutPosition(), v);
                }
            });
            holder.img_state.setVisibility(View.GONE);
        } else {
            holder.submit_record.setVisibility(View.GONE);
            holder.btn_refuse.setVisibility(View.GONE);
            holder.img_state.setVisibility(View.VISIBLE);
            if (state == 1) {
                holder.img_state.setImageResource(R.drawable.tongyi);
            } else if (state == 2) {
                holder.img_state.setImageResource(R.drawable.jujue);
            }
        }
        // Example: 3 leave days show as "共3天".
        holder.leave_time.setText("共" + entity.getLeaveDays() + "天");
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyHodel extends RecyclerView.ViewHolder {
        @BindView(R.id.application_time)
        TextView application_time;
        @BindView(R.id.leave_time)
        TextView leave_time;
        @BindView(R.id.student_name)
        TextView student_name;
        @BindView(R.id.student_class)
        TextView student_class;
        @BindView(R.id.employees)
        TextView employees;
        @BindView(R.id.start_or_stop)
        TextView start_or_stop;
        @BindView(R.id.parent_sign)
        ImageView parent_sign;
        @BindView(R.id.phone)
        ImageView phone;
        @BindView(R.id.send_message)
        ImageView send_message;
        @BindView(R.id.submit_record)
        Button submit_record;
        @BindView(R.id.btn_refuse)
        Button btn_refuse;
        @BindView(R.id.img_state)
        ImageView img_state;

        public MyHodel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clicks are dropped while no listener is set. The listener tells the buttons apart by the
     * view it receives.
     */
    private void clickView(int position, View view) {
        if (sonClickListener != null) {
            sonClickListener.onItemSonClick(position, view);
        }
    }

    public void setSonClickListener(OnItemSonClickListener sonClickListener) {
        this.sonClickListener = sonClickListener;
    }

    public void setState(int state) {
        this.state = state;
    }
}
