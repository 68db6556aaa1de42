/*
 * Holds the IM card service base URL for the whole process. getInstance lazily creates one shared
 * object, setEnvironment picks the URL for an Environment, and getBaseUrl reads it back; before
 * setEnvironment runs, the field's initial value is returned.
 */
package com.oblalor.android.network.retrofit;

import com.mobile.base.Environment;

public class GzImWrapper {

    private static volatile GzImWrapper instance;

    private Environment environment = Environment.ONLINE;

    private String baseUrl = "https://im-card.test.example/";

    private GzImWrapper() {
    }

    public static GzImWrapper getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // object, and the second check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (GzImWrapper.class) {
                if (instance == null) {
                    instance = new GzImWrapper();
                }
            }
        }

        return instance;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
        // Only TEST has its own URL; SIM, ONLINE and the default share one. A null environment is
        // stored first and then makes this switch throw NullPointerException, so baseUrl keeps its
        // old value.
        switch (this.environment) {
            case TEST:
                baseUrl = "https://im-card.test.example/";
                break;
            case SIM:
                baseUrl = "https://im-card.prod.example/";
                break;
            case ONLINE:
                baseUrl = "https://im-card.prod.example/";
                break;
            default:
                baseUrl = "https://im-card.prod.example/";
                break;

        }
    }

    @SuppressWarnings("unused")
    public String getBaseUrl() {
        return baseUrl;
    }

}
