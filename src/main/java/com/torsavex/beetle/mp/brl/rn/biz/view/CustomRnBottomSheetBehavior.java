/*
 * Decides whether a bottom sheet takes a vertical drag or leaves it to a scrollable view inside
 * it. On each down event it records the touch position and pointer, checks whether the touch
 * landed inside the registered scroll view, and looks for the deepest visible scrollable view
 * under the finger. On each move it weighs the per-event delta against the sheet's position and
 * that view's ability to scroll, and returns an intercept decision directly. Down, up, cancel and
 * unhandled moves fall through to the Material behavior, and the gesture fields are cleared on up
 * or cancel.
 */
package com.torsavex.beetle.mp.brl.rn.biz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 自定义底部弹窗行为，处理滑动冲突
 */
public class CustomRnBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Coordinates of the previous event for the tracked pointer; every processed move overwrites
     * them, so dx and dy are deltas between consecutive events, not distances from the down point.
     */
    private float mTouchX;
    private float mTouchY;

    /**
     * Root of the area whose touches get scroll-aware handling; while null, isTouchInside reports
     * false, so every gesture takes the non-scroll path.
     */
    @Nullable
    private View scrollView;

    /**
     * Pointer id captured on ACTION_DOWN; -1 means no gesture is tracked, so later moves fail the
     * pointer check and go to the base behavior.
     */
    private int activePointerId = -1;
    private boolean touchStartedInScroll = false;
    /**
     * Deepest scrollable view found under the down point; when null, moves test scrollView itself.
     */
    @Nullable
    private View activeScrollChild;

    public CustomRnBottomSheetBehavior() {
    }

    public CustomRnBottomSheetBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Depth-first search for the innermost scrollable view under the touch, visiting children from
     * last index to first so views drawn on top win. The one-element array is a budget shared by
     * the whole search: each visited view inside the touch decrements it and it is never restored,
     * so it caps the total views visited, not the nesting depth. Null, hidden or untouched views,
     * or an exhausted budget, give null. If no child matches, the view itself is returned when it
     * can scroll vertically either way.
     */
    @Nullable
    private View findScrollChild(@NonNull MotionEvent event, @Nullable View parent, @NonNull int[] remainingDepth) {
        if (parent != null && remainingDepth[0] > 0 && parent.getVisibility() == View.VISIBLE) {
            if (!this.isTouchInside(event, parent)) {
                return null;
            } else {
                remainingDepth[0]--;
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup)parent;

                    for(int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
                        View foundChild = this.findScrollChild(event, viewGroup.getChildAt(i), remainingDepth);
                        if (foundChild != null) {
                            return foundChild;
                        }
                    }
                }

                return !parent.canScrollVertically(-1) && !parent.canScrollVertically(1) ? null : parent;
            }
        } else {
            return null;
        }
    }

    /**
     * The sheet counts as at the top when its state is 3, BottomSheetBehavior.STATE_EXPANDED, or
     * when the child's top is within one pixel of the expanded offset. With an expanded offset of
     * 200, a top of 200 or 201 counts and 202 does not.
     */
    private boolean isSheetNearTop(@NonNull V child) {
        boolean expanded = this.getState() == 3;

        if (!expanded) {
            // Any Throwable from reading the offset leaves the result false, so the sheet is
            // treated as not at the top.
            try {
                expanded = child.getTop() <= this.getExpandedOffset() + 1;
            } catch (Throwable ignored) {
                // 无法获取位置时视为未到顶部
            }
        }

        return expanded;
    }

    /**
     * Hit test in screen coordinates, edges included: a view at (0, 500) sized 1080×800 accepts
     * raw y from 500 to 1300. Null or non-VISIBLE views never match.
     */
    private boolean isTouchInside(@NonNull MotionEvent event, @Nullable View targetView) {
        if (targetView != null && targetView.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            targetView.getLocationOnScreen(location);
            float touchX = event.getRawX();
            float touchY = event.getRawY();
            return (touchX >= (float)location[0] &&
                    touchX <= (float)(location[0] + targetView.getWidth()) &&
                    touchY >= (float)location[1] &&
                    touchY <= (float)(location[1] + targetView.getHeight()));
        } else {
            return false;
        }
    }

    /**
     * Takes effect from the next ACTION_DOWN; a gesture already running keeps the scroll child
     * found when it began.
     */
    public void setScrollView(@Nullable View scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Processed moves return their own decision and never reach the base behavior; every other
     * event updates local state and then goes to super.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                // A down event has one pointer, at index 0, so its id becomes the tracked pointer.
                activePointerId = event.getPointerId(0);
                touchStartedInScroll = isTouchInside(event, scrollView);
                // The child search runs only for touches inside scrollView, with a budget of 400
                // visited views.
                activeScrollChild = touchStartedInScroll ? findScrollChild(event, scrollView, new int[]{400}) : null;
                break;

            case MotionEvent.ACTION_MOVE:
                int currentPointerId = event.getPointerId(pointerIndex);
                if (currentPointerId != activePointerId) {
                    break;
                }
                // The tracked pointer can shift index as other pointers come and go, so it is
                // looked up by id; a negative index means it has gone.
                int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex < 0) {
                    break;
                }

                float x = event.getX(activePointerIndex);
                float y = event.getY(activePointerIndex);
                float dx = x - mTouchX;
                float dy = y - mTouchY;
                mTouchX = x;
                mTouchY = y;

                // A mostly horizontal move, such as dx = 15 and dy = -4, is not intercepted.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 水平滑动，不处理
                    return false;
                }

                if (touchStartedInScroll) {
                    // 处理从滚动视图开始的触摸事件
                    View targetView = activeScrollChild != null ? activeScrollChild : scrollView;
                    // With the sheet at the top, a downward drag stays with the list while it can
                    // still scroll up: dy = 12 on a scrolled list gives false, and at the list's
                    // start gives true. An upward drag is intercepted only while the sheet is
                    // below the top; dy = 0 gives false.
                    if (dy > 0) {
                        // 向下滑动
                        if (isSheetNearTop(child)) {
                            // 如果底部表单接近顶部，检查是否可以继续向上滚动
                            return !(targetView != null && targetView.canScrollVertically(-1));
                        }
                        // Below the top, a downward drag always goes to the sheet, even if the
                        // inner list could scroll.
                        return true;
                    }
                    // 向上滑动且底部表单未到顶部时拦截
                    return dy < 0 && !isSheetNearTop(child);
                } else {
                    // 处理非滚动视图开始的触摸事件
                    if (dy < 0 && isSheetNearTop(child)) {
                        // 向上滑动且底部表单接近顶部，不处理
                        return false;
                    }
                    // 重置状态
                    activePointerId = -1;
                    // After this reset, later moves of the same gesture fail the pointer check and
                    // go straight to the base behavior.
                    touchStartedInScroll = false;
                    activeScrollChild = null;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            // Up and cancel end the gesture, so the next down starts with fresh state.
            case MotionEvent.ACTION_UP:
                // 重置状态
                activePointerId = -1;
                touchStartedInScroll = false;
                activeScrollChild = null;
                break;
        }

        return super.onInterceptTouchEvent(parent, child, event);
    }
}
