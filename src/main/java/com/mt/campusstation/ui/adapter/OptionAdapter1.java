/*
 * Draws each ClassData in a popup list row as its getClassName(). The row whose name equals the
 * type string given at construction gets the tick and the colour color_1d8ae7; every other row is
 * grey.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.ClassData;

import java.util.List;

/**
 * Class names of the option popup; the one named by type is ticked and blue.
 */
public class OptionAdapter1 extends ArrayAdapter<ClassData> {

    private String type;

    public OptionAdapter1(Context context, List<ClassData> entityList, String type) {
        super(context, R.layout.layout_optionpopu_item, entityList);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every state below is set on each call.
        View view = convertView != null ? convertView : View.inflate(getContext(), R.layout.layout_optionpopu_item, null);
        String name = getItem(position).getClassName();
        // A null name never matches, and if type is null no row is ticked. Example: with type
        // "Class 2", only a row named exactly "Class 2" is ticked.
        boolean checked = name != null && name.equals(type);
        TextView text = (TextView) view.findViewById(R.id.option_textview);
        text.setText(name);
        text.setTextColor(getContext().getResources().getColor(checked ? R.color.color_1d8ae7 : R.color.color_999999));
        view.findViewById(R.id.gou_check).setVisibility(checked ? View.VISIBLE : View.GONE);
        // Both visibilities are set on every call, so a recycled row does not keep the first row's
        // or a ticked row's state.
        view.findViewById(R.id.option_one_view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
