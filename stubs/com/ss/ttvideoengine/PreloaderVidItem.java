// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a vid preload task; TTVideoEngine.addTask ignores it.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

public class PreloaderVidItem {
    private final VidPlayAuthTokenSource mSource;
    private final long mPreloadSize;
    private int mPriorityLevel;
    private IPreLoaderItemCallBackListener mListener;

    public PreloaderVidItem(VidPlayAuthTokenSource source, long preloadSize) {
        mSource = source;
        mPreloadSize = preloadSize;
    }

    public void setPriorityLevel(int priorityLevel) {
        mPriorityLevel = priorityLevel;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        mListener = listener;
    }
}
