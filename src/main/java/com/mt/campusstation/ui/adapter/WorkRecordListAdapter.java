/*
 * Fills a ListView with homework records in one of two modes, chosen by the state given to the
 * constructor. In mode 0 each row shows a per-class summary: assignment date, class name and
 * committed/total count. In any other mode each row is one assignment with its title, time and
 * commit status. Unfinished work is moved to a second, greyed row layout. Rows are reused through
 * convertView, and the looked-up views are cached in a holder stored as the view's tag.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.WorkListEntity;

import java.util.List;

/**
 * A classic BaseAdapter: the ListView calls getCount, then getView for each visible position,
 * passing back old rows to reuse.
 */
public class WorkRecordListAdapter extends BaseAdapter {

    private Context mContext;
    private List<WorkListEntity.WorkData> mList;
    private int state; // 0 -> 按班级显示提交数, 非0 -> 显示作业及提交状态

    public WorkRecordListAdapter(Context context, List<WorkListEntity.WorkData> workData, int state) {
        mContext = context;
        mList = workData;
        this.state = state;
    }

    @Override
    public int getCount() {
        // Precondition: the list must be non-null, as size() is called on it directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MyHolder holder;
        // Each row is inflated only once. Later calls reuse the convertView and read its cached
        // holder back from the tag.
        if (convertView == null){
           view = View.inflate(mContext, R.layout.activity_item_work_record,null);
            holder = new MyHolder();
            holder.tv_subject_work = (TextView) view.findViewById(R.id.tv_subject_work);
            holder.tv_subject_time = (TextView) view.findViewById(R.id.tv_subject_time);
            holder.tv_subject_state = (TextView) view.findViewById(R.id.tv_subject_state);

            //未完成的作业
            holder.tv_subject_work_j = (TextView) view.findViewById(R.id.tv_subject_work_j);
            holder.tv_subject_time_j = (TextView) view.findViewById(R.id.tv_subject_time_j);
            holder.tv_subject_state_j = (TextView) view.findViewById(R.id.tv_subject_state_j);
            //布局
            holder.mRl = (RelativeLayout) view.findViewById(R.id.rl_yesWork);
            holder.mRl1 = (RelativeLayout) view.findViewById(R.id.rl_noWork_j);

            // Storing the holder as the tag is what lets the reuse branch skip the findViewById
            // calls.
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (MyHolder) view.getTag();
        }
        // Mode 0 fills only the first layout and leaves both layouts' visibility as inflated. E.g.
        // 18 of 30 submitted shows "18/30".
        if (state == 0){
            holder.tv_subject_work.setText(mList.get(position).getAssigningDateTimeText());
            holder.tv_subject_time.setText(mList.get(position).getClassFullName());
            holder.tv_subject_state.setText(mList.get(position).getCommitedCount()+"/"+mList.get(position).getTotalCount());
        }else{
            // Precondition: getCommitStatusText must be non-null. Only the exact text "未完成" picks
            // the greyed layout.
            if (mList.get(position).getCommitStatusText().equals("未完成")){
                holder.mRl.setVisibility(View.GONE);
                holder.mRl1.setVisibility(View.VISIBLE);
                holder.tv_subject_work_j.setText(mList.get(position).getWorkTitle());
                holder.tv_subject_time_j.setText(mList.get(position).getAssigningDateTime());
                holder.tv_subject_state_j.setText(mList.get(position).getCommitStatusText());
                // The grey is fully opaque, as the 0xff alpha byte gives.
                holder.tv_subject_work_j.setTextColor(0xffacacac);
                holder.tv_subject_time_j.setTextColor(0xffacacac);
                holder.tv_subject_state_j.setTextColor(0xffacacac);
            }else{
                // Both visibilities are set in each branch, so a reused row that showed unfinished
                // work swaps back to the first layout.
                holder.mRl.setVisibility(View.VISIBLE);
                holder.mRl1.setVisibility(View.GONE);
                holder.tv_subject_work.setText(mList.get(position).getWorkTitle());
                holder.tv_subject_time.setText(mList.get(position).getAssigningDateTime());
                holder.tv_subject_state.setText(mList.get(position).getCommitStatusText());
            }
        }

        return view;
    }

    /**
     * Holds the views of both layouts, since a reused row may switch between them.
     */
    class MyHolder{
       TextView tv_subject_work;
       TextView tv_subject_time;
       TextView tv_subject_state;
       TextView tv_subject_work_j;
       TextView tv_subject_time_j;
       TextView tv_subject_state_j;
       RelativeLayout mRl;
       RelativeLayout mRl1;
    }
}
