// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a source given by direct urls.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.strategy.source.StrategySource;
import java.util.ArrayList;
import java.util.List;

public class DirectUrlSource implements StrategySource {
    private final String mVid;
    private final List<UrlItem> mItems;

    private DirectUrlSource(Builder b) {
        mVid = b.mVid;
        mItems = new ArrayList<>(b.mItems);
    }

    @Override
    public Type type() {
        return Type.DIRECT_URL_SOURCE;
    }

    @Override
    public String vid() {
        return mVid;
    }

    public UrlItem firstItem() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    public static class Builder {
        private String mVid;
        private final List<UrlItem> mItems = new ArrayList<>();

        public Builder setVid(String vid) { mVid = vid; return this; }

        public Builder addItem(UrlItem item) {
            if (item != null) {
                mItems.add(item);
            }
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(this);
        }
    }

    public static class UrlItem {
        private final String[] mUrls;
        private final String[] mUrlExpires;
        private final String mCacheKey;
        private final String mEncodeType;
        private final String mPlayAuth;

        private UrlItem(Builder b) {
            mUrls = b.mUrls;
            mUrlExpires = b.mUrlExpires;
            mCacheKey = b.mCacheKey;
            mEncodeType = b.mEncodeType;
            mPlayAuth = b.mPlayAuth;
        }

        public String[] getUrls() { return mUrls; }
        public String[] getUrlExpires() { return mUrlExpires; }
        public String getCacheKey() { return mCacheKey; }
        public String getEncodeType() { return mEncodeType; }
        public String getPlayAuth() { return mPlayAuth; }

        public static class Builder {
            private String[] mUrls;
            private String[] mUrlExpires;
            private String mCacheKey;
            private String mEncodeType;
            private String mPlayAuth;

            public Builder setUrls(String[] urls) { mUrls = urls; return this; }
            public Builder setUrlExpires(String[] expires) { mUrlExpires = expires; return this; }
            public Builder setCacheKey(String cacheKey) { mCacheKey = cacheKey; return this; }
            public Builder setEncodeType(String encodeType) { mEncodeType = encodeType; return this; }
            public Builder setPlayAuth(String playAuth) { mPlayAuth = playAuth; return this; }

            public UrlItem build() {
                return new UrlItem(this);
            }
        }
    }
}
