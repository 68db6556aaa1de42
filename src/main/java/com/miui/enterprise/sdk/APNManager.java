/*
 * Declares a synchronized static getInstance that throws RuntimeException on every call.
 */
package com.miui.enterprise.sdk;

public class APNManager {
    public static synchronized APNManager getInstance() {
        throw new RuntimeException();
    }
}
