/*
 * A ViewPager subclass for looping banners. The two-argument constructor swaps in a BannerScroller
 * set to scrollDuration. A flag blocks swiping, and touch handling pauses and resumes an optional
 * auto-advance runnable. onMeasure sizes the pager to its tallest child. Auto-advance uses the
 * same item layout as the indicator classes: real pages at items 1 to pageCount, with edge copies
 * after them.
 */
package com.torsavex.cylavik.bls.common.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.BannerScroller;
import com.youth.banner.WeakHandler;

import java.lang.reflect.Field;

public class MyViewPager extends ViewPager {
    private BannerScroller scroller;
    /**
     * Passed with autoPlayRunnable to the handler, both in startAutoPlay and after each animated
     * step.
     */
    private int interval = 3000;
    /**
     * Read only in initViewPagerScroller, so changing it after construction does not reach the
     * installed scroller.
     */
    private int scrollDuration = 800;
    private boolean autoPlay = false;
    private boolean scrollable = true;
    private int pageCount = 0;
    /**
     * Starts at 1, matching the first real page that the indicator classes open with
     * setCurrentItem(1).
     */
    private int currentPosition = 1;

    private WeakHandler handler = new WeakHandler();

    public MyViewPager(Context context) {
        super(context);
    }

    public boolean isMeasureEnabled() {
        return true;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the custom scroller; a pager built with the Context-only
        // constructor keeps ViewPager's own.
        initViewPagerScroller();
    }

    // Swaps ViewPager's private scroller for one with a custom scroll duration.
    private void initViewPagerScroller() {
        try {
            Field mScroller = null;
            // Looked up on ViewPager.class, where the field is declared; any failure is printed
            // and the default scroller stays in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new BannerScroller(getContext());
            scroller.a(scrollDuration);
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public MyViewPager setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public void startAutoPlay() {
        // Removing the runnable before posting it keeps repeated calls, such as one per touch
        // release, from queuing several copies.
        handler.c(autoPlayRunnable);
        handler.b(autoPlayRunnable, interval);
    }

    public void stopAutoPlay() {
        handler.c(autoPlayRunnable);
    }

    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1 && autoPlay) {
                // Positions run from 1 to pageCount + 1, then wrap back to 1.
                currentPosition = getCurrentItem() % (pageCount + 1) + 1;
                // Example with pageCount 3: items 1, 2 and 3 step to 2, 3 and 4 with animation and
                // reschedule after interval. From item 4, 4 % 4 + 1 gives 1, so the pager jumps
                // back to item 1 without animation.
                if (currentPosition == 1) {
                    setCurrentItem(currentPosition, false);
                    handler.a(autoPlayRunnable);
                } else {
                    setCurrentItem(currentPosition);
                    handler.b(autoPlayRunnable, interval);
                }
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While auto-play is on, a finger down pauses the cycle, and lifting, cancelling or
        // touching outside starts it again from a full interval.
        if (autoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        // An exception from ViewPager's own dispatch is printed, and the event is reported as
        // handled instead of propagating.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, false is returned without calling super, so the pager never takes
        // drags away from its children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth below returns the width the pager has already
        // settled on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isMeasureEnabled() == false) {
            return;
        }

        // Size the pager to its tallest child.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with the pager's width spec and a height spec built from its
            // own layout height with no padding. With no children, the height stays 0.
            child.measure(widthMeasureSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false when not scrollable keeps ViewPager's swipe paging from running.
        return scrollable && super.onTouchEvent(ev);
    }
}
