/*
 * Wraps floating content: it hides itself on a touch move that is not mostly downward, and turns a
 * release far from the press point into a cancel for its children. dispatchTouchEvent records the
 * down position and checks each move against the first historical sample in its batch. On release
 * it measures the vertical distance to decide between a normal dispatch and a cancel.
 */
package com.torsavex.cylavik.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class LiveFloatView extends RelativeLayout {
    /**
     * Y of the last ACTION_DOWN, used on ACTION_UP to measure the drag.
     */
    private float downY;
    public LiveFloatView(Context context) {
        super(context);
    }

    public LiveFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isVerticalSwipe(MotionEvent ev) {
        float x1 = ev.getHistoricalX(0);
        float y1 = ev.getHistoricalY(0);
        float x2 = ev.getX();
        float y2 = ev.getY();
        // True only when the finger moved down more than sideways; for example, dy 30 with dx 10
        // is true, and dy -30 is false.
        return y2 - y1 > Math.abs(x2 - x1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                // Moves without history are left alone, and every move is consumed here without
                // reaching the children.
                if (ev.getHistorySize() > 0) {
                    if (!isVerticalSwipe(ev)) {
                        // Any move that is not mainly downward hides the whole view.
                        setVisibility(GONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release more than 20 px from the down point reaches the children as a cancel,
                // so a drag does not become a click.
                if (Math.abs(ev.getY() - downY) > 20) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
        return true;
    }

}
