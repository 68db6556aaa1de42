/*
 * Debug record of one page load: URL, package name, load time and the resources that hit. Only
 * toString reads them, reporting isOffline as true when at least one resource hit.
 */
package com.torsavex.awesome.wvcache.monitor;

import java.util.ArrayList;

public class DebugMonitorModel {
    private String url;
    private ArrayList<String> hitResources;
    private String packageName;
    private long loadTime;

    @Override
    public String toString() {
        return "DebugMonitorModel{" +
                "url='" + url + '\'' +
                ", packageName='" + packageName + '\'' +
                ", loadTime=" + loadTime +
                ", isOffline=" + (hitResources != null && !hitResources.isEmpty()) +
                ", hitResource.size=" + (hitResources != null ? hitResources.size() : 0) +
                '}';
    }
}
