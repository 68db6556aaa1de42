/*
 * Rate-limits clicks per instance: a call is allowed only when more than 800 ms have passed since
 * the last allowed one.
 */
package com.torsavex.awesome.camera.utils;

/**
 * 快速点击过滤实现，防止多个相同事件同时触发。
 * 在isClickAllowed()方法里返回false时，则需要过滤事件，forbiden isClickAllowed 的判断为 防止多个相同事件同时触发
 *
 */
public class FastClickHelper {


    private long lastClickTime = -1; //-1一直可点击
    private long intervalMillis = 800;

    /**
     * 在isClickAllowed()方法里返回false时，则需要过滤事件
     * @return true allow，false disallow
     */
    public boolean isClickAllowed() {
        long nowTime = System.currentTimeMillis();
        // The initial -1 lets the first call through; rejected calls leave lastClickTime
        // unchanged, so they do not extend the wait.
        boolean isClickAllowed = nowTime - lastClickTime > intervalMillis;
        if (isClickAllowed) {
            lastClickTime = System.currentTimeMillis();
        }
        return isClickAllowed;
    }
}
