package com.cylavik.lbs.map.strategy;

import android.content.Context;

public class MapNavigation {

    /**
     * The holder class creates the instance on the first getInstance() call, and class
     * initialization makes that creation thread-safe.
     */
    private static class MapNavigationSingletonHolder {
        private static final MapNavigation instance = new MapNavigation();
    }

    public static MapNavigation getInstance() {
        return MapNavigationSingletonHolder.instance;
    }

    /**
     * Null until setNavigator is called. Calling navigate before then throws NullPointerException.
     */
    private AbMapNavigation navigator;

    public void setNavigator(AbMapNavigation navigator) {
        this.navigator = navigator;
    }

    /**
     * 导航
     * @param context context
     * @param lat lat
     * @param lng lng
     * @param destinationName destinationName
     * @param isWgs84 isWgs84
     */
    public void navigate(Context context, double lat, double lng, String destinationName, boolean isWgs84) {
        navigator.navigate(context, lat, lng, destinationName, isWgs84);
    }
}
