/*
 * Process-wide registry that ties retrofit callbacks to LoadCallback wrappers, used to drop those
 * wrappers in bulk. getInstance builds the single instance lazily with double-checked locking.
 * removeCallbacks takes the map's lock and removes every entry for each LoadCallback it is given.
 */
package com.torsavex.galaxy.network.ext.source;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import retrofit2.Callback;

/**
 * 自动取消回调
 */
public class AsyncDispatchCenter {
    private static AsyncDispatchCenter instance;
    /**
     * Static and shared by all callers. In this class it is touched only by removeCallback, which
     * runs only while removeCallbacks holds this map's monitor.
     */
    private static final Map<Callback, LoadCallback> callbacks = new HashMap<>();

    private AsyncDispatchCenter() {
    }

    public static AsyncDispatchCenter getInstance() {
        if (instance == null) {
            synchronized (AsyncDispatchCenter.class) {
                if (instance == null) {
                    instance = new AsyncDispatchCenter();
                }
            }
        }
        return instance;
    }

    private static void removeCallback(LoadCallback loadCallback) {
        if (!callbacks.containsValue(loadCallback)) {
            return;
        }
        Iterator<Map.Entry<Callback, LoadCallback>> iterator = callbacks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Callback, LoadCallback> entry = iterator.next();
            LoadCallback value = entry.getValue();
            // Compares by identity and keeps scanning, since several callbacks can map to the same
            // LoadCallback.
            if (value == loadCallback) {
                iterator.remove();
            }
        }
    }

    public void removeCallbacks(Set<LoadCallback> cacheCallback) {
        synchronized (callbacks) {
            for (LoadCallback loadCallback : cacheCallback) {
                removeCallback(loadCallback);
            }
            // Afterwards the caller's set is empty.
            cacheCallback.clear();
        }
    }
}
