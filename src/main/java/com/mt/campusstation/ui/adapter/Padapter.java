/*
 * Renders SubjectBean items by subject name in 13 sp text; the constructor takes no list, so items
 * are added through ArrayAdapter's own methods.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SubjectBean;

public class Padapter extends ArrayAdapter<SubjectBean> {

    private int mResourceId;

    public Padapter(Context context, int resource) {
        super(context, resource);
        mResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectBean bean = getItem(position);

        // A new row is inflated from the given layout for each position, and that layout must hold
        // a tv_guanx text view.
        View view = View.inflate(getContext(), mResourceId, null);

        TextView name = (TextView) view
                .findViewById(R.id.tv_guanx);

        name.setTextSize(13);

        name.setText(bean.getSubjectName());

        return view;
    }
}
