/*
 * Feeds a two-level expandable list. Groups are grade entries, and each grade's children come from
 * its getChildList. Group rows show the grade name, order count and uniform count, with an arrow
 * that follows the expansion state. Child rows show the same figures per class. Both levels offer
 * a call button that dials the entry's getLinkmanId, or shows a toast when it is empty. Tapping a
 * child's details text reports the group and child positions to the listener set through
 * setOnChiclClick.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.R;
import com.mt.campusstation.bean.CloseDingGouProgressBean;
import com.mt.campusstation.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class CloseDingGou_PrincipalAdaoter extends BaseExpandableListAdapter {
    onChildClick onChildClick;
    List<CloseDingGouProgressBean.GradeOrderInfoListBean> GradeOrderInfoList = new ArrayList<>();
    private Context context;

    public CloseDingGou_PrincipalAdaoter(Context context, List<CloseDingGouProgressBean.GradeOrderInfoListBean> GradeOrderInfoList) {
        this.context = context;
        this.GradeOrderInfoList = GradeOrderInfoList;
    }

    @Override
    public int getGroupCount() {
        return GradeOrderInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count comes straight from the grade's child list, so that list must be non-null
        // for every group.
        return GradeOrderInfoList.get(groupPosition).getChildList().size();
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
        // Ids are just positions and hasStableIds is false, so the list does not rely on ids to
        // keep expansion state.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder holder = null;
        // New group rows inflate the group layout and cache their views in a holder; reused rows
        // read the holder from the tag.
        if (view == null) {
            holder = new GroupHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_erji_dinggou_jindu_group,
                    null);
            holder.mclass_name = (TextView) view.findViewById(R.id.class_name);
            holder.mdinggou_count = (TextView) view.findViewById(R.id.dinggou_count);
            holder.mdinggou_tao_count = (TextView) view.findViewById(R.id.dinggou_tao_count);
            holder.mjiantou = (ImageView) view.findViewById(R.id.jiantou);
            holder.mcall_image = (ImageView) view.findViewById(R.id.call_image);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        holder.mclass_name.setText(GradeOrderInfoList.get(groupPosition).getGradeName());
        // Appending "" turns the count into text, so setText shows the digits rather than treating
        // a number as a string resource id.
        holder.mdinggou_count.setText(GradeOrderInfoList.get(groupPosition).getOrderNumber() + "");
        holder.mdinggou_tao_count.setText(GradeOrderInfoList.get(groupPosition).getOrderUniformNumber() + "");
        // The linkman id is dialed as a phone number; when it is empty, a toast says there is no
        // phone number.
        holder.mcall_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(GradeOrderInfoList.get(groupPosition).getLinkmanId())) {
                    AppUtils.dial(GradeOrderInfoList.get(groupPosition).getLinkmanId(), context);
                } else {
                    SystemUtils.getInstance().showShortToast(context, "暂无电话号码");
                }
            }
        });
        // The arrow icon is reset on every bind to match the current expansion, so reused rows do
        // not keep a stale arrow.
        if (isExpanded) {
            holder.mjiantou.setImageResource(R.drawable.icon_top_new);
        } else {
            holder.mjiantou.setImageResource(R.drawable.icon_down_s);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder holder = null;
        // Same holder reuse as for groups, with the child layout and an extra details text.
        if (view == null) {
            holder = new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_erji_dinggou_jindu_child, null);
            holder.mclass_name = (TextView) view.findViewById(R.id.class_name);
            holder.mdinggou_count = (TextView) view.findViewById(R.id.dinggou_count);
            holder.mdinggou_tao_count = (TextView) view.findViewById(R.id.dinggou_tao_count);
            holder.mjiantou = (ImageView) view.findViewById(R.id.jiantou);
            holder.mdetails_name = (TextView) view.findViewById(R.id.details_name);
            holder.mcall_image = (ImageView) view.findViewById(R.id.call_image);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // Every field is looked up as group, then child list, then child, each at bind time for
        // the given positions.
        holder.mclass_name.setText(GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getClassName());
        holder.mdinggou_count.setText(GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getOrderNumber() + "");
        holder.mdinggou_tao_count.setText(GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getOrderUniformNumber() + "");
        // groupPosition and childPosition are final so the handlers keep the positions of this
        // bind.
        holder.mcall_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getLinkmanId())) {
                    AppUtils.dial(GradeOrderInfoList.get(groupPosition).getChildList().get(childPosition).getLinkmanId(), context);
                } else {
                    SystemUtils.getInstance().showShortToast(context, "暂无电话号码");
                }
            }
        });
        // Tapping the details text forwards both positions only if a listener was set; otherwise
        // it does nothing.
        holder.mdetails_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChildClick != null) {
                    onChildClick.onChildItemClick(groupPosition, childPosition);
                }
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the expandable list to deliver child clicks.
        return true;
    }

    public void setOnChiclClick(onChildClick onChiclClick) {
        this.onChildClick = onChiclClick;
    }

    /**
     * position is the group index and positions is the child index within that group.
     */
    public interface onChildClick {
        void onChildItemClick(int position, int positions);
    }

    class GroupHolder {

        public TextView mclass_name;
        public TextView mdinggou_count;
        public TextView mdinggou_tao_count;
        public ImageView mjiantou;
        public ImageView mcall_image;
    }


    class ChildHolder {

        public TextView mclass_name;
        public TextView mdinggou_count;
        public TextView mdinggou_tao_count;
        public ImageView mjiantou;
        public TextView mdetails_name;
        public ImageView mcall_image;
    }
}
