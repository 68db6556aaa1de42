/*
 * ScrollView that reports each scroll offset, together with a three-valued scroll state, to a
 * single listener. A touch-down caught in onInterceptTouchEvent sets the touching flag, and an up
 * or cancel seen in onTouchEvent clears it. Once the finger is lifted, and again after each scroll
 * that happens without touch, a main-looper message polls scrollY every 80ms and reports idle once
 * two checks in a row find the same value. The listener hears about a state only when it differs
 * from the previous one. All of this state is read and written on the main thread.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ExposureScrollView extends ScrollView {
    private OnScrollListener listener;
    private boolean touching = false;
    // 0: idle, 1: scrolling while touched, 2: scrolling after release
    private int scrollState = 0;
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // MIN_VALUE cannot equal a real offset, so the first check after an idle report never
        // matches and always takes a fresh sample.
        private int lastScrollY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1, the scroll check, is handled here; any other message falls through
            // unhandled.
            if (msg.what != 1) {
                return false;
            }
            int currentScrollY = getScrollY();
            // Example: the finger is lifted at y=500. The first check stores 500 and schedules
            // another check. If the next check, 80ms later, still sees 500, the state becomes
            // idle. So idle is reported at least about 80ms after the last movement.
            if (!touching && lastScrollY == currentScrollY) {
                lastScrollY = Integer.MIN_VALUE;
                setScrollState(0);
                return true;
            }
            // Still touched, or still moving: keep the new sample and check again later.
            lastScrollY = currentScrollY;
            scheduleScrollCheck();
            return true;
        }
    });

    public ExposureScrollView(Context context) {
        super(context);
    }

    public ExposureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scheduleScrollCheck() {
        // Removing the pending check first means a burst of scroll events keeps pushing the check
        // back, so only one check is ever queued.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 80);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The touch-down is recorded on the intercept path, and the call still returns the
        // superclass result so that normal interception is unchanged.
        handleTouchDown(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Release handling is done here, before ScrollView processes the event.
        handleTouchUp(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While the view is touched the state is 1 and no polling runs; polling starts only once
        // the touch ends or the view scrolls on its own.
        if (touching) {
            setScrollState(1);
        } else {
            setScrollState(2);
            scheduleScrollCheck();
        }
        // A local copy keeps the null check and the call on the same reference, even if
        // setOnScrollListener runs from inside a callback.
        OnScrollListener scrollListener = listener;
        if (scrollListener != null) {
            scrollListener.onScrolled(this, touching, l, t, oldl, oldt);
        }
    }

    private void handleTouchDown(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
    }

    private void handleTouchUp(MotionEvent ev) {
        int action = ev.getAction();
        // ACTION_UP and ACTION_CANCEL both end the touch.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return;
        }
        touching = false;
        scheduleScrollCheck();
    }

    private void setScrollState(int scrollState) {
        // Setting the same state twice is a no-op, so repeated scroll events do not fire repeated
        // state callbacks.
        if (this.scrollState != scrollState) {
            this.scrollState = scrollState;
            OnScrollListener l = listener;
            if (l != null) {
                l.onScrollStateChanged(this, scrollState);
            }
        }
    }

    public interface OnScrollListener {
        public void onScrollStateChanged(ExposureScrollView view, int scrollState);

        public void onScrolled(ExposureScrollView view, boolean touching, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
