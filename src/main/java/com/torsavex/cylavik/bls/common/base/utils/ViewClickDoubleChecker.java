/*
 * One shared instance remembers the time of the last click and flags any click that comes too soon
 * after it.
 */
package com.torsavex.cylavik.bls.common.base.utils;

/**
 * 单击双击区分：两次点击间隔小于 500ms 视为重复点击。一个实例全局共享，所以任何两个 View 的点击都会互相计入
 */
public class ViewClickDoubleChecker {

    private static final long MIN_INTERVAL_MILLIS = 500;

    private static final ViewClickDoubleChecker INSTANCE = new ViewClickDoubleChecker();

    private long lastClickTime;

    private ViewClickDoubleChecker() {
    }

    public static ViewClickDoubleChecker getInstance() {
        return INSTANCE;
    }

    /**
     * @return true 重复点击，应忽略；false 合法点击
     */
    public synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean doubleClick = Math.abs(time - lastClickTime) < MIN_INTERVAL_MILLIS;
        // This is updated even for rejected clicks, so taps at 0, 400 and 800 ms reject the last
        // two. The very first click compares against 0 and passes.
        lastClickTime = time;
        return doubleClick;
    }
}
