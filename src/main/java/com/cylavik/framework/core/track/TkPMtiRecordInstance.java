/*
 * A process-wide key-value store of strings that also remembers when it was last changed, so
 * callers can tell whether a value was put or removed just now. put and remove both refresh the
 * timestamp, even when an empty key makes them leave the map alone. isRecent reports whether that
 * last change lies within 500 ms. The single instance is created lazily under a class lock.
 */
package com.cylavik.framework.core.track;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TkPMtiRecordInstance {

    private static final String TAG = TkPMtiRecordInstance.class.getSimpleName();

    private Map<String, String> records = new HashMap<>();

    private long lastUpdateTime = 0;

    private TkPMtiRecordInstance() {

    }
    public void put(String key, String value) {
        lastUpdateTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            records.put(key, value);
        }
    }

    /**
     * An empty key gives "", while a key that is absent gives null.
     */
    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return records.get(key);
    }

    public boolean isRecent() {
        // For example, a put at t=1000 ms makes this true until t=1500 ms.
        return Math.abs(lastUpdateTime - System.currentTimeMillis()) <= 500;
    }

    public void remove(String key) {
        lastUpdateTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            records.remove(key);
        }
    }

    static TkPMtiRecordInstance instance;
    public static TkPMtiRecordInstance getInstance() {
        //初始化
        synchronized (TkPMtiRecordInstance.class) {
            if (instance == null) {
                instance = new TkPMtiRecordInstance();
            }
        }
        return instance;
    }

}
