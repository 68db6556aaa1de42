/*
 * A Config is built only through ConfigBuilder, because its constructor is private. The setters
 * collect values, and build copies them into the public fields in one step. Values never set keep
 * their defaults: null for the context, version and rule request, and 0 for appid.
 */
package com.cylavik.apm.core;

import android.content.Context;

import com.cylavik.apm.network.RuleSyncRequest;

/**
 * APM settings given at init: app context, app id, app version and the rule request.
 */
public class Config {

    public Context appContext;
    public int appid;
    public String appVersion;
    public RuleSyncRequest ruleRequest;

    private Config(ConfigBuilder builder) {
        appContext = builder.appContext;
        appid = builder.appid;
        appVersion = builder.appVersion;
        ruleRequest = builder.ruleRequest;
    }

    public static class ConfigBuilder {
        private Context appContext;
        private int appid;
        private String appVersion;
        private RuleSyncRequest ruleRequest;

        public ConfigBuilder setAppContext(Context context) {
            appContext = context;
            return this;
        }

        public ConfigBuilder setAppid(int appid) {
            this.appid = appid;
            return this;
        }

        public ConfigBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public ConfigBuilder setRuleRequest(RuleSyncRequest ruleRequest) {
            this.ruleRequest = ruleRequest;
            return this;
        }

        /**
         * Each call makes a new Config from the builder's current values, so one builder can
         * produce several configs.
         */
        public Config build() {
            return new Config(this);
        }
    }
}
