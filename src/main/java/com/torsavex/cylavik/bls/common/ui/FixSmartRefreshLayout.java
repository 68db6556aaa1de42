/*
 * A SmartRefreshLayout subclass whose constructors each call Q(0.1f) after the superclass
 * constructor, and whose touch dispatch catches exceptions instead of letting them escape.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @DESC 修复一些崩溃问题
 */
public class FixSmartRefreshLayout extends SmartRefreshLayout {
    public FixSmartRefreshLayout(Context context) {
        super(context);
        Q(0.1f);
    }

    /**
     * Any exception from the superclass dispatch is logged, and the event is reported as not
     * consumed by returning false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so logging itself cannot
            // fail.
            Log.e("FixSmartRefreshLayout", String.valueOf(e.getMessage()));
            return false;
        }
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Q(0.1f);
    }

    public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Q(0.1f);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FixSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Q(0.1f);
    }
}
