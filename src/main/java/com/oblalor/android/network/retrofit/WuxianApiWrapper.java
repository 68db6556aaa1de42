/*
 * Lazily created holder of the Wuxian API base URL, switched by Environment in setEnvironment and
 * read through getBaseUrl. getInstance builds its shared instance under a class lock with a second
 * null check, and the volatile field makes the finished object visible to other threads. TEST, SIM
 * and ONLINE each select a different host, and any other value falls back to the ONLINE host.
 */
package com.oblalor.android.network.retrofit;

import com.mobile.base.Environment;

public class WuxianApiWrapper {

    private static volatile WuxianApiWrapper instance;
    // 当前环境
    private Environment environment = Environment.ONLINE;
    private String baseUrl = "https://wuxiantest.example";

    public static WuxianApiWrapper getInstance() {
        if (instance == null) {
            synchronized (WuxianApiWrapper.class) {
                if (instance == null) {
                    instance = new WuxianApiWrapper();
                }
            }
        }
        return instance;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
        switch (this.environment) {
            case TEST:
                baseUrl = "https://wuxiantest.example";
                break;
            case SIM:
                baseUrl = "https://wuxian-pre.example";
                break;
            case ONLINE:
                baseUrl = "https://wuxian.example";
                break;
            default:
                baseUrl = "https://wuxian.example";
                break;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
