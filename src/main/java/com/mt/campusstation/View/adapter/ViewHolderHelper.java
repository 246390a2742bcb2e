/*
 * Caches each child view it looks up by id, so repeated binds of the row skip findViewById. Each
 * setter returns the holder for chaining.
 */
package com.mt.campusstation.View.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of MultiItemRecycleViewAdapter with setters for its child views by id.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; an id not found is stored as null and looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolderHelper(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: the caller's V must match the view's real type, or the assignment at the
     * caller throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        // False means GONE, so the view takes no space, rather than INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
