/*
 * Shows elapsed time in a TextView as mm:ss, refreshed about once per second on the main thread.
 * start records the start time and schedules run, which reschedules itself; stop cancels it.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 计时
 */
public class CountTimeHelper implements Runnable {

    private Handler handler = null;
    private long startTime;
    private TextView textView;

    public CountTimeHelper(TextView textView) {
        this.handler = new Handler(Looper.getMainLooper());
        this.textView = textView;
    }


    public void start() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.startTime = System.currentTimeMillis();
        this.handler.postDelayed(this, 1000L);
    }

    public void stop() {
        try {
            if (this.handler != null) {
                this.handler.removeCallbacks(this);
            }
            // After stop, start creates a new main-thread handler.
            this.handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Time is measured from start rather than counted in ticks, so a late tick does not drift
        // the display. For example, 125400 ms shows 02:05.
        long countTime = System.currentTimeMillis() - this.startTime;
        long seconds = countTime / 1000L;
        // Once the view is detached, no further post is made and ticking ends on its own.
        if (textView != null && textView.getParent() != null) {
            textView.setText(TimeUtil.formatTime(seconds));
            this.handler.postDelayed(this, 1000L);
        }
    }

}
