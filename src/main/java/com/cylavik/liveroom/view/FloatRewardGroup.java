/*
 * Turns a view inside a RelativeLayout into a draggable floating button that also acts as a tap
 * target. attach stores the view and the screen metrics, then places the view at the top right,
 * just below the status bar, through its left and top margins, and installs the touch listener.
 * handleTouch records the grab offset on down and moves the margins within bounds on move. On up,
 * it either animates the view toward the nearer side or forwards a click. The down position, the
 * grab offset and the dragging flag are shared across the touch phases and are set only on
 * ACTION_DOWN.
 */
package com.cylavik.liveroom.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.liveroom.R;

public class FloatRewardGroup {


    public static final String TAG = FloatRewardGroup.class.getSimpleName();

    public ViewGroup rewardView;
    public Activity activity;
    /**
     * Pixel width of the floating view, read from a dimension resource; it is also reused in the
     * vertical bound. topOffset is a 55dp gap kept below the status bar.
     */
    int viewWidth = 0;
    int topOffset = 0;

    private int screenWidth;
    private int screenHeight;
    private int halfScreenWidth;
    private int edgeMargin = 0;
    /**
     * Space reserved at the right edge: view width plus the 18dp margin. For example, a width of
     * 150 and a margin of 54 give 204, so on a 1080px screen the resting left margin is 876.
     */
    private int occupiedWidth() {
        return viewWidth + edgeMargin;
    }

    private int downX;
    private int downY;

    /**
     * Set on each move and read on up to choose between snapping and clicking.
     */
    private boolean dragging;
    /**
     * Distance from the finger to the view's top-left margin at down, so the grab point stays
     * under the finger while dragging.
     */
    private int dragOffsetX;
    private int dragOffsetY;

    private View.OnClickListener clickListener = null;

    /**
     * This default of 10 is replaced in attach by the system's scaled touch slop.
     */
    private int touchSlop = 10;

    /**
     * Must run before any touch reaches the view. The view's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void attach(ViewGroup view, Activity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.rewardView = view;
        screenWidth = DisplayUtil.getScreenWidth();
        screenHeight = DisplayUtil.getScreenHeight();
        edgeMargin = DisplayUtil.dip2px(18);
        halfScreenWidth = screenWidth / 2;
        touchSlop = ViewConfiguration.get(this.activity).getScaledTouchSlop();
        viewWidth = (int) activity.getResources().getDimension(R.dimen.live_room_reward_float_width);
        topOffset = DisplayUtil.dip2px(55);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rewardView.getLayoutParams();
        int offsetX = screenWidth - occupiedWidth();
        int offsetY = StatusBarUtil.getStatusBarHeight() + topOffset;
        lp.leftMargin = offsetX;
        lp.topMargin = offsetY;
        rewardView.setLayoutParams(lp);
        // The listener always returns true, so the view consumes the whole gesture.
        rewardView.setOnTouchListener((v, event) -> {
            return handleTouch(v, event);
        });

    }

    /**
     * Raw screen coordinates are used because view-relative coordinates would shift each time the
     * margins move the view under the finger.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        int ex = (int) event.getRawX();
        int ey = (int) event.getRawY();
        // 注意：这里包括了所有多点触控事件
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stops an enclosing container from intercepting the following move events and
                // taking over the drag.
                rewardView.getParent().requestDisallowInterceptTouchEvent(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rewardView
                        .getLayoutParams();
                // For example, a finger at raw (900, 300) over margins (876, 260) gives an offset
                // of (24, 40).
                dragOffsetX = ex - layoutParams.leftMargin;
                dragOffsetY = ey - layoutParams.topMargin;

                downX = ex;
                downY = ey;

                dragging = false;

                DLog.d(TAG, String.format("ACTION_DOWN rawX:%d, rawY:%d,\ndownX:%d,downY:%d,\ndx:%d,dy:%d"
                        , ex, ey, downX, downY, dragOffsetX, dragOffsetY));

                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = ex - dragOffsetX;
                int rawY = ey - dragOffsetY;

                DLog.d(TAG, String.format("ACTION_MOVE rawX:%d, rawY:%d,\noffsetX:%d, offsetY:%d,\n"
                        , ex, ey, rawX, rawY));

                //限制范围

                int maxX = screenWidth - occupiedWidth();
                int minX = viewWidth + edgeMargin;
                int minY = StatusBarUtil.getStatusBarHeight() + topOffset;
                // Keeps the view 40dp plus occupiedWidth above the bottom of the screen.
                int maxY = screenHeight - DisplayUtil.dip2px(40) - occupiedWidth();

                // If the finger is left of minX, the view pins to edgeMargin; otherwise only the
                // right bound is applied.
                if (ex < minX) {
                    rawX = edgeMargin;
                } else if (rawX > maxX) {
                    rawX = maxX;
                }
                // A finger within half of topOffset of either vertical bound snaps straight to
                // that bound; the clamp below then covers every other rawY.
                if (ey < minY + topOffset / 2) {
                    rawY = minY;
                } else if (ey > maxY + topOffset / 2) {
                    rawY = maxY;
                }

                if (rawY < minY) {
                    rawY = minY;
                } else if (rawY > maxY) {
                    rawY = maxY;
                }

                // Length of the vector (rawX, rawY), measured from the parent's origin. For
                // example, (876, 260) gives 913.
                int d = (int) Math.sqrt(Math.pow(rawX, 2) + Math.pow(rawY, 2));

                // Finger travel since down; for example, 30 right and 40 down gives 50.
                int downDistance = (int) Math.sqrt(Math.pow(Math.abs(ex - downX), 2) + Math.pow(Math.abs(ey - downY), 2));

                DLog.d(TAG, String.format("ACTION_MOVE distance:%d, fingerDistance:%d", d, downDistance));

                if (d > touchSlop + 10) {
                    dragging = true;
                    layoutParams = (RelativeLayout.LayoutParams) rewardView.getLayoutParams();
                    layoutParams.leftMargin = rawX;
                    layoutParams.topMargin = rawY;
                    rewardView.setLayoutParams(layoutParams);
                }

                // Because && binds tighter than ||, dragging is true when d passes the threshold
                // and the finger has moved more than half the slop, or when the finger has moved
                // more than twice the slop. With a slop of 24, travel of 13 counts as a drag and
                // travel of 10 as a tap.
                if (d > touchSlop + 10 && downDistance > touchSlop / 2 || downDistance > touchSlop * 2) {
                    //手指滑动超出半个sloop，dragging = true
                    dragging = true;
                } else {
                    dragging = false;
                }

                break;

            case MotionEvent.ACTION_UP:
                DLog.d(TAG, "ACTION_UP isDrag is " + (dragging));

                if (dragging) {
                    // The snap side depends on the finger's x position against the screen midline.
                    if (ex >= halfScreenWidth) {

                        //贴在右边上面

                        int toMargin = ex;

                        // The animation starts from the finger x, capped at the right resting
                        // margin.
                        if (ex > screenWidth - occupiedWidth()) {
                            toMargin = screenWidth - occupiedWidth();
                        }

                        int targetLeftMargin = screenWidth - occupiedWidth();
                        animateTo(toMargin, targetLeftMargin);

                    } else {
                        //贴在左上

                        int toMargin = ex >= edgeMargin ? ex - edgeMargin : edgeMargin;
                        animateTo(toMargin, edgeMargin);
                    }

                } else {
                    // A click fires only if no move, or the last move, left dragging false.
                    if (clickListener != null) {
                        clickListener.onClick(rewardView);
                    }
                }

                break;
            default:

                break;
        }
        return true;
    }


    /**
     * Animates the property named leftMargin on a wrapper object from x to targetX over 500ms,
     * with a 100ms start delay and a decelerating curve.
     */
    private void animateTo(int x, int targetX) {
        ObjectAnimator animator = ObjectAnimator.ofInt(new LayoutWapper(rewardView), "leftMargin", x, targetX);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setStartDelay(100);
        animator.start();
    }

    /**
     * Holds the floating view so it can serve as the animator's target object.
     */
    private class LayoutWapper {

        private View view;

        public LayoutWapper(View view) {
            this.view = view;
        }


    }


}
