/*
 * Shows a ListView in which each row holds a GridView, built from a list of string lists with one
 * inner list per row. getView reuses a recycled row view together with its holder, then gives that
 * row's grid a new TongJiTiTleAdapter over the matching inner list.
 */
package com.mt.campusstation.ui.adapter.dinggoutongji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.mt.campusstation.R;

import java.util.List;

public class PersonaListviewAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    private List<List<String>> PersonData;

    public PersonaListviewAdapter(Context context, List<List<String>> PersonData) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.PersonData = PersonData;
    }

    @Override
    public int getCount() {
        // Row count is the size of the outer list, so the list passed to the constructor has to be
        // non-null.
        return PersonData.size();
    }

    @Override
    public Object getItem(int position) {
        return PersonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHouder houder;
        // A new holder and view are inflated only when no recycled view is given. Otherwise the
        // holder stored in the view's tag is reused.
        if (convertView == null) {
            houder = new ViewHouder();
            convertView = inflater.inflate(R.layout.personal_item, null);
            houder.item = (GridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(houder);
        } else {
            houder = (ViewHouder) convertView.getTag();
        }
        TongJiTiTleAdapter titleAdapter = new TongJiTiTleAdapter(context, PersonData.get(position));
        // The column count equals the number of strings in the row. For example, an inner list of
        // 4 strings gives a 4-column grid, so the whole row fits on one grid line.
        houder.item.setNumColumns(PersonData.get(position).size());
        houder.item.setAdapter(titleAdapter);
        return convertView;
    }

    class ViewHouder {
        GridView item;
    }
}
