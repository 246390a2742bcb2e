/*
 * Lists payment methods. Each row shows an icon and name chosen from the bean's method value, plus
 * a balance for method "3", and a checkbox ticked only on the row at mposition. Row taps go to the
 * OnItemClick listener with the row position. The adapter never changes mposition itself, so the
 * caller sets it through setPosition and then refreshes the list.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.dinggou.XiaoFuOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式选择列表
 */
public class ChoosePayTypeAdapter extends BaseAdapter {
    Context context;
    List<XiaoFuOrderBean> been = new ArrayList<>();
    /**
     * Defaults to 0, so the first row shows checked until setPosition is called.
     */
    int mposition;

    public ChoosePayTypeAdapter(Context context, List<XiaoFuOrderBean> been) {
        this.context = context;
        this.been = been;


    }

    @Override
    public int getCount() {
        return been.size();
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
            convertView = View.inflate(context, R.layout.item_pay_type, null);
            hodle.morder_pay_1_img_id = (ImageView) convertView.findViewById(R.id.order_pay_1_img_id);
            hodle.morder_pay_1_txt_id = (TextView) convertView.findViewById(R.id.order_pay_1_txt_id);
            hodle.morder_pay_1_txt_ye_id = (TextView) convertView.findViewById(R.id.order_pay_1_txt_ye_id);
            hodle.mpay_check_2 = (CheckBox) convertView.findViewById(R.id.pay_check_2);
            hodle.mpay_item = (RelativeLayout) convertView.findViewById(R.id.order_pay_1_root_id);
            convertView.setTag(hodle);
        } else {
            hodle = (hodlerview) convertView.getTag();
        }

        // Values "1" and "2" clear the balance text, since a recycled row may still show one.
        // Value "3" shows the balance after a ￥ sign, so a balance of 12.5 gives "￥12.5".
        switch (been.get(position).getMethodValue()) {
            case "1":
                hodle.morder_pay_1_txt_ye_id.setText("");
                hodle.morder_pay_1_img_id.setImageResource(R.drawable.order_pay_2);
                break;
            case "2":
                hodle.morder_pay_1_txt_ye_id.setText("");
                hodle.morder_pay_1_img_id.setImageResource(R.drawable.order_pay_3);
                break;
            case "3":
                hodle.morder_pay_1_txt_ye_id.setText("￥" + been.get(position).getBalance());
                hodle.morder_pay_1_img_id.setImageResource(R.drawable.order_pay_1);
                break;
        }


        // The checked state is set both ways on every bind because a recycled checkbox keeps its
        // last state.
        if (mposition == position) {
            hodle.mpay_check_2.setChecked(true);
        } else {
            hodle.mpay_check_2.setChecked(false);
        }
        // A fresh listener per bind captures the current position, so a recycled row reports the
        // row it now shows. Taps are ignored while no listener is set.
        hodle.mpay_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onCustomDialogOKClick(position);
                }
            }
        });
        hodle.morder_pay_1_txt_id.setText(been.get(position).getMethodName());

        return convertView;
    }

    /**
     * Only stores the index; the ticks move once the list is redrawn, for example by
     * notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.mposition = position;
    }

    class hodlerview {
        ImageView morder_pay_1_img_id;
        TextView morder_pay_1_txt_id;
        TextView morder_pay_1_txt_ye_id;
        CheckBox mpay_check_2;
        RelativeLayout mpay_item;

    }

    /**
     * Receives the tapped row's position.
     */
    public interface OnItemClick {
        void onCustomDialogOKClick(int position);
    }

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
