/*
 * A SlidingPaneLayout whose constructors each set the superclass's private mOverhangSize field to
 * 0 through reflection. It lets a touch start a slide only when the touch lands within
 * ScreenUtil.dp2px(60) of its left edge.
 */
package com.torsavex.galaxy.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.reflect.ReflectUtil;

public class ExpandSlidingPaneLayout extends SlidingPaneLayout {

    public ExpandSlidingPaneLayout(Context context) {
        super(context);
        disableOverhang();
    }

    public ExpandSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverhang();
    }

    public ExpandSlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableOverhang();
    }

    /**
     * 关闭支持导航边栏
     * */
    private void disableOverhang() {
        ReflectUtil.setFieldValue(ReflectUtil.getFieldOrNull(SlidingPaneLayout.class, "mOverhangSize"), this, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getX() <= ScreenUtil.dp2px(60)) {
            // Touches to the right of that bound are never intercepted, so the children keep them
            // and no slide can begin there.
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
