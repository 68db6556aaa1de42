// Stand-in for the Volcengine TTSDK (prirovio) common environment: the VOD part of the init config.
package com.prirovio.common.env.config;

import android.content.Context;

public class VodConfig {
    private final String mCacheDirPath;
    private final int mMaxCacheSize;

    private VodConfig(Builder b) {
        mCacheDirPath = b.mCacheDirPath;
        mMaxCacheSize = b.mMaxCacheSize;
    }

    public String getCacheDirPath() { return mCacheDirPath; }
    public int getMaxCacheSize() { return mMaxCacheSize; }

    public static class Builder {
        private String mCacheDirPath;
        private int mMaxCacheSize;

        public Builder(Context context) {
            if (context != null && context.getCacheDir() != null) {
                mCacheDirPath = context.getCacheDir().getAbsolutePath();
            }
        }

        public Builder setCacheDirPath(String path) { mCacheDirPath = path; return this; }
        public Builder setMaxCacheSize(int size) { mMaxCacheSize = size; return this; }

        public VodConfig build() {
            return new VodConfig(this);
        }
    }
}
