/*
 * Static helpers that detect a vendor operating system and read the name of the default time zone.
 */
package com.torsavex.beetle.mp.aml.monitor;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 一些帮助方法
 */
public final class TrackingMonitorUtil {

    /**
     * 判断是否鸿蒙
     */
    public static boolean isHarmonyOs() {
        boolean result = false;
        // Uses reflection on a vendor build class; if the class or method is absent, or anything
        // else throws, the result stays false.
        try {
            final Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            final Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            String currentSystem = osBrand.toString().toLowerCase(Locale.ROOT);
            result = "harmony".equalsIgnoreCase(currentSystem);
        } catch (Throwable ignore) {
        }
        return result;
    }

    public static String getTimeZoneName() {
        // Short name of the standard-time form, ignoring daylight saving, in the default locale.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

}
