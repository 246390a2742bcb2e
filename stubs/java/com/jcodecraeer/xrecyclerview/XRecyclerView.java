// Stand-in for XRecyclerView (RecyclerView with pull-to-refresh header and load-more footer), written from this app's callers.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter set here is wrapped: row 0 is the refresh header, then the added header views,
 * then the adapter's rows, then the load-more footer while loading more is enabled.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headerViews = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final LinearLayout refreshContent;
    private final ImageView arrow;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final LinearLayout footerContent;
    private final int threshold;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshContent = new LinearLayout(context);
        refreshContent.setGravity(Gravity.CENTER);
        arrow = new ImageView(context);
        refreshProgress = new ProgressBar(context);
        refreshProgress.setVisibility(GONE);
        refreshText = new TextView(context);
        refreshContent.addView(arrow);
        refreshContent.addView(refreshProgress);
        refreshContent.addView(refreshText);
        refreshHeader.addView(refreshContent, LayoutParams.MATCH_PARENT, 0);
        footer = new LinearLayout(context);
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerContent = new LinearLayout(context);
        footerContent.setGravity(Gravity.CENTER);
        footerContent.addView(new ProgressBar(context));
        TextView loadingText = new TextView(context);
        loadingText.setText("正在加载...");
        footerContent.addView(loadingText);
        footerContent.setVisibility(GONE);
        footer.addView(footerContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    /** The plain ProgressBar stands in for every style. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The plain ProgressBar stands in for every style. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** Shows the refresh header and calls onRefresh, as a pull would. */
    public void refresh() {
        if (loadingListener == null) return;
        setRefreshHeight(threshold);
        setRefreshing();
        loadingListener.onRefresh();
    }

    /** Ends a load-more as well, as the library's does. */
    public void refreshComplete() {
        refreshing = false;
        setRefreshHeight(0);
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerContent.setVisibility(GONE);
    }

    private void setRefreshHeight(int height) {
        refreshContent.getLayoutParams().height = Math.max(height, 0);
        refreshContent.requestLayout();
        if (!refreshing) refreshText.setText(height > threshold ? "释放立即刷新" : "下拉刷新");
    }

    private void setRefreshing() {
        refreshing = true;
        arrow.setVisibility(GONE);
        refreshProgress.setVisibility(VISIBLE);
        refreshText.setText("正在刷新...");
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (refreshHeader.getParent() != null && !refreshing && loadingListener != null) {
                    int height = refreshContent.getLayoutParams().height;
                    if (height > 0 || dy > 0) {
                        arrow.setVisibility(VISIBLE);
                        refreshProgress.setVisibility(GONE);
                        setRefreshHeight(height + (int) (dy / 2));
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && loadingListener != null && refreshContent.getLayoutParams().height > 0) {
                    if (refreshContent.getLayoutParams().height > threshold) {
                        setRefreshHeight(threshold);
                        setRefreshing();
                        loadingListener.onRefresh();
                    } else {
                        setRefreshHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more only works with a LinearLayoutManager or subclass; the library also handles a
        // StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || refreshing
                || !loadingMoreEnabled || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = manager.getItemCount();
        if (manager.findLastVisibleItemPosition() >= count - 2 && count > manager.getChildCount()) {
            loadingMore = true;
            footerContent.setVisibility(VISIBLE);
            scrollToPosition(count - 1);
            loadingListener.onLoadMore();
        }
    }

    /**
     * No span lookup is installed, so with a GridLayoutManager the refresh header, added headers
     * and footer take one span each instead of the full row as in the library.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Every change from the inner adapter, ranged or not, becomes a full
            // notifyDataSetChanged, so no row animations run.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < offset()) return TYPE_HEADER + position - 1;
            if (position - offset() >= adapter.getItemCount()) return TYPE_FOOTER;
            // Inner view types from 10000 up are not refused as in the library; one equal to a
            // reserved type gets the refresh header, the footer or a header view instead of the
            // adapter's holder.
            return adapter.getItemViewType(position - offset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            if (viewType == TYPE_REFRESH_HEADER) view = refreshHeader;
            else if (viewType == TYPE_FOOTER) view = footer;
            else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                view = headerViews.get(viewType - TYPE_HEADER);
            }
            if (view == null) return adapter.onCreateViewHolder(parent, viewType);
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int inner = position - offset();
            if (position >= offset() && inner < adapter.getItemCount()) adapter.onBindViewHolder(holder, inner);
        }
    }
}
