// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a download given by video id (auth token in DownloadTask.authToken).
package com.ss.ttvideoengine.download;

import com.ss.ttvideoengine.Resolution;

public class DownloadVidTask extends DownloadTask {
    private final Resolution mResolution;
    private final String mCodec;

    DownloadVidTask(String vid, Resolution resolution, String codec, String authToken) {
        super(vid);
        mResolution = resolution;
        mCodec = codec;
        this.authToken = authToken;
    }

    public Resolution getResolution() {
        return mResolution;
    }

    public boolean ish265Enable() {
        return "h265".equals(mCodec);
    }

    public boolean ish266Enable() {
        return "h266".equals(mCodec);
    }
}
