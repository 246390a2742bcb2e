/*
 * Feeds an ExpandableListView from a list of AddressBookFamilyModel, with one group row per entry
 * labelled by getGradeClass() and one child row per InfoBean in its getInfo() list. Child rows are
 * drawn by the static personView of AddressGroupExpandableListViewaAdapter and show
 * getStudentName() with getPhotoColor(). Taps on a child's phone and message icons reach the
 * FamilyListener given through setClickListener. Ids are plain positions and are declared
 * unstable.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;

import java.util.List;

/**
 * Parent contacts: the teacher's classes, each with its students; the phone and message icons
 * go to the listener.
 */
public class AddressFaimilyExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Each call receives the InfoBean of the row whose icon was tapped.
     */
    public interface FamilyListener {
        void callPhone(AddressBookFamilyModel.InfoBean infoBean);

        void sendMsg(AddressBookFamilyModel.InfoBean infoBean);
    }

    private Context context;
    private List<AddressBookFamilyModel> classes;
    /**
     * This is read only inside the icon click handlers, so setClickListener must run before any
     * icon can be tapped.
     */
    private FamilyListener clickListener;

    public AddressFaimilyExpandableListViewAdapter(Context context, List<AddressBookFamilyModel> classes) {
        this.context = context;
        // The list is kept by reference, so later changes to it show once the adapter is notified.
        this.classes = classes;
    }

    public void setClickListener(FamilyListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        return classes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are its getInfo() list, which must not be null because size() is
        // called on it directly.
        return classes.get(groupPosition).getInfo().size();
    }

    @Override
    public AddressBookFamilyModel getGroup(int groupPosition) {
        return classes.get(groupPosition);
    }

    @Override
    public AddressBookFamilyModel.InfoBean getChild(int groupPosition, int childPosition) {
        return classes.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are not unique across groups, and
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A layout is inflated only when there is no recycled row; a recycled row keeps its
            // views and gets new text.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_group_parent, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(getGroup(groupPosition).getGradeClass());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final AddressBookFamilyModel.InfoBean bean = getChild(groupPosition, childPosition);
        // personView refills a recycled row in place, so the listeners set below replace those of
        // the row's earlier bean.
        View view = AddressGroupExpandableListViewaAdapter.personView(context, convertView, parent, bean.getStudentName(), bean.getPhotoColor());
        view.findViewById(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured final, so a tap reports the child this row was last bound to.
                clickListener.callPhone(bean);
            }
        });
        view.findViewById(R.id.iv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.sendMsg(bean);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list also deliver taps on the child row itself.
        return true;
    }
}
