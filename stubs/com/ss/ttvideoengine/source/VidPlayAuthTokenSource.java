// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a source given by video id and play-auth token.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public class VidPlayAuthTokenSource implements StrategySource {
    private final String mVid;
    private final String mPlayAuthToken;
    private final String mTag;
    private final String mEncodeType;
    private final Resolution mResolution;

    private VidPlayAuthTokenSource(Builder b) {
        mVid = b.mVid;
        mPlayAuthToken = b.mPlayAuthToken;
        mTag = b.mTag;
        mEncodeType = b.mEncodeType;
        mResolution = b.mResolution;
    }

    @Override
    public Type type() {
        return Type.VID_PLAY_AUTH_TOKEN_SOURCE;
    }

    @Override
    public String vid() {
        return mVid;
    }

    public String playAuthToken() {
        return mPlayAuthToken;
    }

    public String tag() {
        return mTag;
    }

    public String encodeType() {
        return mEncodeType;
    }

    public Resolution resolution() {
        return mResolution;
    }

    public static class Builder {
        private String mVid;
        private String mPlayAuthToken;
        private String mTag;
        private String mEncodeType;
        private Resolution mResolution;

        public Builder setVid(String vid) { mVid = vid; return this; }
        public Builder setPlayAuthToken(String token) { mPlayAuthToken = token; return this; }
        public Builder setTag(String tag) { mTag = tag; return this; }
        public Builder setEncodeType(String encodeType) { mEncodeType = encodeType; return this; }
        public Builder setResolution(Resolution resolution) { mResolution = resolution; return this; }

        public VidPlayAuthTokenSource build() {
            return new VidPlayAuthTokenSource(this);
        }
    }
}
