package com.torsavex.cylavik.bls.common.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The countdown view under the name this module's layouts and bindings use; all behaviour comes
 * from com.oblalor.android.view.countdown.CountdownView.
 */
public class CountdownView extends com.oblalor.android.view.countdown.CountdownView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hears every second of counting, with the time left in milliseconds; null stops it.
     */
    public void setOnCountdownTickListener(final OnCountdownTickListener listener) {
        if (listener == null) {
            setOnCountdownIntervalListener(0, null);
            return;
        }
        setOnCountdownIntervalListener(TICK_INTERVAL, (cv, remainTime) -> listener.onCountdownTick(this, remainTime));
    }

    /**
     * Whole days left; 0 when less than a day remains.
     */
    public int getDay() {
        return (int) (getRemainTime() / DAY_MILLIS);
    }

    private static final long TICK_INTERVAL = 1000L;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public interface OnCountdownTickListener {
        void onCountdownTick(CountdownView view, long downTime);
    }
}
