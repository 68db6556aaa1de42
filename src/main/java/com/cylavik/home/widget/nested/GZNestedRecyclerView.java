package com.cylavik.home.widget.nested;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list of the home channel page. Its last floor holds the feed pages, whose lists
 * ({@link GZNestedChildRecyclerView}, handed out by the {@link ChildRecyclerViewHelper}) scroll
 * together with this list:
 * <ul>
 * <li>scrolling up, this list moves first; once it has reached its end (the feed is "mounted" at
 * the top) the feed list takes the rest;</li>
 * <li>scrolling down, the feed list moves first; once it is back at its top this list takes the
 * rest.</li>
 * </ul>
 * Scrolls of this list go to the parent scroll listener; scrolls of either list go to the global
 * scroll callback. Mounting changes and the end of each touch go to the {@link OnActionListener}.
 */
public class GZNestedRecyclerView extends RecyclerView implements NestedScrollingParent3 {

    /**
     * Hands out the feed list currently shown in the last floor, or null when there is none.
     */
    public interface ChildRecyclerViewHelper {
        @Nullable
        RecyclerView getChildRecyclerView();
    }

    public interface OnActionListener {
        /**
         * @param isMounting true when this list has reached its end, so the feed sits at the top
         */
        void onMountingChanged(boolean isMounting);

        /**
         * A touch sequence on this list ended (finger lifted or cancelled).
         */
        void onActionEnd();
    }

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private ChildRecyclerViewHelper childRecyclerViewHelper;
    private OnActionListener actionListener;
    private OnScrollListener parentScrollListener;
    private OnScrollListener globalScrollCallback;
    private boolean mounting = false;
    private boolean touchInChild = false;
    private int scrolledDy;
    private final Rect childRect = new Rect();

    public GZNestedRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GZNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GZNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setChildRecyclerViewHelper(@Nullable ChildRecyclerViewHelper helper) {
        childRecyclerViewHelper = helper;
    }

    public void setOnActionListener(@Nullable OnActionListener listener) {
        actionListener = listener;
    }

    /**
     * Receives the scroll state changes and scrolls of this list only.
     */
    public void setParentScrollListener(@Nullable OnScrollListener listener) {
        parentScrollListener = listener;
    }

    /**
     * Receives the scrolls of this list and of the feed list it drives.
     */
    public void setOnGlobalScrollCallback(@Nullable OnScrollListener callback) {
        globalScrollCallback = callback;
    }

    @Nullable
    private RecyclerView getChildRecyclerView() {
        return childRecyclerViewHelper == null ? null : childRecyclerViewHelper.getChildRecyclerView();
    }

    /**
     * This list has reached its end, so the last floor (the feed) fills it.
     */
    private boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * Scrolls this list by dy and returns the distance it really moved.
     */
    private int scrollSelf(int dy) {
        scrolledDy = 0;
        scrollBy(0, dy);
        return scrolledDy;
    }

    /**
     * Scrolls the feed list by dy and returns the distance it really moved.
     */
    private int scrollChild(RecyclerView child, int dy) {
        final int[] moved = new int[1];
        OnScrollListener counter = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                moved[0] += dy;
            }
        };
        child.addOnScrollListener(counter);
        child.scrollBy(0, dy);
        child.removeOnScrollListener(counter);
        return moved[0];
    }

    private void notifyGlobalScroll(RecyclerView recyclerView, int dx, int dy) {
        if (globalScrollCallback != null) {
            globalScrollCallback.onScrolled(recyclerView, dx, dy);
        }
    }

    private void updateMounting() {
        boolean nowMounting = canScrollVertically(-1) && isAtBottom();
        if (nowMounting != mounting) {
            mounting = nowMounting;
            if (actionListener != null) {
                actionListener.onMountingChanged(nowMounting);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledDy += dy;
        if (parentScrollListener != null) {
            parentScrollListener.onScrolled(this, dx, dy);
        }
        notifyGlobalScroll(this, dx, dy);
        updateMounting();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (parentScrollListener != null) {
            parentScrollListener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && actionListener != null) {
            actionListener.onActionEnd();
        }
        return handled;
    }

    /**
     * A drag that starts on the feed list is left to it: it scrolls this list through nested
     * scrolling, so this list must not take the gesture away.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RecyclerView child = getChildRecyclerView();
            touchInChild = child != null && child.isShown() && child.getGlobalVisibleRect(childRect)
                    && childRect.contains((int) e.getRawX(), (int) e.getRawY());
            return super.onInterceptTouchEvent(e);
        }
        if (touchInChild) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lets this list end its own touch bookkeeping; it never takes the gesture.
                super.onInterceptTouchEvent(e);
            }
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Drags and flings of this list itself: at its end, scrolling up goes on in the feed list, and
     * scrolling down first brings the feed list back to its top.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        int childConsumed = 0;
        RecyclerView child = getChildRecyclerView();
        if (child != null && dy != 0 && isAtBottom() && child.canScrollVertically(dy > 0 ? 1 : -1)) {
            childConsumed = scrollChild(child, dy);
        }
        boolean handled = super.dispatchNestedPreScroll(dx, dy - childConsumed, consumed, offsetInWindow, type);
        if (childConsumed != 0 && consumed != null) {
            consumed[1] += childConsumed;
            notifyGlobalScroll(child, 0, childConsumed);
            return true;
        }
        return handled;
    }

    // ---- nested scrolling from the feed list ----

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        stopNestedScroll(type);
    }

    /**
     * The feed list is about to scroll: outer parents first, then, scrolling up, this list until
     * it reaches its end.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int[] outer = new int[2];
        super.dispatchNestedPreScroll(dx, dy, outer, null, type);
        int rest = dy - outer[1];
        int selfConsumed = 0;
        if (rest > 0 && !isAtBottom()) {
            selfConsumed = scrollSelf(rest);
        }
        consumed[0] += outer[0];
        consumed[1] += outer[1] + selfConsumed;
    }

    /**
     * The feed list scrolled: what it could not take scrolling down (it is at its top) moves this
     * list; what is still left goes to the outer parents (e.g. pull to refresh).
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (dyConsumed != 0 && target instanceof RecyclerView) {
            notifyGlobalScroll((RecyclerView) target, dxConsumed, dyConsumed);
        }
        int selfConsumed = 0;
        if (dyUnconsumed < 0 && canScrollVertically(-1)) {
            selfConsumed = scrollSelf(dyUnconsumed);
        }
        consumed[1] += selfConsumed;
        dispatchNestedScroll(0, selfConsumed, dxUnconsumed, dyUnconsumed - selfConsumed, null, type, consumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
