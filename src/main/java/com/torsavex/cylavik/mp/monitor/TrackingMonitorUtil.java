/*
 * Static helpers that report the default time zone's short standard-time name, whether the app may
 * post notifications, and whether the device reports a Harmony OS brand.
 */
package com.torsavex.cylavik.mp.monitor;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.galaxy.common.base.Common;

import java.util.Locale;
import java.util.TimeZone;

public final class TrackingMonitorUtil {
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        // Passing false selects the standard-time name even during daylight saving time.
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Whether the app may post notifications.
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled();
    }

    public static boolean isHarmonyOs() {
        try {
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is called as a static method, so the class object passed to invoke is
            // ignored.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString().toLowerCase(Locale.ROOT));
        } catch (Throwable x) {
            return false;
        }
    }
}
