/*
 * Lets one child, found by id go_top_btn_view, be dragged inside this FrameLayout with a
 * ViewDragHelper. On release, it settles at the left or right edge and keeps its vertical
 * position. Touches reach the helper through onInterceptTouchEvent and onTouchEvent, the callback
 * clamps the child to the layout, and computeScroll drives the settle animation. While the child
 * is held, its ancestors are told not to intercept touches and any SwipeRefreshLayout among them
 * is disabled; both are undone on release.
 */
package com.torsavex.galaxy.common.mvvm.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsavex.galaxy.common.mvvm.R;

/**
 * 可拖动的子view由 id go_top_btn_view 指定
 * 可以根据手势拖动，释放的时候回自动吸附到父布局左侧（或者右侧）
 */
public class EdgeStickLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    /**
     * Only y is read back on release. onViewPositionChanged keeps it equal to the dragged child's
     * latest top, so the snap keeps the height where the user let go.
     */
    private Point originPoint = new Point();
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the go_top_btn_view child can be captured; drags that start on other children
            // are ignored.
            return getDraggableView() == child;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int leftBound = getPaddingLeft();
            int rightBound = getWidth() - child.getWidth() - leftBound;
            // For example, with width 1000, child width 100 and left padding 20, left is clamped
            // to the range 20 to 880.
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int topBound = getPaddingTop();
            int bottomBound = getHeight() - child.getHeight();
            // For example, with height 1600, child height 100 and top padding 30, top is clamped
            // to the range 30 to 1500.
            return Math.min(Math.max(top, topBound), bottomBound);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // ViewDragHelper ignores an axis whose range is 0 when deciding whether a drag has
            // begun, so these positive ranges allow drags on both axes.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == getDraggableView()) {
                originPoint.y = top;
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (capturedChild == getDraggableView()) {
                ViewParent parent = capturedChild.getParent();
                // Walks up every ancestor, not only the direct parent, so that scrolling
                // containers higher up do not take over the gesture while the child is held.
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    if (parent instanceof SwipeRefreshLayout) {
                        ((SwipeRefreshLayout)parent).setEnabled(false);
                    }
                    parent = parent.getParent();
                }
            }

        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // After undoing the capture changes, the child snaps to x 0 or to width minus child
            // width. For example, with width 1000 and child width 100, the threshold is 450, so
            // left 450 settles at 900 and left 449 at 0.
            if (releasedChild == getDraggableView()) {
                ViewParent parent = releasedChild.getParent();
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    if (parent instanceof SwipeRefreshLayout) {
                        ((SwipeRefreshLayout)parent).setEnabled(true);
                    }
                    parent = parent.getParent();
                }

                // 最终的left
                int finalLeft = getDraggableView().getLeft() >= (getWidth() - getDraggableView().getWidth()) / 2 ?
                        getWidth() - getDraggableView().getWidth() : 0;
                // 保持拖动后的top
                dragHelper.settleCapturedViewAt(finalLeft, originPoint.y);
                // Starts the redraw loop. Each draw calls computeScroll, which keeps invalidating
                // while continueSettling reports that the settle is still moving.
                invalidate();
            }
        }
    };

    public EdgeStickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A sensitivity of 2 halves the helper's touch slop, so a drag starts after less finger
        // movement.
        dragHelper = ViewDragHelper.create(this, 2, dragCallback);
    }

    public EdgeStickLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Requires the go_top_btn_view child to be present, because its position is read without a
        // null check.
        originPoint.x = getDraggableView().getLeft();
        originPoint.y = getDraggableView().getTop();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    protected View getDraggableView() {
        return findViewById(R.id.go_top_btn_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from the children once it detects a drag on the
        // draggable child.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 把事件分发给dragHelper处理
        dragHelper.processTouchEvent(event);
        // Always returning true keeps the rest of the gesture coming to this layout, which the
        // helper needs in order to track the drag.
        return true;
    }
}
