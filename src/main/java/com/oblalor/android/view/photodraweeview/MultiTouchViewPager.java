package com.oblalor.android.view.photodraweeview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of zoomable photos: while a photo holds the touch (it asked the pager not to
 * intercept), a multi-finger gesture is still dispatched with interception allowed, as in
 * com.torsavex.cylavik.bls.common.view.MultiTouchViewPager (that one is an androidx ViewPager).
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean disallowIntercept;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean wasConsumed = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return wasConsumed;
        }
        return super.dispatchTouchEvent(ev);
    }
}
