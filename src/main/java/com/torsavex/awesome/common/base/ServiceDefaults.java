package com.torsavex.awesome.common.base;

import android.content.res.Configuration;

/**
 * The default reactions of a {@link Service} to permission grants and system callbacks: none.
 * Services that don't care about these events call through to here.
 */
public final class ServiceDefaults {

    private ServiceDefaults() {
    }

    /**
     * Called once the user has granted the privacy policy; nothing to start by default.
     */
    public static void initializeNeedGrantPolicy(Object service) {
    }

    public static void onConfigurationChanged(Object service, Configuration newConfig) {
    }

    public static void onLowMemory(Object service) {
    }

    public static void onTrimMemory(Object service, int level) {
    }
}
