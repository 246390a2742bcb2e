package com.mt.campusstation.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height list under this package's name; layouts shared with callers of
 * utils.view.NestListView use this one, which serves both.
 */
public class NestListView extends com.mt.campusstation.utils.view.NestListView {

    public NestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
