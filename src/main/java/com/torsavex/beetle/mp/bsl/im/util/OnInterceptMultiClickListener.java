/*
 * Drops repeat clicks: a click reaches onSingleClick only if the interval has passed since the
 * last accepted click. The first click always passes because lastClickTime starts at zero.
 */
package com.torsavex.beetle.mp.bsl.im.util;

import android.view.View;

public abstract class OnInterceptMultiClickListener implements View.OnClickListener {

    /* 两次点击按钮之间的点击间隔不能少于2000毫秒 */
    private static int clickIntervalMillis = 2000;

    public OnInterceptMultiClickListener() { }

    /**
     * The interval is static, so this value applies to every instance.
     */
    public OnInterceptMultiClickListener(int i) {
        clickIntervalMillis = i;

    }

    private long lastClickTime;

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= clickIntervalMillis) {
            lastClickTime = curClickTime;
            onSingleClick(view);
        }
    }
}
