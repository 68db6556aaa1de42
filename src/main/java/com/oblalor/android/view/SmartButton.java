/*
 * A Button that drops clicks arriving within 500 ms of the last accepted one. The timestamp is
 * static, so all SmartButtons share one window.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SmartButton extends Button {

    private static long lastClickTime;

    @Override
    public boolean performClick() {
        if (isFastClick()) {
            // A dropped click still reports true, as if it were handled.
            return true;
        }

        return super.performClick();
    }

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Rejected clicks don't move lastClickTime, so clicks at 0, 300 and 600 ms accept only 0
        // and 600.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    protected SmartButton() {
        super(null);
    }

    public SmartButton(Context context) {
        super(context);
    }

    public SmartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
