// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: preload task callback.
package com.ss.ttvideoengine;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
