/*
 * Process-wide string map whose put() and remove() also stamp the time, so isRecent() tells
 * whether either was called within the last 500 ms.
 */
package com.oblalor.android.statistic.track.common;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TkPMtiRecordInstance {
    static TkPMtiRecordInstance instance;
    private static final String tag = TkPMtiRecordInstance.class.getSimpleName();
    private Map<String, String> values = new HashMap<>();
    private long lastUpdateTime = 0;

    private TkPMtiRecordInstance() {
    }

    public void put(String key, String value) {
        // The time is stamped before the key check, so even a call with an empty key counts as
        // recent activity.
        lastUpdateTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        values.put(key, value);
    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return values.get(key);
    }

    public boolean isRecent() {
        return Math.abs(lastUpdateTime - System.currentTimeMillis()) <= 500;
    }

    public void remove(String key) {
        lastUpdateTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        values.remove(key);
    }


    public static TkPMtiRecordInstance getInstance() {
        synchronized (TkPMtiRecordInstance.class) {
            if (instance == null) {
                instance = new TkPMtiRecordInstance();
            }
        }
        return instance;
    }


}
