/*
 * Carries the settings of the offline package cache as final fields copied from a Builder, so a
 * built Config does not change. The Builder starts with empty strings, debug and offline mode off,
 * a 10000 ms timeout and null callbacks and factory. Only the Application is required, and it is
 * passed through the Builder constructor.
 */
package com.torsavex.awesome.rncache;

import android.app.Application;

import androidx.annotation.Nullable;

import com.torsavex.awesome.rncache.bundle_preload.IBundlePreloadCallback;

import javax.inject.Provider;

import okhttp3.EventListener;

/**
 * 配置项目
 */
public class Config {

    /**
     * Supplied only through the Builder constructor, which stores it without a null check.
     */
    private final Application applicationContext;

    private final String appKey;

    private final String environment;

    private final boolean debug;

    private final String cacheRootDir;

    private final boolean offlineEnabled;

    /**
     * Always positive: the Builder starts at 10000, and setTimeoutMillis accepts only values above
     * zero.
     */
    private final long    timeoutMillis;

    /**
     * Null unless setEventListenerFactory was called, so readers must check before use.
     */
    @Nullable private final EventListener.Factory eventListenerFactory;

    private final boolean logEnabled;

    private final IRnOfflineCallback offlineCallback;

    private final  Provider<String> deviceIdProvider;

    private final IBundlePreloadCallback preloadCallback;

    public String getAppKey() {
        return appKey;
    }

    public Application getApplication() {
        return applicationContext;
    }

    public IBundlePreloadCallback getPreloadCallback() {
        return preloadCallback;
    }

    public String getCacheRootDir() {
        return cacheRootDir;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Nullable
    public EventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    /**
     * Null by default; it is set through setOfflineCallback.
     */
    @Nullable
    public IRnOfflineCallback getOfflineCallback() {
        return offlineCallback;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    /**
     * Each value is read once here, so changing the Builder after build affects only later builds;
     * objects such as the callbacks are shared by reference.
     */
    private Config(Builder builder) {
        this.applicationContext = builder.applicationContext;
        this.appKey = builder.appKey;
        this.debug = builder.debug;
        this.cacheRootDir = builder.cacheRootDir;
        this.environment = builder.environment;
        this.timeoutMillis = builder.timeoutMillis;
        this.deviceIdProvider = builder.deviceIdProvider;
        this.offlineEnabled = builder.offlineEnabled;
        this.eventListenerFactory = builder.eventListenerFactory;
        this.preloadCallback = builder.preloadCallback;
        this.logEnabled = builder.logEnabled;
        this.offlineCallback = builder.offlineCallback;
    }

    public static class Builder {

        private final Application applicationContext;

        private String appKey = "";

        private boolean debug = false;

        private String cacheRootDir = "";

        private String environment = "";

        private long timeoutMillis = 10 * 1000L;

        private Provider<String> deviceIdProvider = null;

        private boolean offlineEnabled = false;

        private EventListener.Factory eventListenerFactory;

        private IBundlePreloadCallback preloadCallback;

        private boolean logEnabled;

        private IRnOfflineCallback offlineCallback;

        /**
         * The Application cannot be replaced afterwards, so every config from one Builder uses the
         * same Application.
         */
        public Builder(Application applicationContext) {

            this.applicationContext = applicationContext;
        }

        /**
         * Stored as given, so null replaces the empty-string default; apart from setTimeoutMillis,
         * no setter here checks its argument.
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setPreloadCallback(IBundlePreloadCallback callback) {

            preloadCallback = callback;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setCacheRootDir(String cacheRootDir) {

            this.cacheRootDir = cacheRootDir;
            return this;
        }

        /**
         * Zero or negative values are ignored: setTimeoutMillis(0) keeps whatever was set before,
         * 10000 by default.
         */
        public Builder setTimeoutMillis(long timeoutMillis) {
            if (timeoutMillis > 0) {
                this.timeoutMillis = timeoutMillis;
            }
            return this;
        }

        /**
         * 网络请求监听工厂类，其提供的每一个对象作为整个请求过程的全局监听器
         * @param eventListenerFactory         需开发者重写回调方法
         */
        public Builder setEventListenerFactory(EventListener.Factory eventListenerFactory) {

            this.eventListenerFactory = eventListenerFactory;
            return this;
        }

        public Builder setOfflineCallback(IRnOfflineCallback offlineCallback) {

            this.offlineCallback = offlineCallback;
            return this;
        }

        public Builder setOfflineEnabled(boolean enable) {
            this.offlineEnabled = enable;
            return this;
        }

        public Builder setEnvironment(String environment) {

            this.environment = environment;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate Config from the current Builder
         * values.
         */
        public Config build() {

            return new Config(this);
        }

    }
}
