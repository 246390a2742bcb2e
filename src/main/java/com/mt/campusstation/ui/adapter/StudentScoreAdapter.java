/*
 * Lists exam batches for a single subject. Each row shows the batch name, its date and how many of
 * the students are counted out of the total. Rows are inflated from student_score_item and the
 * views are found once per holder. A tap anywhere on a row's layout reports only the position,
 * through the adapter's own callback interface, which the caller registers with setOnRecycleClick.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.score.ResultListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 学生单科成绩页面的成绩adapter
 */
public class StudentScoreAdapter extends RecyclerView.Adapter<StudentScoreAdapter.StudentHolder> {

    private Context context;
    /**
     * The empty list set here is always replaced by the constructor argument. That argument may be
     * null, which getItemCount turns into zero rows.
     */
    private List<ResultListBean> RestleData =new ArrayList<>();

    public StudentScoreAdapter(Context context, List<ResultListBean> RestleData){
        this.context =context;
        this.RestleData =RestleData;
    }

    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentHolder(LayoutInflater.from(context).inflate(R.layout.student_score_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final StudentHolder holder, final int position) {
        holder.mscore_type.setText(RestleData.get(position).getBatchName());
        holder.mscore_date.setText(RestleData.get(position).getBatchDateTime());
        // The two counts are joined with a slash, e.g. 28 counted out of 30 students shows as
        // "28/30".
        holder.mscore_count.setText(RestleData.get(position).getIncStudentCount()+"/"+RestleData.get(position).getStudentTotal());
        // The listener is attached to the row's whole layout, not just its texts. It is rebuilt on
        // every bind so it holds the current position.
        holder.mstudent_score_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecycleItemClick!=null){
                    onRecycleItemClick.onitemclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Handles a null list passed to the constructor.
        return RestleData != null ? RestleData.size() : 0;
    }

    /**
     * Holds the three text views and the clickable row layout, all found once when the holder is
     * created.
     */
    class StudentHolder extends RecyclerView.ViewHolder {
        TextView mscore_type,mscore_date,mscore_count;
        LinearLayout mstudent_score_layout;
        public StudentHolder(View itemView) {
            super(itemView);
            mscore_type =(TextView) itemView.findViewById(R.id.score_type);
            mscore_date =(TextView) itemView.findViewById(R.id.score_date);
            mscore_count =(TextView) itemView.findViewById(R.id.score_count);
            mstudent_score_layout =(LinearLayout)itemView.findViewById(R.id.student_score_layout);
        }
    }
    //定义回调方法
    public interface OnRecycleItemClick{
        /**
         * Gets the adapter position of the tapped row. Mapping it back to a batch is up to the
         * caller, using the same list.
         */
        void onitemclick(int position);
    }
    /**
     * The field is public, so it can also be set directly. Null means row taps are ignored.
     */
    public OnRecycleItemClick onRecycleItemClick;

    /**
     * The listener is read at tap time, so it can be registered after the list is shown.
     */
    public void setOnRecycleClick(OnRecycleItemClick onRecycleClick){
        this.onRecycleItemClick = onRecycleClick;
    }


}
