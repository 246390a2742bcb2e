/*
 * Lists students with their uniform-order state in a RecyclerView. Each row shows the student's
 * name and whether an order ID exists. It also has an action text that opens
 * SubscriptionXFActivity with the shared project id and the student id. For students without an
 * order, the action opens that screen only when canEdit is "1"; otherwise it shows a toast. The
 * phone icon hands the name and mobile to the hosting BaseActivity's dial dialog.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.ClothesInfo;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.ui.activity.clothesTongJi.ClothesStudentListActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.SubscriptionXFActivity;

import java.util.ArrayList;
import java.util.List;

public class ClothesStudentListAdapter extends RecyclerView.Adapter<ClothesStudentListAdapter.ViewHolder> {
    private List<ClothesInfo> clothesInfos = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    /**
     * Only "1" allows help ordering. The default "" blocks it until setCanEdit is called.
     */
    private String canEdit = "";

    public ClothesStudentListAdapter(Context context, List<ClothesInfo> clothesInfos) {
        this.context = context;
        this.clothesInfos = clothesInfos;
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params.
        View view = mInflater.inflate(R.layout.clothes_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClothesInfo clothesInfo = clothesInfos.get(position);
        holder.clothes_name.setText(clothesInfo.getName());
        // A non-empty order ID marks the student as ordered: grey text and an "order details"
        // action. Otherwise the text is red with a "help order" action.
        if (!TextUtils.isEmpty(clothesInfo.getOrderID())) {
            holder.clothes_dinggou.setText("已订购");
            holder.clothes_dinggou.setTextColor(Color.parseColor("#333333"));
            holder.clothes_text.setText("订购详情");
            holder.clothes_text.setTextColor(Color.parseColor("#333333"));
            // Both branches set their own listener, so a recycled holder never keeps the other
            // branch's action.
            holder.clothes_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SubscriptionXFActivity.class);
                    // The project id is read from a static field of ClothesStudentListActivity at
                    // click time, so it must be set before a tap.
                    intent.putExtra("projectId", ClothesStudentListActivity.ProjectId);
                    intent.putExtra("studentid", clothesInfo.getStudentId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.clothes_dinggou.setText("未订购");
            holder.clothes_dinggou.setTextColor(Color.parseColor("#ff3a30"));
            holder.clothes_text.setText("帮助订购");
            holder.clothes_text.setTextColor(Color.parseColor("#ff3a30"));
            holder.clothes_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // canEdit is checked at click time, so a later setCanEdit applies without
                    // rebinding rows.
                    if ("1".equals(canEdit)) {
                        Intent intent = new Intent(context, SubscriptionXFActivity.class);
                        intent.putExtra("projectId", ClothesStudentListActivity.ProjectId);
                        intent.putExtra("studentid", clothesInfo.getStudentId());
                        context.startActivity(intent);
                    } else {
                        // The toast says the subscription has ended or has not started, so
                        // ordering cannot go on.
                        Toast.makeText(context, "此次征订已结束或未进行，不能继续订购", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        holder.clothes_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null name or mobile is replaced by "" before being passed to the dial dialog.
                String name = "";
                String phone = "";
                if (clothesInfo.getName() == null) {
                    name = "";
                } else {
                    name = clothesInfo.getName();
                }
                if (clothesInfo.getMobile() == null)
                    phone = "";
                else
                    phone = clothesInfo.getMobile();

                ((BaseActivity) context).dialShowDialog(name, phone);
            }
        });

    }

    public interface XrItemListener {
        void itemClick(IndexSchTrendModel model, int position);
    }


    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clothes_name)
        TextView clothes_name;
        @BindView(R.id.clothes_dinggou)
        TextView clothes_dinggou;
        @BindView(R.id.clothes_phone)
        ImageView clothes_phone;
        @BindView(R.id.clothes_text)
        TextView clothes_text;
        @BindView(R.id.view_item)
        LinearLayout view_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return clothesInfos == null ? 0 : clothesInfos.size();
    }
}
