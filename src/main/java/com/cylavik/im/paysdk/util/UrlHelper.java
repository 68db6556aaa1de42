/*
 * Singleton holding the cashier base URL, choosing the test or production address from isTestEnv.
 * The field initializer leaves isTestEnv false when the constructor runs, so the instance starts
 * on production. setTestEnv switches the flag and the URL together.
 */
package com.cylavik.im.paysdk.util;

/**
 * 收银台地址配置
 */

public class UrlHelper {
    /**
     * Writing this public field directly does not change baseUrl; only setTestEnv keeps the two in
     * step.
     */
    public boolean isTestEnv = false;

    private String baseUrl;

    private UrlHelper() {
        if (isTestEnv) {
            baseUrl = "https://pay-test.example/";
        } else {
            baseUrl = "https://pay.example/";
        }
    }

    public static UrlHelper getInstance() {
        return UrlManagerHolder.INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setTestEnv(boolean isTestEnv) {
        this.isTestEnv = isTestEnv;
        if (isTestEnv) {
            baseUrl = "https://pay-test.example/";
        } else {
            baseUrl = "https://pay.example/";
        }
    }

    private static class UrlManagerHolder {
        private static final UrlHelper INSTANCE = new UrlHelper();
    }
}
