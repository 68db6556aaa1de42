/*
 * Holds app settings set through setters that each return this, so calls chain as new
 * Config(appLike).setDebug(true).setVersion(v); the ApplicationLike is fixed at construction.
 */
package com.cylavik.android.tinker;

import com.tencent.tinker.loader.app.ApplicationLike;

public class Config {
    /**
     * Final, so a Config stays tied to the ApplicationLike it was built with.
     */
    final ApplicationLike appLike;
    boolean debug;
    String version;
    String channel;
    String appKey;
    String deviceId;
    String secret;
    String productId;

    String userId;
    String token;
    String extra;

    public Config(ApplicationLike appLike) {
        this.appLike = appLike;
    }

    public Config setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Config setVersion(String version) {
        this.version = version;
        return this;
    }

    public Config setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Config setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }
}
