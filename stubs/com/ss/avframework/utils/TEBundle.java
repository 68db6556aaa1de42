// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Typed key-value options passed between the live SDK parts. Getters of an absent key answer 0,
 * false or null.
 */
public class TEBundle {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public TEBundle() {
    }

    public synchronized void setInt(String key, int value) {
        values.put(key, value);
    }

    public synchronized void setLong(String key, long value) {
        values.put(key, value);
    }

    public synchronized void setBool(String key, boolean value) {
        values.put(key, value);
    }

    public synchronized void setDouble(String key, double value) {
        values.put(key, value);
    }

    public synchronized void setString(String key, String value) {
        values.put(key, value);
    }

    public synchronized void setBundle(String key, TEBundle value) {
        values.put(key, value);
    }

    public synchronized int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public synchronized long getLong(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public synchronized boolean getBool(String key) {
        Object v = values.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public synchronized double getDouble(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0d;
    }

    public synchronized String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public synchronized TEBundle getBundle(String key) {
        Object v = values.get(key);
        return v instanceof TEBundle ? (TEBundle) v : null;
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }

    public synchronized void clear() {
        values.clear();
    }

    /** Drops all values; the bundle is not used afterwards. */
    public synchronized void release() {
        values.clear();
    }

    public void dump() {
        AVLog.iod("TEBundle", toString());
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
