// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a download given by urls.
package com.ss.ttvideoengine.download;

import java.util.ArrayList;
import java.util.Arrays;

public class DownloadURLTask extends DownloadTask {
    private final ArrayList<String> mUrls;
    private final String mKey;

    DownloadURLTask(String[] urls, String key, String videoId) {
        super(videoId);
        mUrls = urls == null ? null : new ArrayList<>(Arrays.asList(urls));
        mKey = key;
    }

    public ArrayList<String> getUrls() {
        return mUrls;
    }

    public String getKey() {
        return mKey;
    }
}
