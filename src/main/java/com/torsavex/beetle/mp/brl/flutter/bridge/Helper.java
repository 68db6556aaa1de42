package com.torsavex.beetle.mp.brl.flutter.bridge;

import androidx.collection.ArrayMap;
import androidx.core.util.Consumer;

import com.torsavex.awesome.hybrid.webview.expend.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handlers of a Flutter page's bridge, kept by name; dispatchEvent hands the data to every handler
 * registered under the name, on the main thread. callHandler registers like registerHandler, as
 * the web bridge does.
 */
class Helper {

    private final Map<String, List<Consumer>> handlers = new ArrayMap<>();

    synchronized <T> void registerHandler(String name, Consumer<T> consumer) {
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

    <T> void callHandler(String name, Consumer<T> consumer) {
        registerHandler(name, consumer);
    }

    <T> void dispatchEvent(String name, T data) {
        final List<Consumer> copy;
        synchronized (this) {
            List<Consumer> list = handlers.get(name);
            if (list == null || list.isEmpty()) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        Utils.runOnMainThread(() -> {
            for (Consumer consumer : copy) {
                consumer.accept(data);
            }
        });
    }
}
