/*
 * Reports a fixed platform: isAndroid returns true and isIos returns false.
 */
package com.cylavik.gzflexbox.bridge.flexapimpl;

public class Platform {

    public static boolean isAndroid(){
        return true;
    }

    public static boolean isIos(){
        return false;
    }

}
