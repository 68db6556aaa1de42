/*
 * Process-wide holder of the cloud API base URL. getInstance lazily creates one shared instance,
 * setEnvironment picks the URL for the chosen environment, and getBaseUrl reports it.
 */
package com.oblalor.android.network.retrofit;

import com.mobile.base.Environment;

/**
 * 云服务环境配置
 */
public class CylavikCloudWrapper {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static CylavikCloudWrapper instance;
    private Environment environment = Environment.ONLINE;
    private String baseUrl = "https://test-api.example/";

    private CylavikCloudWrapper() {

    }

    public static CylavikCloudWrapper getInstance() {
        if (instance == null) {
            synchronized (CylavikCloudWrapper.class) {
                if (instance == null) {
                    instance = new CylavikCloudWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Any constant other than TEST and SIM gets the ONLINE address through the default branch. A
     * null argument throws NullPointerException at the switch.
     */
    public void setEnvironment(Environment environment) {
        this.environment = environment;
        switch (this.environment) {
            case TEST:
                baseUrl = "https://test-api.example/";
                break;
            case SIM:
                baseUrl = "https://preview-api.example/";
                break;
            case ONLINE:
                baseUrl = "https://api.example/";
                break;
            default:
                baseUrl = "https://api.example/";
                break;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
