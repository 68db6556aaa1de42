/*
 * Declares a synchronized static getInstance that throws RuntimeException on every call.
 */
package com.miui.enterprise.sdk;

public class RestrictionsManager {

    public static synchronized RestrictionsManager getInstance() {
        throw new RuntimeException();
    }
}
