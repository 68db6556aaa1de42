// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: asked by the engine strategy for a pre-render engine.
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface EngineStrategyListener {
    TTVideoEngine createPreRenderEngine(StrategySource source);
}
