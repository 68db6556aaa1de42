package tech.cylavik.component.wvcache.monitor;

import java.util.HashMap;

/**
 * The cache's monitoring events, passed to the app's WVTracker (none is sent while no tracker is
 * set).
 */
public class WVMonitor {

    public static final String EVENT_NOT_HIT_PACKAGE = "wvcache_not_hit_package";
    public static final String EVENT_MAPJSON_NOT_FOUND = "wvcache_mapjson_not_found";
    public static final String EVENT_RESOURCE_DOWNLOAD_FAILED = "wvcache_resource_download_failed";

    private volatile WVTracker tracker;

    void setTracker(WVTracker tracker) {
        this.tracker = tracker;
    }

    /** A resource map.json names for the page is missing from the unpacked package. */
    public void notHitPackage(String pageUrl, String url, String resourceName, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_url", pageUrl);
        params.put("url", url);
        params.put("resource", resourceName);
        params.put("message", message);
        track(EVENT_NOT_HIT_PACKAGE, params);
    }

    /** An unpacked package has no map.json. */
    public void mapjsonNotFound(String packageName, String version, String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("package", packageName);
        params.put("version", version);
        params.put("path", path);
        track(EVENT_MAPJSON_NOT_FOUND, params);
    }

    /** A web resource the cache fetched for the disk cache failed (code: the HTTP code). */
    public void resourceDownloadFailed(String url, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("code", code);
        track(EVENT_RESOURCE_DOWNLOAD_FAILED, params);
    }

    private void track(String event, HashMap<String, String> params) {
        WVTracker t = tracker;
        if (t != null) {
            t.track(event, params);
        }
    }
}
