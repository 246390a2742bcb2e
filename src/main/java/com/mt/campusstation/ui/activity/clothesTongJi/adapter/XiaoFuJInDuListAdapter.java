/*
 * ListView adapter that shows the students of a class with their order status. Each row shows a
 * name, a status label, a phone icon and an action text. The status and action texts and their
 * colors switch on isOrderStatus. The phone icon dials the student's mobile number, or shows a
 * toast when there is none. The action text reports the row index to the optional OnItemClick
 * listener.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.XiaofuJinDuListBean;
import com.mt.campusstation.utils.SystemUtils;

import java.util.List;

public class XiaoFuJInDuListAdapter extends BaseAdapter {
    private Context mContext;
    private List<XiaofuJinDuListBean.ClassOrderInfoListBean> mList;

    public XiaoFuJInDuListAdapter(Context context, List<XiaofuJinDuListBean.ClassOrderInfoListBean> workData) {
        mContext = context;
        mList = workData;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The holder caches the four child views in the convertView's tag, so recycled rows skip
        // the findViewById lookups.
        MyHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_find_student_layout, null);

            holder = new MyHolder();
            holder.mname = (TextView) convertView.findViewById(R.id.name);
            holder.mstatu = (TextView) convertView.findViewById(R.id.statu);
            holder.mphone = (ImageView) convertView.findViewById(R.id.phone);
            holder.mhelp_dinggou = (TextView) convertView.findViewById(R.id.help_dinggou);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.mname.setText(mList.get(position).getStudentName());
        // Both branches set text and color on both views, so a recycled row never keeps another
        // student's state. An ordered student gets the "ordered" label in red and a gray details
        // action. Otherwise the row shows the "not ordered" label in gray and a blue "help order"
        // action.
        if (mList.get(position).isOrderStatus()) {
            holder.mstatu.setText("已订购");
            holder.mstatu.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff3a30));
            holder.mhelp_dinggou.setText("订购详情");
            holder.mhelp_dinggou.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal));
        } else {
            holder.mstatu.setText("未订购");
            holder.mstatu.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal));
            holder.mhelp_dinggou.setText("帮助订购");
            holder.mhelp_dinggou.setTextColor(ContextCompat.getColor(mContext, R.color.color_1d8ae7));
        }

        // The listener is reset on every bind and captures this call's position, so a recycled row
        // dials the number of the student it now shows.
        holder.mphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty is true for both null and "", so either case shows the
                // no-number toast instead of dialing.
                if (!TextUtils.isEmpty(mList.get(position).getMobile())) {
                    AppUtils.dial(mList.get(position).getMobile(), mContext);
                } else {
                    SystemUtils.getInstance().showShortToast(mContext, "暂无电话号码");
                }
            }
        });
        holder.mname.setText(mList.get(position).getStudentName());
        holder.mhelp_dinggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick !=null){
                    // The same callback fires for ordered and unordered students. The receiver
                    // must check isOrderStatus itself to choose between showing details and
                    // helping to order.
                    onItemClick.onItem(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Null until setOnItemClick is called, and action taps are ignored meanwhile.
     */
    OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItem(int position);
    }
    class MyHolder {
        TextView mname, mstatu, mhelp_dinggou;
        ImageView mphone;

    }
}
