/*
 * Wraps one inflated row layout as a RecyclerView holder and offers setters by view id, so an
 * adapter can fill rows without its own holder class. get() is the only way to build one. Every
 * setter goes through getView, which searches the row once per id and caches the result.
 */
package com.mt.campusstation.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView holder of one row layout, with setters by view id.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {
    /**
     * Maps each view id to its found view. An id missing from the layout stores null and is
     * searched again on each call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private ViewHolderHelper(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolderHelper get(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        return new ViewHolderHelper(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setTextColorRes(int viewId, int colorRes) {
        // The colour resource is resolved into a colour int through the holder's context before it
        // is set.
        setTextColor(viewId, ContextCompat.getColor(context, colorRes));
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
    }
}
