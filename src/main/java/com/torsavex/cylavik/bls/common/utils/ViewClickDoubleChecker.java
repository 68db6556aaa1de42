/*
 * A single process-wide checker that reports whether a call comes within 500 ms of the previous
 * call.
 */
package com.torsavex.cylavik.bls.common.utils;

/**
 * 双击View点击处理器
 */

public class ViewClickDoubleChecker {
    /**
     * Starts at 0, so the first call measures against the epoch and returns false.
     */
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
     * 是否是快速点击
     *
     * @return 是否为快速点击
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Every call updates lastClickTime, even when it reports a quick click: calls at t, t+300
        // and t+900 give true and then false. abs also treats a clock that has moved backwards by
        // less than 500 ms as a quick click.
        boolean needPass = Math.abs(timeD) < 500;
        this.lastClickTime = time;
        return needPass;
    }
}
