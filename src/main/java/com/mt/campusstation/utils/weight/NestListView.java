package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView that is as tall as all its rows: the same as utils.view.NestListView.
 */
public class NestListView extends com.mt.campusstation.utils.view.NestListView {

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
