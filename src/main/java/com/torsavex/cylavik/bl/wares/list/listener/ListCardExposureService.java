/*
 * Passes a list card's exposure index to every registered listener. Listeners are keyed by string,
 * so adding again under the same key replaces the earlier one.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表卡片曝光service
 */
public class ListCardExposureService {

    private final Map<String, ListCardExposureListener> listenerMap = new HashMap<>();

    public void notifyExposure(int index) {
        for (Map.Entry<String, ListCardExposureListener> entry : listenerMap.entrySet()) {
            entry.getValue().onExposure(index);
        }
    }

    /**
     * Null listeners are ignored, so the map never holds a null value.
     */
    public void addListener(String key, ListCardExposureListener listener) {
        if (listener != null) {
            listenerMap.put(key, listener);
        }
    }

    public interface ListCardExposureListener {
        void onExposure(int index);
    }
}
