/*
 * Backs a list of boxes whose size the user can change. getView builds or reuses a row and fills
 * it from the BoxItem at that position. It also wires the row's size text to a SizePopwindow built
 * from the shared size list. A pick in the popup writes the chosen option's explanation and model
 * onto that same BoxItem, and notifyDataSetChanged then redraws the rows so the new text shows.
 * The adapter keeps the caller's list references rather than copies, so the caller sees the edited
 * BoxItem objects.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.View.SizePopwindow;
import com.mt.campusstation.bean.BoxItem;
import com.mt.campusstation.bean.SpectableDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per BoxItem. Tapping a row's size text opens a SizePopwindow listing the size
 * options, anchored to the screen's title bar; a pick becomes that row's size.
 */
public class ChangeSizeAdapter extends BaseAdapter {
    private Context context;
    private List<SpectableDataBean> sizeList = new ArrayList<>();
    private List<BoxItem> beanList = new ArrayList<>();
    //索引
    private int boxIdex = 999;
    /**
     * Anchor view passed to SizePopwindow.show, so the popup is placed against this view and not
     * against the tapped row.
     */
    private View toolbar;

    /**
     * Stores the given lists as they are; later changes to them show up on the next redraw.
     */
    public ChangeSizeAdapter(Context context, List<BoxItem> beanList, List<SpectableDataBean> sizeList, int boxIdex, View toolbar) {
        this.context = context;
        this.beanList = beanList;
        this.sizeList = sizeList;
        this.boxIdex = boxIdex;
        this.toolbar = toolbar;

    }


    @Override
    public int getCount() {
        // One row per box; beanList must not be null or this throws.
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        hodlerview hodle = null;

        // Captured by the click listener below, so a pick edits the item bound to this row at its
        // most recent bind.
        BoxItem bean = beanList.get(i);
        // Inflates and caches the child views only for a new row; a recycled row reuses its holder
        // from the tag.
        if (view == null) {
            hodle = new hodlerview();
            view = View.inflate(context, R.layout.changesize_item, null);
            hodle.changesize_item_title = (TextView) view.findViewById(R.id.changesize_item_title);
            hodle.changesize_item_size = (TextView) view.findViewById(R.id.changesize_item_size);
            hodle.mline_view = (View) view.findViewById(R.id.line_view);
            hodle.mview_10 = (View) view.findViewById(R.id.view_10);
            view.setTag(hodle);
        } else {
            hodle = (hodlerview) view.getTag();
        }
        // Only the last row shows the spacer and divider. With 3 boxes, position 2 gets them and
        // positions 0 and 1 hide them. Setting GONE explicitly matters because a recycled view may
        // still be VISIBLE.
        if (i == beanList.size() - 1) {
            hodle.mview_10.setVisibility(View.VISIBLE);
            hodle.mline_view.setVisibility(View.VISIBLE);
        } else {
            hodle.mview_10.setVisibility(View.GONE);
            hodle.mline_view.setVisibility(View.GONE);
        }
        // The title is the box name plus a 1-based index; a box named "A" at position 0 reads
        // "A_1".
        hodle.changesize_item_title.setText(bean.getBoxName() + "_" + (1 + i));
        hodle.changesize_item_size.setText(bean.getSpecExplain());
        // The listener is replaced on every bind, so a recycled view never edits the item it
        // showed before.
        hodle.changesize_item_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no size options the tap does nothing and no popup opens.
                if (sizeList.size() > 0) {
                    SizePopwindow sizePopwindow = new SizePopwindow(context, sizeList);
                    sizePopwindow.setOnDialogClickListener(new SizePopwindow.OnDialogClickListener() {
                        @Override
                        public void mOnItemClickListener(View v, String spectableDataBean, int position) {
                            // The position indexes sizeList; the string argument from the popup is
                            // not used.
                            bean.setSpecExplain(sizeList.get(position).getSpecExplain());
                            bean.setSpecModel(sizeList.get(position).getSpecModel());
                            // Redraws every row so the changed size text appears.
                            notifyDataSetChanged();
                            sizePopwindow.dismiss();
                        }
                    });
                    sizePopwindow.show(toolbar);
                }
            }
        });
        return view;
    }

    class hodlerview {

        public TextView changesize_item_title;
        public TextView changesize_item_size;
        View mline_view;
        View mview_10;
    }
}
