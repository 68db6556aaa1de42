/*
 * Immutable settings for the wvcache code, built through the nested Builder. The caller passes the
 * required Application, chains setters for optional values, then build() copies every builder
 * field into final fields that Config exposes only through getters. Unset values default to "" for
 * strings, false for debug, 10000 ms for the timeout and null for providers.
 */
package com.torsavex.awesome.wvcache;

import android.app.Application;

import javax.inject.Provider;

public class Config {
    private final Application application;
    private final String appVersion;
    private final boolean debug;
    private final String cacheDirName;
    /**
     * Always positive, because the builder starts at 10000 and ignores non-positive values.
     */
    private final long timeoutMillis;
    /**
     * Null unless setSessionProvider was given a provider.
     */
    private final Provider<String> sessionProvider;
    /**
     * Gives the user agent that preload requests send; null keeps the request's own.
     */
    private Provider<String> userAgentProvider;
    /**
     * Defaults to "", but setChannel stores null as given.
     */
    private final String channel;
    /**
     * Never null, since setBusinessLine maps null to "".
     */
    private final String businessLine;
    /**
     * Never null, since setDeviceId maps null to "".
     */
    private final String deviceId;
    private final Provider<String> extraInfoProvider;

    public String getAppVersion() {
        return appVersion;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * "" when not set; a null passed to the setter is returned as null.
     */
    public String getCacheDirName() {
        return cacheDirName;
    }

    /**
     * 10000 when never set or when only non-positive values were passed.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public Provider<String> getUserAgentProvider() {
        return userAgentProvider;
    }

    /**
     * May be null, so callers must check before calling get().
     */
    public Provider<String> getSessionProvider() {
        return sessionProvider;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Business line sent with cache requests, e.g. "c2c"; "" when not set.
     */
    public String getBusinessLine() {
        return businessLine;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Extra request parameters, read on each request; null when not set.
     */
    public Provider<String> getExtraInfoProvider() {
        return extraInfoProvider;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Takes a snapshot of the builder: later setter calls on the same builder do not change this
     * Config, though provider objects are shared references.
     */
    private Config(Builder builder) {
        this.application = Builder.getApplication(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.debug = Builder.isDebug(builder);
        this.cacheDirName = Builder.getCacheDirName(builder);
        this.channel = Builder.getChannel(builder);
        this.timeoutMillis = Builder.getTimeoutMillis(builder);
        this.sessionProvider = Builder.getSessionProvider(builder);
        this.businessLine = builder.businessLine;
        this.deviceId = builder.deviceId;
        this.extraInfoProvider = builder.extraInfoProvider;
    }

    /**
     * A builder can be reused; each build() creates a new Config from its current values.
     */
    public static class Builder {

        // 必要参数
        private final Application application;

        // 可选参数
        private String appVersion = "";
        private boolean debug = false;
        private String cacheDirName = "";
        private String channel = "";
        private long timeoutMillis = 10000L;
        private Provider<String> sessionProvider = null;
        private String businessLine = "";
        private String deviceId = "";
        private Provider<String> extraInfoProvider = null;

        public Builder(Application application) {
            this.application = application;
        }

        /**
         * These package-level static readers serve the Config constructor, which also reads some
         * builder fields directly; both routes see the same values.
         */
        static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        static Application getApplication(Builder builder) {
            return builder.application;
        }

        static String getCacheDirName(Builder builder) {
            return builder.cacheDirName;
        }

        static long getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        static Provider<String> getSessionProvider(Builder builder) {
            return builder.sessionProvider;
        }

        static String getChannel(Builder builder) {
            return builder.channel;
        }


        /**
         * App 版本号。
         */
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * No checks are made here, so a null Application passed to the constructor ends up in the
         * Config.
         */
        public Config build() {
            return new Config(this);
        }

        /**
         * 是否调试模式。
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 缓存目录名称。
         *
         * @param cacheDirName 目录名称。
         */
        public Builder setCacheDirName(String cacheDirName) {
            this.cacheDirName = cacheDirName;
            return this;
        }

        /**
         * 超时时间，默认值为 10000 毫秒。
         *
         * @param timeoutMillis 毫秒。非正数或不设置，均采用默认值。
         */
        public Builder setTimeoutMillis(long timeoutMillis) {
            // A non-positive value keeps whatever was set before; e.g. setTimeoutMillis(5000) then
            // setTimeoutMillis(0) leaves 5000.
            if (timeoutMillis > 0) {
                this.timeoutMillis = timeoutMillis;
            }
            return this;
        }


        /**
         * 用户会话(session) 信息提供器。
         */
        public Builder setSessionProvider(Provider<String> sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public Builder setChannel(String channel) {
            // Unlike setBusinessLine and setDeviceId, null is not replaced here.
            this.channel = channel;
            return this;
        }
    
        public Builder setBusinessLine(String businessLine) {
            // Mapping null to "" keeps getBusinessLine from ever returning null.
            this.businessLine = businessLine == null ? "" : businessLine;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId == null ? "" : deviceId;
            return this;
        }

        /**
         * The provider is only stored here; it is not called until a consumer reads it.
         */
        public Builder setExtraInfoProvider(Provider<String> extraInfoProvider) {
            this.extraInfoProvider = extraInfoProvider;
            return this;
        }
    }
}
