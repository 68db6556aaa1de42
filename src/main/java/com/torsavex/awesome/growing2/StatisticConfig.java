/*
 * Holds the tracking settings that StatisticHelper reads after init3, built only through the
 * nested Builder, which starts from defaults such as a 20-track batch and a 5-minute interval.
 * Most fields are final once built. cityDomain, userId, isDebug, maxCount and uploadSpaceTime are
 * left mutable, and StatisticHelper writes cityDomain, userId, isDebug and uploadSpaceTime at
 * runtime. Several builder setters are aliases that forward to a primary setter, so each setting
 * is stored in one field. One setter also starts the interval upload helper as a side effect when
 * it is called.
 */
package com.torsavex.awesome.growing2;

import android.text.TextUtils;

import com.torsavex.awesome.growing2.upload.UploadSpaceTimeHelper;

public final class StatisticConfig {


    //应用ID
    public final int appId;
    //设备ID
    public final String deviceId;
    //渠道号
    public final String channel;
    //触发上报埋点的最大数量
    public  int maxCount;
    //是否上报设备标识
    public final boolean enableId;
    //后台是否上传，默认上传
    public final boolean isUploadBackgroud;

    //所有埋点实时上传
    public final boolean isAllUploadImmediately;

    //是否根据时间间隔定时上传；默认上传
    public final boolean isUploadSpaceTime;
    //定时上传时间（分钟）,默认5分钟
    public int uploadSpaceTime;
    //是否打印日志，默认关闭
    public final boolean enableLog;
    //是否debug，默认false
    public boolean isDebug;
    //城市变量
    public String cityDomain;
    //userId
    public String userId;
    //app identifier
    public final String appid;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build(), which passes every builder field in
     * this same order.
     */
    private StatisticConfig(int appId, String deviceId, String channel, int maxCount, boolean enableId, boolean isUploadBackgroud, boolean isAllUploadImmediately, boolean isUploadSpaceTime, int uploadSpaceTime, boolean enableLog, boolean isDebug, String cityDomain, String userId, String appid) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.channel = channel;
        this.maxCount = maxCount;
        this.enableId = enableId;
        this.isUploadBackgroud = isUploadBackgroud;
        this.isAllUploadImmediately = isAllUploadImmediately;
        this.isUploadSpaceTime = isUploadSpaceTime;
        this.uploadSpaceTime = uploadSpaceTime;
        this.enableLog = enableLog;
        this.isDebug = isDebug;
        this.cityDomain = cityDomain;
        this.userId = userId;
        this.appid = appid;
    }

    public static final class Builder {
        /**
         * Left at 0 when setAppId is never called; deviceId and channel likewise stay null.
         */
        private int appId;
        private String deviceId;
        private String channel;
        //默认20条
        private int maxCount = 20;
        //默认不上传设备标识
        private boolean enableId = false;
        //后台是否上传，默认上传
        private boolean isUploadBackgroud = true;

        //所有埋点实时上传，默认关闭
        private boolean isAllUploadImmediately = false;

        //是否根据时间间隔上传；默认开启
        private boolean isUploadSpaceTime = true;
        //上传时间间隔（分钟），默认5分钟
        private int uploadSpaceTime = 5;

        private boolean enableLog = false;
        private boolean isDebug = false;
        /**
         * cityDomain, userId and appid default to empty strings rather than null.
         */
        private String cityDomain = "";
        private String userId = "";
        private String appid = "";

        /**
         * Each call makes a new config from the builder's current values, so the builder can be
         * changed and built again.
         */
        public StatisticConfig build() {
            return new StatisticConfig(appId, deviceId, channel, maxCount, enableId, isUploadBackgroud, isAllUploadImmediately, isUploadSpaceTime, uploadSpaceTime, enableLog, isDebug, cityDomain, userId, appid);
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;;
            return this;
        }

        public Builder setCityDomain(String cityDomain) {
            this.cityDomain = cityDomain;
            return this;
        }


        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setEnableId(boolean enableId) {
            this.enableId = enableId;
            return this;
        }

        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public Builder setAppid(String appid){
            this.appid = appid;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        //是否后台上传
        public Builder setUploadBackground(boolean isUploadBackgroud) {
            this.isUploadBackgroud = isUploadBackgroud;
            return this;
        }

        //是否根据时间间隔定时上传,uploadSpaceTime单位：分钟
        public Builder setUploadSpaceTime(boolean isUploadSpaceTime, int uploadSpaceTime) {
            this.isUploadSpaceTime = isUploadSpaceTime;
            this.uploadSpaceTime = uploadSpaceTime;
            if (isUploadSpaceTime) {
                UploadSpaceTimeHelper.getInstance().start();
            }
            return this;
        }

        public Builder setUserId(String userId) {

            // Null or empty ids are stored as "unknown" and never as an empty string.
            if(TextUtils.isEmpty(userId)) {
                userId = "unknown";
            }

            this.userId = userId;
            return this;
        }

        /**
         * Same as setMaxCount: tracks collected before an upload.
         */
        public Builder setBatchSize(int batchSize) {
            return setMaxCount(batchSize);
        }

        /**
         * Tracks are sent as plain JSON; only false is supported, true is ignored.
         */
        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        /**
         * Same as setUploadBackground.
         */
        public Builder setAutoUpload(boolean autoUpload) {
            return setUploadBackground(autoUpload);
        }

        /**
         * Upload again every intervalMinutes while tracks remain (same as setUploadSpaceTime).
         */
        public Builder setRetry(boolean retry, int intervalMinutes) {
            return setUploadSpaceTime(retry, intervalMinutes);
        }

        /**
         * Same as setEnableLog.
         */
        public Builder setLogEnabled(boolean logEnabled) {
            return setEnableLog(logEnabled);
        }

        /**
         * A non-empty id replaces the device id and turns on sending it (enableId).
         */
        public Builder setCustomDeviceId(String customDeviceId) {
            // A null or empty id leaves both deviceId and enableId as they were.
            if (!TextUtils.isEmpty(customDeviceId)) {
                setDeviceId(customDeviceId);
                setEnableId(true);
            }
            return this;
        }

        /**
         * Server environment; tracks always go to the configured domain, so only the debug flag
         * follows it (any value other than 0, the online environment, turns debug on).
         */
        public Builder setEnv(int env) {
            // Only sets debug and never clears it. For example, env 2 makes isDebug true, while
            // env 0 keeps whatever setDebug chose earlier.
            if (env != 0) {
                setDebug(true);
            }
            return this;
        }

    }
}
