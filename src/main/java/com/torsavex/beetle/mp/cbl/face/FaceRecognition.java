/*
 * Keeps one process-wide FaceRecognition that holds a replaceable Config. The Config carries a biz
 * id, test and production keys chosen by the current environment, an app id and secret, and an
 * optional Reporter for errors and results. It also holds providers for check type, extra data,
 * token and login type. Config setters return the same Config so calls can be chained, and
 * setConfig swaps the whole object. The BUNDLE_KEY constants give three shared string keys.
 */
package com.torsavex.beetle.mp.cbl.face;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.network.EnvironmentConfig;

import javax.inject.Provider;

public class FaceRecognition {

    /**
     * volatile, so a thread that sees a non-null instance through the unsynchronized check also
     * sees a fully built object.
     */
    private static volatile FaceRecognition instance;

    /**
     * Double-checked locking: the first read keeps later calls free of the lock, and the second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    public static FaceRecognition getInstance() {
        if (instance == null) {
            synchronized (FaceRecognition.class) {
                if (instance == null) {
                    instance = new FaceRecognition();
                }
            }
        }
        return instance;
    }

    /**
     * Starts as a default Config, so getConfig has a value before any setConfig call.
     */
    private Config config = new Config();

    private FaceRecognition() {
    }

    @NonNull
    public Config getConfig() {
        return config;
    }

    public interface Reporter {

        void reportError(String message);

        void reportResult(String bizId, String checkType, String extra, int scoreValue, int scoreThreshold, String resultPhoto);
    }

    /**
     * Replaces the whole Config, so a reference taken earlier from getConfig still points at the
     * old object, and its changes no longer reach this instance.
     */
    public void setConfig(@NonNull Config config) {
        this.config = config;
    }

    public static final String BUNDLE_KEY_BIZ_ID = "bizId";

    public static final String BUNDLE_KEY_CHECK_TYPE = "checkType";

    public static final String BUNDLE_KEY_EXTRA = "extra";

    public static class Config {

        /**
         * Plain values default to empty strings, and the reporter stays null until setReporter is
         * called.
         */
        private String bizId = "";
        private String testKey = "";
        private String prodKey = "";

        private Reporter reporter;

        private Provider<String> checkTypeProvider = () -> defaultBizId();

        private Provider<String> extraProvider = () -> defaultExtraValue();

        private static String defaultExtra() {
            return "";
        }

        private static String defaultCheckType() {
            return "";
        }

        private static String defaultBizId() {
            return "";
        }

        private static String defaultExtraValue() {
            return "";
        }

        public String getBizId() {
            return bizId;
        }

        public String getCheckType() {
            // Reads the global environment on every call, so a change to
            // EnvironmentConfig.environment takes effect without rebuilding the Config.
            boolean isTest = EnvironmentConfig.environment == EnvironmentConfig.Environment.TEST
                    || EnvironmentConfig.environment == EnvironmentConfig.Environment.STAGE;
            // In TEST or STAGE this returns testKey, and in every other environment prodKey.
            return isTest ? testKey : prodKey;
        }

        public Provider<String> getExtraProvider() {
            return extraProvider == null ? () -> defaultExtra() : extraProvider;
        }

        @Nullable
        public Reporter getReporter() {
            return reporter;
        }

        public Provider<String> getCheckTypeProvider() {
            // A null provider, which setCheckTypeProvider accepts, is replaced by one that returns
            // an empty string, so callers can call get() without a null check.
            return checkTypeProvider == null ? () -> defaultCheckType() : checkTypeProvider;
        }

        /**
         * Each setter returns this, which allows calls such as
         * setBizId(id).setTestKey(a).setProdKey(b) on one Config.
         */
        public Config setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        public Config setTestKey(String testKey) {
            this.testKey = testKey;
            return this;
        }

        public Config setProdKey(String prodKey) {
            this.prodKey = prodKey;
            return this;
        }

        public Config setReporter(Reporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public Config setCheckTypeProvider(Provider<String> checkTypeProvider) {
            this.checkTypeProvider = checkTypeProvider;
            return this;
        }

        /**
         * App id and secret default to empty strings and are stored exactly as given, with no
         * checks.
         */
        private String appId = "";
        private String appSecret = "";

        /**
         * Token and login type are read on each request, so they follow the signed-in user.
         */
        private Provider<String> tokenProvider = () -> "";
        private Provider<String> loginTypeProvider = () -> "";

        public String getAppId() {
            return appId;
        }

        public Config setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public Config setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Provider<String> getTokenProvider() {
            // A null token provider is replaced by one that returns an empty string, and
            // getLoginTypeProvider follows the same rule.
            return tokenProvider == null ? () -> "" : tokenProvider;
        }

        public Config setTokenProvider(Provider<String> tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Provider<String> getLoginTypeProvider() {
            return loginTypeProvider == null ? () -> "" : loginTypeProvider;
        }

        public Config setLoginTypeProvider(Provider<String> loginTypeProvider) {
            this.loginTypeProvider = loginTypeProvider;
            return this;
        }
    }
}
