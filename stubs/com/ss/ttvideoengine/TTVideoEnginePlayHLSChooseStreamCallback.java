// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: lets the app choose HLS streams during playback.
package com.ss.ttvideoengine;

public interface TTVideoEnginePlayHLSChooseStreamCallback {
    int chooseRenditionInfoId(int type);

    int chooseVariantBandWidth();

    void streamInfos(TTVideoEngineMasterPlaylist playlist);
}
