/*
 * Shows students as a grid or list of name tags for attendance. The tag is red when the student's
 * record is abnormal and neutral otherwise. Rows come from ViewHolderHelper. Taps and long taps on
 * the name tag go to one optional listener, which is given the view and the bound position.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.StudentInfoEntity;
import com.mt.campusstation.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Description: 学生考勤列表
 */
public class StudentAttendanceAdapter extends RecyclerView.Adapter<ViewHolderHelper> {
    private Context context;
    private List<StudentInfoEntity> entities;
    /**
     * This stays null until setItemClickListener is called; until then taps do nothing and long
     * taps return false.
     */
    private OnItemClickListener itemClickListener;

    public StudentAttendanceAdapter(Context context, List<StudentInfoEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderHelper.get(context, parent, R.layout.item_student_atten);
    }

    @Override
    public void onBindViewHolder(final ViewHolderHelper holder, final int position) {
        StudentInfoEntity entity = entities.get(position);
        holder.setText(R.id.item_tv_stu, entity.getName());
        // Only isNormal == 0 is treated as abnormal (red text, red rounded border). Any other
        // value, such as 1, gets dark text and the light border.
        if (entity.getIsNormal() == 0) {
            holder.setTextColor(R.id.item_tv_stu, Color.parseColor("#FF5957"));
            holder.setBackgroundRes(R.id.item_tv_stu, R.drawable.border_circular_bead_red);
        } else {
            holder.setTextColor(R.id.item_tv_stu, Color.parseColor("#353535"));
            holder.setBackgroundRes(R.id.item_tv_stu, R.drawable.border_circular_bead_ea);
        }
        // Set again on every bind, so the captured position matches the row's current data.
        holder.setOnClickListener(R.id.item_tv_stu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(view, position);
            }
        });
        // The listener's return value decides whether the long press is consumed.
        holder.setOnLongClickListener(R.id.item_tv_stu, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a listener it returns false, so the long press is not consumed and the
                // normal click handling can still happen.
                return itemClickListener != null ?
                        itemClickListener.onItemLongClick(view, position) : false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return entities != null ? entities.size(): 0;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_stu;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_stu = (TextView) itemView.findViewById(R.id.item_tv_stu);
        }
    }
}
