/*
 * Shows a list of classes in a RecyclerView, one text cell for each ClassItemBean, with a distinct
 * background on items whose isTrue flag is set. A click on a row goes, with the row's position, to
 * the listener set through setOnRvItemClick.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.ClassItemBean;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
    Context mContext;
    List<ClassItemBean> mClassItemBeanList;
    public onRcItemClick mOnRcItemClick;

    public MyRecyclerAdapter(Context context, List<ClassItemBean> classItemBeen) {
        this.mContext = context;
        this.mClassItemBeanList = classItemBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_rv_work_class, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        ClassItemBean classItemBean = mClassItemBeanList.get(position);
        // The listener is called without a null check, so setOnRvItemClick must be called before
        // any row can be clicked; the position passed is the one captured when the row was bound.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRcItemClick.onRvItemClickListener(v, position);
            }
        });
        // Both branches set a background, so a recycled holder never keeps the previous item's
        // look: items with the flag get the hollow yellow frame and the others get shape_child3.
        if (classItemBean.isTrue())
            myViewHolder.tvClass.setBackgroundResource(R.drawable.shape_kuang_hollow_yellow);
        else
            myViewHolder.tvClass.setBackgroundResource(R.drawable.shape_child3);
        myViewHolder.tvClass.setText(mClassItemBeanList.get(position).getClassName());
    }


    @Override
    public int getItemCount() {
        return mClassItemBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvClass;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvClass = (TextView) itemView.findViewById(R.id.tv_item_work_class);
        }
    }

    public void setOnRvItemClick(onRcItemClick onItemClick) {
        this.mOnRcItemClick = onItemClick;
    }

    public interface onRcItemClick {
        void onRvItemClickListener(View v, int p);
    }
}
