/*
 * Wraps another adapter and adds one trailing load-more row while a load is in progress. Two
 * triggers start a load. A RecyclerView scroll listener fires when scrolling stops at the end,
 * unless the last move was upward. A RecyclerViewHelper callback fires when three or fewer items
 * remain past the last visible one. Both need loadMoreEnabled, set the shared loading flag, insert
 * the extra row when a view or layout is set, and call the listener. The scroll listener also
 * scrolls to that row.
 */
package com.torsavex.awesome.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * 带上拉加载更多的适配器
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Wrapped view types must differ from this value, since onCreateViewHolder sends it to the
     * load-more row.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    /**
     * Kept so the scroll listener can scroll to the load-more position once a load starts.
     */
    private final RecyclerView recyclerView;

    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerViewHelper helper;
    private final RecyclerView.Adapter wrappedAdapter;

    private View loadMoreView;
    private int loadMoreLayoutId;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Shared by both triggers: set true when a load starts so neither starts another, and while it
     * is true shouldShowLoadMore adds the extra row.
     */
    private volatile boolean loading = false;
    /**
     * Both triggers check this first; while it is false no load starts.
     */
    private volatile boolean loadMoreEnabled = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private volatile boolean scrollingDown = false;
        private volatile boolean scrollingUp = false;

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            // Moves of 1 pixel or less leave the direction as it was. Any larger move sets exactly
            // one of the two flags.
            if (Math.abs(dy) > 1) {
                scrollingDown = dy > 0;
                scrollingUp = dy < 0;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // check for minimum load more position
            if (loadMoreEnabled && !loading && !scrollingUp && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The direction is reset once scrolling settles, so the next check starts fresh.
                scrollingDown = false;
                scrollingUp = false;
                if (helper.isScrolledToEnd()) {
                    // Set before notifyItemInserted because shouldShowLoadMore reads it. The new
                    // row sits at the wrapped count, such as index 10 after 10 items.
                    loading = true;

                    if (shouldShowLoadMore()) {
                        notifyItemInserted(wrappedAdapter.getItemCount());
                    }
                    // Targets the index just past the wrapped items, which is the load-more row
                    // when it is shown.
                    LoadMoreAdapter.this.recyclerView.scrollToPosition(wrappedAdapter.getItemCount());

                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }

            // While loading, each state change that finds the list at its end scrolls to the
            // load-more position again, keeping the row in view.
            if (loading) {
                if (helper.isScrolledToEnd()) {
                    LoadMoreAdapter.this.recyclerView.scrollToPosition(wrappedAdapter.getItemCount());
                }
            }
        }
    };

    private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {

        @Override
        public void onScrollChanged() {
            // check for minimum load more position
            if (loadMoreEnabled && !loading && wrappedAdapter.getItemCount() - helper.getLastVisibleItemPosition() <= 3) {
                // Fires when the wrapped count minus the last visible position is 3 or less. With
                // 20 items, last visible 17 gives 3 and starts a load, while 16 gives 4 and does
                // not. No scroll to the end follows here.
                loading = true;
                if (shouldShowLoadMore()) {
                    notifyItemInserted(wrappedAdapter.getItemCount());
                }
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        }

    };

    public LoadMoreAdapter(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter wrappedAdapter) {
        this.recyclerView = recyclerView;
        // Both triggers are registered here, so they are live from construction on.
        recyclerView.addOnScrollListener(scrollListener);
        layoutManager = recyclerView.getLayoutManager();
        this.wrappedAdapter = wrappedAdapter;

        helper = new RecyclerViewHelper(recyclerView, wrappedAdapter);
        helper.setScrollStateListener(scrollStateListener);
    }

    private boolean shouldShowLoadMore() {
        // The extra row exists only while loading and when a ready view or a layout id is set;
        // otherwise a load runs with no visible row.
        return (loadMoreView != null || loadMoreLayoutId != 0) && loading;
    }

    private boolean isLoadMorePosition(int position) {
        // While the row shows, every position at or past the wrapped count is treated as the
        // load-more row.
        return shouldShowLoadMore() && position >= wrappedAdapter.getItemCount();
    }

    /**
     * The load-more row takes the full span count; other rows keep the previous lookup's size, or
     * 1 when there is none.
     */
    private int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup lookup, int position) {
        if (isLoadMorePosition(position)) {
            return layoutManager.getSpanCount();
        } else if (lookup != null) {
            return lookup.getSpanSize(position);
        }
        return 1;
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered grid params have a full-span setting; other layouts' params are left as
        // they are.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items while loading with a view set gives 11; otherwise 10.
        return wrappedAdapter.getItemCount() + (shouldShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? ITEM_TYPE_LOAD_MORE : wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
            return getSpanSize(layoutManager, oldLookup, position);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load-more row shows a fixed view or layout, so nothing is bound to it.
        if (isLoadMorePosition(position)) {
            // Do nothing
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isLoadMorePosition(position)) {
            // Do nothing
        } else {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A ready view wins over the layout id when both are set; otherwise the holder is
            // built from loadMoreLayoutId with the parent.
            RecyclerView.ViewHolder vh = loadMoreView != null ? ViewHolder.createViewHolder(parent.getContext(), loadMoreView) :
                    ViewHolder.createViewHolder(parent.getContext(), parent, loadMoreLayoutId);
            return vh;
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The wrapped adapter hears of every attach, the load-more holder included.
        wrappedAdapter.onViewAttachedToWindow(holder);
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpan(holder);
        }
    }

    public LoadMoreAdapter setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreAdapter setOnLoadMoreListener(OnLoadMoreListener listener) {
        // A null listener is ignored and the current one stays, so this method cannot clear it.
        if (listener != null) {
            this.onLoadMoreListener = listener;
        }
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
