/*
 * Reports whether a call comes within 500 ms of the previous one. It uses a single shared
 * instance, so the window spans every caller.
 */
package com.torsavex.awesome.permission.util;

/**
 * view 双击检测器
 *
 */
public class ViewClickDoubleChecker {

    static ViewClickDoubleChecker instance;
    private long lastClickTime;

    public static ViewClickDoubleChecker getInstance() {
        synchronized (ViewClickDoubleChecker.class) {
            if (instance == null) {
                instance = new ViewClickDoubleChecker();
            }
        }
        return instance;
    }

    public boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        // 避免快速点击
        boolean result = Math.abs(curTime - lastClickTime) < 500;
        // The time is stored even when true is returned, so taps that keep coming under 500 ms
        // apart keep reporting true.
        this.lastClickTime = curTime;
        return result;
    }
}
