/*
 * Builds one child view per cell when the adapter is set, and afterwards only measures and
 * positions those views, so later adapter changes need another setAdapter. Sizes come from the
 * adapter's width and height for each column and row, headers included. Scrolling is just the
 * scrollX and scrollY offsets: scrollTo and drags change them, and onLayout clamps them and shifts
 * the body by them.
 */
package com.mt.campusstation.ui.activity.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A grid whose header row (row -1) and first column (column -1) stay in place while the other
 * cells scroll under them. Cells come from a TableAdapter; scrollTo moves the body.
 */
public class TableFixHeaders extends ViewGroup {
    private TableAdapter adapter;
    /**
     * Indexed [row + 1][column + 1], so cells[0][0] is the corner and adapter row -1 is array row
     * 0.
     */
    private View[][] cells;
    private int scrollX, scrollY, lastX, lastY;
    private boolean dragging;
    private final int touchSlop;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int rows = adapter.getRowCount() + 1, columns = adapter.getColumnCount() + 1;
        cells = new View[rows][columns];
        // Body first, then the headers and the corner, so the fixed cells are drawn over the body.
        for (int pass = 0; pass < 3; pass++) {
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < columns; c++) {
                    // fixed is 0 for a body cell, 1 for a header cell and 2 for the corner,
                    // matching the pass in which the cell is added.
                    int fixed = (r == 0 ? 1 : 0) + (c == 0 ? 1 : 0);
                    if (fixed == pass) {
                        // No view is recycled: every cell becomes its own child, requested with
                        // the -1 indices for headers.
                        View v = adapter.getView(r - 1, c - 1, null, this);
                        int bg = adapter.getBackgroundResource(r - 1, c - 1);
                        if (bg != 0) {
                            v.setBackgroundResource(bg);
                        }
                        cells[r][c] = v;
                        addView(v);
                    }
                }
            }
        }
        requestLayout();
    }

    @Override
    public void scrollTo(int x, int y) {
        scrollX = x;
        scrollY = y;
        requestLayout();
    }

    private int extent(boolean horizontal) {
        int sum = 0;
        int n = horizontal ? adapter.getColumnCount() : adapter.getRowCount();
        for (int i = -1; i < n; i++) {
            sum += horizontal ? adapter.getWidth(i) : adapter.getHeight(i);
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (adapter != null) {
            for (int r = 0; r < cells.length; r++) {
                for (int c = 0; c < cells[r].length; c++) {
                    cells[r][c].measure(MeasureSpec.makeMeasureSpec(adapter.getWidth(c - 1), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(adapter.getHeight(r - 1), MeasureSpec.EXACTLY));
                }
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        // With columns summing to 900 pixels in a 600-pixel view, scrollX is held to 0..300. If
        // the content is narrower than the view, the upper bound is negative and max brings it to
        // 0.
        scrollX = Math.max(0, Math.min(scrollX, extent(true) - (r - l)));
        scrollY = Math.max(0, Math.min(scrollY, extent(false) - (b - t)));
        int y = 0;
        for (int row = 0; row < cells.length; row++) {
            int x = 0;
            // Row 0 is the header row, pinned to the top, and column 0 is pinned to the left in
            // the same way. A header cell therefore moves along one axis only, and the corner does
            // not move at all.
            int top = row == 0 ? 0 : y - scrollY;
            for (int column = 0; column < cells[row].length; column++) {
                int left = column == 0 ? 0 : x - scrollX;
                View v = cells[row][column];
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                x += adapter.getWidth(column - 1);
            }
            y += adapter.getHeight(row - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) ev.getX();
            lastY = (int) ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the finger strays beyond the touch slop from the down point, the gesture is
            // taken from the cells and handled by onTouchEvent.
            dragging = Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger left by 20 pixels raises scrollX by 20, which slides the body
            // left.
            scrollTo(scrollX + lastX - (int) ev.getX(), scrollY + lastY - (int) ev.getY());
            lastX = (int) ev.getX();
            lastY = (int) ev.getY();
        }
        return true;
    }
}
