// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a play source the engine strategies work on.
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
    enum Type {
        VID_PLAY_AUTH_TOKEN_SOURCE, DIRECT_URL_SOURCE
    }

    Type type();

    String vid();
}
