/*
 * Shows elapsed time in a `TextView` as mm:ss and refreshes it once a second on the main looper.
 * The helper is its own Runnable and reschedules itself after each update. It keeps going until
 * `stop` removes it or the view no longer has a parent.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * @Desc 计时：每秒显示已用时间
 */
public class CountTimeHelper implements Runnable {

    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private long startTime;

    public CountTimeHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * `start` recreates the handler that `stop` drops, so the helper can be started again. The
     * first update comes one second after start.
     */
    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        startTime = System.currentTimeMillis();
        handler.postDelayed(this, 1000);
    }

    public void stop() {
        try {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
            // Nulling the handler makes a later `start` create a fresh Handler.
            handler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // Elapsed time is measured from `startTime` rather than by counting ticks, so late
        // callbacks don't build up error. Example: 75000 ms gives 75 s, shown as "01:15".
        long diff = currentTime - startTime;
        long second = diff / 1000;
        // Once the view has no parent, no further tick is scheduled and the loop ends by itself.
        if (textView != null && textView.getParent() != null) {
            textView.setText(TimeUtil.formatDuration(second)); // 设置
            handler.postDelayed(this, 1000);
        }
    }

}
