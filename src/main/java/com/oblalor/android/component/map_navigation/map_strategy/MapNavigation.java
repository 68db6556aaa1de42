/*
 * Process-wide holder of the current navigation strategy. Callers set a strategy and then call
 * navigate, which forwards the request unchanged.
 */
package com.oblalor.android.component.map_navigation.map_strategy;

import android.content.Context;

/**
 * 导航单例
 */
public class MapNavigation {
    /**
     * Shared mutable state: the last setStrategy call from any caller decides which app navigate
     * opens.
     */
    private AbMapNavigation strategy;

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the single
     * instance lazily and once.
     */
    private static class MapNavigationSingletonHolder {
        private static final MapNavigation instance = new MapNavigation();
    }

    public static MapNavigation getInstance() {
        return MapNavigationSingletonHolder.instance;
    }

    public void setStrategy(AbMapNavigation strategy) {
        this.strategy = strategy;
    }

    /**
     * Requires a prior setStrategy call; strategy starts out null.
     */
    public void navigate(Context context, double end_long, double end_lat, String end_name, boolean isGCJ02) {
        strategy.navigate(context, end_long, end_lat, end_name, isGCJ02);
    }
}
