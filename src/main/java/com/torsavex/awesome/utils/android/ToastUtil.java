package com.torsavex.awesome.utils.android;

import android.content.Context;

/**
 * A toast with a duration in milliseconds; shown through the shared, prioritised toast queue of
 * com.torsavex.galaxy.utils.android.ToastUtil.
 */
public class ToastUtil {

    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 3000;

    private final com.torsavex.galaxy.utils.android.ToastUtil toast;

    private ToastUtil(com.torsavex.galaxy.utils.android.ToastUtil toast) {
        this.toast = toast;
    }

    public static ToastUtil makeText(Context context, CharSequence text, int duration) {
        return new ToastUtil(com.torsavex.galaxy.utils.android.ToastUtil.makeText(context, text, duration));
    }

    public static ToastUtil make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public void show() {
        toast.show();
    }

    /**
     * Queues the toast after the ones already waiting.
     */
    public void enqueue() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
