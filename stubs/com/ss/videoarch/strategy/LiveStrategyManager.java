// Stand-in for the ByteDance live strategy SDK (videoarch strategy): the strategy manager. It has no strategy server, so every
// query answers null, and a listener waiting for the answer is told null at once.
package com.ss.videoarch.strategy;

import org.json.JSONObject;

public class LiveStrategyManager {
    private static final LiveStrategyManager sInstance = new LiveStrategyManager();

    public static LiveStrategyManager inst() {
        return sInstance;
    }

    public JSONObject getConfigAndStrategyByKeyInt(int type, int key, INodeListener listener, JSONObject params) {
        if (listener != null) {
            listener.onMessage(null);
        }
        return null;
    }
}
