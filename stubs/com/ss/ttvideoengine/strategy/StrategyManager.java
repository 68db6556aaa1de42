// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: play strategy manager; holds no sources and preloads nothing.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.strategy.source.StrategySource;
import java.util.Collections;
import java.util.List;

public class StrategyManager {
    private static final StrategyManager sInstance = new StrategyManager();

    public static StrategyManager instance() {
        return sInstance;
    }

    public List<StrategySource> getSource() {
        return Collections.emptyList();
    }

    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
    }

    public void preload(int index) {
    }
}
