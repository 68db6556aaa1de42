/*
 * Scroll view that reports scrolling to callers. Every scroll change is forwarded to an optional
 * position listener and an optional raw-change listener. After a finger lifts, it polls the scroll
 * position until it stops moving and then calls a stop listener. Registering the stop listener
 * installs the touch listener that starts this polling, so the stop callback only works after that
 * setter has been called. It also turns off the automatic scrolling that brings a child rectangle
 * on screen.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollViewWithScrollListener extends ExposureScrollView {

    private OnScrollListener scrollListener;
    private OnScrollChangeListener scrollChangeListener;
    private OnScrollStopListener scrollStopListener;
    /**
     * Message code that marks stop-check messages on the handler.
     */
    private int scrollStopWhat = 100001;

    public ScrollViewWithScrollListener(Context context) {
        super(context);
    }

    public ScrollViewWithScrollListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithScrollListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 means requests to bring a child's rectangle on screen, such as on focus, never
     * scroll this view.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    public interface OnScrollListener {
        public void onScroll(int currentY);
    }

    public interface OnScrollStopListener {
        public void onScrollStop();
    }

    public interface OnScrollChangeListener {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollListener(OnScrollListener l) {
        this.scrollListener = l;
    }

    public void setOnScrollStopListener(OnScrollStopListener l) {
        this.scrollStopListener = l;
        // Each call replaces the view's touch listener with a new one that has its own
        // last-position state.
        scheduleScrollCheck();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        this.scrollChangeListener = l;
    }

    public void scheduleScrollCheck() {
        this.setOnTouchListener(new OnTouchListener() {
            // Kept across gestures and starting at 0, so a first check that finds the view at 0
            // reports a stop after 5 ms.
            private int lastScrollY = 0;

            // 手指抬起后进行判断一次
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollStopWhat, v), 5);
                }
                // Returning false leaves the event to the scroll view's own handling.
                return false;
            }

            Handler scrollHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View v = (View) msg.obj;
                    if (msg.what == scrollStopWhat) {
                        // Stop is reported once the scroll position matches the last check;
                        // otherwise it polls again after 80 ms, so frames move it in between.
                        if (lastScrollY == v.getScrollY()) {
                            if (ScrollViewWithScrollListener.this.scrollStopListener != null) {
                                ScrollViewWithScrollListener.this.scrollStopListener.onScrollStop();
                            }
                        } else {
                            // Example: after a lift at y 300 with lastScrollY at 0, this records
                            // 300 and checks again in 80 ms; if the view is still at 300,
                            // onScrollStop fires.
                            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollStopWhat, v), 80);
                            lastScrollY = v.getScrollY();
                        }
                    }
                }
            };
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Both listeners are called on each change; the position listener gets getScrollY() rather
        // than t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(getScrollY());
        }
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

}
