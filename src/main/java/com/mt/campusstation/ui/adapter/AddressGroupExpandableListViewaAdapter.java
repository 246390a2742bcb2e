/*
 * Backs an ExpandableListView with AddressGroupModel entries as groups, labelled by
 * getGroupName(), and the InfoBeans in their getInfo() lists as children. Child rows are built by
 * the static personView, which the family adapter also calls. Every tap on a child row or on its
 * phone or message icon goes to one OnAddressBookGroupOptionListener, together with the tapped
 * view and the bean. The context and groups fields are protected so that the select subclass can
 * use them.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.interfaces.OnAddressBookGroupOptionListener;
import com.mt.campusstation.ui.mview.ColorTextView;

import java.util.List;

/**
 * Address book groups with their people; a tap on a person's row, phone or message icon goes to
 * the listener.
 */
public class AddressGroupExpandableListViewaAdapter extends BaseExpandableListAdapter {

    protected Context context;
    /**
     * The list is kept by reference, so later changes show once the adapter is notified.
     */
    protected List<AddressGroupModel> groups;
    private OnAddressBookGroupOptionListener listener;

    public AddressGroupExpandableListViewaAdapter(Context context, List<AddressGroupModel> groups, OnAddressBookGroupOptionListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getInfo() list must not be null, because it is used directly for the count
        // and for getChild.
        return groups.get(groupPosition).getInfo().size();
    }

    @Override
    public AddressGroupModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public AddressGroupModel.InfoBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A layout is inflated only when there is no recycled row to reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_group_parent, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(getGroup(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final AddressGroupModel.InfoBean bean = getChild(groupPosition, childPosition);
        View view = personView(context, convertView, parent, bean.getName(), bean.getPhotoColor());
        // One listener object serves the row and both icons, so the View passed to onOption is the
        // only way the receiver can tell which one was tapped.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOption(v, bean);
            }
        };
        view.setOnClickListener(click);
        view.findViewById(R.id.iv_phone).setOnClickListener(click);
        view.findViewById(R.id.iv_msg).setOnClickListener(click);
        return view;
    }

    /** A person's row: the last character of the name in a badge of its colour, and the name. */
    static View personView(Context context, View convertView, ViewGroup parent, String name, String color) {
        // The child layout is inflated only when nothing is recycled; otherwise the given row is
        // refilled in place.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_group_child, parent, false);
        }
        ColorTextView badge = (ColorTextView) convertView.findViewById(R.id.tv_name);
        // The badge shows the last character of the name, so "Wang" gives "g". An empty name makes
        // substring get index -1 and throw.
        badge.setmTitleText(name.substring(name.length() - 1));
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything it does not recognise, so getPhotoColor() must
        // return such a string.
        badge.setCtvBackgroundColor(Color.parseColor(color));
        ((TextView) convertView.findViewById(R.id.tv_name2)).setText(name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
