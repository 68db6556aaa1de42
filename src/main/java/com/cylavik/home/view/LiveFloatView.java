/*
 * Wraps live-room overlay content in a RelativeLayout that filters touches in dispatchTouchEvent.
 * It records the Y position at ACTION_DOWN, and consumes every ACTION_MOVE without passing it to
 * children, hiding itself when a move is not mostly downward. On ACTION_UP it turns a vertical
 * drag of more than 20 px into a cancel for the children.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 直播间浮层view
 */
public class LiveFloatView extends RelativeLayout {
    private float touchStartY;

    public LiveFloatView(Context context) {
        super(context);
    }

    public LiveFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isVerticalSwipe(MotionEvent event) {

        // Compares the current point with the oldest sample in this batch. It is true only when Y
        // grew by more than the absolute X change; dy 12 with dx 5 is true, while dy -12 is false,
        // so upward moves hide the view.
        boolean isVerticalRange = (event.getY() - event.getHistoricalY(0)) >
                Math.abs(event.getX() - event.getHistoricalX(0));
        return isVerticalRange;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                return super.dispatchTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                // 非下滑手势时隐藏浮层
                if (event.getHistorySize() > 0 && !isVerticalSwipe(event)) {
                    setVisibility(GONE);
                }
                // Children never see MOVE events; returning true consumes them here.
                return true;

            case MotionEvent.ACTION_UP:
                // If the finger moved more than 20 px vertically, UP reaches the children as CANCEL
                // so they do not register a click. Smaller moves pass through as a tap.
                if ((Math.abs((event.getY() - touchStartY))) > 20.0F) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                } else {
                    return super.dispatchTouchEvent(event);
                }
        }

        // Other actions, such as CANCEL and pointer events, are dispatched normally.
        return super.dispatchTouchEvent(event);

    }
}
