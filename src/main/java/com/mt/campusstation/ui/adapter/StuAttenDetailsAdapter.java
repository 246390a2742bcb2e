/*
 * Lists one student's attendance entries, each row showing the clock-in type text and its time.
 * Rows come from the shared ViewHolderHelper, so views are addressed by id. Entries of the type
 * "出校时间" are drawn in blue and all others in grey.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.StudentInfoEntity;

import java.util.List;

/**
 * Description: 学生考勤明细
 */
public class StuAttenDetailsAdapter extends RecyclerView.Adapter<ViewHolderHelper> {

    private Context context;
    private List<StudentInfoEntity> entities;


    public StuAttenDetailsAdapter(Context context, List<StudentInfoEntity> entities) {
        this.context = context;
        this.entities = entities;
    }


    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {

        // ViewHolderHelper builds the row from this layout. Ids are looked up through it in the
        // bind step.
        return ViewHolderHelper.get(context, parent, R.layout.item_student_atten_details);
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, final int position) {
        // Precondition: getClockInTypeText must be non-null, because equals is called on it.
        StudentInfoEntity entity = entities.get(position);
        holder.setText(R.id.item_tag, entity.getClockInTypeText());
        holder.setText(R.id.item_time, entity.getClockInTime());
        // The colour is set in both branches, so a recycled row never keeps the colour of the row
        // it showed before.
        if (entity.getClockInTypeText().equals("出校时间")){
            holder.setTextColorRes(R.id.item_tag, R.color.color_4ba9e9);
            holder.setTextColorRes(R.id.item_time, R.color.color_4ba9e9);
        }else {
            holder.setTextColorRes(R.id.item_tag, R.color.color_666666);
            holder.setTextColorRes(R.id.item_time, R.color.color_666666);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return entities != null ? entities.size(): 0;
    }


}
