/*
 * Declares what a two-dimensional table adapter supplies: row and column counts, a width per
 * column and a height per row, a recyclable view for each cell with its view type and background
 * resource, and registration of DataSetObserver instances told when the data changes.
 */
package com.mt.campusstation.ui.activity.course;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter {
    public static final int IGNORE_ITEM_VIEW_TYPE = -1;
    public int getRowCount();
    public int getColumnCount();
    public int getWidth(int column);
    public int getHeight(int row);
    public View getView(int row, int column,  View convertView,  ViewGroup parent);
    public int getItemViewType(int row, int column);
    public int getViewTypeCount();
    public int getBackgroundResource(int row, int column);
    public void registerDataSetObserver(DataSetObserver observer);
    public void unregisterDataSetObserver(DataSetObserver observer);
}
