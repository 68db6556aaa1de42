/*
 * Throttles clicks; subclasses implement onSafeClick, and onClick is final so every click passes
 * the throttle.
 */
package com.torsavex.cylavik.bls.common.listeners;

import android.view.View;

public abstract class OnInterceptMultiClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long curTime = System.currentTimeMillis();
        // A click 1500 ms after the last accepted one is ignored and does not reset the timer;
        // lastClickTime starts at 0, so the first click always passes.
        if (curTime - this.lastClickTime >= 2000L) {
            lastClickTime = curTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View view);
}
