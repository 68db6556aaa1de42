/*
 * Reports the running platform with constants: Android is always true, iOS always false.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

public class Platform {

    public static boolean isAndroid() {
        return true;
    }
    public static boolean isIos() {
        return false;
    }
}
