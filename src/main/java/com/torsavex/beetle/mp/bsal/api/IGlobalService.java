/*
 * Carries the app-wide settings a GlobalConfig exposes; setGlobalConfig and getGlobalConfig store
 * and hand out one instance. Callers chain Builder.with* calls and then call build(). The
 * resulting GlobalConfig keeps a reference to that same Builder and does not copy its fields.
 * Every getter therefore reads the builder's current value, and a with* call made after build()
 * changes what an already built config returns. Many getters are second names for one builder
 * field, so two differently named getters can return the same value.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IGlobalService extends Service {

    class GlobalConfig {

       /**
        * Each with* stores its argument and returns this, so calls chain in any order and a
        * repeated call keeps the last value. Fields never set stay at Java defaults (null, 0,
        * false), except envType.
        */
       public static class Builder {
            private String appKey;
            private int appType;
            private String deviceId;
            private String uid;
            private String baseUrl;
            private String channelName;
            private int pageTimeout;
            private boolean debug;
            /**
             * Starts at 1, so a config built without withEnvType returns 1 from both getEnvType
             * and getEnv.
             */
            private int envType = 1;
            private boolean https;
            private boolean logEnabled;
            private boolean cacheEnabled;
            private String cityId;
            private String model;
            private String osVersion;
            private String brand;

            public Builder withAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public Builder withAppType(int appType) {
                this.appType = appType;
                return this;
            }

            public Builder withChannelName(String channelName) {
                this.channelName = channelName;
                return this;
            }

            public Builder withBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
                return this;
            }

            public Builder withPageTimeout(int timeout) {
                this.pageTimeout = timeout;
                return this;
            }

            public Builder withDebug(boolean isDebug) {
                this.debug = isDebug;
                return this;
            }

            public Builder withEnvType(int envType) {
                this.envType = envType;
                return this;
            }

            public Builder withHttps(boolean isHttps) {
                this.https = isHttps;
                return this;
            }

            public Builder withLogEnabled(boolean enabled) {
                this.logEnabled = enabled;
                return this;
            }

            public Builder withCacheEnabled(boolean enabled) {
                this.cacheEnabled = enabled;
                return this;
            }

            public Builder withModel(String model) {
                this.model = model;
                return this;
            }

            public Builder withOsVersion(String version) {
                this.osVersion = version;
                return this;
            }

            public Builder withCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public Builder withBrand(String brand) {
                this.brand = brand;
                return this;
            }

            public Builder withDeviceId(String deviceId) {
                this.deviceId = deviceId;
                return this;
            }

            /**
             * Can be called more than once; each GlobalConfig it makes shares this Builder, so all
             * of them read the same values.
             */
            public GlobalConfig build() {
                return new GlobalConfig(this);
            }

            /**
             * The static peek* readers are how GlobalConfig's getters reach the builder's private
             * fields; each returns the field as stored, with no default applied.
             */
            static String peekUid(Builder builder) {
                return builder.uid;
            }

            static int peekAppType(Builder builder) {
                return builder.appType;
            }

            static String peekChannelName(Builder builder) {
                return builder.channelName;
            }

            static String peekBaseUrl(Builder builder) {
                return builder.baseUrl;
            }

            static int peekPageTimeout(Builder builder) {
                return builder.pageTimeout;
            }

            static boolean peekDebug(Builder builder) {
                return builder.debug;
            }

            static int peekEnvType(Builder builder) {
                return builder.envType;
            }

            static boolean peekHttps(Builder builder) {
                return builder.https;
            }

            static boolean peekLogEnabled(Builder builder) {
                return builder.logEnabled;
            }

            static boolean peekCacheEnabled(Builder builder) {
                return builder.cacheEnabled;
            }

            static String peekModel(Builder builder) {
                return builder.model;
            }

            static String peekOsVersion(Builder builder) {
                return builder.osVersion;
            }

            static String peekCityId(Builder builder) {
                return builder.cityId;
            }

            static String peekBrand(Builder builder) {
                return builder.brand;
            }

            static String peekDeviceId(Builder builder) {
                return builder.deviceId;
            }

            /**
             * Only wraps a color int; nothing in the Builder stores or reads a Theme.
             */
            public static class Theme {
                public int primaryColor;

                public Theme(int primaryColor) {
                    this.primaryColor = primaryColor;
                }
            }
        }

        /**
         * The only state GlobalConfig has; held by reference, never copied.
         */
        private Builder builder;

        /**
         * Private, so a GlobalConfig can only be created through Builder.build().
         */
        private GlobalConfig(Builder builder) {
            this.builder = builder;
        }

        /**
         * The app key given to the builder (withAppKey).
         */
        public String getAppKey() {
            // Reads the field directly rather than through a peek* helper; the result is the same.
            return builder.appKey;
        }

        public String getUid() {
            return Builder.peekUid(builder);
        }

        public int getAppType() {
            return Builder.peekAppType(builder);
        }

        public String getChannelName() {
            return Builder.peekChannelName(builder);
        }

        public String getBaseUrl() {
            return Builder.peekBaseUrl(builder);
        }

        public int getPageTimeout() {
            return Builder.peekPageTimeout(builder);
        }

        public boolean isDebug() {
            return Builder.peekDebug(builder);
        }

        /**
         * The RTC vendor as a BeetleRTCRoomDef.SupplierType value; the builder sets none, so 0.
         */
        public int getSupplier() {
            // A constant that ignores the builder.
            return 0;
        }

        /**
         * Whether RTC views show the vendor label; the builder has no such switch, so false.
         */
        public boolean isLabelEnabled() {
            return false;
        }

        public int getEnvType() {
            return Builder.peekEnvType(builder);
        }

        public boolean isHttps() {
            return Builder.peekHttps(builder);
        }

        public boolean isLogEnabled() {
            return Builder.peekLogEnabled(builder);
        }

        public boolean isCacheEnabled() {
            return Builder.peekCacheEnabled(builder);
        }

        public String getModel() {
            return Builder.peekModel(builder);
        }

        public String getOsVersion() {
            return Builder.peekOsVersion(builder);
        }

        public String getCityId() {
            return Builder.peekCityId(builder);
        }

        public String getBrand() {
            return Builder.peekBrand(builder);
        }

        public String getDeviceId() {
            return Builder.peekDeviceId(builder);
        }

        /*
         * The names the callers read. The builder keeps the values under its own names, so each
         * getter reads the builder value the application sets for it (HaoCheApplicationLike).
         */

        /**
         * The numeric app id (the app type, e.g. 12); push treats 14 specially.
         */
        public int getAppId() {
            // Returns whatever was passed to withAppType, the same value as getAppType.
            return Builder.peekAppType(builder);
        }

        /**
         * The access key the upload service is called with.
         */
        public String getAk() {
            // Returns whatever was passed to withBaseUrl, the same value as getBaseUrl.
            return Builder.peekBaseUrl(builder);
        }

        public String getPackageName() {
            // Returns whatever was passed to withChannelName, the same value as getChannelName.
            return Builder.peekChannelName(builder);
        }

        /**
         * The bare scheme (e.g. "cylavik"); callers append "://openapi/".
         */
        public String getScheme() {
            // Returns whatever was passed to withCityId, so getScheme, getRouterScheme and
            // getCityId agree; for example, withCityId("abc") makes all three return "abc".
            return Builder.peekCityId(builder);
        }

        /**
         * The router's scheme, the bare scheme (e.g. "cylavik"): IRouterService appends "://router".
         */
        public String getRouterScheme() {
            // Reads the same field as getScheme, so the two cannot differ.
            return Builder.peekCityId(builder);
        }

        /**
         * The business line sent as "line"/"tk_line" in tracking.
         */
        public String getLine() {
            // Returns whatever was passed to withDeviceId, shared with getMtiPrefix and
            // getDeviceId.
            return Builder.peekDeviceId(builder);
        }

        public String getMtiPrefix() {
            return Builder.peekDeviceId(builder);
        }

        public String getMtiApp() {
            // Returns whatever was passed to withModel, the same value as getModel.
            return Builder.peekModel(builder);
        }

        public String getLoginTarget() {
            // Returns whatever was passed to withOsVersion, the same value as getOsVersion.
            return Builder.peekOsVersion(builder);
        }

        public int getEnv() {
            // The same as getEnvType, so 1 when withEnvType was never called.
            return Builder.peekEnvType(builder);
        }

        public boolean isDebugEnv() {
            // The same as isDebug: the value passed to withDebug.
            return Builder.peekDebug(builder);
        }

        /**
         * Mock locations are allowed in debug builds only: 1 on, 0 off.
         */
        public int getMockLocationSwitch() {
            // Worked values: withDebug(true) gives 1 here and true from isMockLocationAllowed;
            // withDebug(false) gives 0 and false.
            return isDebugEnv() ? 1 : 0;
        }

        public boolean isMockLocationAllowed() {
            return isDebugEnv();
        }

        public boolean isTestChecked() {
            // Returns whatever was passed to withCacheEnabled, so it always equals isCacheEnabled.
            return Builder.peekCacheEnabled(builder);
        }

        public boolean isPreChecked() {
            // Returns whatever was passed to withHttps, so it always equals isHttps.
            return Builder.peekHttps(builder);
        }

        public boolean isStageChecked() {
            // Returns whatever was passed to withLogEnabled, so it always equals isLogEnabled.
            return Builder.peekLogEnabled(builder);
        }

        /**
         * The application sets no such flag, so false: a build with no environment flag starts
         * online (EnvironmentManager starts ONLINE when this is true).
         */
        public boolean isOnlineChecked() {
            return false;
        }

        /**
         * 1 marks a faked device; the application never sets it, so it is 0.
         */
        public int getFaker() {
            return 0;
        }
    }

    void setGlobalConfig(GlobalConfig globalConfig);

    GlobalConfig getGlobalConfig();

    boolean isGlobalEnabled();
}
