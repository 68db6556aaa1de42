/*
 * One-shot countdown that calls onFinish once its time runs out and supports pause and resume.
 * startTimer stores an absolute deadline on the elapsedRealtime clock and posts message 1. The
 * handler re-checks the deadline each time and either finishes or posts again for the time left.
 * cancel, pause, resume and the handler all synchronize on the timer instance and share its
 * fields.
 */
package com.cylavik.videoplayer.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CustomCountDownTimer {
    /**
     * The absolute deadline in elapsedRealtime milliseconds, unaffected by changes to the wall
     * clock.
     */
    private long endTimeMillis;
    /**
     * Makes a message already taken from the queue do nothing after cancel.
     */
    private boolean cancelled;
    private boolean paused;
    /**
     * Set by pause; it can be zero or less if the pause comes after the deadline.
     */
    private long remainingMillis;
    /**
     * Created without a Looper, so it binds to the constructing thread's looper, and that thread
     * must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CustomCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                // For example, an end of 10000 at a time of 9400 leaves 600, so the next check
                // comes 600 ms later.
                long millisLeft = endTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                }
            }
        }
    };

    private synchronized CustomCountDownTimer startTimer(long start) {
        cancelled = false;
        // A zero or negative start calls onFinish at once on the calling thread, and nothing is
        // scheduled.
        if (start <= 0) {
            onFinish();
            return this;
        }
        endTimeMillis = SystemClock.elapsedRealtime() + start;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public final synchronized void pause() {
        if (cancelled) {
            return;
        }
        this.paused = true;
        // For example, an end of 10000 paused at 7000 saves 3000.
        this.remainingMillis = endTimeMillis - SystemClock.elapsedRealtime();
        handler.removeMessages(1);
    }

    public final synchronized void resume() {
        if (cancelled || !paused) {
            return;
        }
        this.paused = false;
        // A new deadline is computed from the moment of resume.
        startTimer(remainingMillis);
    }

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
