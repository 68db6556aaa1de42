package tech.cylavik.component.wvcache.monitor;

import java.util.HashMap;

/**
 * The app's event tracker, given to WVCache.init: receives the cache's monitoring events (see
 * WVMonitor) by name with their values.
 */
public interface WVTracker {

    void track(String key, HashMap<String, String> map);
}
