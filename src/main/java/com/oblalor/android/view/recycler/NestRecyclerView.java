/*
 * Decides whether to take a gesture from its children by checking how far the tracked pointer
 * moved, against touchSlop, along the axes the layout manager can scroll. Down and pointer-down
 * events record the pointer and its start point. Move events measure from that point until the
 * view is dragging; after that, RecyclerView's own intercept logic decides. touchSlop follows
 * setScrollingTouchSlop.
 */
package com.oblalor.android.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按滑动方向和touchSlop决定是否拦截触摸事件的RecyclerView
 */
public class NestRecyclerView extends RecyclerView {

    /**
     * Distance in pixels a pointer must move before this view takes the gesture.
     */
    private int touchSlop;

    /**
     * Rounded start point of the tracked pointer, reset on each down and pointer-down.
     */
    private int lastX;
    private int lastY;
    private int pointerId = -1;

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestRecyclerView(Context context) {
        this(context, null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // This runs for every constructor, after the RecyclerView constructor, and sets the
        // default slop.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Any other constant leaves touchSlop as it was.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        final int actionIndex = MotionEventCompat.getActionIndex(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds positive coordinates, so 10.6 becomes 11.
                lastX = (int) (event.getX() + 0.5F);
                lastY = (int) (event.getY() + 0.5F);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, pointerId);
                // The tracked pointer is missing from this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5F);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5F);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastX;
                    final int dy = y - lastY;

                    if (getLayoutManager() == null) {
                        return super.onInterceptTouchEvent(event);
                    }

                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // The horizontal rule needs |dx| over the slop, and either mostly sideways
                    // motion or a layout that also scrolls vertically. With slop 8 on a
                    // horizontal-only list, dx 10 and dy 20 does not intercept, so the child keeps
                    // the gesture.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even when the slop is passed, RecyclerView still makes the final decision.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
                return super.onInterceptTouchEvent(event);
            }
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The newest pointer becomes the tracked one, and its position is the new
                // baseline.
                pointerId = MotionEventCompat.getPointerId(event, actionIndex);
                lastX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5F);
                lastY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(event);
            default:
                return super.onInterceptTouchEvent(event);
        }
    }
}
