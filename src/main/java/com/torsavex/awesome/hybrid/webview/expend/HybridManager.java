/*
 * Holds process-wide hybrid settings and decides whether a URL belongs to an allowed domain.
 * getInstance lazily creates one shared manager. init copies fields from a Config and may replace
 * the built-in domain list. isTrustedUrl parses the URL, cuts its host down to the last two labels
 * and compares the result with each listed domain, so any subdomain of a listed domain matches.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class HybridManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile HybridManager instance;
    /**
     * Seeded by the constructor. init replaces the contents only when given a non-empty list.
     */
    private final List<String> trustedDomains = new ArrayList<>();
    public HybridManager() {
        trustedDomains.add("alpha.example");
        trustedDomains.add("bravo.example");
        trustedDomains.add("charlie.example");
        trustedDomains.add("delta.example");
        trustedDomains.add("echo.example");
        trustedDomains.add("foxtrot.example");
        trustedDomains.add("golf.example");
    }

    /**
     * init sets both debugMode and debug from the same config value. versionCode, channel and
     * tokenProvider are not set by init.
     */
    public boolean debugMode;
    public int versionCode;
    public String channel;
    public Provider<String> tokenProvider;
    /**
     * The host settings from the last init, read by callers straight off the manager.
     */
    public int appId;
    public String env;
    public boolean debug;
    public Provider<String> deviceIdProvider;

    public static final HybridManager getInstance() {
        if (instance == null) {
            synchronized (HybridManager.class) {
                if (instance == null) {
                    instance = new HybridManager();
                }
            }
        }
        return instance;
    }


    public boolean isTrustedUrl(String url) {
        try {
            // new URL throws for null, an unknown protocol or text without a scheme, and the catch
            // turns each of these into false.
            URL urlObject = new URL(url);
            String host = urlObject.getHost();
            for (String domain : trustedDomains) {
                if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(host)
                        && TextUtils.equals(domain, extractRootDomain(host))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // 异常处理：URL格式错误等
            return false;
        }
        return false;
    }

    private String extractRootDomain(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }

        // 找到最后一个点的位置
        int lastDotIndex = host.lastIndexOf(".");
        if (lastDotIndex == -1) {
            return host;
        }

        // 找到倒数第二个点的位置
        int secondLastDotIndex = host.lastIndexOf(".", lastDotIndex - 1);
        if (secondLastDotIndex == -1) {
            return host;
        }
        // 提取倒数第二个点之后到最后的字符串
        return host.substring(secondLastDotIndex + 1);
    }


    /**
     * Same as isTrustedUrl.
     */
    public boolean isSupportedUrl(String url) {
        return isTrustedUrl(url);
    }

    private Config config;

    /**
     * Takes the host app's settings; a non-empty domain list replaces the trusted domains.
     */
    public void init(Config config) {
        // The config is stored before the null check, so init(null) makes getConfig return null
        // but leaves every field from a previous init as it was.
        this.config = config;
        if (config == null) {
            return;
        }
        debugMode = config.debug;
        appId = config.appId;
        env = config.env;
        debug = config.debug;
        deviceIdProvider = config.deviceIdProvider;
        if (config.domainList != null && !config.domainList.isEmpty()) {
            // The clear and the addAll happen under the list's lock as one step.
            synchronized (trustedDomains) {
                trustedDomains.clear();
                trustedDomains.addAll(config.domainList);
            }
        }
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Reports a native api result for tracking.
     */
    public interface ApiTracker {
        void track(String category, String action, boolean isSuccess, java.util.Map<String, String> params);
    }

    /**
     * Settings the host app hands to init.
     */
    public static class Config {
        public final android.app.Application application;
        public int appId;
        public String env;
        public boolean debug;
        public List<String> domainList;
        public Provider<String> deviceIdProvider;
        public ApiTracker apiTracker;

        public Config(android.app.Application application) {
            this.application = application;
        }

        public Config setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Config setEnv(String env) {
            this.env = env;
            return this;
        }

        public Config setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Config setDomainList(List<String> domainList) {
            this.domainList = domainList;
            return this;
        }

        public Config setDeviceIdProvider(Provider<String> deviceIdProvider) {
            this.deviceIdProvider = deviceIdProvider;
            return this;
        }

        public Config setApiTracker(ApiTracker apiTracker) {
            this.apiTracker = apiTracker;
            return this;
        }
    }
}
