/*
 * A FrameLayout that, once enableTouchBlock has been called, refuses touch sequences that start in
 * a strip at its top left. A down event with y below 130 and x below 80% of the screen width
 * returns false without reaching the children. Other events, and all touches while the block is
 * off, go through normal dispatch.
 */
package com.cylavik.h5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class CustomView extends FrameLayout {

    /**
     * Computed once when the class loads, from the screen width at that time; a 1080 px wide
     * screen gives 864.
     */
    private static final float touchBlockWidth = (float) (ScreenUtil.getScreenWidth() * 0.8);
    private boolean touchBlockEnabled = false;
    public CustomView(@NonNull Context context) {
        super(context);
    }

    /**
     * Nothing in this class turns the block off again.
     */
    public void enableTouchBlock() {
        touchBlockEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchBlockEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning false for the down event means this view receives no further events of
            // that gesture.
            if (ev.getY() < 130 && ev.getX() < touchBlockWidth) {
                return false;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    public CustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
