/*
 * Static, process-wide slots for the current and latest version strings and the latest package
 * map.
 */
package com.torsavex.awesome.grn.model;

import java.util.Map;

public class OfflineConstants {
    public static String currentVersion;
    public static String latestVersion;
    public static Map<String, Object> latestRnPackage;
}
