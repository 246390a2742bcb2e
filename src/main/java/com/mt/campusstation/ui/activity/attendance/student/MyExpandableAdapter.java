/*
 * Backs an ExpandableListView with students as groups and each student's clock-in records as
 * children, drawing both with the same two-text row layout. refresh swaps in a new group list,
 * notifies the view and then expands every group through the ExpandableListView passed at
 * construction. Group and child ids are plain positions, and children cannot be selected.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;

import java.util.List;

/**
 * One group per student (name and handled result or record status), its clock-ins as children;
 * every group is opened when the list is refreshed.
 */
public class MyExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<StuAllAttendanceModel.InListBean> groupList;
    /**
     * Kept only so that refresh can expand the groups after new data arrives.
     */
    private ExpandableListView listView;

    public MyExpandableAdapter(Context context, List<StuAllAttendanceModel.InListBean> groupList, ExpandableListView listView) {
        this.context = context;
        this.groupList = groupList;
        this.listView = listView;
    }

    public void refresh(List<StuAllAttendanceModel.InListBean> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
        // Runs after the notify and opens each group of the new list, so a refreshed list always
        // appears fully expanded. groupList must not be null here or in getGroupCount.
        for (int i = 0; i < groupList.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<StuAllAttendanceModel.InListBean.ListBean> list = groupList.get(groupPosition).getList();
        // A student whose record list is null counts as having no children.
        return list == null ? 0 : list.size();
    }

    @Override
    public StuAllAttendanceModel.InListBean getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public StuAllAttendanceModel.InListBean.ListBean getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which fits hasStableIds reporting false: an id follows the
        // position, not the student.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        StuAllAttendanceModel.InListBean group = getGroup(groupPosition);
        // The handled result wins whenever it is non-null, even if it is empty. Only a null result
        // falls back to the record status, and when both are null the row shows an empty string.
        Object result = group.getProcessResult() != null ? group.getProcessResult() : group.getRecordStatus();
        return row(convertView, parent, group.getStudentName(), result == null ? "" : String.valueOf(result));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StuAllAttendanceModel.InListBean.ListBean child = getChild(groupPosition, childPosition);
        return row(convertView, parent, child.getClockInExplain(), child.getSWXKTime());
    }

    private View row(View convertView, ViewGroup parent, String tag, String time) {
        // Groups and children inflate the same layout, so a recycled view of either kind can be
        // reused for both.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_student_atten_details, null);
        ((TextView) view.findViewById(R.id.item_tag)).setText(tag);
        ((TextView) view.findViewById(R.id.item_time)).setText(time);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
