package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that pages up and down between live rooms. Swiping can be switched off, the page
 * scroll can be slowed down, and restoreItem marks that the pager should go back to the room page
 * after a reset.
 */
public class VerticalViewPager extends ViewPager {

    private boolean scrollEnable = true;

    private boolean restoreItem = true;

    private FixedDurationScroller scroller;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    public void setRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
    }

    public boolean isRestoreItem() {
        return restoreItem;
    }

    /**
     * Every page change takes duration milliseconds; the ViewPager scroller is replaced for that.
     */
    public void setScrollDuration(int duration) {
        try {
            if (scroller == null) {
                scroller = new FixedDurationScroller(getContext());
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, scroller);
            }
            scroller.duration = duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the x and y of a touch event, so a vertical swipe drives the horizontal pager logic.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnable) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnable) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class FixedDurationScroller extends Scroller {

        int duration = 250;

        FixedDurationScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
