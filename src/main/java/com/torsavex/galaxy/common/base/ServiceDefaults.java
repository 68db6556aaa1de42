package com.torsavex.galaxy.common.base;

import android.content.res.Configuration;

/**
 * The default bodies of the Service callbacks, for implementations that have nothing to do in
 * them: a service keeps no memory caches to trim and does not react to configuration changes
 * or to the privacy-grant policy unless it says so.
 */
public final class ServiceDefaults {

    private ServiceDefaults() {
    }

    public static void onLowMemory(Service service) {
    }

    public static void onTrimMemory(Service service, int level) {
    }

    public static void onConfigurationChanged(Service service, Configuration newConfig) {
    }

    public static void initializeNeedGrantPolicy(Service service) {
    }
}
