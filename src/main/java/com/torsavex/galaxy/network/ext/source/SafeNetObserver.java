/*
 * Lifecycle observer that, on ON_DESTROY, passes its set of LoadCallbacks to AsyncDispatchCenter,
 * which removes their map entries and then empties the set.
 */
package com.torsavex.galaxy.network.ext.source;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * 基于LifecycleRegistry管理回调
 */
public class SafeNetObserver implements LifecycleObserver {
    private final Set<LoadCallback> callbacks = new HashSet<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onRelease() {
        // Locks this set first, then the dispatch center's map.
        synchronized (callbacks) {
            AsyncDispatchCenter.getInstance().removeCallbacks(callbacks);
        }
    }
}
