// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: lets the app choose HLS urls to preload.
package com.ss.ttvideoengine;

import java.util.List;

public interface TTVideoEnginePreloadHLSChooseUrlCallback {
    List<TTVideoEnginePreloadUrlInfo> chooseUrls(TTVideoEngineMasterPlaylist playlist);

    class TTVideoEnginePreloadUrlInfo {
        public String url;
    }
}
