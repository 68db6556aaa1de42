/*
 * Wraps another RecyclerView adapter and adds one loading row after its items while a load runs
 * and a loading view or layout id is set. Loads start from two paths. This class's scroll listener
 * fires when scrolling stops at the bottom, and the helper's onScrollingDown fires when the last
 * visible position comes within 3 items of the end. Either path sets loading, inserts the row and
 * calls onLoadMore. The caller must then call resetLoading to remove the row and allow the next
 * load. Nothing starts a load until setAutoLoadEnabled(true) is called.
 */
package common.adapter.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The inner adapter must not use this value as a view type, or its items would be built as
   * loading rows.
   */
  private static final int LOADING_VIEW = Integer.MAX_VALUE - 2;
  private final RecyclerView.Adapter innerAdapter;
  private final RecyclerView recyclerView;
  private final RecyclerViewHelper recyclerViewHelper;

  private View loadingView;
  private int loadingLayoutId;
  /**
   * True from a triggered load until resetLoading. While it is true, no new load starts, and the
   * loading row counts when a view or layout is set.
   */
  private volatile boolean loading = false;
  private volatile boolean autoLoadEnabled = false;
  private OnLoadMoreListener onLoadMoreListener;

  private RecyclerView.OnScrollListener scrollListener =  new RecyclerView.OnScrollListener() {
    // Set by the last move larger than 1 px, and true only when that move had dy below 0.
    private volatile boolean scrollingDown = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int delta = Math.abs(dy);

      if (delta > 1) {
        scrollingDown = (dy < 0);
      }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
      // A load starts only when the list comes to rest after a last significant move with dy of 0
      // or more, auto loading is on, and no load is running.
      if (autoLoadEnabled && !loading && !scrollingDown && newState == RecyclerView.SCROLL_STATE_IDLE) {
        scrollingDown = false;
        if (recyclerViewHelper.isAtBottom()) {
          loading = true;
          if (shouldShowLoadMore()) {
            // The row's index is the inner count: with 10 inner items, the loading row is position
            // 10.
            notifyItemInserted(innerAdapter.getItemCount());
          }
          // Scrolling to the inner count brings the loading row into view when it is shown.
          recyclerView.scrollToPosition(innerAdapter.getItemCount());
          if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
          }
        }
      }
      // While a load runs, each scroll state change at the bottom scrolls back to the loading row.
      if (loading && recyclerViewHelper.isAtBottom()) {
        recyclerView.scrollToPosition(innerAdapter.getItemCount());
      }
    }
  };

  private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {
    @Override
    public void onScrollingDown() {
      // With 20 inner items, a last visible position of 17 leaves 3 and starts a load, while 16
      // leaves 4 and does not.
      if (autoLoadEnabled && !loading && (innerAdapter.getItemCount() - recyclerViewHelper.getLastVisiblePosition() <= 3)) {
        loading = true;
        if (shouldShowLoadMore()) {
          notifyItemInserted(innerAdapter.getItemCount());
        }
        if (onLoadMoreListener != null) {
          onLoadMoreListener.onLoadMore();
        }
      }
    }
  };

  public LoadMoreAdapter(@NonNull RecyclerView recyclerView,
                         @NonNull RecyclerView.Adapter adapter) {
    this.recyclerView = recyclerView;
    this.recyclerView.addOnScrollListener(scrollListener);
    this.recyclerView.getLayoutManager();
    this.innerAdapter = adapter;
    // The helper reads the RecyclerView's layout manager once and throws unless it is a linear,
    // grid or staggered grid manager, so one must be set before this constructor runs.
    this.recyclerViewHelper = new RecyclerViewHelper(recyclerView, innerAdapter);
    this.recyclerViewHelper.setScrollStateListener(scrollStateListener);
  }

  private void setFullSpan(RecyclerView.ViewHolder holder) {
    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
    if (layoutParams != null &&
          layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams p =
            (StaggeredGridLayoutManager.LayoutParams) layoutParams;
      p.setFullSpan(true);
    }
  }

  @Override
  public int getItemCount() {
    // The loading row adds exactly one position while it is shown.
    return innerAdapter.getItemCount() + (shouldShowLoadMore() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (isLoadMorePosition(position)) {
      return LOADING_VIEW;
    } else {
      return innerAdapter.getItemViewType(position);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The loading row fills a whole grid row, while other positions keep the grid's earlier span
    // size, or 1.
    WrapperUtils.attachSpanSizeCallback(innerAdapter, recyclerView,
          (layoutManager, oldLookup, position) -> {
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
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isLoadMorePosition(position)) {
      return;
    } else {
      innerAdapter.onBindViewHolder(holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == LOADING_VIEW) {
      // A set loading view takes precedence over loadingLayoutId.
      if (this.loadingView != null) {
        return ViewHolder.create(parent.getContext(), loadingView);
      }
      return ViewHolder.inflate2(parent.getContext(), parent, loadingLayoutId);
    } else {
      return innerAdapter.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    innerAdapter.onViewAttachedToWindow(holder);

    int position = holder.getLayoutPosition();
    if (isLoadMorePosition(position)) {
      // In a staggered grid the loading row is made full span so it sits below every column.
      setFullSpan(holder);
    }
  }

  private boolean isLoadMorePosition(int position) {
    // With 10 inner items and the loading row shown, only position 10 matches; with the row
    // hidden, no position does.
    return shouldShowLoadMore() && position >= innerAdapter.getItemCount();
  }

  private boolean shouldShowLoadMore() {
    // The row needs both a view source and a running load; either one alone shows nothing.
    return (loadingView != null || loadingLayoutId != 0) && loading;
  }

  public boolean isLoadingPosition(int position) {
    return position >= innerAdapter.getItemCount();
  }

  public interface OnLoadMoreListener {

    void onLoadMore();
  }

  /**
   * Clearing loading removes the row from getItemCount and lets the next trigger fire, and the
   * full redraw drops the row from the screen.
   */
  public void resetLoading() {
    loading = false;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    if (isLoadMorePosition(position)) {
      return;
    } else {
      innerAdapter.onBindViewHolder(holder, position, payloads);
    }
  }

  public LoadMoreAdapter setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    // A null listener is ignored, so this method cannot clear an existing listener.
    if (onLoadMoreListener != null) {
      this.onLoadMoreListener = onLoadMoreListener;
    }
    return this;
  }

  public LoadMoreAdapter setLoadingView(View loadingView) {
    this.loadingView = loadingView;
    return this;
  }

  public void setAutoLoadEnabled(boolean autoLoadEnabled) {
    this.autoLoadEnabled = autoLoadEnabled;
  }

  public boolean isLoading() {
    return this.loading;
  }
}
