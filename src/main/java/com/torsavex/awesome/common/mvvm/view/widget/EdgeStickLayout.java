/*
 * A FrameLayout that lets one child, the view with id go_top_btn_view, be dragged by a
 * ViewDragHelper and then snaps it to the nearer side edge on release. Touch events reach the
 * helper through onInterceptTouchEvent and onTouchEvent, and the helper calls back into
 * dragCallback. The callback clamps the position, records it in draggablePosition, and starts a
 * settle animation that computeScroll advances frame by frame. After the first release, onLayout
 * puts the child at the stored position instead of where FrameLayout would place it. While a drag
 * is in progress, every ancestor is told not to intercept touches and any SwipeRefreshLayout
 * ancestor is disabled; both are restored on release.
 */
package com.torsavex.awesome.common.mvvm.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsavex.awesome.common.mvvm.R;

/**
 * 侧边吸附控件
 * 子view按照左右吸附模式
 */
public class EdgeStickLayout extends FrameLayout {

    /**
     * Created in the two-argument constructor with sensitivity 2.0, so a drag starts after less
     * movement than with the normal 1.0.
     */
    private ViewDragHelper dragHelper;
    /**
     * 可拖动view的当前坐标
     */
    private Point draggablePosition = new Point();

    /**
     * 可拖动view是否已被拖动并吸附过
     */
    private boolean draggableMoved;

    /**
     * Bridges helper events to this layout: decides which child may be captured, limits its
     * movement and records where it ends up.
     */
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range tells the helper the child may move on this axis. For example, a
            // 1920px layout and a 120px child give 1800.
            return EdgeStickLayout.this.getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return EdgeStickLayout.this.getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int paddingLeft = getPaddingLeft();
            int maxRight = EdgeStickLayout.this.getWidth() - child.getWidth() - paddingLeft;
            // Keeps left within paddingLeft..maxRight. With width 1080, child 120 and no padding,
            // maxRight is 960, so a requested left of 1000 becomes 960.
            return Math.min(Math.max(left, paddingLeft), maxRight);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            int paddingTop = getPaddingTop();
            int maxBottom = EdgeStickLayout.this.getHeight() - child.getHeight();
            // Keeps top within paddingTop..height minus child height. For example, 1920 - 120 caps
            // top at 1800.
            return Math.min(Math.max(top, paddingTop), maxBottom);
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the draggable child can be captured; drags on other children are ignored.
            return getDraggableView() == child;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (changedView == getDraggableView()) {
                // Only the vertical position is recorded while dragging; x is decided on release
                // by the edge snap.
                draggablePosition.y = top;
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (releasedChild == getDraggableView()) {
                // Undoes onViewCaptured up the whole ancestor chain, so scrolling parents and
                // pull-to-refresh work again.
                ViewParent parent = releasedChild.getParent();
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                    if (parent instanceof SwipeRefreshLayout){
                        ((SwipeRefreshLayout) parent).setEnabled(true);
                    }
                    parent = parent.getParent();
                }
                int left = getDraggableView().getLeft();
                int finalLeft;
                int width = EdgeStickLayout.this.getWidth();
                // The threshold is half the free width. With width 1080 and child 120 the
                // threshold is 480: left 300 snaps to 0, left 600 snaps to 960.
                if (left < (width - getDraggableView().getWidth()) / 2) {
                    finalLeft = 0;
                } else {
                    finalLeft = width - getDraggableView().getWidth();
                }
                draggablePosition.x = finalLeft;
                // Storing the snapped position and the moved flag makes onLayout keep the child
                // there on later layout passes.
                draggableMoved = true;
                // Starts the settle animation; the invalidate() call leads to computeScroll, which
                // steps it.
                dragHelper.settleCapturedViewAt(finalLeft, draggablePosition.y);
                invalidate();
            }
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (capturedChild == getDraggableView()) {
                // Prevents ancestors from taking the gesture away while the child is being
                // dragged.
                ViewParent parent = capturedChild.getParent();
                while (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    if (parent instanceof SwipeRefreshLayout){
                        ((SwipeRefreshLayout) parent).setEnabled(false);
                    }
                    parent = parent.getParent();
                }
            }
        }
    };

    public EdgeStickLayout(Context context) {
        this(context, null);
    }

    public EdgeStickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 2.0f, dragCallback);
    }

    @Override
    public void computeScroll() {
        // Moves the view one step. It returns true while the view is still moving, so redrawing
        // repeats until the view settles.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * 指定可拖动view的id
     *
     * @return 默认为{@link com.torsavex.awesome.common.mvvm.R.id#go_top_btn_view}
     */
    protected View getDraggableView() {
        // Looked up on every call. Subclasses override this to make a different child draggable.
        return findViewById(R.id.go_top_btn_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides from the gesture whether this layout takes over touches from its
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper receives move
        // and up events.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first release, FrameLayout's own placement stands. Afterwards the stored
        // position wins, otherwise any relayout would move the child back.
        if (draggableMoved) {
            View child = getDraggableView();
            child.layout(draggablePosition.x, draggablePosition.y,
                    draggablePosition.x + child.getMeasuredWidth(),
                    draggablePosition.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resets the stored position to the child's current bounds whenever this layout changes
        // size.
        draggablePosition.x = getDraggableView().getLeft();
        draggablePosition.y = getDraggableView().getTop();
    }

}
