/*
 * Declares a synchronized static getInstance that throws RuntimeException on every call.
 */
package com.miui.enterprise.sdk;

public class DeviceManager {
    public static synchronized DeviceManager getInstance() {
        throw new RuntimeException();
    }
}
