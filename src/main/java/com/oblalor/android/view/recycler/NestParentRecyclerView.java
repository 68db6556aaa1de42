/*
 * Extends NestRecyclerView but ignores any child's request to stop intercepting, so it can still
 * take a drag away from a nested scrolling child once its own slop test passes.
 */
package com.oblalor.android.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

public class NestParentRecyclerView extends NestRecyclerView {
    public NestParentRecyclerView(Context context) {
        this(context, null);
    }

    public NestParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 忽略子View的请求，本View始终可以拦截触摸事件
    }
}
