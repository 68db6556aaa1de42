package com.cylavik.apm.network;

import com.cylavik.apm.APMManager;

/**
 * Second APM endpoint; only its environment is switched together with APMRequest.
 */
public class APMRequest2 {

    private static final String BASE_URL_ONLINE = "https://apm2.example/";
    private static final String BASE_URL_TEST = "https://apm2-test.example/";

    private static volatile String sBaseUrl = BASE_URL_ONLINE;

    public static void setBaseUrl(int env) {
        sBaseUrl = env == APMManager.TEST ? BASE_URL_TEST : BASE_URL_ONLINE;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }
}
