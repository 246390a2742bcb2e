/*
 * Presents the elements of an array as wheel items. CharSequence elements are returned as they
 * are, and any other element is turned into text with toString. An index outside 0 to length - 1
 * yields null, and the item count is the array length.
 */
package com.mt.campusstation.utils.weight.time.adapter;

import android.content.Context;

/**
 * Array wheel adapter.
 */
public class TEArrayWhellAdapter<T> extends TEAbstractWheelTextAdapter {
    // items
    private T items[];

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public TEArrayWhellAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }


    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
