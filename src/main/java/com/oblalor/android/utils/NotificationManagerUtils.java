/*
 * Asks the system notification service whether the user allows this app's notifications, and opens
 * the system page where the user can change that. Both methods take the application context from
 * Common, and areNotificationsEnabled only forwards.
 */
package com.oblalor.android.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.torsavex.galaxy.common.base.Common;

/**
 * Whether the user allows the app's notifications, and a way to the system page that changes it.
 */
public class NotificationManagerUtils {

    public static boolean isNotificationEnabled() {
        Context context = Common.getInstance().getAppContext();
        // With no app context it cannot ask, so it reports notifications as on.
        if (context == null) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // areNotificationsEnabled exists only from API 24 (N); older systems and a missing service
        // count as enabled.
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        return manager.areNotificationsEnabled();
    }

    public static boolean areNotificationsEnabled() {
        return isNotificationEnabled();
    }

    /**
     * Opens the app's notification settings, or its app details page on older systems.
     */
    public static void openNotificationSetting() {
        Context context = Common.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        Intent intent;
        // The per-app notification settings action exists from Android O; before that, the app
        // details page, addressed by a package URI, is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is needed because the intent starts from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no settings activity matches, the exception is swallowed and nothing opens.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
