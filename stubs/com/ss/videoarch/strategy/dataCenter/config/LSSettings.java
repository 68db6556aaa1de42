// Stand-in for the ByteDance live strategy SDK (videoarch strategy): the SDK settings, held in memory (empty until set).
package com.ss.videoarch.strategy.dataCenter.config;

import java.util.HashMap;
import java.util.Map;

public class LSSettings {
    private static final LSSettings sInstance = new LSSettings();

    public final Map<String, Object> mUserParams = new HashMap<>();
    public final Map<String, Object> mAnchorParams = new HashMap<>();
    public final Map<String, Object> mAppInfo = new HashMap<>();
    public final PersistenceConfigInfo mPersistenceConfigInfo = new PersistenceConfigInfo();

    public static LSSettings inst() {
        return sInstance;
    }

    /** The app info value under key, or defaultValue when there is none. */
    public Object getAppInfoForKey(String key, Object defaultValue) {
        synchronized (mAppInfo) {
            Object v = mAppInfo.get(key);
            return v != null ? v : defaultValue;
        }
    }

    public static class PersistenceConfigInfo {
        /** 1 when settings are kept in the config table. */
        public int mConfigTableEnable = 0;
    }
}
