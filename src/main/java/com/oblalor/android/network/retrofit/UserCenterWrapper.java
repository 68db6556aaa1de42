/*
 * Lazily created shared holder of the user-center server base URL, which is chosen from the
 * current Environment. getInstance uses double-checked locking on the volatile instance field, so
 * only one object is built even when the first calls arrive together. Callers read getBaseUrl
 * after setEnvironment; until setEnvironment is called, the field keeps its initial value.
 */
package com.oblalor.android.network.retrofit;

import com.mobile.base.Environment;

public class UserCenterWrapper {

    private static volatile UserCenterWrapper instance;
    // 当前环境
    private Environment environment = Environment.ONLINE;
    private String baseUrl = "https://qt-backend.cloud.example/";

    private UserCenterWrapper() {

    }

    public static UserCenterWrapper getInstance() {
        if (instance == null) {
            synchronized (UserCenterWrapper.class) {
                if (instance == null) {
                    instance = new UserCenterWrapper();
                }
            }
        }
        return instance;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
        // A null environment throws NullPointerException here, after the environment field has
        // already been overwritten.
        switch (this.environment) {
            case TEST:
                baseUrl = "https://qt-backend.cloud.example/";
                break;
            case SIM:
                baseUrl = "https://qt-backend.example/";
                break;
            case ONLINE:
                baseUrl = "https://qt-backend.example/";
                break;
            default:
                baseUrl = "https://qt-backend.example/";
                break;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
