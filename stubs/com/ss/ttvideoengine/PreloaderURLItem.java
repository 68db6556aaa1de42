// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a url preload task; TTVideoEngine.addTask ignores it.
package com.ss.ttvideoengine;

public class PreloaderURLItem {
    private final String mKey;
    private final String mVideoId;
    private final long mPreloadSize;
    private final String[] mUrls;
    private final String mFilePath;
    private int mPriorityLevel;
    private IPreLoaderItemCallBackListener mListener;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls, String filePath) {
        mKey = key;
        mVideoId = videoId;
        mPreloadSize = preloadSize;
        mUrls = urls;
        mFilePath = filePath;
    }

    public void setPriorityLevel(int priorityLevel) {
        mPriorityLevel = priorityLevel;
    }

    /**
     * The listener is only stored and never called; the SDK reports each preload task's progress
     * and end to it.
     */
    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        mListener = listener;
    }
}
