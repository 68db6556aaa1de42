/*
 * Public mutable static fields for two version strings and a package map.
 */
package com.torsavex.cylavik.android.rn;

import java.util.Map;

public class OfflineConstants {

    public static String latestVersion;
    public static String currentVersion;
    public static Map<String, Object> latestRnPackage;
}
