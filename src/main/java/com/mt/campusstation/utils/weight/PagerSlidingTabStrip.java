/*
 * Builds one clickable text tab per ViewPager page inside a horizontal scroll view, and draws
 * under the tabs an underline, thin dividers between them and an indicator bar. Call setViewPager
 * before anything shows: it takes the pager's single page listener slot, rebuilds the tabs and
 * styles the selected one. Scroll callbacks store the page and fraction that onDraw uses to slide
 * the indicator between two tabs, and selection callbacks restyle the tabs. Every page callback
 * then goes on to the optional delegate, since the pager itself now only reports to the strip.
 */
package com.mt.campusstation.utils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled by getPageTitle, with an indicator under the current tab.
 * Page changes go on to the delegate listener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Child i is the tab for page i; both updateTabs and onDraw rely on this order.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Page at the left of the current scroll, as given to onPageScrolled; together with offset it
     * places the indicator.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the scroll from currentPosition towards the next page.
     */
    private float offset;
    /**
     * When true, each tab gets an equal share of the width; it is read only while tabs are built,
     * so setShouldExpand rebuilds them.
     */
    private boolean shouldExpand;
    private int indicatorColor = 0xFF1D8AE7;
    /**
     * Heights and padding are drawn in raw pixels, not dp.
     */
    private int indicatorHeight = 3;
    private int indicatorPadding;
    private int underlineHeight = 2;
    private int dividerColor = 0x1A000000;
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = 0xFF1D8AE7;
    /**
     * Text sizes are applied with COMPLEX_UNIT_PX, so 12 means 12 pixels, not sp.
     */
    private int textSize = 12;
    private int selectedTabTextSize = 12;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the viewport so that expanded tabs stretch across the whole width when together
        // they are narrower than it.
        setFillViewport(true);
        // Scroll views skip onDraw by default; without this, the underline, dividers and indicator
        // would not appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Replaces any listener already set on the pager, so other code must use
        // setDelegatePageListener to hear page events.
        pager.setOnPageChangeListener(this);
        // Removes the old tabs so that a second call, as made by setShouldExpand, does not add
        // duplicates.
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // A final copy of the index, so that each click listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts from the pager's current page so the indicator is placed right before any scroll
        // callback arrives.
        currentPosition = pager.getCurrentItem();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Selection is read from the pager, not from currentPosition, which follows the
            // scroll.
            boolean selected = i == pager.getCurrentItem();
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTabTextSize : textSize);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        offset = positionOffset;
        // Redraws on every scroll frame so the indicator follows the finger.
        invalidate();
        if (delegatePageListener != null) delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        if (delegatePageListener != null) delegatePageListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegatePageListener != null) delegatePageListener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // The underline colour is fixed here; setDividerColor changes only the dividers.
        paint.setColor(0x1A000000);
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        paint.setColor(dividerColor);
        // Stops one short so no divider follows the last tab; each divider is 1 px wide at a tab's
        // right edge and covers the middle half of the height.
        for (int i = 0; i < tabs.getChildCount() - 1; i++) {
            canvas.drawRect(tabs.getChildAt(i).getRight(), height / 4, tabs.getChildAt(i).getRight() + 1, height * 3 / 4, paint);
        }
        View tab = tabs.getChildAt(currentPosition);
        // With no tab at the position, as with an empty adapter, only the underline and dividers
        // are drawn.
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabs.getChildAt(currentPosition + 1);
        // Moves both edges towards the next tab: at offset 0.5, between a tab spanning 0 to 100
        // and one spanning 100 to 160, the bar spans 50 to 130.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        paint.setColor(indicatorColor);
        // The padding pulls both ends of the bar inwards; the bar is drawn over the underline at
        // the bottom edge.
        canvas.drawRect(left + indicatorPadding, height - indicatorHeight, right - indicatorPadding, height, paint);
    }

    public void setDelegatePageListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // The tabs are rebuilt because their layout params depend on shouldExpand.
        if (pager != null) setViewPager(pager);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        // Restyles only once a pager is set, since updateTabs reads its current item; before that,
        // the value takes effect when setViewPager builds the tabs.
        if (pager != null) updateTabs();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (pager != null) updateTabs();
    }

    public void setSelectedTabTextSize(int selectedTabTextSize) {
        this.selectedTabTextSize = selectedTabTextSize;
        if (pager != null) updateTabs();
    }
}
