package com.torsavex.awesome.utils;

/**
 * Entry point kept for callers of the utils module's configuration; it hands out the shared
 * {@link GlobalConfiguration}, which holds the application context.
 */
public final class UtilsConfiguration {

    private UtilsConfiguration() {
    }

    public static GlobalConfiguration getInstance() {
        return GlobalConfiguration.getInstance();
    }
}
