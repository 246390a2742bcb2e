/*
 * Maps each item to a view type through MultiItemTypeSupport, inflates that type's layout into a
 * ViewHolderHelper, and lets the subclass fill it in convert. An optional click listener receives
 * the item and its position at click time.
 */
package com.mt.campusstation.View.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter whose rows take their layout from MultiItemTypeSupport; subclasses fill
 * each row in convert.
 */
public abstract class MultiItemRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    /**
     * Held by reference; callers who change the list must notify the adapter themselves.
     */
    private final List<T> datas;
    private final MultiItemTypeSupport<T> support;
    private OnItemClickListener<T> onItemClickListener;

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> support) {
        this.mContext = context;
        this.datas = datas;
        this.support = support;
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public int getItemViewType(int position) {
        // The type chosen from the position and item comes back to onCreateViewHolder, which asks
        // the support for that type's layout.
        return support.getItemViewType(position, datas.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(support.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderHelper holder, int position) {
        // The listener must be set before rows bind; rows bound earlier get no click handler until
        // they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so a row that moved since
                    // binding reports its current index.
                    int at = holder.getAdapterPosition();
                    onItemClickListener.onItemClick((ViewGroup) v.getParent(), v, datas.get(at), at);
                }
            });
        }
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }
}
