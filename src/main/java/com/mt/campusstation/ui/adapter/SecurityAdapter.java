/*
 * Lists safety items in a RecyclerView, each showing a status label, a title and a done/total
 * count taken from SecurityListBean string fields. The count strings are parsed on every bind. A
 * tap on a row's layout reports its position to the listener set through setOnRecycleClick, if one
 * is set.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SecurityListBean;

import java.util.ArrayList;
import java.util.List;

public class SecurityAdapter extends RecyclerView.Adapter<SecurityAdapter.SecurityHolder> {
    private Context context;
    public OnRecycleItemClick onRecycleItemClick;

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly and its size drives getItemCount.
     */
    private List<SecurityListBean> RestleData = new ArrayList<>();

    public SecurityAdapter(Context context, List<SecurityListBean> restleData) {
        this.context = context;
        this.RestleData = restleData;
    }

    @Override
    public SecurityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecurityHolder(LayoutInflater.from(context).inflate(R.layout.security_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SecurityHolder holder, final int position) {

        // An item counts as done only when the two count strings match exactly as text. For
        // example, "30" and "30" show 已完成 on a white background, while "7" and "30" show 进行中 on
        // red.
        if (RestleData.get(position).getSTUCOUNT().equals(RestleData.get(position).getOKCOUNT())) {
            holder.msecurityType.setText("已完成");
            holder.msecurityType.setBackgroundResource(R.drawable.condunt_bg_white);
        } else {
            holder.msecurityType.setText("进行中");
            holder.msecurityType.setBackgroundResource(R.drawable.condunt_bg_red);
        }

        Log.e("hhh", RestleData.get(position).getOKCOUNT());
        // A done count holding a point sends both strings to parseDouble, and each value is cut to
        // a whole number for display, so "7.0" with "30.0" shows "7/30"; both strings must parse
        // as numbers, or parseDouble throws.
        if (RestleData.get(position).getOKCOUNT().contains(".")) {
            double count = Double.parseDouble(RestleData.get(position).getOKCOUNT());
            double allcount = Double.parseDouble(RestleData.get(position).getSTUCOUNT());
            holder.mmsecuritycount.setText((int) count + "/" + (int) allcount);

        } else {
            // Any count without a point reaches here. For example, "7" with "30"
            // shows "7/30".
            int intcount = Integer.parseInt(RestleData.get(position).getOKCOUNT());
            int intallcount = Integer.parseInt(RestleData.get(position).getSTUCOUNT());
            holder.mmsecuritycount.setText(intcount + "/" + intallcount);
        }

        holder.mmsecurityContent.setText(RestleData.get(position).getSECURITYTITLE());

        // The listener is checked for null at click time, so it may be set after binding; the
        // position passed is the one captured when the row was bound.
        holder.mSecurity_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecycleItemClick != null) {
                    onRecycleItemClick.onitemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return RestleData.size();
    }

    class SecurityHolder extends RecyclerView.ViewHolder {
        TextView msecurityType, mmsecurityContent, mmsecuritycount;
        LinearLayout mSecurity_layout;

        public SecurityHolder(View itemView) {
            super(itemView);
            msecurityType = (TextView) itemView.findViewById(R.id.msecurityType);
            mmsecurityContent = (TextView) itemView.findViewById(R.id.msecurityContent);
            mmsecuritycount = (TextView) itemView.findViewById(R.id.mmsecuritycount);
            mSecurity_layout = (LinearLayout) itemView.findViewById(R.id.Security_layout);
        }
    }

    public void setOnRecycleClick(OnRecycleItemClick onRecycleClick) {
        this.onRecycleItemClick = onRecycleClick;
    }

    public interface OnRecycleItemClick {
        void onitemclick(int position);
    }
}
