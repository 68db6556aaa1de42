package tech.cylavik.component.wvcache.monitor;

import tech.cylavik.component.wvcache.PackageManager;

/**
 * Records, for the debug screen, what PackageManager.loadResource did with the last html page:
 * putUrl starts a new record, isUseOffline says whether the page came from an offline package,
 * putHitResource adds each resource served from the package.
 */
public class DebugMonitor {

    private static final DebugMonitor INSTANCE = new DebugMonitor();

    private volatile DebugMonitorModel debugMonitorModel;

    private DebugMonitor() {
    }

    public static DebugMonitor getInstance() {
        return INSTANCE;
    }

    /** Null until the first html page was requested. */
    public DebugMonitorModel getDebugMonitorModel() {
        return debugMonitorModel;
    }

    public void putUrl(String url) {
        debugMonitorModel = new DebugMonitorModel(url);
    }

    /** When used, the package is the one PackageManager matched the page to. */
    public void isUseOffline(boolean useOffline) {
        DebugMonitorModel model = debugMonitorModel;
        if (model != null) {
            model.setOffline(useOffline);
            model.setPackageName(useOffline ? PackageManager.getCurrentPackageName() : "");
        }
    }

    public void putHitResource(String url) {
        DebugMonitorModel model = debugMonitorModel;
        if (model != null) {
            model.addHitResource(url);
        }
    }
}
