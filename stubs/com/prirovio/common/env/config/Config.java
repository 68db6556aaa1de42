// Stand-in for the Volcengine TTSDK (prirovio) common environment: the init config.
package com.prirovio.common.env.config;

import android.content.Context;
import com.prirovio.ttlicense2.LicenseManager;

public class Config {
    private final Context mContext;
    private final String mAppID;
    private final String mAppName;
    private final String mAppVersion;
    private final String mAppChannel;
    private final String mAppRegion;
    private final String mLicenseUri;
    private final LicenseManager.Callback mLicenseCallback;
    private final VodConfig mVodConfig;

    private Config(Builder b) {
        mContext = b.mContext;
        mAppID = b.mAppID;
        mAppName = b.mAppName;
        mAppVersion = b.mAppVersion;
        mAppChannel = b.mAppChannel;
        mAppRegion = b.mAppRegion;
        mLicenseUri = b.mLicenseUri;
        mLicenseCallback = b.mLicenseCallback;
        mVodConfig = b.mVodConfig;
    }

    public Context getApplicationContext() { return mContext; }
    public String getAppID() { return mAppID; }
    public String getAppName() { return mAppName; }
    public String getAppVersion() { return mAppVersion; }
    public String getAppChannel() { return mAppChannel; }
    public String getAppRegion() { return mAppRegion; }
    public String getLicenseUri() { return mLicenseUri; }
    public LicenseManager.Callback getLicenseCallback() { return mLicenseCallback; }
    public VodConfig getVodConfig() { return mVodConfig; }

    public static class Builder {
        private Context mContext;
        private String mAppID;
        private String mAppName;
        private String mAppVersion;
        private String mAppChannel;
        private String mAppRegion;
        private String mLicenseUri;
        private LicenseManager.Callback mLicenseCallback;
        private VodConfig mVodConfig;

        public Builder setApplicationContext(Context context) {
            mContext = context == null ? null : context.getApplicationContext();
            return this;
        }

        public Builder setAppID(String appID) { mAppID = appID; return this; }
        public Builder setAppName(String appName) { mAppName = appName; return this; }
        public Builder setAppVersion(String appVersion) { mAppVersion = appVersion; return this; }
        public Builder setAppChannel(String appChannel) { mAppChannel = appChannel; return this; }
        public Builder setAppRegion(String appRegion) { mAppRegion = appRegion; return this; }
        public Builder setLicenseUri(String licenseUri) { mLicenseUri = licenseUri; return this; }
        public Builder setLicenseCallback(LicenseManager.Callback callback) { mLicenseCallback = callback; return this; }
        public Builder setVodConfig(VodConfig vodConfig) { mVodConfig = vodConfig; return this; }

        public Config build() {
            return new Config(this);
        }
    }
}
