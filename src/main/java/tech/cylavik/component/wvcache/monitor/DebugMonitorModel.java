package tech.cylavik.component.wvcache.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * What the debug screen (WVCacheDebugActivity) shows about the last html page the cache saw: its
 * URL, whether it was served from an offline package (and which), the resources served from the
 * package and how long after the page request the last of them was served (ms).
 */
public class DebugMonitorModel {

    private final String url;
    private final long startTime;
    private boolean offline;
    private String packageName;
    private long loadTime;
    private final List<String> hitResource = new ArrayList<>();

    DebugMonitorModel(String url) {
        this.url = url;
        this.startTime = System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public boolean isOffline() {
        return offline;
    }

    void setOffline(boolean offline) {
        this.offline = offline;
    }

    public String getPackageName() {
        return packageName;
    }

    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public synchronized List<String> getHitResource() {
        return new ArrayList<>(hitResource);
    }

    synchronized void addHitResource(String resource) {
        hitResource.add(resource);
        loadTime = System.currentTimeMillis() - startTime;
    }
}
