/*
 * Declares a service that holds one global configuration for BLS along with a debug switch.
 * Callers chain the Builder setters, call build, and hand the result to setGlobalConfig.
 * getGlobalConfig then returns whatever the implementation stored.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 传递给 BLS 使用的全局配置。
 */

public interface GlobalService extends Service {

    GlobalConfig getGlobalConfig();

    void setGlobalConfig(GlobalConfig config);

    class GlobalConfig {

        private GlobalConfig(Builder builder) {
            this.builder = builder;
        }

        /**
         * The config keeps a reference to its Builder instead of copying values, so every getter
         * reads the builder live. Calling a setter on the same builder after build therefore
         * changes configs that were already built.
         */
        private Builder builder;

        public int getType() {
            return builder.type;
        }

        public String getAppName() {
            return builder.appName;
        }

        public String getUrl() {
            return builder.url;
        }

        public static class Builder {

            private int type;
            private String appName;
            private String url;
            private boolean debug;

            public GlobalConfig build() {
                return new GlobalConfig(this);
            }

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setAppName(String appName) {
                this.appName = appName;
                return this;
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }
        }

    }


    /**
     * 调试环境开关
     */
    void setDebugEnabled(boolean isDebug);

    boolean isDebugEnabled();
}
