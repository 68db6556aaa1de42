package com.torsavex.cylavik.bls.common.ui.countdown;

import android.os.CountDownTimer;

/**
 * Count-down on the main thread: onTick every interval with the time left, then onFinish. cancel
 * stops it without onFinish; start begins again from the full time.
 */
public abstract class CustomCountDownTimer {

    private final CountDownTimer timer;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CustomCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CustomCountDownTimer.this.onFinish();
            }
        };
    }

    public final synchronized CustomCountDownTimer start() {
        timer.start();
        return this;
    }

    public final synchronized void cancel() {
        timer.cancel();
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
