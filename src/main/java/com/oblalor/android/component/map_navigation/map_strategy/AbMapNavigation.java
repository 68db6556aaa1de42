/*
 * Strategy contract for launching navigation to a destination in an external map app.
 */
package com.oblalor.android.component.map_navigation.map_strategy;

import android.content.Context;

/**
 * 导航策略抽象类
 */
public interface AbMapNavigation {
    /**
     * isGCJ02 states whether the coordinates are already in the system the target app expects.
     */
    void navigate(Context context, double end_long, double end_lat, String end_name, boolean isGCJ02);
}
