/*
 * Holds arbitrary objects under string keys in one shared, process-wide instance obtained through
 * getInstance. All access goes through synchronized methods, so callers on different threads see
 * one consistent map. Entries stay until they are removed or replaced under the same key.
 */
package com.torsavex.galaxy.utils;

import java.util.HashMap;

/**
 * 缓存工具类，以HashMap作为内容存储
 */
public class ExpireCache {
    private static ExpireCache sInstance;

    private HashMap<String, Object> mCache = new HashMap<String, Object>();

    public synchronized void put(String key, Object value) {
        mCache.put(key, value);
    }

    public synchronized Object get(String key) {
        return mCache.get(key);
    }

    public synchronized Object remove(String key) {
        return mCache.remove(key);
    }

    /**
     * Lazily creates the single instance on first call; the static synchronized modifier locks on
     * the class, so concurrent first calls cannot create two instances.
     */
    public synchronized static ExpireCache getInstance() {
        if (sInstance == null) {
            sInstance = new ExpireCache();
        }
        return sInstance;
    }
}
