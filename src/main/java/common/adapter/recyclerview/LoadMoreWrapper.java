/*
 * Wraps another adapter and, when a RecyclerView reaches or nears its end, appends one loading row
 * and asks an OnLoadMoreListener for more data. There are two triggers sharing the loading and
 * loadMoreEnabled flags. scrollListener fires when scrolling stops at the bottom.
 * scrollStateListener fires from RecyclerViewHelper while scrolling down near the end. While
 * loading is true no further load starts, and the loading row is counted if a view or layout id
 * was set. Positions map one to one onto the inner adapter, except the loading row at the inner
 * item count.
 */
package common.adapter.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("unused")
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the loading row; the inner adapter must not use this value.
     */
    private final static int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private final RecyclerView.LayoutManager layoutManager;
    private final RecyclerView recyclerView;
    private final RecyclerViewHelper recyclerViewHelper;

    /**
     * Set by either trigger and cleared only by onLoadMoreComplete. It also decides whether the
     * loading row exists.
     */
    private volatile boolean loading = false;
    private volatile boolean loadMoreEnabled = false; // Disabled by default
    private int loadMoreLayoutId;
    private View loadMoreView;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private volatile boolean isScrollingDown = false;
        private volatile boolean isScrollingUp = false;

        // Starts a load on idle unless the last tracked movement was upward, and only when the
        // helper reports the list at its bottom.
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (loadMoreEnabled && !loading) {
                if (!isScrollingUp && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollingDown = false;
                    isScrollingUp = false;

                    if (recyclerViewHelper.isAtBottom()) {
                        loading = true;

                        if (isLoadMoreVisible()) {
                            // The loading row goes right after the inner items: with 20 items it
                            // is inserted at position 20, which is then scrolled into view.
                            notifyItemInserted(innerAdapter.getItemCount());
                        }
                        LoadMoreWrapper.this.recyclerView.scrollToPosition(innerAdapter.getItemCount());
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
            // While a load runs at the bottom, each state change scrolls back to the loading row
            // so it stays visible.
            if (loading && recyclerViewHelper.isAtBottom()) {
                LoadMoreWrapper.this.recyclerView.scrollToPosition(innerAdapter.getItemCount());
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Moves of one pixel or less keep the previously recorded direction.
            if (Math.abs(dy) > 1) {
                isScrollingDown = dy > 0;
                isScrollingUp = dy < 0;
            }
        }
    };

    private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {
        @Override
        public void onScrollingDown() {
            if (loadMoreEnabled && !loading) {
                // Loads when three or fewer inner items remain past the last visible one. With 20
                // items, last visible 17 gives 3 and loads, while 16 gives 4 and does not.
                if ((innerAdapter.getItemCount() - recyclerViewHelper.getLastVisiblePosition()) <= 3) {
                    loading = true;

                    if (isLoadMoreVisible()) {
                        notifyItemInserted(innerAdapter.getItemCount());
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        }
    };

    private LoadMoreWrapper.OnLoadMoreListener loadMoreListener;
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Registers the scroll listener and builds a RecyclerViewHelper over the view and inner
     * adapter, so watching starts as soon as the wrapper is constructed.
     */
    @SuppressWarnings("WeakerAccess")
    public LoadMoreWrapper(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter innerAdapter) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);

        this.layoutManager = this.recyclerView.getLayoutManager();

        this.innerAdapter = innerAdapter;

        this.recyclerViewHelper = new RecyclerViewHelper(this.recyclerView, this.innerAdapter);
        this.recyclerViewHelper.setScrollStateListener(scrollStateListener);
    }

    private boolean isLoadMoreVisible() {
        // The loading row exists only while loading, and only if a view or a layout id is set.
        return (loadMoreView != null || loadMoreLayoutId != 0) && loading;
    }

    private boolean isLoadMorePosition(int position) {
        return isLoadMoreVisible() && position >= innerAdapter.getItemCount();
    }

    /**
     * Unlike isLoadMorePosition, this ignores whether the loading row is shown.
     */
    public boolean isAfterInnerItems(int position) {
        return position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A set view wins over the layout id.
            return loadMoreView != null ?
                    ViewHolder.create(parent.getContext(), loadMoreView) :
                    ViewHolder.inflate2(parent.getContext(), parent, loadMoreLayoutId);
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In grids the loading row spans every column; other rows keep the existing lookup's span,
        // or 1.
        WrapperUtils.attachSpanSizeCallback(innerAdapter, recyclerView,
            (gridLayoutManager, spanSizeLookup, position) -> {
                if (isLoadMorePosition(position)) {
                    return gridLayoutManager.getSpanCount();
                }
                if (spanSizeLookup != null) {
                    return spanSizeLookup.getSpanSize(position);
                }
                return 1;
            });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        innerAdapter.onViewAttachedToWindow(holder);
        // For staggered grids the loading row is made full span; setFullSpan leaves other layout
        // params untouched.
        if (isLoadMorePosition(holder.getLayoutPosition())) {
            setFullSpan(holder);
        }
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
            && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // 20 inner items give 21 while the loading row is shown.
        return innerAdapter.getItemCount() + (isLoadMoreVisible() ? 1 : 0);
    }

    @SuppressWarnings("unused")
    public LoadMoreWrapper setOnLoadMoreListener(LoadMoreWrapper.OnLoadMoreListener loadMoreListener) {
        // A null listener is ignored, so a listener once set cannot be cleared here.
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
        return this;
    }

    @SuppressWarnings("unused")
    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    @SuppressWarnings("unused")
    public void setLoadMoreEnabled(boolean isLoadMoreEnabled) {
        // Enabling starts no load by itself; the next scroll event reads the flag.
        this.loadMoreEnabled = isLoadMoreEnabled;
    }

    @SuppressWarnings("unused")
    public boolean isLoading() {
        return loading;
    }

    public void onLoadMoreComplete() {
        // Clears loading and refreshes the whole list, which drops the loading row and lets the
        // next scroll trigger again.
        loading = false;
        notifyDataSetChanged();
    }

}
