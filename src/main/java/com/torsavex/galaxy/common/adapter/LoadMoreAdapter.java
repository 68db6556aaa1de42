/*
 * Wraps another adapter and appends one load-more row while a page is loading and a load-more view
 * or layout id is set. Loading starts either when scrolling settles at the bottom, via this
 * class's own scroll listener, or when the RecyclerViewHelper reports downward scrolling within 3
 * items of the end. Either path sets loading, inserts the row and calls the listener. The caller
 * enables loading with setHasMore and, once the page arrives, calls resetLoading, which drops the
 * row and redraws the whole list.
 */
package com.torsavex.galaxy.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torsavex.awesome.common.adapter.WrapperUtils;

import java.util.List;

/**
 * 加载更多监听
 */

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 加载更多回调监听 **/
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** 使用前必须setHasMore **/
    private volatile boolean hasMore = false;
    /**
     * Set by either trigger and cleared only by resetLoading; while it is true no further load
     * request is made.
     */
    private volatile boolean loading = false;
    private OnLoadMoreListener loadMoreListener;
    private View loadMoreView;
    private int loadMoreLayoutId;
    private final RecyclerView recyclerView;
    private final RecyclerViewHelper helper;
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Its positions equal this adapter's, since the load-more row only ever follows its items.
     */
    private final RecyclerView.Adapter innerAdapter;

    /**
     * 初始化
     * @param recyclerView: RecyclerView
     * @param realAdapter: 被包装的Adapter
     */
    public LoadMoreAdapter(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter realAdapter) {
        // The layout manager must already be set: it is read here, and RecyclerViewHelper throws
        // for a layout manager it does not support.
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
        this.layoutManager = this.recyclerView.getLayoutManager();
        this.innerAdapter = realAdapter;
        // The helper registers its own scroll listener on the same RecyclerView, so two listeners
        // run on each scroll.
        this.helper = new RecyclerViewHelper(recyclerView, innerAdapter);
        this.helper.setScrollStateListener(scrollStateListener);
    }

    private boolean isLoadMoreShown() {
        return (this.loadMoreView != null || this.loadMoreLayoutId != 0) && loading;
    }

    private boolean isLoadMorePosition(int position) {
        // With 10 inner items and the row shown, position 10 is the load-more row and getItemCount
        // is 11.
        return isLoadMoreShown() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            // Reserved type for the load-more row; the inner adapter must not return this value.
            return Integer.MAX_VALUE - 2;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MAX_VALUE - 2) {
            if (this.loadMoreView != null) {
                return ViewHolder.createFromView(parent.getContext(), loadMoreView);
            } else {
                return ViewHolder.createFromLayout(parent.getContext(), parent, loadMoreLayoutId);
            }
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isLoadMorePosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // In a grid the load-more row spans all columns; other rows keep the earlier lookup's
        // size, or 1.
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
            if (isLoadMorePosition(position)) {
                return layoutManager.getSpanCount();
            } else if (oldLookup != null) {
                return oldLookup.getSpanSize(position);
            } else {
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            this.setFullSpan2(holder);
        }
    }

    /**
     * Only staggered-grid params are set to full span; grid layouts get the full width from the
     * span size lookup instead.
     */
    private void setFullSpan2(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp
                    = (StaggeredGridLayoutManager.LayoutParams) lp;
            sglp.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (isLoadMoreShown() ? 1 : 0);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private volatile boolean scrollingDown = false;
        private volatile boolean scrollingUp = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A trigger needs more pages, no load in progress, and no upward scroll recorded since
            // the last check.
            if (hasMore && !loading && !scrollingUp) {
                /** 判断是否滑到底部 **/
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingDown = false;
                    scrollingUp = false;
                    if (helper.isAtBottom()) {
                        loading = true;
                        if (isLoadMoreShown()) {
                            LoadMoreAdapter.this.notifyItemInserted(innerAdapter.getItemCount());
                        }
                        // The row sits at the first position after the inner items, so scrolling
                        // there brings it into view.
                        LoadMoreAdapter.this.recyclerView.scrollToPosition(innerAdapter.getItemCount());
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }

            // While loading and at the bottom, every state change scrolls back to that row so it
            // stays visible.
            if (loading && helper.isAtBottom()) {
                LoadMoreAdapter.this.recyclerView.scrollToPosition(innerAdapter.getItemCount());
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Moves of 1 pixel or less keep the previous direction.
            if (Math.abs(dy) > 1) {
                scrollingDown = dy > 0;
                scrollingUp = dy < 0;
            }
        }
    };

    private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {

        @Override
        public void onScrollingDown() {
            /** 判断是否滑到倒数第几个 **/
            if (hasMore && !loading) {
                // With 20 items and position 17 last visible the distance is 3, which triggers a
                // load.
                int distance = innerAdapter.getItemCount() - helper.getLastVisiblePosition();
                if (distance <= 3) {
                    loading = true;
                    if (isLoadMoreShown()) {
                        LoadMoreAdapter.this.notifyItemInserted(innerAdapter.getItemCount());
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        }
    };

    public LoadMoreAdapter setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // A null listener is ignored, so a listener set earlier cannot be cleared.
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
        return this;
    }

    public LoadMoreAdapter setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Whether more pages are to be loaded, as set by setHasMore.
     */
    public boolean isLoadMoreEnabled() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void resetLoading() {
        this.loading = false;
        // Redraws everything instead of removing one row, which also covers the case where no row
        // was shown.
        LoadMoreAdapter.this.notifyDataSetChanged();
    }

}
