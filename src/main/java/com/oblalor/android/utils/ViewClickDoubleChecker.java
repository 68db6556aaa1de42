/*
 * Flags a call as a fast repeat when it comes within 500 ms of the previous call on the shared
 * instance.
 */
package com.oblalor.android.utils;

/**
 * 单击双击区分
 * 页面View快速双击事件会引起错乱，需要控制尽量不出现此bug
 */
public class ViewClickDoubleChecker {

    private long lastClickTime;

    static ViewClickDoubleChecker instance;

    public static ViewClickDoubleChecker getInstance() {
        synchronized (ViewClickDoubleChecker.class) {
            if (instance == null) {
                instance = new ViewClickDoubleChecker();
            }
        }
        return instance;
    }

    /**
     * @return true 不合法
     * false 合法
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long dt = time - lastClickTime;
        // Clicks at 1,000 and 1,400 ms give dt 400, a fast repeat; lastClickTime updates even
        // then, so taps 400 ms apart keep being flagged. The first call compares with 0 and
        // passes.
        boolean fastDoubleClick = Math.abs(dt) < 500;
        lastClickTime = time;
        return fastDoubleClick;
    }

    /**
     * Same as isFastDoubleClick.
     */
    public boolean isDoubleClick() {
        return isFastDoubleClick();
    }
}
