/*
 * A ViewPager that remembers the last disallow-intercept request, so it can still handle
 * multi-pointer events itself while a child has blocked its interception. For such events it lifts
 * the block, dispatches, and then puts the block back.
 */
package com.torsavex.cylavik.bls.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MultiTouchViewPager extends ViewPager {

    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, whether this view or a
     * descendant made the call.
     */
    private boolean disallowIntercept = false;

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
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // pointerCount > 1 多指触摸,必须之前被拦截disallowIntercept == true
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            //临时关闭不拦截控制
            requestDisallowInterceptTouchEvent(false);
            //调用ViewPager的dispatchTouchEvent方法
            boolean wasConsumed = super.dispatchTouchEvent(ev);
            //恢复不拦截控制
            requestDisallowInterceptTouchEvent(true);
            // Restoring true also writes true back into disallowIntercept, so the next
            // multi-pointer event takes this path again.
            return wasConsumed;
        }

        return super.dispatchTouchEvent(ev);
    }
}
