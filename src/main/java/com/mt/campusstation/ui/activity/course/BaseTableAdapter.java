package com.mt.campusstation.ui.activity.course;

import android.database.DataSetObserver;

/**
 * TableAdapter without observers: TableFixHeaders builds its cells when the adapter is set.
 */
public abstract class BaseTableAdapter implements TableAdapter {

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
