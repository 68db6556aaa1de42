/*
 * A FrameLayout that answers canScrollVertically on behalf of one registered inner view.
 * onInterceptTouchEvent records the raw screen point of each ACTION_DOWN. canScrollVertically
 * returns true when that point lay inside innerView's on-screen bounds and innerView can still
 * scroll the asked way; otherwise the FrameLayout's own answer is used. A parent that checks child
 * scrollability before taking a vertical drag therefore leaves gestures started over innerView to
 * it.
 */
package com.cylavik.liveroom.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class LiveVideoInnerView extends FrameLayout {
    View innerView;
    /**
     * Raw screen coordinates of the latest down event, kept for canScrollVertically.
     */
    private int lastDownX;
    private int lastDownY;

    public LiveVideoInnerView(Context context) {
        super(context);
    }

    public LiveVideoInnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoInnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInnerView(View view) {
        innerView = view;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastDownX = (int) ev.getRawX();
            lastDownY = (int) ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (null != innerView) {
            boolean isBounced = false;
            int[] locOfVp = new int[2];
            innerView.getLocationOnScreen(locOfVp);
            // The down point and this rectangle both use screen coordinates.
            int left = locOfVp[0], top = locOfVp[1];
            RectF scrollRect = new RectF(left, top, left + innerView.getWidth(), top + innerView.getHeight());
            if (scrollRect.contains(lastDownX, lastDownY)) {
                isBounced = true;
            }
            // A negative direction asks about scrolling up and a positive one about scrolling
            // down; zero falls through to the superclass.
            if (direction < 0 && isBounced && innerView.canScrollVertically(-1)) {
                return true;
            }
            if (direction > 0 && isBounced && innerView.canScrollVertically(1)) {
                return true;
            }
        }

        return super.canScrollVertically(direction);
    }


}
