/*
 * A NestRecyclerView whose constructors chain down to the three-argument form. It discards every
 * disallow-intercept request, so children cannot block it from intercepting touches.
 */
package com.torsavex.cylavik.bls.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.oblalor.android.view.recycler.NestRecyclerView;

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

    /**
     * Because super is not called, the request neither sets this view's own flag nor reaches its
     * ancestors, so this view and its parents keep intercepting.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 忽略子视图的不拦截请求
    }
}
