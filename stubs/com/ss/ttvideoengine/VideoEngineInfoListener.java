// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: listener for engine info events.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
