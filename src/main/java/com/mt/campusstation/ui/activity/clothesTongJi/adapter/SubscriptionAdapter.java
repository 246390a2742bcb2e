/*
 * Lists suits, one row per SuiteDataBean. Each row shows the number of box entries, a nested list
 * and an order button. For every row, getView filters the shared suitSummary list down to entries
 * with the row's clothes suit ID and copies them into a new list. It then gives that list to a
 * fresh ItemSubScriptionAdapter. Tapping an image in the nested list opens
 * IndexDetailWebViewActivity with the suit's detail in a Bundle. The order button passes the suit
 * ID to the optional OnZhengDingListen.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SchoolClothBean;
import com.mt.campusstation.bean.SuiteDataBean;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.view.NestListView;

import java.util.ArrayList;
import java.util.List;

//订购管理记录
public class SubscriptionAdapter extends BaseAdapter {
    private List<SuiteDataBean> list;
    /**
     * This field is replaced by a new list on every getView call. The empty initial list is never
     * shown.
     */
    private List<SchoolClothBean.SuitSummaryBean> summaryList = new ArrayList<>();
    private Context c;
    /**
     * This is the full summary list for all suits, which every row filters by its own suit ID.
     */
    private List<SchoolClothBean.SuitSummaryBean> suitSummary;

    public SubscriptionAdapter(Context c, List<SuiteDataBean> list, List<SchoolClothBean.SuitSummaryBean> suitSummary) {
        this.c = c;
        this.list = list;
        this.suitSummary = suitSummary;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewhode hodle;
        if (convertView == null) {
            hodle = new viewhode();
            convertView = View.inflate(c, R.layout.item_subscription_xf_record, null);
            hodle.item_list = (NestListView) convertView.findViewById(R.id.item_item_list);
            hodle.cover = (TextView) convertView.findViewById(R.id.cover);
            hodle.btn = (Button) convertView.findViewById(R.id.immediately_order);
            convertView.setTag(hodle);
        } else {
            hodle = (viewhode) convertView.getTag();
        }
        // Shows the count of box entries followed by the unit character, so three entries display
        // as "3套".
        hodle.cover.setText(list.get(position).getBoxData().size() + "套");
        // 更新对应的data
        String suitId = list.get(position).getClothesSuitID();
        // each row's inner adapter needs its own list
        summaryList = new ArrayList<>();
        for (int j = 0; j < suitSummary.size(); j++) {
            // suitId is on the left of equals, so summary entries with a null ID simply do not
            // match. A row whose own suit ID is null makes this call throw.
            if (suitId.equals(suitSummary.get(j).getClothesSuitID())) {
                // Copies the ID, price, remark, URL and suit name into a fresh bean, so the nested
                // list holds its own objects rather than the beans in suitSummary.
                SchoolClothBean.SuitSummaryBean bean = new SchoolClothBean.SuitSummaryBean();
                bean.setClothesSuitID(suitSummary.get(j).getClothesSuitID());
                bean.setPrice(suitSummary.get(j).getPrice());
                bean.setRemark(suitSummary.get(j).getRemark());
                bean.setUrl(suitSummary.get(j).getUrl());
                bean.setSuitName(suitSummary.get(j).getSuitName());
                summaryList.add(bean);
            }
        }
        // A new inner adapter is built even when convertView was recycled, so the nested list
        // always matches the row being bound.
        final ItemSubScriptionAdapter adapter = new ItemSubScriptionAdapter(c, summaryList);
        hodle.item_list.setAdapter(adapter);
        adapter.setOnclick(new ItemSubScriptionAdapter.setOnclick() {
            @Override
            public void onItemClick() {
                Bundle bundle = new Bundle();
                // position is final and captured here, so the tap opens the detail of the row
                // bound by this getView call.
                bundle.putString("install", list.get(position).getDetail());
                bundle.putString("flag", "install");
                bundle.putBoolean("isUrl", false);
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                SystemUtils.getInstance().showActivity(IndexDetailWebViewActivity.class, bundle, (Activity) c);
            }
        });
        hodle.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZhengDingListen != null) {
                    // Passes the suit ID rather than the position, so the receiver needs no access
                    // to this adapter's list.
                    onZhengDingListen.onitemclick(list.get(position).getClothesSuitID());
                }
            }
        });
        return convertView;
    }

    OnZhengDingListen onZhengDingListen;

    public void setOnZhengDingListen(OnZhengDingListen onZhengDingListen) {
        this.onZhengDingListen = onZhengDingListen;
    }

    public interface OnZhengDingListen {
        void onitemclick(String clothesSuitId);
    }

    class viewhode {
        NestListView item_list;
        TextView cover;
        Button btn;
    }
}
