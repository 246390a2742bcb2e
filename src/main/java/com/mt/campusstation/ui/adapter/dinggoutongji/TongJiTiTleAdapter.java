/*
 * Builds one TextView in code for each string in cells, centred with vertical padding, and reuses
 * the recycled view when one is given. Item ids are positions.
 */
package com.mt.campusstation.ui.adapter.dinggoutongji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The cells of one row of a statistics table, one text per grid column.
 */
public class TongJiTiTleAdapter extends BaseAdapter {
    private Context context;
    private List<String> cells;

    public TongJiTiTleAdapter(Context context, List<String> cells) {
        this.context = context;
        this.cells = cells;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be a TextView that this adapter made.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so the 12 above and below do not scale with screen density.
        cell.setPadding(0, 12, 0, 12);
        cell.setText(cells.get(position));
        return cell;
    }
}
