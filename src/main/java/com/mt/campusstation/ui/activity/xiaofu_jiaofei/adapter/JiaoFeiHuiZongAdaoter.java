/*
 * Backs a two-level expandable list of fee totals. Each group is a grade, with its total fee and a
 * teacher call button. Each child is one of that grade's classes, with its own total and call
 * button. Both levels read straight from the list passed to the constructor, indexed by group and
 * child position on every call. Tapping a phone icon dials the stored teacher number, or shows a
 * short toast when the number is empty. Tapping a child's details text forwards its two positions
 * to the registered OnChildClick.
 */
package com.mt.campusstation.ui.activity.xiaofu_jiaofei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.JiaoFeiHuiZongEntity;
import com.mt.campusstation.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class JiaoFeiHuiZongAdaoter extends BaseExpandableListAdapter {
    /**
     * Grade list. The constructor replaces this empty default with the caller's own list
     * reference, so later edits to that list appear once the adapter is told to refresh.
     */
    List<JiaoFeiHuiZongEntity.GradeInfosBean> entities = new ArrayList<>();

    /**
     * Optional receiver for child detail taps. It stays null until setOnChildClick is called, and
     * taps are ignored while it is null.
     */
    OnChildClick onChildClick;

    public JiaoFeiHuiZongAdaoter(Context contex, List<JiaoFeiHuiZongEntity.GradeInfosBean> entitys) {
        context=contex;

        entities=entitys;
    }

    private Context context;


    @Override
    public int getGroupCount() {
        return entities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from each grade's class list, so every grade must carry a non-null
        // class list.
        return entities.get(groupPosition).getClassList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions. Because hasStableIds returns false, the list does not expect
        // them to survive data changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder holder;
        // Only a fresh row is inflated and has its views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new GroupHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.item_jiaofei_huizong_group, null);
            holder.grade_name=(TextView)convertView.findViewById(R.id.grade_name);
            holder.mdinggou_count = (TextView)convertView.findViewById(R.id.dinggou_count);
            holder.mdinggou_tao_count = (TextView)convertView.findViewById(R.id.dinggou_tao_count);
            holder.mjiantou = (ImageView) convertView.findViewById(R.id.jiantou);
            holder.mcall_image = (ImageView) convertView.findViewById(R.id.call_image);
            holder.mjiaofei_huizong_item_group = (LinearLayout) convertView.findViewById(R.id.jiaofei_huizong_item_group);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();


        }

        holder.grade_name.setText(entities.get(groupPosition).getGradeName());
        // Joining with an empty string turns the fee into text, so a number is never passed to the
        // setText overload that takes a resource id.
        holder.mdinggou_count.setText(""+entities.get(groupPosition).getTotalFee());
        // The listener is replaced on every bind. Otherwise a recycled row would still dial the
        // number of the grade it showed before. The captured groupPosition is read only when the
        // icon is tapped.
        holder.mcall_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(entities.get(groupPosition).getTeacherTelephone())) {
                AppUtils.dial(entities.get(groupPosition).getTeacherTelephone(), context);
            } else {
                SystemUtils.getInstance().showShortToast(context, "暂无电话号码");
            }

            }
        });
        // The arrow icon follows the expanded state and is set on both branches, because a
        // recycled row may carry the other icon.
        if (isExpanded) {
            holder.mjiantou.setImageResource(R.drawable.icon_top_new);
        } else {

            holder.mjiantou.setImageResource(R.drawable.icon_down_s);
        }


        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder  holder;
        if (convertView == null) {
            holder = new ChildHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_jiaofei_huizong_child, null);
            holder.mclass_name = (TextView) convertView.findViewById(R.id.class_name);
            holder.mdinggou_count = (TextView) convertView.findViewById(R.id.dinggou_count);
            holder.mcall_image = (ImageView) convertView.findViewById(R.id.call_image);
            holder.mdetails_name = (TextView) convertView.findViewById(R.id.details_name);


            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.mclass_name.setText(entities.get(groupPosition).getClassList().get(childPosition).getClassName());
        holder.mdinggou_count.setText(""+entities.get(groupPosition).getClassList().get(childPosition).getTotalFee());
        holder.mclass_name.setText(entities.get(groupPosition).getClassList().get(childPosition).getClassName());
        // As in the group row, the listeners are set again on each bind so that they capture this
        // row's group and child positions.
        holder.mcall_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(entities.get(groupPosition).getClassList().get(childPosition).getTeacherTelephone())) {
                AppUtils.dial(entities.get(groupPosition).getClassList().get(childPosition).getTeacherTelephone(), context);
            } else {
                SystemUtils.getInstance().showShortToast(context, "暂无电话号码");
            }

            }
        });
        holder.mdetails_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detail taps pass both positions so the receiver can look the class up in the
                // same list; for example, the second class of the first grade gives (0, 1).
                if (onChildClick!=null){
                    onChildClick.onItemClick(groupPosition,childPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected and clicked through the list itself.
        return true;
    }

    /**
     * Caches a child row's views. getChildView fills only the class name, total, call icon and
     * details text.
     */
    class ChildHolder {

        private LinearLayout mhuizong_child_item;
        public ImageView mjiantou;
        public TextView mclass_name;
        public TextView mdinggou_count;
        public TextView mdinggou_tao_count;
        public ImageView mcall_image;
        public TextView mdetails_name;
    }

    /**
     * Caches a group row's views, which are looked up once per inflated row.
     */
    class GroupHolder {

        public ImageView  mjiantou;
        public TextView grade_name;
        public TextView mdinggou_count;
        public TextView mdinggou_tao_count;
        public LinearLayout mjiaofei_huizong_item_group;
        public ImageView mcall_image;

    }
    /**
     * Callback for a tap on a child's details text. It receives the grade position and the class
     * position.
     */
    public    interface  OnChildClick{
        void onItemClick(int  groudPosition,int childPosition);
    }
    public  void  setOnChildClick(OnChildClick onChildClick){

        this.onChildClick=onChildClick;

    }
}
