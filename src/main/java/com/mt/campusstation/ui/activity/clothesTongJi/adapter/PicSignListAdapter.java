/*
 * RecyclerView adapter that shows a list of strings as selectable labels. One position can be
 * highlighted, using the red background and white text. That position is stored by setPosition,
 * and -1 means none. Taps and long taps on the label are forwarded to an optional
 * OnItemClickListener. setPosition only stores the index, so the caller must trigger a rebind such
 * as notifyDataSetChanged before the highlight moves.
 */
package com.mt.campusstation.ui.activity.clothesTongJi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.campusstation.R;

import java.util.List;

public class PicSignListAdapter extends RecyclerView.Adapter<PicSignListAdapter.MyViewHolder> {
    Context mContext;
    List<String> mList;
    /**
     * Starts at -1, which matches no position, so nothing is highlighted until setPosition is
     * called.
     */
    private int postion = -1;

    public PicSignListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the item's XML root are not
        // applied.
        View v = View.inflate(mContext, R.layout.item_school_uniform_info, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Listeners are attached only if a listener was already set when the row was bound. Rows
        // bound before setOnItemClickListener stay without click handling until they are bound
        // again.
        if (mOnItemClickListener != null) {
            holder.itemView.findViewById(R.id.item_size).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time with getLayoutPosition rather than captured
                    // from onBindViewHolder, so it stays correct after items move.
                    mOnItemClickListener.OnItemClick(v, holder.getLayoutPosition());
                }
            });

            holder.itemView.findViewById(R.id.item_size).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.OnItemLongClick(v, holder.getLayoutPosition());
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                }
            });
        }
        // Both branches set the background and text color because a recycled holder keeps whatever
        // state its last position gave it.
        if (position == postion) {
            holder.tv.setBackgroundResource(R.drawable.xxfred);
            holder.tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.tv.setBackgroundResource(R.drawable.xxf);
            holder.tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        holder.tv.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_size);
        }
    }

    PicSignListAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PicSignListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int postion);

        void OnItemLongClick(View v, int postion);
    }

    public void setPosition(int position) {
        this.postion = position;
    }
}
