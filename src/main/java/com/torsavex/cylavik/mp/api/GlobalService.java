/*
 * Holds one SDK-wide configuration: setGlobalConfig stores a GlobalConfig and getGlobalConfig
 * returns it. GlobalConfig exposes only getters and can be created only through Builder.build,
 * which passes the builder itself, so the config keeps reading the builder's fields rather than a
 * copy of them. Setter calls made on a builder after build therefore show up in every config built
 * from it.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 全局服务
 */
public interface GlobalService extends Service {

    /**
     * 设置当前最新全局配置参数
     *
     * @param config 全局配置参数
     */
    void setGlobalConfig(GlobalConfig config);

    /**
     * 获取当前的全局配置参数
     *
     * @return 当前的全局配置参数
     */
    GlobalConfig getGlobalConfig();

    /**
     * SDK全局配置
     *
     * 仅开放读取方法
     */
    class GlobalConfig {
        /**
         * Set once by the private constructor; since build passes this, the reference is never
         * null in the shown code.
         */
        private Builder builder;

        private GlobalConfig(Builder builder) {
            this.builder = builder;
        }

        /**
         * The first seven getters read through Builder's static read helpers and the last four
         * read the builder's private fields directly; both return the same field value, since Java
         * lets an enclosing class reach a nested class's private members.
         */
        public int getVersionCode() {
            return Builder.readVersionCode(builder);
        }

        public String getAppKey() {
            return Builder.readAppKey(builder);
        }

        public String getDeviceId() {
            return Builder.readDeviceId(builder);
        }

        public String getUserId() {
            return Builder.readUserId(builder);
        }

        public String getOaid() {
            return Builder.readOaid(builder);
        }

        public String getChannel() {
            return Builder.readChannel(builder);
        }

        public boolean isDebuggable() {
            return Builder.readDebuggable(builder);
        }

        public int getAppId() {
            return builder.appId;
        }

        public String getBundleName() {
            return builder.bundleName;
        }

        public boolean isTestEnvironment() {
            return builder.testEnvironment;
        }

        public String getComponentName() {
            return builder.componentName;
        }

        /**
         * 用于初始化一个新的{@link GlobalConfig}实例
         */
        public static class Builder {
            /**
             * Unset fields keep Java defaults: 0 for versionCode and appId, false for debuggable
             * and testEnvironment, null for the strings, so a config built without setChannel
             * returns null from getChannel.
             */
            private int versionCode;
            private String appKey;
            private String deviceId;
            private String userId;
            private String oaid;
            private String channel;
            private boolean debuggable;
            private int appId;
            private String bundleName;
            private boolean testEnvironment;
            private String componentName;

            /**
             * These helpers are static and package-private, so code in this package can read a
             * Builder's values without building a config first.
             */
            static int readVersionCode(Builder builder) {
                return builder.versionCode;
            }

            static String readAppKey(Builder builder) {
                return builder.appKey;
            }

            static boolean readDebuggable(Builder builder) {
                return builder.debuggable;
            }

            static String readChannel(Builder builder) {
                return builder.channel;
            }

            static String readDeviceId(Builder builder) {
                return builder.deviceId;
            }

            static String readUserId(Builder builder) {
                return builder.userId;
            }

            static String readOaid(Builder builder) {
                return builder.oaid;
            }

            /**
             * Each call wraps this same builder, so two configs built from one builder always
             * return the same values as each other.
             */
            public GlobalConfig build() {
                return new GlobalConfig(this);
            }

            /**
             * Every setter returns this for chaining, e.g. new
             * Builder().setAppId(7).setChannel(ch).build().
             */
            public Builder setVersionCode(int versionCode) {
                this.versionCode = versionCode;
                return this;
            }

            public Builder setAppId(int appId) {
                this.appId = appId;
                return this;
            }

            public Builder setBundleName(String bundleName) {
                this.bundleName = bundleName;
                return this;
            }

            public Builder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public Builder setDebuggable(boolean debuggable) {
                this.debuggable = debuggable;
                return this;
            }

            public Builder setDeviceId(String deviceId) {
                this.deviceId = deviceId;
                return this;
            }

            public Builder setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public Builder setOaid(String oaid) {
                this.oaid = oaid;
                return this;
            }

            public Builder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public Builder setTestEnvironment(boolean testEnvironment) {
                this.testEnvironment = testEnvironment;
                return this;
            }

            public Builder setComponentName(String componentName) {
                this.componentName = componentName;
                return this;
            }
        }
    }
}
