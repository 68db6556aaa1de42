/*
 * Rejects a tap that comes within 500 ms of the last accepted one, using a single static timestamp
 * shared by all callers.
 */
package com.cylavik.im.dealersdk.utils;

/**
 * @ClassName ClickUtils
 * 防止快速点击
 */

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        // Only accepted taps move the window forward, so taps at 1000, 1300 and 1600 ms return
        // false, true and false.
        lastClickTime = time;
        return false;
    }
}
