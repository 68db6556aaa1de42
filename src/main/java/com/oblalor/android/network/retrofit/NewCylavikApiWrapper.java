/*
 * Holds the client API base URL for the whole process: getInstance lazily makes one shared
 * instance, setEnvironment maps an Environment to a URL, and getBaseUrl returns it.
 */
package com.oblalor.android.network.retrofit;

import com.mobile.base.Environment;

public class NewCylavikApiWrapper {

    private static volatile NewCylavikApiWrapper instance;

    private Environment environment = Environment.ONLINE;

    private String baseUrl = "https://client-api.test.example/api/";


    /**
     * Double-checked locking on a volatile field, so concurrent first calls still produce a single
     * instance.
     */
    public static NewCylavikApiWrapper getInstance() {
        if (instance == null) {
            synchronized (NewCylavikApiWrapper.class) {
                if (instance == null) {
                    instance = new NewCylavikApiWrapper();
                }
            }
        }

        return instance;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
        // TEST, SIM and ONLINE each map to their own URL, and the default case reuses the ONLINE
        // one. All of them end in /api/, so relative Retrofit paths land under it.
        switch (this.environment) {
            case TEST:
                baseUrl = "https://client-api.test.example/api/";
                break;
            case SIM:
                baseUrl = "https://client-api-preview.apps.example/api/";
                break;
            case ONLINE:
                baseUrl = "https://mapi.prod.example/api/";
                break;
            default:
                baseUrl = "https://mapi.prod.example/api/";
                break;

        }
    }

    @SuppressWarnings("unused")
    public String getBaseUrl() {
        return baseUrl;
    }
}
