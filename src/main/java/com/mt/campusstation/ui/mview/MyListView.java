package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.util.AttributeSet;

import com.mt.campusstation.utils.view.NestListView;

/**
 * A ListView as tall as all its rows: the same as utils.view.NestListView.
 */
public class MyListView extends NestListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
