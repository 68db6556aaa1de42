// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: the media data loader; it never loads, so listeners are kept but never called.
package com.ss.ttvideoengine;

import java.util.ArrayList;
import java.util.List;

public class DataLoaderHelper {
    private static final DataLoaderHelper sInstance = new DataLoaderHelper();
    private final List<DataLoaderListener> mListeners = new ArrayList<>();

    public static DataLoaderHelper getDataLoader() {
        return sInstance;
    }

    public synchronized void addListener(DataLoaderListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /** Loader notifications: type (2 is a speed sample), size in bytes, time in ms, extra info. */
    public interface DataLoaderListener {
        void onNotify(int type, long sizeByte, long timeInternalMs, String info);
    }

    /** Progress of one preload task. */
    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mVideoId;
        public String mLocalFilePath;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mDecryptionKey;
        public int mTaskType;
    }
}
