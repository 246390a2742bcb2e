// Stand-in for Android-PullToRefresh (PullToRefreshBase: pull gestures over a list, modes and listeners), written from this app's callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The refreshable list gets the start indicator as header row 0 and the end indicator as its
 * footer; both stay zero-high until pulled. Both refreshable views of this app are ListViews.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Only three modes here; the library also has pull-from-end-only and manual-refresh-only modes
     * and a one-callback listener.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private LoadingLayout refreshing;
    private float downY;
    private int pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    /**
     * The library's ptr attributes from XML, such as the mode, are not read here.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        // Labels are fixed Chinese strings, where the library takes them from its string
        // resources.
        header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(android.R.id.list);
        list().addHeaderView(header.frame, null, false);
        list().addFooterView(footer.frame, null, false);
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void onRefreshComplete() {
        if (refreshing != null) {
            refreshing.hide();
            refreshing = null;
        }
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<LoadingLayout> targets = new ArrayList<>();
        if (includeStart) targets.add(header);
        if (includeEnd) targets.add(footer);
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (LoadingLayout l : targets) l.lastUpdated = label;
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (LoadingLayout l : targets) l.pull = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (LoadingLayout l : targets) l.refreshing = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (LoadingLayout l : targets) l.release = releaseLabel;
            }
        };
    }

    private ListView list() {
        return (ListView) refreshableView;
    }

    private boolean isReadyForPullStart() {
        ListView list = list();
        return list.getFirstVisiblePosition() == 0
                && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    private boolean isReadyForPullEnd() {
        ListView list = list();
        int count = list.getChildCount();
        return list.getLastVisiblePosition() >= list.getCount() - 1 && (count == 0
                || list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing != null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && isReadyForPullStart()) pulling = 1;
            else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) return false;
        LoadingLayout layout = pulling > 0 ? header : footer;
        int distance = (int) Math.abs(ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                layout.show(distance > threshold ? layout.release : layout.pull, distance);
                if (pulling < 0) list().setSelection(list().getCount() - 1);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                if (distance > threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing(layout);
                } else {
                    layout.hide();
                }
                break;
        }
        return true;
    }

    private void startRefreshing(LoadingLayout layout) {
        refreshing = layout;
        // The indicator jumps straight to the threshold height instead of the library's smooth
        // scroll.
        layout.show(layout.refreshing, threshold);
        if (listener == null) return;
        if (layout == header) listener.onPullDownToRefresh(this);
        else listener.onPullUpToRefresh(this);
    }

    private static class LoadingLayout {
        final FrameLayout frame;
        final TextView text;
        CharSequence pull;
        CharSequence release;
        CharSequence refreshing;
        CharSequence lastUpdated;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
            frame = new FrameLayout(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setVisibility(GONE);
            frame.addView(text, LayoutParams.MATCH_PARENT, 0);
        }

        void show(CharSequence label, int height) {
            // The last-updated label goes on a second line of the same text view, not into a
            // separate one as in the library.
            text.setText(lastUpdated == null || lastUpdated.length() == 0 ? label : label + "\n" + lastUpdated);
            text.getLayoutParams().height = height;
            text.setVisibility(VISIBLE);
            text.requestLayout();
        }

        void hide() {
            text.setVisibility(GONE);
        }
    }
}
