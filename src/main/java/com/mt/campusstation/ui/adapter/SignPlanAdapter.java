/*
 * Shows the people in a sign-plan as a RecyclerView list, one row per entry, with their class,
 * name and whether they have signed. Rows are inflated once and bound through ButterKnife, then
 * filled per position from the entity list given to the constructor. The status decides the badge
 * text, background and text colour. Taps on the phone and message icons go to one optional
 * listener as the row position plus the tapped view, so the receiver tells the two apart by the
 * view.
 */
package com.mt.campusstation.ui.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.interfaces.OnItemSonClickListener;

import java.util.List;

/**
 * Description: 签阅计划 人员列表 适配器
 */
public class SignPlanAdapter extends RecyclerView.Adapter<SignPlanAdapter.SignPlanHolder> {

    /**
     * Used both as the inflater source and for resolving colours when binding.
     */
    private Activity activity;
    /**
     * The list is kept as passed, so changes to it show only after the caller notifies the
     * adapter.
     */
    private List<SignPlanEntity> data;
    private LayoutInflater mInflater;
    /**
     * Stays null until setSonClickListener is called; icon taps are ignored until then.
     */
    private OnItemSonClickListener sonClickListener;

    public SignPlanAdapter(Activity activity, List<SignPlanEntity> data) {
        this.activity = activity;
        this.data = data;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public SignPlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sign_plan, parent, false);
        SignPlanHolder viewHolder = new SignPlanHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SignPlanHolder holder, final int position) {
        // Precondition: getSignStatusText must be non-null, since equals is called on it below.
        SignPlanEntity entity = data.get(position);
        int color = 0;
        // The class name is wrapped in brackets, e.g. a class "Grade 1 Class 2" shows as "（Grade 1
        // Class 2)".
        holder.className.setText("（" + entity.getFullClassName() + ")");
        holder.stuName.setText(entity.getName());
        // Only the exact text "未签阅" counts as unsigned. Any other status, including an empty one,
        // is shown as signed with the blue colour. Both branches set the same two icons.
        if (entity.getSignStatusText().equals("未签阅")) {
            color = ContextCompat.getColor(activity, R.color.color_f1735d);
            holder.signState.setText("未签阅");
            holder.signState.setBackgroundResource(R.drawable.sign_not_checked_bg);
            holder.sendTelegram.setImageResource(R.drawable.icon_address_phone);
            holder.sendMessage.setImageResource(R.drawable.icon_address_msg);
        } else {
            color = ContextCompat.getColor(activity, R.color.color_1d8ae7);
            holder.signState.setText("已签阅");
            holder.signState.setBackgroundResource(R.drawable.sign_already_checked_bg);
            holder.sendTelegram.setImageResource(R.drawable.icon_address_phone);
            holder.sendMessage.setImageResource(R.drawable.icon_address_msg);
        }
        // The listeners are set again on every bind, so a recycled holder never keeps the previous
        // row's handler.
        holder.sendTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickView(position, view);
            }
        });
        holder.sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickView(position, view);
            }
        });
        // The colour is applied after both branches, so the 0 it starts with is never used.
        holder.signState.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Declared so the binding class can fill its package-visible view fields.
     */
    class SignPlanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.className)
        TextView className;
        @BindView(R.id.stuName)
        TextView stuName;
        @BindView(R.id.sign_state)
        TextView signState;
        @BindView(R.id.send_telegram)
        ImageView sendTelegram;
        @BindView(R.id.send_message)
        ImageView sendMessage;

        public SignPlanHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's views; this must run before any bind
            // reads them.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Called by both icon listeners; it passes the bound position and the tapped view through to
     * the listener.
     */
    private void clickView(int position, View view) {
        if (sonClickListener != null)
            sonClickListener.onItemSonClick(position, view);
    }

    /**
     * It can be set or replaced at any time, because the click handlers read the field when the
     * tap happens.
     */
    public void setSonClickListener(OnItemSonClickListener sonClickListener) {
        this.sonClickListener = sonClickListener;
    }
}
