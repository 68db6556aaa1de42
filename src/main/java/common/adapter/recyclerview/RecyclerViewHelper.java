/*
 * Tracks a RecyclerView's first and last visible positions and its scroll direction through its
 * own scroll listener, and reports them to one ScrollStateListener. Each scroll updates the
 * positions for the layout manager in use, and moves larger than the threshold set the direction
 * flags. On a stop, the listener hears about the top or bottom and the flags clear. On other state
 * changes, the listener gets onScrollingDown or onScrollingUp while a flag is set. The layout
 * manager is read once in the constructor, and any type other than linear, grid or staggered grid
 * throws.
 */
package common.adapter.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import common.utils.MathUtils;
import common.utils.UiUtils;

public class RecyclerViewHelper {
  private final String GRID_LAYOUT = "GRID_LAYOUT";
  private final String LINEAR_LAYOUT = "LINEAR_LAYOUT";
  private final String STAGGERED_GRID_LAYOUT = "STAGGERED_GRID_LAYOUT";
  private final RecyclerView recyclerView;
  private final RecyclerView.Adapter adapter;
  private final RecyclerView.LayoutManager layoutManager;
  private final String layoutType;
  private ScrollStateListener scrollStateListener;

  private volatile int firstVisiblePosition;
  private volatile int lastVisiblePosition;


  /**
   * Moves of this size or less leave the direction flags unchanged.
   */
  private int scrollThreshold = UiUtils.dpToPx(4.0F);
  private volatile boolean scrollingDown = false;
  private volatile boolean scrollingUp = false;

  public RecyclerViewHelper(@NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.Adapter adapter) {
    this.recyclerView = recyclerView;
    this.adapter = adapter;
    // Read once here, so a layout manager set on the RecyclerView later is not seen.
    this.layoutManager = recyclerView.getLayoutManager();

    if (layoutManager instanceof LinearLayoutManager) {
      layoutType = LINEAR_LAYOUT;
    } else if (layoutManager instanceof GridLayoutManager) {
      layoutType = GRID_LAYOUT;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      layoutType = STAGGERED_GRID_LAYOUT;
    } else {
      throw new RuntimeException("This layoutManager is not support");
    }

    this.recyclerView.addOnScrollListener(scrollListener);
  }

  public boolean isAtTop() {
    // Positions stay at 0 until the first onScrolled call, so this reports true before any scroll.
    return this.firstVisiblePosition == 0;
  }

  public boolean isAtBottom() {
    // With 10 items and last visible position 9, 9 + 1 >= 10, so the list is at the bottom.
    return this.lastVisiblePosition + 1 >= this.adapter.getItemCount();
  }

  public void setScrollStateListener(ScrollStateListener scrollStateListener) {
    this.scrollStateListener = scrollStateListener;
  }

  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (scrollStateListener != null) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Top is checked first, so a list that fits on one screen reports only onScrolledToTop.
          if (isAtTop()) {
            scrollStateListener.onScrolledToTop();
          } else if (isAtBottom()) {
            scrollStateListener.onScrolledToBottom();
          }
          // scroll stops
          scrollingDown = false;
          scrollingUp = false;
        }

        // The flags were just cleared on a stop, so direction callbacks fire only for dragging and
        // settling states.
        if (scrollingDown) {
          scrollStateListener.onScrollingDown();
        }
        if (scrollingUp) {
          scrollStateListener.onScrollingUp();
        }
      }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      switch (layoutType) {
        case LINEAR_LAYOUT:
          firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
          lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
          break;
        case GRID_LAYOUT:
          firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
          lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
          break;
        case STAGGERED_GRID_LAYOUT:
          StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
          // The per-span arrays are allocated once, sized by the span count at the first scroll,
          // and reused afterwards.
          if (firstVisiblePositions == null) {
            firstVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
          }
          if (lastVisiblePositions == null) {
            lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
          }

          staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
          // The first position takes the smallest per-span position and the last the largest. If
          // the spans start at 4 and 5, the first visible position is 4.
          firstVisiblePosition = minPosition(firstVisiblePositions);
          staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
          lastVisiblePosition = MathUtils.max(lastVisiblePositions);
          break;
        default:
          break;
      }

      if (Math.abs(dy) > scrollThreshold) {
        // A move counts as downward when dy is positive and upward when dy is negative, and the
        // two flags are never both true.
        scrollingDown = dy > 0;
        scrollingUp = dy < 0;
      }
    }
  };

  private int[] firstVisiblePositions;
  private int[] lastVisiblePositions;

  public int getLastVisiblePosition() {
    return lastVisiblePosition;
  }

  public int getFirstVisiblePosition() {
    return firstVisiblePosition;
  }

  /**
   * Only onScrollingDown must be implemented; the other callbacks do nothing by default.
   */
  public static abstract class ScrollStateListener {
    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }

    public abstract void onScrollingDown();

    public void onScrollingUp() {
    }
  }

  private static int minPosition(int[] positions) {
    int min = RecyclerView.NO_POSITION;
    for (int position : positions) {
      // Negative entries, such as NO_POSITION for an empty span, are skipped, so {-1, 5, 3} gives
      // 3 and an array of all negatives gives NO_POSITION.
      if (position >= 0 && (min < 0 || position < min)) {
        min = position;
      }
    }
    return min;
  }
}
