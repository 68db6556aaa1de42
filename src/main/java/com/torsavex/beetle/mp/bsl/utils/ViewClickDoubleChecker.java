/*
 * Detects repeated clicks through one lazily created shared instance that remembers the last call
 * time.
 */
package com.torsavex.beetle.mp.bsl.utils;

public class ViewClickDoubleChecker {

    private long lastClickTime = 0;

    static ViewClickDoubleChecker instance;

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
        final long DELAY = 500; // ms
  // Every call records its time, so clicks 400 ms apart all count as double clicks.
  boolean ret = Math.abs(curTime - lastClickTime) < DELAY;
  lastClickTime = curTime;
        return ret;
    }
}
