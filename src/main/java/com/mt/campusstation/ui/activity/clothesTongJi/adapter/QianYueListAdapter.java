/*
 * ListView adapter that shows one student name per sign plan entity with single selection. Tapping
 * a row stores its index in mPosition, redraws the whole list, and then reports the index to the
 * optional OnItemClick listener. getView paints the stored row with a blue background and white
 * text, and all other rows white with gray text.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SignPlanEntity;

import java.util.List;

public class QianYueListAdapter extends BaseAdapter {//签约列表

    /**
     * Starts at -1, which matches no row index, so nothing looks selected until the first tap.
     */
    private int mPosition = -1;
    Context context;
    List<SignPlanEntity> list;

    LayoutInflater inflater;

    public QianYueListAdapter(Context context, List<SignPlanEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHouder houder = null;
        if (view == null) {
            houder = new ViewHouder();
            // Inflating with a null root drops the layout params of the item XML's root element.
            view = inflater.inflate(R.layout.signread_item, null);
            houder.name = (TextView) view.findViewById(R.id.sign_read_name);
            houder.mitem_sign = (LinearLayout) view.findViewById(R.id.item_sign);
            view.setTag(houder);

        } else {
            houder = (ViewHouder) view.getTag();
        }
        // The listener is set on every getView call and captures this call's index i, so a
        // recycled row reports its current position rather than an older one.
        houder.mitem_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPosition=i;
                // notifyDataSetChanged makes the ListView call getView again for visible rows.
                // That removes the highlight from the old selection and adds it to the new one
                // before the listener is told.
                notifyDataSetChanged();
                if (onItemClick!=null){
                    onItemClick.OnItemclick(i);
                }
            }
        });
        // Both branches set the background and text color, because a recycled row would otherwise
        // keep the selected look of another index.
        if (mPosition == i) {
            houder.mitem_sign.setBackgroundColor(ContextCompat.getColor(context, R.color.color_1d8ae7));

            houder.name.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            houder.mitem_sign.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            houder.name.setTextColor(ContextCompat.getColor(context, R.color.color_b2b2b2));
        }

        houder.name.setText(list.get(i).getStudentName());
        return view;
    }

    OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    public interface OnItemClick{
        void OnItemclick(int position);
    }
    class ViewHouder {
        private TextView name;
        private LinearLayout mitem_sign;
    }
}
