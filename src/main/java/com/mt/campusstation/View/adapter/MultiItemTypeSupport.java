/*
 * Maps each item to a view type, then each view type to a layout id.
 */
package com.mt.campusstation.View.adapter;

public  interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
