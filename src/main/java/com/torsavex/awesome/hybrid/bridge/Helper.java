/*
 * addHandler and removeHandler edit the name-to-handlers map under the instance lock. post copies
 * one name's handlers under that same lock, then calls them through Utils.runOnMainThread outside
 * it. When a name's last handler is removed, the name leaves the map.
 */
package com.torsavex.awesome.hybrid.bridge;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import com.torsavex.awesome.hybrid.webview.expend.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the native-side handlers of a bridge by name; post hands data to every handler registered
 * under the name, on the main thread.
 */
class Helper {

    private final Map<String, List<Consumer>> handlers = new ArrayMap<>();

    /**
     * Null names or consumers are ignored, and a consumer already listed (by equals) is not added
     * again, so it gets each post once.
     */
    synchronized <T> void addHandler(String name, Consumer<T> consumer) {
        if (name == null || consumer == null) {
            return;
        }
        List<Consumer> list = handlers.get(name);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(name, list);
        }
        if (!list.contains(consumer)) {
            list.add(consumer);
        }
    }

    synchronized <T> void removeHandler(String name, Consumer<T> consumer) {
        List<Consumer> list = handlers.get(name);
        if (list == null) {
            return;
        }
        list.remove(consumer);
        if (list.isEmpty()) {
            handlers.remove(name);
        }
    }

    <T> void post(String name, T data) {
        final List<Consumer> copy;
        synchronized (this) {
            List<Consumer> list = handlers.get(name);
            if (list == null || list.isEmpty()) {
                return;
            }
            // The snapshot lets handlers add or remove handlers while being called, without
            // changing the loop's list or holding the lock during the calls.
            copy = new ArrayList<>(list);
        }
        Utils.runOnMainThread(() -> {
            for (Consumer consumer : copy) {
                consumer.accept(data);
            }
        });
    }
}
