/*
 * Shows one row per order with school, project, fee, content, count and cover image, plus a status
 * label and a pay button. Tapping a row calls onitemClick, and tapping the pay button calls
 * ongoPayClick, each with the row's position. The pay button is shown only for status "0".
 * Visibility of pay_layout depends on isCanPay alone, apart from the status switch.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.OrderListBean;

import java.util.List;

/**
 * 我的订单
 *
 */
public class MyOrderListAdapter extends BaseAdapter {
    private Context context;
    List<OrderListBean> orderListBeen;

    public MyOrderListAdapter(Context context, List<OrderListBean> beans) {
        this.context = context;
        // Kept by reference; getCount reads its current size on each call.
        this.orderListBeen = beans;

    }

    @Override
    public int getCount() {
        return orderListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        hodlerview hodle;
        if (convertView == null) {
            hodle = new hodlerview();
            convertView = View.inflate(context, R.layout.item_order_list, null);
            hodle.mclose_image_order = (ImageView) convertView.findViewById(R.id.close_image_order);
            hodle.mschool_name_order = (TextView) convertView.findViewById(R.id.school_name_order);
            hodle.mclose_title_order = (TextView) convertView.findViewById(R.id.close_title_order);
            hodle.mclose_dan_price_order = (TextView) convertView.findViewById(R.id.close_dan_price_order);
            hodle.mclose_sex_order = (TextView) convertView.findViewById(R.id.close_sex_order);
            hodle.mclose_count_order = (TextView) convertView.findViewById(R.id.close_count_order);
            hodle.mclose_zong_count_order = (TextView) convertView.findViewById(R.id.close_zong_count_order);
            hodle.mstatu = (TextView) convertView.findViewById(R.id.statu);
            hodle.mclose_all_price_order = (TextView) convertView.findViewById(R.id.close_all_price_order);
            hodle.mbox_change = (TextView) convertView.findViewById(R.id.box_change);
            hodle.morder_item = (LinearLayout) convertView.findViewById(R.id.order_item);
            hodle.mpay_layout = (LinearLayout) convertView.findViewById(R.id.pay_layout);
            convertView.setTag(hodle);
        } else {
            hodle = (hodlerview) convertView.getTag();
        }
        hodle.mschool_name_order.setText(orderListBeen.get(position).getSchoolName());
        hodle.mclose_title_order.setText(orderListBeen.get(position).getProjectName());
        // Both the unit price view and the total view are filled from getTotalFee.
        hodle.mclose_dan_price_order.setText("￥" + orderListBeen.get(position).getTotalFee());
        // Only the first space-separated token of getContent is shown, so "A 160" shows "A"; text
        // without a space is shown whole.
        hodle.mclose_sex_order.setText(orderListBeen.get(position).getContent().split(" ")[0]);
        // With a sum of 2, these rows read "共计2套合计:￥" and "2套".
        hodle.mclose_zong_count_order.setText("共计" + orderListBeen.get(position).getSum() + "套合计:￥");
        hodle.mclose_all_price_order.setText(orderListBeen.get(position).getTotalFee());
        hodle.mclose_count_order.setText(orderListBeen.get(position).getSum() + "套");
        // Glide shows default_loading_bg while loading and on failure. Because the target is a
        // recycled ImageView, Glide replaces any load still pending for it.
        Glide.with(context).load(orderListBeen.get(position).getHeadImg())
                .placeholder(R.drawable.default_loading_bg)
                .error(R.drawable.default_loading_bg)
                .into(hodle.mclose_image_order);    //加载图片

        // The listener is replaced on every bind so it reports the position the row now shows.
        hodle.morder_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCLick != null) {
                    onItemCLick.onitemClick(position);
                }
            }
        });
        //0:未付款 1:已付款
        switch (orderListBeen.get(position).getOrderStatus()) {
            // Status "0" shows the pay button and gives it a listener that calls ongoPayClick.
            // Status "1" hides the button, so any listener left from an earlier binding can't be
            // tapped.
            case "0":
                hodle.mstatu.setTextColor(ContextCompat.getColor(context, R.color.gray_my));
                hodle.mstatu.setText("未付款");
                hodle.mbox_change.setText("去付款");
                hodle.mbox_change.setVisibility(View.VISIBLE);
                hodle.mbox_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCLick != null) {
                            onItemCLick.ongoPayClick(position);
                        }
                    }
                });

                break;
            case "1":
                hodle.mstatu.setText("已付款");
                hodle.mbox_change.setVisibility(View.GONE);
                hodle.mstatu.setTextColor(ContextCompat.getColor(context, R.color.policy_yes_color));
                break;
        }
        // Set both ways on every bind, so a recycled row never keeps another order's pay_layout
        // state.
        if (orderListBeen.get(position).isCanPay()) {
            hodle.mpay_layout.setVisibility(View.VISIBLE);
        } else {
            hodle.mpay_layout.setVisibility(View.GONE);
        }


        return convertView;
    }

    class hodlerview {
        ImageView mclose_image_order;
        TextView mschool_name_order;
        TextView mclose_title_order;
        TextView mclose_dan_price_order;
        TextView mclose_sex_order;
        TextView mclose_count_order;
        TextView mclose_zong_count_order;
        TextView mstatu;
        TextView mclose_all_price_order;
        TextView mbox_change;
        LinearLayout morder_item;
        LinearLayout mpay_layout;
    }

    /**
     * onitemClick receives taps on a whole row and ongoPayClick receives taps on its pay button;
     * both get the row position.
     */
    public interface OnItemCLick {
        void onitemClick(int position);

        void ongoPayClick(int position);
    }

    OnItemCLick onItemCLick;

    /**
     * While no listener is set, both kinds of tap are ignored.
     */
    public void setOnItemClick(OnItemCLick onItemClick) {
        this.onItemCLick = onItemClick;
    }

}
