/*
 * ScrollView whose height is capped at a maximum read from XML. Inside another scrolling parent,
 * it keeps mostly vertical drags for itself and lets the parent take mostly horizontal ones. The
 * cap is applied in onMeasure, and touch routing is decided per event in dispatchTouchEvent using
 * lastX and lastY.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ScrollviewSupportMaxHeight extends ScrollView {

    int lastX = -1;
    int lastY = -1;

    private int maxHeight;

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            maxHeight = ScreenUtil.dip2px(80.0F);
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Without the attribute, or with no attrs at all, the cap defaults to 80 dp.
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxHeightScrollView_maxHeight, ScreenUtil.dip2px(80.0F));
        typedArray.recycle();
    }

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ScrollviewSupportMaxHeight(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Raw screen coordinates keep the deltas unaffected by this view's own scroll position.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on touch down stops the parent from intercepting before the
                // first move can be judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dealtX = 0;
                int dealtY = 0;

                // lastX and lastY hold the position of the previous event of this gesture.
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);

                Log.i("ScrollviewSupportMaxHeight", "dealtX:=" + dealtX);
                Log.i("ScrollviewSupportMaxHeight", "dealtY:=" + dealtY);

                // 以上下滑动的距离判定是否拦截
                if (dealtY > dealtX) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's height spec is replaced by AT_MOST maxHeight, so short content wraps
            // and taller content is held to maxHeight and scrolls.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception ignore) {

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
