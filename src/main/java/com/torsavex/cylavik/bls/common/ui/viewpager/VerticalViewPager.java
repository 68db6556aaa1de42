package com.torsavex.cylavik.bls.common.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose pages move up and down: each page is laid over the current one and shifted by
 * its height, and a vertical swipe drives the pager's horizontal logic. Subclasses choose the
 * scroller of a page change through createScroller.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * ViewPager's own page-change curve.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, createScroller(context, INTERPOLATOR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scroller that runs a page change; by default ViewPager's curve at its own speed.
     */
    protected Scroller createScroller(Context context, Interpolator interpolator) {
        return new Scroller(context, interpolator);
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
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * Cancels the horizontal slide of a page and moves it vertically instead: position -1 is one
     * page height above, 1 one below; pages further off are hidden.
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            page.setAlpha(1f);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
