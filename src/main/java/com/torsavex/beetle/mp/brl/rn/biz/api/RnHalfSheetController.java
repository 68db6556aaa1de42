/*
 * Keeps a static map from each listener's getKey() to a weak reference, and passes half-sheet
 * offset changes on to the listeners that are still alive. The map has no locking, so register,
 * unregister and notifyListeners all touch it without synchronization.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * RN半面板主动设置偏移量
 */
public final class RnHalfSheetController {
    /**
     * Weak references mean that registering does not keep listeners alive; collected ones are
     * pruned during notification.
     */
    private static final Map<String, WeakReference<Listener>> listeners = new HashMap<>();

    private RnHalfSheetController() {
    }

    public interface Listener {
        void onOffsetChanged(float offset, int visibility, float distance, int visibilityReal);

        String getKey();
    }

    public static void register(Listener listener) {
        if (listener == null) {
            return;
        }
        String key = listener.getKey();
        if (key == null || key.length() == 0) {
            return;
        }
        // A later listener with the same key replaces the earlier entry.
        listeners.put(key, new WeakReference<>(listener));
    }

    public static void unregister(Listener listener) {
        if (listener == null) {
            return;
        }
        String key = listener.getKey();
        if (key == null || key.length() == 0) {
            return;
        }

        WeakReference<Listener> ref = listeners.get(key);
        // The identity check stops a replaced listener from removing the newer listener that
        // shares its key.
        if (ref != null && ref.get() == listener) {
            listeners.remove(key);
        }
    }

    /**
     * Returns true only if at least one live listener was called. The value passed as
     * visibilityMinOffsetForShow reaches the listener as its distance argument.
     */
    public static boolean notifyListeners(float offset, int visibility, float visibilityMinOffsetForShow, int visibilityReal) {
        if (listeners.isEmpty()) {
            return false;
        }
        boolean result = false;
        Iterator<Map.Entry<String, WeakReference<Listener>>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<Listener>> entry = iterator.next();
            WeakReference<Listener> ref = entry.getValue();
            Listener listener = ref != null ? ref.get() : null;

            if (listener == null) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
                continue;
            }
            listener.onOffsetChanged(offset, visibility, visibilityMinOffsetForShow, visibilityReal);
            result = true;
        }
        return result;
    }
}
