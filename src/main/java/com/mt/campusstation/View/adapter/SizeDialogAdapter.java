/*
 * A RecyclerView adapter that shows strings as selectable chips. Rows always come from
 * mStringList; the constructor that takes SpectableDataBean keeps that list in mList and starts
 * mStringList empty. mposition, set through setPosition, gives the selected row a different
 * background, and taps on a chip are forwarded to an optional OnItemClickListener. The caller
 * updates mposition and then refreshes the adapter.
 */
package com.mt.campusstation.View.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.SpectableDataBean;

import java.util.ArrayList;
import java.util.List;

public class SizeDialogAdapter extends RecyclerView.Adapter<SizeDialogAdapter.MyViewHolder> {
    Context mContext;
    /**
     * -1 means no row is selected, because no binding position equals it.
     */
    int mposition = -1;
    List<SpectableDataBean> mList;
    List<String> mStringList;

    public SizeDialogAdapter(Context context, List<SpectableDataBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mStringList = new ArrayList<>();
    }

    public SizeDialogAdapter(List<String> StringList, Context context) {
        this.mContext = context;
        this.mStringList = StringList;
    }

    @Override
    public SizeDialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params in the root of item_school_uniform_info
        // are not applied against the RecyclerView.
        View v = View.inflate(mContext, R.layout.item_school_uniform_info, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SizeDialogAdapter.MyViewHolder holder, final int position) {
        // The listener is attached only when already set, so one set later reaches only rows bound
        // after that.
        if (mOnItemClickListener != null) {
            holder.itemView.findViewById(R.id.item_size).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The string is taken from the position at bind time, while the third argument
                    // is the holder's current layout position.
                    mOnItemClickListener.OnItemClick(v, mStringList.get(position), holder.getLayoutPosition());
                }
            });
        }
        // Example: with mposition 2, row 2 gets xxfred and every other row gets xxf; setPosition
        // alone does not rebind rows.
        holder.tv.setBackgroundResource(mposition == position ? R.drawable.xxfred : R.drawable.xxf);
        holder.tv.setText(mStringList.get(position));
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the second constructor was given a null list.
        return mStringList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_size);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, String position, int currentposition);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }


    public void setPosition(int position) {
        mposition = position;
    }

}
