// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: what a preload callback reports (key: 2 finished, 3 ended with error, 5 canceled).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public class PreLoaderItemCallBackInfo {
    private final int mKey;
    public Error preloadError;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key) {
        mKey = key;
    }

    public int getKey() {
        return mKey;
    }
}
