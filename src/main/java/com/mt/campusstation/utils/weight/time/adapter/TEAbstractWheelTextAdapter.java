/*
 * Supplies wheel items as views whose text comes from the subclass's getItemText. It reuses a
 * passed view, else inflates itemResource, else creates a bare TextView, then sets the text either
 * on the view itself or on its child with id itemTextResource. Empty slots are blank views, and
 * data set observers are accepted but never kept, so no change notice reaches a wheel.
 */
package com.mt.campusstation.utils.weight.time.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the wheel adapters: each item is the given layout (or a plain TextView) whose text view
 * shows getItemText.
 */
public abstract class TEAbstractWheelTextAdapter implements TEWheelViewAdapter {

    protected Context context;
    private final int itemResource;
    private int itemTextResource;

    protected TEAbstractWheelTextAdapter(Context context) {
        this(context, 0, 0);
    }

    protected TEAbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An itemResource of 0 means no layout, so a plain TextView is created.
        View view = convertView != null ? convertView : itemResource == 0
                ? new TextView(context) : LayoutInflater.from(context).inflate(itemResource, parent, false);
        // With itemTextResource 0, the item view must itself be a TextView for this cast to work;
        // a reused convertView only has its text replaced.
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        text.setText(getItemText(index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // A reused view is returned unchanged; otherwise a new empty View fills the slot.
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
