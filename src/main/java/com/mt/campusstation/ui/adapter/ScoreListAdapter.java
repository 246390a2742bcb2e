/*
 * Feeds a two-level expandable list of score results: each group is one StudentResultbean with a
 * label and a total score, and its children are that result's subject scores. Both kinds of row
 * keep their views in holder objects stored as the view tag, so a recycled row is rebound without
 * new lookups. The type and name passed to the constructor decide how the group labels read.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.score.StudentResultbean;
import com.mt.campusstation.bean.score.SubjectBean;
import com.mt.campusstation.utils.StringUtil;

import java.util.List;

public class ScoreListAdapter extends BaseExpandableListAdapter {
    private Context mContent;
    List<StudentResultbean> arrayList_groupData;
    /**
     * Label mode: 1 labels each group with the student name, and any other value uses name plus
     * batch name; only 0 shows the batch date.
     */
    int type;
    String name;
    String naem;

    public ScoreListAdapter(Context context, List<StudentResultbean> arrayList_groupData, int type, String name) {
        this.mContent = context;
        this.arrayList_groupData = arrayList_groupData;
        this.type = type;
        this.name = name;
    }

    // 获得组内元素数量
    @Override
    public int getGroupCount() {
        return arrayList_groupData.size();
    }

    // 获得子元素数量
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null subject list counts as no children. getGroupView treats null and empty alike as "no
        // scores".
        int size = arrayList_groupData.get(groupPosition).getResultSubjectData() == null ? 0 : arrayList_groupData.get(groupPosition).getResultSubjectData().size();
        return size;
    }

    // 获得当前的组内元素
    @Override
    public Object getGroup(int groupPosition) {
        return arrayList_groupData.get(groupPosition);
    }

    // 获得当前组内的子元素
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not check for a null subject list; the list asks only
        // for children below the count, and that count is 0 in that case.
        return arrayList_groupData.get(groupPosition).getResultSubjectData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    /**
     * Only the child position is returned, so child ids are unique within one group and not across
     * groups.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 分组列表项视图
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MyGroupHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContent, R.layout.item_score_name_type, null);
            holder = new MyGroupHolder();
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_overall_score);
            holder.tv_score_name_type_time = (TextView) convertView.findViewById(R.id.tv_score_name_type_time);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_student_score_name);
            holder.tv_score_name_type_time = (TextView) convertView.findViewById(R.id.tv_score_name_type_time);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);// 有复用去重
        } else {
            holder = (MyGroupHolder) convertView.getTag();
        }
        if (isExpanded)
            holder.img.setImageResource(R.drawable.icon_top);
        else
            holder.img.setImageResource(R.drawable.icon_down);

        // This sets the first group's batch date. For type 0 it is then replaced below by this
        // group's own date, and for other types the view is hidden.
        holder.tv_score_name_type_time.setText(arrayList_groupData.get(0).getBatchDateTime());
        // For example, with name "Math" and batch name "Midterm", a group in a mode other than 1
        // reads "Math-Midterm".
        if (type == 1)
            holder.tv_name.setText(arrayList_groupData.get(groupPosition).getStudentName());
        else
            holder.tv_name.setText(name + "-" + arrayList_groupData.get(groupPosition).getBatchName());
        // A group with no subject scores hides the expand arrow and shows 无成绩 in place of a score;
        // any other group shows its score followed by 分, so 85 becomes "85分".
        if (arrayList_groupData.get(groupPosition).getResultSubjectData() == null || arrayList_groupData.get(groupPosition).getResultSubjectData().size() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.tv_score.setTextColor(mContent.getResources().getColor(R.color.gray));
            holder.tv_name.setTextColor(mContent.getResources().getColor(R.color.gray));
            holder.tv_score.setText("无成绩");
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.tv_score.setTextColor(mContent.getResources().getColor(R.color.gray));
            holder.tv_name.setTextColor(mContent.getResources().getColor(R.color.gray));
            holder.tv_score.setText(arrayList_groupData.get(groupPosition).getScore() + "分");
        }
        if (type == 0) {
            holder.tv_score_name_type_time.setVisibility(View.VISIBLE);
            holder.tv_score_name_type_time.setText(arrayList_groupData.get(groupPosition).getBatchDateTime());
        } else {
            holder.tv_score_name_type_time.setVisibility(View.GONE);
        }
        return convertView;
    }

    // 分组子项视图
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyChildHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContent, R.layout.item_score_init, null);

            holder = new MyChildHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.rel_head = (LinearLayout) convertView.findViewById(R.id.rel_head);
            holder.linear_foot = (LinearLayout) convertView.findViewById(R.id.linear_foot);
            holder.tv_xx = (TextView) convertView.findViewById(R.id.tv_xx);
            holder.tv_ping = (TextView) convertView.findViewById(R.id.tv_ping);
            holder.mtv_icon_right = (ImageView) convertView.findViewById(R.id.tv_icon_right);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (MyChildHolder) convertView.getTag();
        }
        // Children are drawn only when the group has subject scores. Because the count is 0 for a
        // null or empty list, this guard holds in normal use; when it fails, the row is returned
        // unchanged.
        if (arrayList_groupData.get(groupPosition).getResultSubjectData() != null && arrayList_groupData.get(groupPosition).getResultSubjectData().size() > 0) {
            // A subject whose isDetail equals "1" gets an enabled 详情 label, and any other value
            // disables the label and shows 无.
            if (StringUtil.isSameString(((SubjectBean) arrayList_groupData.get(groupPosition).getResultSubjectData().get(childPosition)).getIsDetail(), "1")) {
                holder.tv_xx.setEnabled(true);
                holder.tv_xx.setText("详情");
                holder.tv_xx.setTextColor(mContent.getResources().getColor(R.color.gray));
            } else {
                holder.tv_xx.setEnabled(false);
                holder.tv_xx.setText("无");
                holder.tv_xx.setTextColor(mContent.getResources().getColor(R.color.gray));
            }
            holder.tv_title.setText(((SubjectBean) arrayList_groupData.get(groupPosition).getResultSubjectData().get(childPosition)).getSubjectName());
            holder.tv_score.setText(((SubjectBean) arrayList_groupData.get(groupPosition).getResultSubjectData().get(childPosition)).getSubjectValue() + "分");
            // The comment belongs to the whole group, so every child row of a group shows the same
            // text; when StringUtil reports the trimmed comment empty, 无评语 is shown instead.
            String ping = arrayList_groupData.get(groupPosition).getComment().trim();
            if (StringUtil.isEmptyString(ping))
                holder.tv_ping.setText("无评语");
            else
                holder.tv_ping.setText(ping);
            // The head section appears only on the first child and the foot only on the last. A
            // group of three subjects shows the head on child 0 and the foot on child 2, and a
            // single subject shows both.
            if (childPosition == 0) {
                holder.rel_head.setVisibility(View.VISIBLE);
            } else
                holder.rel_head.setVisibility(View.GONE);
            if (childPosition == arrayList_groupData.get(groupPosition).getResultSubjectData().size() - 1) {
                holder.linear_foot.setVisibility(View.VISIBLE);
            } else
                holder.linear_foot.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the four group-row views found in item_score_name_type.
     */
    class MyGroupHolder {
        TextView tv_score;
        TextView tv_name;
        TextView tv_score_name_type_time;
        ImageView img;
    }

    /**
     * Caches the child-row views found in item_score_init, reused through the row's tag.
     */
    class MyChildHolder {
        TextView tv_title;
        LinearLayout rel_head;
        LinearLayout linear_foot;
        TextView tv_xx;
        TextView tv_ping;
        ImageView mtv_icon_right;
        TextView tv_score;
    }
}
