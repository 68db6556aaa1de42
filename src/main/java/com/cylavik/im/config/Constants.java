/*
 * Holds one public static string constant, APP_ID, for shared use.
 */
package com.cylavik.im.config;

public class Constants {

    public static final String APP_ID = "CYLAVIK";
}
