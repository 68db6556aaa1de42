/*
 * Keeps one WVMonitor for the process. Setting a tracker on it also applies to every caller that
 * already holds the monitor from getWvMonitor.
 */
package tech.cylavik.component.wvcache.monitor;

/**
 * Holds the cache's WVMonitor; WVCache.init hands it the app's tracker.
 */
public class WVMonitorUtil {

    private static final WVMonitorUtil INSTANCE = new WVMonitorUtil();

    private final WVMonitor wvMonitor = new WVMonitor();

    private WVMonitorUtil() {
    }

    public static WVMonitorUtil getInstance() {
        return INSTANCE;
    }

    public void setWvTracker(WVTracker wvTracker) {
        wvMonitor.setTracker(wvTracker);
    }

    public WVMonitor getWvMonitor() {
        return wvMonitor;
    }
}
