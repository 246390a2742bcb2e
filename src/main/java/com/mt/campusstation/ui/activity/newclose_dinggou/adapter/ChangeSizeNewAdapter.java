/*
 * Fills a list with one row per SpectableDataBean, showing the name with a 1-based index and the
 * spec model beneath it. Only the last row shows two extra views. Rows are recycled through a
 * holder kept as the row view's tag.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SpectableDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的选择款式列表
 */
public class ChangeSizeNewAdapter extends BaseAdapter {
    private Context context;
    List<SpectableDataBean> spectableDataBeen = new ArrayList<>();

    public ChangeSizeNewAdapter(Context context, List<SpectableDataBean> beens) {
        this.context = context;
        // The caller's list is kept by reference, so changes to it appear after
        // notifyDataSetChanged.
        this.spectableDataBeen = beens;
    }

    @Override
    public int getCount() {
        return spectableDataBeen.size();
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
        // A new row is inflated and its views are cached in a holder stored as the tag; a recycled
        // row reuses that holder instead of searching again.
        if (convertView == null) {
            hodle = new hodlerview();
            convertView = View.inflate(context, R.layout.changesize_item, null);
            hodle.changesize_item_title = (TextView) convertView.findViewById(R.id.changesize_item_title);
            hodle.changesize_item_size = (TextView) convertView.findViewById(R.id.changesize_item_size);
            hodle.mline_view = convertView.findViewById(R.id.line_view);
            hodle.mview_10 = convertView.findViewById(R.id.view_10);
            convertView.setTag(hodle);
        } else {
            hodle = (hodlerview) convertView.getTag();
        }
        // Both branches set visibility because a recycled row may have been the last row earlier.
        // With 3 items, only position 2 shows line_view and view_10.
        if (position == spectableDataBeen.size()-1) {
            hodle.mline_view.setVisibility(View.VISIBLE);
            hodle.mview_10.setVisibility(View.VISIBLE);
        } else {
            hodle.mline_view.setVisibility(View.GONE);
            hodle.mview_10.setVisibility(View.GONE);
        }

        // Titles count from 1: the item at position 0 named "X" shows "X-1".
        int a = position + 1;
        hodle.changesize_item_title.setText(spectableDataBeen.get(position).getName() + "-" + a);
        hodle.changesize_item_size.setText(spectableDataBeen.get(position).getSpecModel());

        return convertView;
    }

    class hodlerview {
        TextView changesize_item_title;
        TextView changesize_item_size;
        View mline_view;
        View mview_10;

    }


}
