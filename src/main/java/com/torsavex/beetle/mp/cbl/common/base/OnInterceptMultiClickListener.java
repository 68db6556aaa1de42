/*
 * Passes a click on to onMultiClick only when at least the minimum interval has passed since the
 * last accepted click, and drops faster clicks.
 */
package com.torsavex.beetle.mp.cbl.common.base;

import android.view.View;

public abstract class OnInterceptMultiClickListener implements View.OnClickListener {

    /**
     * This field is static, so one value applies to every instance, and the int constructor
     * overwrites it for all listeners of this class.
     */
    private static int minClickInterval = 2000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public final void onClick(View v) {

        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes.
        if (currentTime - lastClickTime >= minClickInterval) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public OnInterceptMultiClickListener() {

    }

    public OnInterceptMultiClickListener(int interval) {
        minClickInterval = interval;
    }
}
