/*
 * A FrameLayout that claims every touch event for itself, so its children never receive touches.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InteceptFrameLayout extends FrameLayout {
    public InteceptFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true, even on ACTION_DOWN, sends the whole gesture to this layout's own
        // onTouchEvent instead of to any child.
        return true;
    }

    public InteceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InteceptFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
