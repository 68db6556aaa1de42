/*
 * Detects horizontal swipes over its children and reports each one as a right or left slide to a
 * registered listener. onInterceptTouchEvent records the down point. Once a move is more
 * horizontal than vertical, it takes the gesture away from the children, so later events reach
 * onTouchEvent. There the release point is compared with the stored down point, and a callback
 * fires only when the horizontal distance is the larger one and also exceeds slideThreshold.
 */
package com.cylavik.liveroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;

/**
 * 滑动手势布局，只做滑动手势的识别
 */
public class SlideFrameLayout extends FrameLayout {
    /**
     * 记录按下时的位置
     */
    float downX;
    float downY;
    /**
     * 滑动超过多少大距离认定为有效滑动
     */
    private int slideThreshold = ScreenUtil.dip2px(45f);

    public SlideFrameLayout(Context context) {
        super(context);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX() - downX;
                float y = ev.getY() - downY;
                // Returning true hands the rest of the gesture to onTouchEvent, while a mostly
                // vertical move is left to the default handling.
                boolean isHorizontalMove = Math.abs(x) > Math.abs(y);
                return isHorizontalMove;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at (100, 50) and up at (300, 70) give endX 200 and endY 20.
                // Horizontal wins, so if 200 px exceeds the threshold, onSlideRight fires.
                float endX = event.getX() - downX;
                float endY = event.getY() - downY;
                //判断横向滑动距离大于纵向滑动距离，且超过滑动距离阈值
                if (Math.abs(endX) > Math.abs(endY) && Math.abs(endX) > slideThreshold) {
                    if (slidListener != null) {
                        //向右为正数，右滑
                        if (endX > 0) {
                            slidListener.onSlideRight();
                        } else {
                            //向左为负数，左滑
                            slidListener.onSlideLeft();
                        }
                    }
                    // The swipe is consumed whether or not a listener is set.
                    return true;
                } else {
                    return false;
                }
        }
        return super.onTouchEvent(event);
    }

    private SlidListener slidListener;

    public void setSlidListener(SlidListener slidListener) {
        this.slidListener = slidListener;
    }

    public interface SlidListener {
        void onSlideRight();

        void onSlideLeft();
    }
}
