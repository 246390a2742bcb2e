/*
 * A SwipeRefreshLayout with nothing added; its only constructor takes attributes, as layout
 * inflation supplies.
 */
package com.mt.campusstation.ui.mview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The Office tab's pull-to-refresh layout.
 */
public class MTAndySwipeRefreshLayout extends SwipeRefreshLayout {
    public MTAndySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
