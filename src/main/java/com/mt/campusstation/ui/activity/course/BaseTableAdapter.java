package com.mt.campusstation.ui.activity.course;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * TableAdapter that keeps the data set observers registered with it.
 */
public abstract class BaseTableAdapter implements TableAdapter {
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
