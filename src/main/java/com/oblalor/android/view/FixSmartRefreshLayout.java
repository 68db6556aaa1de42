/*
 * Refresh layout from the SmartRefreshLayout library. Every constructor lowers the drag rate to
 * 0.1 after the superclass has set itself up. Touch dispatch is wrapped so that an Exception is
 * written to the debug log by its message only, and the event is reported as unhandled.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.oblalor.android.utils.DLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout that logs and swallows exceptions from dispatchTouchEvent
 */

public class FixSmartRefreshLayout extends SmartRefreshLayout {
    public FixSmartRefreshLayout(Context context) {
        super(context);
        // Applies setDragRate(0.1f) after each constructor.
        setDragRate(0.1f);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDragRate(0.1f);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDragRate(0.1f);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setDragRate(0.1f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On success the superclass result is returned unchanged.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            DLog.d("FixSmartRefreshLayout", e.getMessage());
        }
        // After a failure the event counts as not consumed. If this happens on a down event,
        // Android does not send this view the rest of that gesture.
        return false;
    }
}
