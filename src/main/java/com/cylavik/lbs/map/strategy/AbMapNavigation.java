package com.cylavik.lbs.map.strategy;

import android.content.Context;

/**
 * Strategy for one way of navigating; MapNavigation forwards every navigate call to the instance
 * it holds.
 */
public interface AbMapNavigation {
    /**
     * navigate
     * @param context context
     * @param lat lat
     * @param lng lng
     * @param destinationName destinationName
     * @param isWgs84 isWgs84
     */
    void navigate(Context context, double lat, double lng, String destinationName, boolean isWgs84);
}
