/*
 * Tracks the first and last visible adapter positions and the scroll direction of one
 * RecyclerView, and reports scroll events to an optional ScrollStateListener. onScrolled refreshes
 * the positions for the layout manager's kind and records the direction once a move exceeds the
 * threshold. onScrollStateChanged then reports top or bottom and clears the direction when
 * scrolling becomes idle, and on any other state change reports the recorded direction.
 */
package com.torsavex.galaxy.common.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.text.MathUtil;

/** RecyclerView滑动监听助手 **/
public class RecyclerViewHelper {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private final String layoutType;
    private ScrollStateListener scrollStateListener;
    /**
     * Moves whose dy is no larger than this, in pixels, leave the recorded direction unchanged.
     */
    private int threshold = ScreenUtil.dipToPx(4.0F);
    /**
     * Both positions stay 0 until the first onScrolled, so isAtTop is true before any scroll.
     */
    private volatile int firstVisiblePosition;
    private int[] firstVisiblePositions;
    private volatile int lastVisiblePosition;
    private int[] lastVisiblePositions;
    private volatile boolean scrollingDown = false;
    private volatile boolean scrollingUp = false;

    public static abstract class ScrollStateListener {
        public void onScrollingDown() {}
        public void onTopReached() {}
        public void onBottomReached() {}
        public void onScrollingUp() {}
    }

    public RecyclerViewHelper(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.layoutManager = this.recyclerView.getLayoutManager();
        // A null or unsupported layout manager fails every check and throws, so the manager must
        // be set before construction.
        if (layoutManager instanceof LinearLayoutManager) {
            layoutType = "LINEAR_LAYOUT";
        } else if (layoutManager instanceof GridLayoutManager) {
            layoutType = "GRID_LAYOUT";
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            layoutType = "STAGGERED_GRID_LAYOUT";
        } else {
            throw new RuntimeException("This layoutManager is not support");
        }
        // The positions are refreshed only from this listener's onScrolled.
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public boolean isAtTop() {
        return firstVisiblePosition == 0;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    public boolean isAtBottom() {
        // With 10 items, a last visible position of 9 counts as the bottom; an empty adapter
        // always counts as at the bottom.
        return (lastVisiblePosition + 1) >= adapter.getItemCount();
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (scrollStateListener != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Top is checked first, so when both the first and last rows are visible only
                    // onTopReached is reported.
                    if (isAtTop()) {
                        scrollStateListener.onTopReached();
                    } else if (isAtBottom()) {
                        scrollStateListener.onBottomReached();
                    }
                    // Cleared at idle, so the direction callbacks below fire only on dragging or
                    // settling state changes.
                    scrollingDown = false;
                    scrollingUp = false;
                }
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
                case "LINEAR_LAYOUT":
                    firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                case "GRID_LAYOUT":
                    firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                case "STAGGERED_GRID_LAYOUT":
                    StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
                    // Sized from the span count on the first staggered scroll and reused
                    // afterwards.
                    if (firstVisiblePositions == null) {
                        firstVisiblePositions = new int[sglm.getSpanCount()];
                    }
                    if (lastVisiblePositions == null) {
                        lastVisiblePositions = new int[sglm.getSpanCount()];
                    }
                    sglm.findFirstVisibleItemPositions(firstVisiblePositions);
                    // Each span reports its own position and the smallest is kept: [8, 9] gives 8.
                    firstVisiblePosition = minPosition(firstVisiblePositions);
                    sglm.findLastVisibleItemPositions(lastVisiblePositions);
                    lastVisiblePosition = MathUtil.max(lastVisiblePositions);
                    break;
            }

            if (Math.abs(dy) > threshold) {
                scrollingDown = dy > 0;
                scrollingUp = dy < 0;
            }
        }
    };

    /**
     * Ignores negative entries such as RecyclerView.NO_POSITION; if every entry is negative the
     * result stays RecyclerView.NO_POSITION.
     */
    private static int minPosition(int[] positions) {
        int min = RecyclerView.NO_POSITION;
        for (int position : positions) {
            if (position >= 0 && (min < 0 || position < min)) {
                min = position;
            }
        }
        return min;
    }

}
