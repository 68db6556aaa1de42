/*
 * A FrameLayout that, once attachToActivity has moved the activity's decor content into it, lets
 * the user drag that content away from a tracked screen edge using ViewDragHelper. The inner
 * ViewDragCallback picks the edge, clamps movement, turns the position into dragFraction, notifies
 * SwipeListeners and finishes the activity once the content has fully left. onLayout places the
 * content at the last drag offset, and computeScroll advances the settle animation and derives
 * shadowAlpha = 1 - dragFraction. drawChild uses shadowAlpha for the edge shadows and scrim while
 * a drag or settle is in progress.
 */
package com.cylavik.framework.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of execution for scrolling to exit:
 * <p>
 * OnInterceptTouchEvent(MotionEvent ev)
 * -->calls shouldInterceptTouchEvent()
 * -->returns true if the ViewDragHelper captured and is in a valid drag state. Otherwise return false;
 * <p>
 * onTouchEvent(MotionEvent ev)
 * -->calls ViewDragCallback.tryCaptureView(View child, int pointerID)
 * -->returns true when it intends to capture view;
 * <p>
 * -->calls ViewDragCallback. onViewDragStateChanged(int state)
 * -->Called when the drag state changes. See the STATE_* constants for details.
 * -->When the capturedchild is released, ViewDragCallback.onViewReleased(View releasedChild, float xvel, float yvel)
 * -->ViewDragCallback.onViewPositionChanged is called when the captured child's position is changed.
 * -->ViewDragCallback. onViewDragStateChanged(int state) // IDLE
 * <p>
 * -->calls shouldInterceptTouchEvent()
 * ...
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * onEdgeTouched fires on each capture attempt at a tracked edge, onScrollThreshold once per
     * crossing of swipeThreshold during a drag, onDragStateChanged on every helper state change,
     * and onActivityFinishing just before finish().
     */
    public interface SwipeListener {

        void onScrollThreshold();

        void onEdgeTouched(int edgeFlag);

        void onDragStateChanged(int state, float scrollPercent);

        void onActivityFinishing();
    }

    /**
     * Indexed by the edge_flag attribute: 0 left, 1 right, 2 bottom, 3 all three; any other value
     * throws ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final int[] edgeFlagValues = new int[]{
            ViewDragHelper.EDGE_LEFT,
            ViewDragHelper.EDGE_RIGHT,
            ViewDragHelper.EDGE_BOTTOM,
            ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT | ViewDragHelper.EDGE_BOTTOM
    };

    /**
     * Bound to this layout as its parent; its callback reads and writes this layout's fields.
     */
    private ViewDragHelper dragHelper = ViewDragHelper.create(this, new ViewDragCallback());
    /**
     * A release with no velocity slides the content out only when dragFraction is above 0.3;
     * reaching 0.3 during a drag fires onScrollThreshold.
     */
    private float swipeThreshold = 0.3f;

    /**
     * Assigned only by attachToActivity; before that, onLayout positions nothing and no shadows
     * are drawn.
     */
    private View contentView;
    /**
     * Also switched off for good if onLayout throws.
     */
    private boolean enableGesture = true;

    /**
     * 0 at rest; it reaches 1 once the content has moved its full size plus the shadow's size.
     */
    private float dragFraction;

    private Drawable leftShadow;
    private Drawable rightShadow;
    private Drawable bottomShadow;
    /**
     * Kept at 1 - dragFraction by computeScroll; it scales both the shadow drawables and the
     * scrim.
     */
    private float shadowAlpha;
    private List<SwipeListener> swipeListeners;
    /**
     * The alpha byte 0x99 (153) is the scrim's strongest alpha, scaled down by shadowAlpha.
     */
    private int shadowColor = 0x99000000;
    /**
     * Reused on every frame so drawing allocates no Rect.
     */
    private Rect hitRect = new Rect();
    /**
     * The edge of the latest capture attempt; it selects which math each callback uses.
     */
    private int currentEdge = ViewDragHelper.EDGE_LEFT;

    /**
     * The last position the helper reported; onLayout reuses it so a relayout during a drag does
     * not snap the content back to 0.
     */
    private int dragLeft;
    private int dragTop;

    private int edgeTrackingMask;

    // 是否正在布局中
    private boolean inLayout;

    /**
     * Null until attachToActivity runs, yet onViewPositionChanged dereferences it.
     */
    private Activity activity;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.SwipeBackLayoutStyle);
    }

    /**
     * Attributes are resolved against the theme attribute and R.style.SwipeBackLayout as defaults.
     * All three shadows fall back to the shadow_left drawable when their attribute is absent.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        final TypedArray layoutAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.SwipeBackLayout,
                defStyleAttr,
                R.style.SwipeBackLayout
        );
        // Example: edge_flag = 3 selects EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM.
        setEdgeTrackingEnabled(edgeFlagValues[layoutAttrs.getInt(R.styleable.SwipeBackLayout_edge_flag, 0)]);

        int leftResID = layoutAttrs.getResourceId(R.styleable.SwipeBackLayout_shadow_left, R.drawable.shadow_left);
        int rightResID = layoutAttrs.getResourceId(R.styleable.SwipeBackLayout_shadow_right, R.drawable.shadow_left);
        int bottomResID = layoutAttrs.getResourceId(R.styleable.SwipeBackLayout_shadow_bottom, R.drawable.shadow_left);
        setShadowResource(leftResID, ViewDragHelper.EDGE_LEFT);
        setShadowResource(rightResID, ViewDragHelper.EDGE_RIGHT);
        setShadowResource(bottomResID, ViewDragHelper.EDGE_BOTTOM);
        layoutAttrs.recycle();

        // ViewDragHelper reports slower velocities as 0. At density 2.0 the floor is 800 px/s, so
        // a slower release is judged by dragFraction alone in onViewReleased.
        float density = getResources().getDisplayMetrics().density;
        // 最小速度阈值
        float minVel = 400 * density;
        dragHelper.setMinVelocity(minVel);
    }

    private void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * 设置是否开启滑动返回手势
     */
    public void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }

    /**
     * 设置边缘扫描，默认左边
     */
    public void setEdgeTrackingEnabled(int mode) {
        // The same mask also decides the direction check in tryCaptureView and the drag ranges in
        // the callback.
        this.edgeTrackingMask = mode;
        dragHelper.setEdgeTrackingEnabled(edgeTrackingMask);
    }

    /**
     * 滑动监听
     */
    public void addSwipeListener(SwipeListener listener) {
        // The list is created on first use; a listener added twice is called twice, and there is
        // no removal.
        if (swipeListeners == null) {
            swipeListeners = new ArrayList<>();
        }
        swipeListeners.add(listener);
    }

    /**
     * 设置阴影
     * @param shadow 阴影 drawable
     * @param edgeFlag 边缘控制点
     */
    public void setShadow (Drawable shadow, int edgeFlag) {
        // Bits are tested left, right, bottom in that order, so a combined flag stores one shadow
        // only; EDGE_LEFT | EDGE_RIGHT sets just the left shadow.
        if ((edgeFlag & ViewDragHelper.EDGE_LEFT) != 0) {
            leftShadow = shadow;
        } else if ((edgeFlag & ViewDragHelper.EDGE_RIGHT) != 0) {
            rightShadow = shadow;
        } else if ((edgeFlag & ViewDragHelper.EDGE_BOTTOM) != 0) {
            bottomShadow = shadow;
        }
        invalidate();
    }

    /**
     * 设置阴影
     * @param shadowResID 阴影id
     * @param edgeFlag 边缘标记
     */
    public void setShadowResource(int shadowResID, int edgeFlag) {
        setShadow(getResources().getDrawable(shadowResID), edgeFlag);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With gestures off, nothing is intercepted and children receive every touch.
        if (!enableGesture) {
            return false;
        }
        boolean result = false;
        try {
            // An ArrayIndexOutOfBoundsException from the helper is swallowed and counts as not
            // intercepting.
            result = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 捕获异常，防止触屏事件导致崩溃
        }
        return result;
    }

    /**
     * Returns true whenever gestures are on, so this layout keeps receiving the rest of the
     * gesture; any exception from the helper is swallowed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            // 捕获异常，防止触屏事件导致崩溃
        }
        return true;
    }

    /**
     * Only contentView is laid out, at its measured size offset by the drag position;
     * FrameLayout's own layout runs only in the catch path, which also turns gestures off.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            // While this is set, requestLayout calls made during the child's layout are dropped.
            inLayout = true;
            if (contentView != null) {
                contentView.layout(
                        dragLeft,
                        dragTop,
                        dragLeft + contentView.getMeasuredWidth(),
                        dragTop + contentView.getMeasuredHeight());
            }
            inLayout = false;
        } catch (Exception e) {
            inLayout = false;
            setEnableGesture(false);
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void requestLayout() {
        // Ignored during onLayout so that positioning the content does not schedule another layout
        // pass.
        if(!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 判断是否是 ContentView
        boolean isContentView = child == contentView;
        // The content is drawn first so the shadows and scrim land on the area it has uncovered,
        // and only while the helper is dragging or settling.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (shadowAlpha > 0 && isContentView && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            drawEdgeShadows(canvas, child);
            drawScrim(canvas, child);
        }
        return result;
    }

    /**
     * Scales the alpha of shadowColor and clips to the uncovered strip for the current edge.
     * Example: shadowAlpha 0.5 gives (int)(153 × 0.5) = 76, i.e. 0x4C000000.
     */
    private void drawScrim(Canvas canvas, View child) {
        final int baseAlpha = (shadowColor & 0xff000000) >>> 24;
        final int imag = (int) (baseAlpha * shadowAlpha);
        final int color = imag << 24 | (shadowColor & 0xffffff);
        if ((currentEdge & ViewDragHelper.EDGE_LEFT) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        } else if ((currentEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
            canvas.clipRect(child.getRight(), 0, getRight(), getHeight());
        } else if ((currentEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
            canvas.clipRect(child.getLeft(), child.getBottom(), getRight(), getHeight());
        }
        canvas.drawColor(color);
    }

    /**
     * Draws a shadow for every edge in the tracking mask, not just the dragged one, each placed
     * just outside the child's hit rect with alpha 255 × shadowAlpha.
     */
    private void drawEdgeShadows(Canvas canvas, View child) {
        final Rect childRect = hitRect;
        child.getHitRect(childRect);
        if ((edgeTrackingMask & ViewDragHelper.EDGE_LEFT) != 0) {
            leftShadow.setBounds(childRect.left - leftShadow.getIntrinsicWidth(), childRect.top,
                    childRect.left, childRect.bottom);
            leftShadow.setAlpha((int) (0xFF * shadowAlpha));
            leftShadow.draw(canvas);
        }
        if ((edgeTrackingMask & ViewDragHelper.EDGE_RIGHT) != 0) {
            rightShadow.setBounds(childRect.right, childRect.top,
                    childRect.right + rightShadow.getIntrinsicWidth(), childRect.bottom);
            rightShadow.setAlpha((int) (0xFF * shadowAlpha));
            rightShadow.draw(canvas);
        }
        if ((edgeTrackingMask & ViewDragHelper.EDGE_BOTTOM) != 0) {
            bottomShadow.setBounds(childRect.left, childRect.bottom, childRect.right,
                    childRect.bottom + bottomShadow.getIntrinsicHeight());
            bottomShadow.setAlpha((int) (0xFF * shadowAlpha));
            bottomShadow.draw(canvas);
        }
    }

    /**
     * Moves the decor's first child into this layout and puts this layout into the decor in its
     * place. The first child must be a ViewGroup, because it is cast.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowBackground});
        // 0 when the theme has no window background; setBackgroundResource(0) then clears the
        // child's background.
        int background = a.getResourceId(0, 0);
        a.recycle();

        // View to root view of a activity
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The child must leave the decor first, because addView throws IllegalStateException for a
        // view that already has a parent.
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    /**
     * Runs during drawing; continueSettling(true) advances the release animation by one step and
     * keeps posting frames until it reports that settling is done.
     */
    @Override
    public void computeScroll() {
        shadowAlpha = 1 - dragFraction;
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * We only capture the contentView.
     */
    private class ViewDragCallback extends ViewDragHelper.Callback {
        /**
         * Makes onScrollThreshold fire once per crossing: it is set on an edge touch or when the
         * fraction drops back below the threshold, and cleared when the event fires.
         */
        private boolean edgeArmed;

        /**
         * Restrict the drag direction.
         */
        @Override
        public boolean tryCaptureView(View child, int i) {
            // Edges are tested left, right, then bottom, so with all edges tracked the first match
            // wins. Listeners are told, and edgeArmed is set, even if the direction check then
            // rejects the capture.
            boolean edgeTouched = dragHelper.isEdgeTouched(edgeTrackingMask, i);
            boolean directionCheck = false;

            if (edgeTouched) {
                if (dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, i)) {
                    currentEdge = ViewDragHelper.EDGE_LEFT;

                } else if (dragHelper.isEdgeTouched(ViewDragHelper.EDGE_RIGHT, i)) {
                    currentEdge = ViewDragHelper.EDGE_RIGHT;

                } else if (dragHelper.isEdgeTouched(ViewDragHelper.EDGE_BOTTOM, i)) {
                    currentEdge = ViewDragHelper.EDGE_BOTTOM;
                }

                if (swipeListeners != null && !swipeListeners.isEmpty()) {
                    for (SwipeListener listener : swipeListeners) {
                        listener.onEdgeTouched(currentEdge);
                    }
                }

                edgeArmed = true;
            }

            // With a single horizontal edge, the capture is rejected once the pointer has passed
            // the touch slop vertically, and the reverse applies for the bottom edge; the
            // all-edges mask skips this check.
            if (edgeTrackingMask == ViewDragHelper.EDGE_LEFT
                    || edgeTrackingMask == ViewDragHelper.EDGE_RIGHT) {
                directionCheck = !dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL, i);
            } else if (edgeTrackingMask == ViewDragHelper.EDGE_BOTTOM) {
                directionCheck = !dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL, i);
            } else if (edgeTrackingMask == (ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT
                    | ViewDragHelper.EDGE_BOTTOM)) {
                directionCheck = true;
            }
            return edgeTouched && directionCheck;
        }

        /**
         * Return the magnitude of a draggable child view's horizontal range of motion in pixels.
         * This method should return 0 for views that cannot move horizontally.
         */
        @Override
        public int getViewHorizontalDragRange(View child) {
            // Returns mask bits, not pixels: EDGE_LEFT is 1 and EDGE_RIGHT is 2, so the result is
            // nonzero only when a horizontal edge is tracked; the helper treats 0 as no movement
            // on this axis.
            return edgeTrackingMask & (ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
        }

        /**
         * Return the magnitude of a draggable child view's vertical range of motion in pixels.
         * This method should return 0 for views that cannot move vertically.
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            // EDGE_BOTTOM is 8, so the result is 8 when the bottom edge is tracked and 0
            // otherwise.
            return edgeTrackingMask & ViewDragHelper.EDGE_BOTTOM;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if ((currentEdge & ViewDragHelper.EDGE_LEFT) != 0) {
                // Example: width 1080, shadow 40 and left 336 give 336 / 1120 = 0.3. Because the
                // clamp stops a drag at width 1080 (0.96), only the release settle can reach 1.
                dragFraction = Math.abs((float) left / (contentView.getWidth() + leftShadow.getIntrinsicWidth()));
            } else if ((currentEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
                dragFraction = Math.abs((float) left / (contentView.getWidth() + rightShadow.getIntrinsicWidth()));
            } else if ((currentEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
                dragFraction = Math.abs((float) top / (contentView.getHeight() + bottomShadow.getIntrinsicHeight()));
            }

            // Stored for onLayout, and invalidate redraws the shadows and scrim at the new
            // position.
            dragLeft = left;
            dragTop = top;
            invalidate();

            if (dragFraction < swipeThreshold && !edgeArmed) {
                edgeArmed = true;
            }
            // 开始交互或者在原位置
            if (swipeListeners != null && !swipeListeners.isEmpty()) {
                if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING
                        && dragFraction >= swipeThreshold
                        && edgeArmed) {
                    edgeArmed = false;
                    for (SwipeListener listener : swipeListeners) {
                        listener.onScrollThreshold();
                    }
                }
            }

            // Runs once even though settle frames keep arriving past 1, because isFinishing()
            // becomes true after finish(); passing 0, 0 to overridePendingTransition drops the
            // exit animation.
            if (dragFraction >= 1 && !activity.isFinishing()) {
                ExpandFragment.hideKeyboard(activity);
                if (swipeListeners != null) {
                    for (SwipeListener listener : swipeListeners) {
                        listener.onActivityFinishing();
                    }
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        /**
         * When the captured child is released.
         *
         * @param releasedChild the captured child
         * @param xvel          the xvector of the velocity
         * @param yvel          the yvector of the velocity
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Fling direction decides first; a zero velocity falls back to the threshold. Example:
            // left edge, xvel 0, fraction 0.35 gives a target of width + shadow + 10. That
            // target's fraction is above 1, which triggers finish during the settle; otherwise the
            // target is 0 and the content slides back.
            final int childWidth = releasedChild.getWidth();
            final int childHeight = releasedChild.getHeight();

            int left = 0, top = 0;
            if ((currentEdge & ViewDragHelper.EDGE_LEFT) != 0) {
                left = xvel > 0 || xvel == 0 && dragFraction > swipeThreshold ? childWidth +
                        leftShadow.getIntrinsicWidth() + 10 : 0;
            } else if ((currentEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
                left = xvel < 0 || xvel == 0 && dragFraction > swipeThreshold ? -(childWidth + rightShadow
                        .getIntrinsicWidth() + 10) : 0;
            } else if ((currentEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
                top = yvel < 0 || yvel == 0 && dragFraction > swipeThreshold ? -(childHeight +
                        bottomShadow.getIntrinsicHeight() + 10) : 0;
            }
            // Starts the settle animation that computeScroll then advances frame by frame.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        /**
         * 这里对水平移动的大小进行限制
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Left edge: 0 to width; right edge: -width to 0; for a bottom-edge drag, horizontal
            // movement is locked at 0.
            int result = 0;
            if ((currentEdge & ViewDragHelper.EDGE_LEFT) != 0) {
                result = Math.min(child.getWidth(), Math.max(left, 0));
            } else if ((currentEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
                result = Math.min(0, Math.max(left, -child.getWidth()));
            }
            return result;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int result = 0;
            // A bottom-edge drag moves the content up only, from -height to 0; every other edge
            // locks vertical movement at 0.
            if ((currentEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
                result = Math.min(0, Math.max(top, -child.getHeight()));
            }
            return result;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // Reports every state change together with the fraction at that moment, including the
            // return to STATE_IDLE after a settle.
            if (swipeListeners != null && !swipeListeners.isEmpty()) {
                for (SwipeListener listener : swipeListeners) {
                    listener.onDragStateChanged(state, dragFraction);
                }
            }
        }
    }

}
