/*
 * Shows a vertical list of quick-question items that moves on by itself. Every 3 seconds a
 * main-thread Handler runs a tick that smooth-scrolls the next item to the top, and it wraps back
 * to the first item once the last one is visible. Each scroll that ends in the idle state queues
 * the next tick, so scroll-state callbacks drive the loop rather than a repeating timer. A user
 * drag cancels the pending tick and turns auto-scroll off; when the drag settles, a 15-second task
 * turns it back on. setData replaces the items, shows or hides the list and restarts the loop, and
 * each idle state reports the visible items for tracking.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.model.LiveQuickItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.QuickQuesAdapter;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.common.ui.MaxHeightRecyclerView;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc：直播间快捷问题展示view
 */
public class QuickQuesView extends MaxHeightRecyclerView {

    /**
     * Held weakly so the view does not keep its Context alive; only setData reads it, to rebuild a
     * missing adapter.
     */
    private WeakReference<Context> contextRef;
    private LinearLayoutManager layoutManager;
    private QuickQuesAdapter adapter;
    /**
     * The view's own copy of the shown items: setData clears and refills this same list instead of
     * keeping the caller's list, and the adapter is given this instance.
     */
    private List<LiveQuickItemModel> items;
    /**
     * Created lazily on the main looper by the first post, so it stays null until then, which is
     * why each removeCallbacks call is null-guarded.
     */
    private Handler handler;
    private TopLinearSmoothScroller smoothScroller;

    private static final int AUTO_SCROLL_DELAY = 3000;
    private static final int CLICK_SCROLL_DELAY = 15000;

    /**
     * Set by a user drag and cleared by the next auto tick; it decides whether the following idle
     * state waits 15 seconds or only 3.
     */
    private boolean isScrolling;
    /**
     * Gates ticks: a drag clears it, and the resume task or setData sets it again; a tick that
     * fires while it is false does nothing.
     */
    private boolean autoScrollEnabled = true;

    public QuickQuesView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public QuickQuesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuickQuesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        this.items = new ArrayList<>();
        smoothScroller = new TopLinearSmoothScroller(context);
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Exceptions thrown during a layout pass are swallowed here, so they do not
                // propagate and the children keep whatever state they had.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                // The custom scroller is started after the default one from super; its target must
                // be set before startSmoothScroll, because the scroller reads it when it starts.
                if (smoothScroller != null) {
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        // The count check adds the spacing decoration only once, even if initialisation runs on a
        // view that already has one.
        if (getItemDecorationCount() == 0) {
            addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(6.0F), 0));
        }
        addScrollListener();
        adapter = new QuickQuesAdapter(context);
        setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return super.dispatchTouchEvent(ev);
        }
        //父控件不拦截事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Asking the parent not to intercept from the first down event lets this list handle
            // the vertical drag itself rather than an enclosing scrollable parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void addScrollListener() {
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (SCROLL_STATE_DRAGGING == newState) {
                    //用户手动滑动时，停止自动滚动
                    autoScrollEnabled = false;
                    if (handler != null) {
                        handler.removeCallbacks(autoScrollTask);
                    }
                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //用户滑动后延迟恢复自动滚动，否则继续自动滚动
                    if (isScrolling) {
                        // Idle after a drag waits 15 seconds before re-enabling, then 3 more
                        // before the first tick, so auto-scroll resumes about 18 seconds after the
                        // user lets go.
                        postResumeDelay();
                    } else {
                        // Idle after an auto scroll queues the next tick, which closes the loop:
                        // tick, smooth scroll, idle, tick.
                        postAutoScroll();
                    }
                    //曝光消息
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void postResumeDelay() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Removing before posting keeps at most one resume task queued, so repeated drags restart
        // the 15-second wait instead of stacking it.
        handler.removeCallbacks(resumeAutoScrollTask);
        handler.postDelayed(resumeAutoScrollTask, CLICK_SCROLL_DELAY);
    }

    private void postAutoScroll() {
        if (!autoScrollEnabled) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The same single-pending rule holds for ticks, and the early return above keeps anything
        // from being queued during the user pause.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
    }

    private void onAutoScrollTick() {
        advanceToNextItem();
    }

    private void onResumeAutoScroll() {
        autoScrollEnabled = true;
        postAutoScroll();
    }

    /**
     * Picks the next scroll from the visible range. With 5 items, visible 1 to 3 scrolls to 2,
     * which snaps to the top; visible 2 to 4 reaches last index 4, so it scrolls back to 0. If no
     * row is laid out yet (position -1), it does nothing.
     */
    private void advanceToNextItem() {
        if (layoutManager == null || !autoScrollEnabled || EmptyUtil.isEmpty(items)) {
            return;
        }
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (firstVisible < 0 || lastVisible < 0) {
            return;
        }
        int lastIndex = items.size() - 1;
        if (lastVisible == lastIndex) {
            // Clearing the flag marks the coming idle state as the end of an auto scroll, so that
            // state queues a 3-second tick instead of the 15-second resume.
            isScrolling = false;
            if (smoothScroller != null) {
                smoothScroller.setScrollTarget(firstVisible);
            }
            smoothScrollToPosition(0);
        } else if (lastVisible < lastIndex) {
            isScrolling = false;
            if (smoothScroller != null) {
                smoothScroller.setScrollTarget(1);
            }
            smoothScrollToPosition(firstVisible + 1);
        }
    }

    /**
     * Kept as fields so the same Runnable instance is both posted and later removed, since
     * removeCallbacks matches by identity.
     */
    private final Runnable autoScrollTask = this::onAutoScrollTick;

    private final Runnable resumeAutoScrollTask = this::onResumeAutoScroll;

    /**
     * Cancels both pending tasks first, so a tick or resume queued for the old list cannot run
     * against the new one. Passing null or an empty list clears the items and hides the view with
     * no tick queued.
     */
    public void setData(List<LiveQuickItemModel> items) {
        if (handler != null) {
            handler.removeCallbacks(autoScrollTask);
            handler.removeCallbacks(resumeAutoScrollTask);
        }
        if (!EmptyUtil.isEmpty(this.items)) {
            this.items.clear();
        }
        if (!EmptyUtil.isEmpty(items)) {
            this.items.addAll(items);
        }
        // The adapter is rebuilt only when it is missing and the weakly held Context is still
        // alive; otherwise the existing adapter is reused.
        if (adapter == null && contextRef != null && contextRef.get() != null) {
            adapter = new QuickQuesAdapter(contextRef.get());
            setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
        }
        if (!EmptyUtil.isEmpty(this.items)) {
            setVisibility(View.VISIBLE);
            autoScrollEnabled = true;
            // Jumps to the top without animation after auto-scroll is re-enabled, so new data
            // starts from the first item even after a user drag.
            scrollToPosition(0);
            postAutoScroll();
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Cancels pending tasks and returns to the first row, then clears the list through
     * setData(null), which also hides the view.
     */
    public void reset() {
        if (handler != null) {
            handler.removeCallbacks(resumeAutoScrollTask);
            handler.removeCallbacks(autoScrollTask);
        }
        if (!EmptyUtil.isEmpty(items)) {
            scrollToPosition(0);
        }
        setData(null);
    }

    /**
     * 自定义实现 ，只适用于竖向排列的recyclerview的居上滚动
     */
    class TopLinearSmoothScroller extends LinearSmoothScroller {

        private int targetPosition;

        /**
         * Milliseconds per inch of scroll; calculateSpeedPerPixel divides it by the screen dpi.
         */
        private final float millisPerInch = 1000f;

        public void setScrollTarget(int position) {
            this.targetPosition = position;
        }

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        /**
         * 计算滑动的速度
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // A speed of 0 makes every computed time 0, so onTargetFound skips the update when no
            // display metrics are given.
            if (displayMetrics == null) {
                return 0;
            }
            // At 480 dpi the speed is 1000 / 480 ≈ 2.08 ms per pixel.
            return millisPerInch / displayMetrics.densityDpi;
        }

        @Override
        protected int calculateTimeForDeceleration(int dx) {
            // Deceleration takes the same time as plain scrolling, so the final approach to the
            // target is not stretched out.
            return (int) Math.ceil(calculateTimeForScrolling(dx));
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Caps the distance at 1000 px. At 480 dpi, any longer scroll takes ceil(1000 × 2.08)
            // ≈ 2084 ms, so wrapping from the last item to the first takes no longer than that.
            return super.calculateTimeForScrolling(dx > 1000 ? 1000 : dx);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Snapping to start lines up the target item's top with the list's top, which is how
            // each tick puts the next question first.
            return SNAP_TO_START;
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            // Once the target view is laid out, the move that snaps it to the top is computed
            // directly. The distance combines both axes: dx 0 and dy 300 give 300 px, which is
            // timed by the capped rule and played with a linear interpolator. A time of 0 means
            // the view is already in place, so no update is issued.
            int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
            int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
            double distance = Math.sqrt((dx * dx) + (dy * dy));
            int time = calculateTimeForDeceleration((int) distance);
            if (time > 0) {
                action.update(-dx, -dy, time, mLinearInterpolator);
            }
        }

    }

    /**
     * Reports tracking info for each row from the first to the last visible position. It runs on
     * every idle state, so a row that stays visible is reported again after each scroll. It is
     * skipped when either index is -1 or past the end of the list.
     */
    private void trackVisibleItems() {
        if (layoutManager != null && !EmptyUtil.isEmpty(items)) {
            int total = items.size();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (firstVisible >= 0 && lastVisible >= 0 && firstVisible < total && lastVisible < total) {
                for (int i = firstVisible; i <= lastVisible; i++) {
                    LiveQuickItemModel item = items.get(i);
                    if (item != null) {
                        LiveTrackUtils.trackJsonRecord(item.trackingInfo);
                    }
                }
            }
        }
    }
}
