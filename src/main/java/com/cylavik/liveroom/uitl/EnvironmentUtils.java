/*
 * Reports whether the app runs in a debug environment; here the answer is always false.
 */
package com.cylavik.liveroom.uitl;

public class EnvironmentUtils {

    public static boolean isDebugEnvironment() {
        return false;
    }
}
