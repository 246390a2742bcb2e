/*
 * Adds tick boxes to the rows of AddressGroupExpandableListViewaAdapter. The selection is kept in
 * the shared set MyApplication.beanListn, not in the adapter. Each box click updates that set,
 * redraws the list so the group and child boxes agree, and gives TestListener a copy of the set. A
 * group click also reports its position to TestListener2. Both listeners must be set before any
 * box can be clicked.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mt.campusstation.R;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.interfaces.OnAddressBookGroupOptionListener;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The groups with tick boxes: a person's box adds or removes the person in
 * MyApplication.beanListn, a group's box ticks or unticks all its people and opens the group.
 */
public class AddressGroupExpandableListViewSelectAdapter extends AddressGroupExpandableListViewaAdapter {

    public interface TestListener {
        void OnCheckChild(Set<AddressGroupModel.InfoBean> beanListn);
    }

    public interface TestListener2 {
        void OnCheckExPendGroup(int gourpPosition);
    }

    private TestListener testListener;
    private TestListener2 testListener2;

    public AddressGroupExpandableListViewSelectAdapter(Context context, List<AddressGroupModel> groups, OnAddressBookGroupOptionListener listener) {
        // The base class keeps the groups and the listener that handles taps on a person's row and
        // icons.
        super(context, groups, listener);
    }

    public void setTestListener(TestListener testListener) {
        this.testListener = testListener;
    }

    public void setTestListener2(TestListener2 testListener2) {
        this.testListener2 = testListener2;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        final CheckBox box = (CheckBox) view.findViewById(R.id.cb_group);
        final List<AddressGroupModel.InfoBean> people = getGroup(groupPosition).getInfo();
        box.setVisibility(View.VISIBLE);
        // A group shows ticked only when it has people and all of them are selected, so an empty
        // group never shows ticked. Example: if 2 of 3 people are chosen, the box is unticked.
        box.setChecked(!people.isEmpty() && MyApplication.beanListn.containsAll(people));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The people are removed first and then added back if the box is now checked, so
                // the whole group ends up either fully in or fully out, whatever part of it was
                // chosen before.
                MyApplication.beanListn.removeAll(people);
                if (box.isChecked()) {
                    MyApplication.beanListn.addAll(people);
                }
                // Redrawing refreshes every child box and every other group box that holds the
                // same people.
                changed();
                testListener2.OnCheckExPendGroup(groupPosition);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        final CheckBox box = (CheckBox) view.findViewById(R.id.cb_child);
        final AddressGroupModel.InfoBean bean = getChild(groupPosition, childPosition);
        box.setVisibility(View.VISIBLE);
        // The box state is taken from the shared set on every bind, because a recycled row would
        // otherwise keep the box state of its earlier person.
        box.setChecked(MyApplication.beanListn.contains(bean));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.beanListn.remove(bean);
                if (box.isChecked()) {
                    MyApplication.beanListn.add(bean);
                }
                changed();
            }
        });
        return view;
    }

    private void changed() {
        notifyDataSetChanged();
        // The listener gets a new LinkedHashSet copy, so later changes to the shared set do not
        // change what it holds.
        testListener.OnCheckChild(new LinkedHashSet<>(MyApplication.beanListn));
    }
}
