package com.mt.campusstation.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mt.campusstation.R;

/**
 * ViewPager whose swiping can be turned off through a layout attribute. When noScroll is true, the
 * pager neither intercepts nor handles touch events, so they go to the page's children.
 */
public class ViewPagerNoTouch extends ViewPager {

    private boolean noScroll;

    public ViewPagerNoTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.viewpager_touch);
        // Reads index 0 of the viewpager_touch styleable and defaults to false, so paging stays
        // enabled unless the attribute is set. The code-only constructor also leaves it false.
        noScroll = mTypedArray.getBoolean(0,false);
        mTypedArray.recycle();

    }

    public ViewPagerNoTouch(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is true, this returns false without calling super, so the pager never
        // starts a drag.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
