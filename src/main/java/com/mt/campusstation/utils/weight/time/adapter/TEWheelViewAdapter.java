package com.mt.campusstation.utils.weight.time.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract between a wheel and its data. getItem takes an index from 0 to getItemsCount()-1.
 * convertView may be null and should be reused when given. Registered observers are told when the
 * data changes.
 */
public interface TEWheelViewAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Get a View that displays an item for date on the <code>index</code> position in the date time
     *
     * @param index       the item index to get
     * @param convertView the old view to reuse if possible or null
     * @param parent      the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets any View to be used for empty items
     *
     * @param convertView the old view to reuse if possible or null
     * @param parent      the parent that this view will eventually be attached to
     * @return the empty View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer to be registered
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter.
     *
     * @param observer the observer to be unregistered
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
