/*
 * Receives taps and long taps on an item with its parent, view and position.
 */
package com.mt.campusstation.View.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    /**
     * Returns whether the long tap was handled.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
