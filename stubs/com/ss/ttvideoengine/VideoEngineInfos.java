// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: an engine info event (key).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private String mKey;

    public String getKey() {
        return mKey;
    }
}
