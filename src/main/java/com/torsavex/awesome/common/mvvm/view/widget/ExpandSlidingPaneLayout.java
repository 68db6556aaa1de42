/*
 * A SlidingPaneLayout that sets its superclass's private mOverhangSize field to 0 through
 * reflection in every constructor. It only lets the superclass consider intercepting touches that
 * fall near the left edge.
 */
package com.torsavex.awesome.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.reflect.ReflectUtil;

import java.lang.reflect.Field;

public class ExpandSlidingPaneLayout extends SlidingPaneLayout {
    public ExpandSlidingPaneLayout(@NonNull Context context) {
        super(context);
        clearOverhangSize();
    }

    public ExpandSlidingPaneLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        clearOverhangSize();
    }

    public ExpandSlidingPaneLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearOverhangSize();
    }

    /**
     * Must run after the superclass constructor, which assigns mOverhangSize, or that assignment
     * would replace the 0.
     */
    private void clearOverhangSize() {
        Field mOverhangSize = ReflectUtil.getFieldOrNull(SlidingPaneLayout.class, "mOverhangSize");
        ReflectUtil.setFieldValue(mOverhangSize,this,0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // x is relative to this view. For example, if 60dp converts to 180px, a touch at 150px
        // reaches the superclass logic while one at 200px is left to the children.
        float x = ev.getX();
        // only intercept touches starting near the left edge
        if (x <= ScreenUtil.dip2px(60f)){
            return super.onInterceptTouchEvent(ev);
        }else {
            // Every event is checked, not only the down event, so while the gesture has not been
            // intercepted, moving right of the threshold also returns false.
            return false;
        }
    }
}
