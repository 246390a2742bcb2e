/*
 * Draws one letter for each run of equal name initials among the attached list's groups, and on
 * touch selects that run's first group. Drawing and touch both recompute the runs from the
 * adapter, which must be a MyExpandableAdapter, and split the bar's height into cells. A
 * global-layout listener redraws the bar after each layout of the list.
 */
package com.mt.campusstation.ui.activity.attendance.student;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Index bar beside the name-sorted student list: the first character of the names, once each;
 * touching one jumps the list to the first student whose name starts with it.
 */
public class OtherSidebar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ExpandableListView listView;

    public OtherSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1d8ae7"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setExpandableListView(ExpandableListView listView) {
        this.listView = listView;
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                invalidate();
            }
        });
    }

    /** Group positions of the first student of each initial, in list order. */
    private List<Integer> firstGroups() {
        List<Integer> firsts = new ArrayList<>();
        ExpandableListAdapter adapter = listView == null ? null : listView.getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            // Compares against the last recorded run, so initials A, A, B, A give group positions
            // 0, 2 and 3: equal initials merge only when they are adjacent.
            if (firsts.isEmpty() || initial(firsts.get(firsts.size() - 1)) != initial(i)) {
                firsts.add(i);
            }
        }
        return firsts;
    }

    private char initial(int group) {
        // An empty student name makes charAt(0) throw.
        return ((MyExpandableAdapter) listView.getExpandableListAdapter()).getGroup(group).getStudentName().charAt(0);
    }

    private float cellHeight(int count) {
        // Cells share the height but never exceed 1.6 times the text size: a 400-pixel bar with 5
        // letters and 36-pixel text gets min(80, 57.6) = 57.6.
        return Math.min((float) getHeight() / Math.max(count, 1), paint.getTextSize() * 1.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Integer> firsts = firstGroups();
        float cell = cellHeight(firsts.size());
        for (int i = 0; i < firsts.size(); i++) {
            canvas.drawText(String.valueOf(initial(firsts.get(i))), getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<Integer> firsts = firstGroups();
        // With that cell height, a touch at y = 130 gives index 2, the third letter. Touches below
        // the last letter fall outside the range and are ignored.
        int index = (int) (event.getY() / cellHeight(firsts.size()));
        if (index >= 0 && index < firsts.size()) {
            listView.setSelectedGroup(firsts.get(index));
        }
        return true;
    }
}
