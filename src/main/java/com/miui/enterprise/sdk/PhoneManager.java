/*
 * Declares a synchronized static getInstance that throws RuntimeException on every call.
 */
package com.miui.enterprise.sdk;

public class PhoneManager {

    public static synchronized PhoneManager getInstance() {
        throw new RuntimeException();
    }
}
