/*
 * Shows one row per fee payment record: payment time, amount with a currency sign, payer, grade
 * plus class name, and an optional remark. Rows are recycled through a holder kept in the view
 * tag. The list given to the constructor is held by reference and indexed by position.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.XiaoFuJiaoFeiListBean;

import java.util.ArrayList;
import java.util.List;

public class JiaoFeiListAdapter extends BaseAdapter {

    private List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> mList = new ArrayList<>();
    private Context mContext;
    OnItemClick onItemClick;

    public JiaoFeiListAdapter(Context context, List<XiaoFuJiaoFeiListBean.UrmFeeInfosBean> workData) {
        this.mContext = context;
        // The caller's list itself is stored, not a copy, so the adapter sees changes to it after
        // a refresh.
        this.mList = workData;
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
        MyHolder holder;
        // Only fresh rows are inflated and have their views looked up once; recycled rows reuse
        // the holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_jiaofeijilu_item, null);

            holder = new MyHolder();
            holder.mjf_time = (TextView) convertView.findViewById(R.id.jf_time);
            holder.mjf_money = (TextView) convertView.findViewById(R.id.jf_money);
            holder.mjf_people = (TextView) convertView.findViewById(R.id.jf_people);
            holder.mjf_beizhu = (TextView) convertView.findViewById(R.id.jf_beizhu);
            holder.mjf_className = (TextView)convertView.findViewById(R.id.jf_className);



            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // The empty-string join turns the value into text, so setText never treats a number as a
        // resource id.
        holder.mjf_time.setText(""+mList.get(position).getFeeTime());
        holder.mjf_money.setText("￥"+mList.get(position).getTotalFee());
        holder.mjf_people.setText("付款人:"+mList.get(position).getUserName());
        // Grade and class names are joined with no separator between them.
        holder.mjf_className.setText(mList.get(position).getGradeName()+mList.get(position).getClassName());
        // The remark view is hidden when the remark is empty and set visible otherwise. A recycled
        // row may still carry GONE from an earlier record, so both branches are needed.
        if (TextUtils.isEmpty(mList.get(position).getExplain())){
            holder.mjf_beizhu.setVisibility(View.GONE);
        }else {
            holder.mjf_beizhu.setVisibility(View.VISIBLE);
            holder.mjf_beizhu.setText(""+ mList.get(position).getExplain());
        }


        return convertView;
    }



    class MyHolder {

        TextView mjf_time;
        TextView mjf_money;
        TextView mjf_people;
        TextView mjf_beizhu;
        TextView mjf_className;


    }

    public  void  setOnItemClick(OnItemClick onItemClick1){

            this.onItemClick=onItemClick1;
    }
    /**
     * Callback type that takes a row's list position.
     */
    public interface  OnItemClick{
         void   onItem(int position);

    }
}
