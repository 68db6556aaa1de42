/*
 * Wraps content that scrolls inside a parent which also takes drags, and settles for each gesture
 * whether the parent may take the touch stream. On ACTION_DOWN it asks the parent not to
 * intercept. On ACTION_MOVE, once the finger passes the touch slop and one axis clearly dominates,
 * a vertical drag keeps the parent blocked, while a horizontal drag leaves the choice to canSwitch
 * after a short delay. On ACTION_UP or ACTION_CANCEL the parent may intercept again and canSwitch
 * goes back to true, so setCanSwitch only affects the gesture in progress. The container itself
 * never intercepts.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.torsavex.awesome.common.base.ThreadManager;

/**
 * 综合模式滑动处理容器，有嵌套滑动冲突的容器都要进行包裹
 */
public class AdvancedGestureContainer extends FrameLayout {

    public static final String EVENT_NAME_FROM_FLUTTER = "notifyFlutterNeedHorizonScroll";
    public static final String EVENT_NAME_FROM_WEB = "notifyWebNeedHorizonScroll";
    /**
     * Scaled system slop in pixels; while movement stays within it on both axes, the direction
     * stays undecided.
     */
    private final int touchSlop;
    // 当前滑动方向是否确定
    private boolean directionDecided = false;
    // 是否可以拦截事件
    private boolean canSwitch = true;

    /**
     * Position of the ACTION_DOWN in this view's coordinates; each MOVE measures its offset from
     * here.
     */
    private float downX, downY;

    public AdvancedGestureContainer(Context context) {
        this(context, null);
    }

    public AdvancedGestureContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedGestureContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * For a horizontal drag the decision is deferred: refreshInterceptState runs after a delay of
     * 30 and reads canSwitch at that moment, so a setCanSwitch call that arrives within that
     * window still decides whether the parent may take over. A vertical drag blocks the parent at
     * once.
     */
    private void handleDirectionDecided(boolean isHorEvent, float dx) {
        if (isHorEvent) {
            // 水平滑动，延时刷新父容器的拦截状态
            ThreadManager.postOnUiDelayed(this::refreshInterceptState, 30);
        } else {
            // 禁用父容器，不使其拦截我触摸事件，触摸事件走到我的竖直滑动或者点击事件中
            Log.e("AdvancedGestureContainer", "----handleDirectionDecided-viewPager=纵向滑动");
            requestDisallowInterceptTouchEvent(true);
        }

    }

    /**
     * 根据禁用阻止父容器拦截事件的状态刷新父container是否可以拦截事件
     */
    private void refreshInterceptState() {
        //不禁用，就是允许；禁用，就是拦截
        requestDisallowInterceptTouchEvent(!canSwitch);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // canSwitch is reset before the event reaches super, so a false value never outlives the
        // gesture that set it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("AdvancedGestureContainer", "----dispatchTouchEvent--ACTION_DOWN");
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            //默认可以拦截
            canSwitch = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX(), curY = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("AdvancedGestureContainer", "----onInterceptTouchEvent--ACTION_DOWN");
                downX = curX;
                downY = curY;
                // A fresh gesture starts undecided, and the parent is blocked right away so it
                // cannot claim the first moves before the direction is known.
                directionDecided = false;
                // 没有整体拦截，然后由子view决定是否要进行竖直滑动
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!directionDecided) {
                    float dx = curX - downX, dy = curY - downY;
                    float xAbs = Math.abs(dx), yAbs = Math.abs(dy);
                    // Worked case with a slop of 8: dx=30, dy=10 passes the slop and 30 > 15, so
                    // the drag is horizontal. dx=12, dy=10 passes the slop but neither axis is 1.5
                    // times the other, so nothing is decided and the next MOVE is tested again
                    // against the same down point.
                    if (xAbs > touchSlop || yAbs > touchSlop) {
                        if (xAbs > yAbs * 1.5f) {
                            directionDecided = true;
                            //水平滑动，
                            Log.e("AdvancedGestureContainer", "----onInterceptTouchEvent--handleDirectionDecided-isHor");
                            handleDirectionDecided(true, dx);
                            // Returning false leaves the events flowing to the children; the
                            // parent can only intercept through the delayed refresh.
                            return false;
                        } else if (yAbs > xAbs * 1.5f) {
                            directionDecided = true;
                            //不是水平滑动
                            Log.e("AdvancedGestureContainer", "----onInterceptTouchEvent--handleDirectionDecided-isNotHor");
                            handleDirectionDecided(false, dx);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.e("AdvancedGestureContainer", "----onInterceptTouchEvent--ACTION_CANCEL");
                // Lets the parent intercept again once the gesture ends, undoing the block set on
                // ACTION_DOWN or by a vertical decision.
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // super is not called, so this container's own disallow flag is never set and its
        // onInterceptTouchEvent keeps running. Requests from children also land here and go
        // straight to the parent, and without a parent the request is dropped.
        if (getParent() != null) {
            // 父容器能够正常返回，有拦截能力
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * 设置是否能够横向滑动
     */
    public void setCanSwitch(boolean canSwitch) {
        // true lets the parent take a horizontal drag and false keeps it blocked; the value is
        // read when the delayed refresh runs and is reset to true at the end of the gesture.
        this.canSwitch = canSwitch;
    }
}
