/*
 * Counts down to a deadline on the elapsed-realtime clock and calls onFinish when it passes. start
 * sets the deadline and posts message 1, whose handler re-posts itself until the deadline is
 * reached. pause stores the time left and drops pending messages, resume restarts from that
 * remainder, and cancel stops the loop until the next start. State changes and the handler's check
 * all hold the timer's own lock.
 */
package com.example.videoplayer.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CustomCountDownTimer {

    private long millisRemaining;

    private long stopTimeInFuture;
    private boolean mCancelled = false;
    private boolean isPaused = false;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * timer, so onFinish runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            synchronized (CustomCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    this.sendMessage(handler.obtainMessage(1));
                }

            }
            
        }
    };


    private synchronized CustomCountDownTimer startTimer(long millisInFuture) {
        mCancelled = false;
        // A zero or negative duration finishes at once without posting a message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));

        return this;
    }

    /**
     * 开始计时.
     */
    public final synchronized CustomCountDownTimer start(long millisInFuture) {
        isPaused = false;
        return startTimer(millisInFuture);
    }

    public abstract void onFinish();

    /**
     * 取消计时.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        handler.removeMessages(1);
    }


    /**
     * 暂停计时.
     */
    public final synchronized void pause(){
        if(mCancelled){
            return;
        }
        isPaused = true;
        // Example: deadline 10000 and now 7000 save 3000, so resume sets a new deadline 3000 ms
        // later.
        millisRemaining = stopTimeInFuture-SystemClock.elapsedRealtime();
        handler.removeMessages(1);
    }

    /**
     * 恢复计时.
     */
    public final synchronized void resume(){
        // Resume does nothing after cancel, or when pause was not called first.
        if(mCancelled||!isPaused){
            return;
        }
        isPaused = false;
        startTimer(millisRemaining);
    }
}
