/*
 * Opens the system notification settings for this app, using the context held by
 * GlobalConfiguration. The class is abstract and has a single static method, so it is used without
 * instances. Its name matches android.app.NotificationManager, which is not imported here.
 */
package com.torsavex.awesome.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.torsavex.awesome.utils.GlobalConfiguration;

public abstract class NotificationManager {

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8.0); does nothing without an app context.
     */
    public static void openNotificationSettings() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
