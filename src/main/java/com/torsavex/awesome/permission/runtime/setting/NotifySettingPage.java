/*
 * Opens the app's notification settings screen through a Source, and checks whether the app may
 * post notifications. openSettings picks an intent by SDK level, falling back to the app-details
 * screen before Lollipop, on the "MI 6" model, and after any exception. areNotificationsEnabled
 * uses NotificationManager on API 24 and above, a reflective AppOpsManager check on API 19 to 23,
 * and reports true below that. Both managers are cached in static fields shared by all instances
 * and filled on first use from whichever context is passed.
 */
package com.torsavex.awesome.permission.runtime.setting;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.source.Source;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限设置页面
 */
public class NotifySettingPage {
    private static NotificationManager notificationManager;
    private static AppOpsManager appOpsManager;

    private final Source source;

    public NotifySettingPage(Source source) {
        this.source = source;
    }

    public void openSettings(int requestCode) {
        try {
            Intent intent = null;
            // On API 26 and above the package goes in the public EXTRA_APP_PACKAGE extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0以上
                intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, source.getContext().getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0以上到8.0以下
                intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // On API 21 to 25 the package and uid are passed under plain string keys instead
                // of the EXTRA_APP_PACKAGE constant.
                intent.putExtra("app_package", source.getContext().getPackageName());
                intent.putExtra("app_uid", source.getContext().getApplicationInfo().uid);
            } else {
                intent = getAppDetailsIntent(source.getContext());
            }

            // This overrides whichever intent the version branches chose.
            if ("MI 6".equals(Build.MODEL)) {
                intent = getAppDetailsIntent(source.getContext());
            }

            source.launchIntent(intent, requestCode);
        } catch (Exception e) {
            // Any failure above retries with the app-details screen; if that launch also fails it
            // is only logged, and the caller gets no signal.
            Intent intent = getAppDetailsIntent(source.getContext());
            try {
                source.launchIntent(intent, requestCode);
            } catch (Exception e1) {
                Log.e(GzPermission.TAG, String.format("startNotificationPage error: %s", e1.getMessage()));
            }
        }
    }

    /**
     * 获取应用详情页面intent
     */
    private static Intent getAppDetailsIntent(Context context) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<name>" URI so the details screen opens for this app.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return localIntent;
    }

    /**
     * 是否开启系统通知
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // After the first call the cached manager is reused, even for a different context.
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passes the name of an AppOpsManager constant, which checkOp reads by reflection.
            return checkOp(context, "OP_POST_NOTIFICATION");
        } else {
            return true;
        }
    }

    private static boolean checkOp(Context context, String op) {
        int uid = context.getApplicationInfo().uid;
        try {
            Class<AppOpsManager> appOpsClass = AppOpsManager.class;
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opValue = appOpsClass.getDeclaredField(op);
            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opValue.get(Integer.class);
            int result = (Integer) checkOpNoThrowMethod.invoke(getAppOpsManager(context), value,
                    uid, context.getApplicationContext().getPackageName());
            // MODE_ALLOWED or the raw results 4 or 5 count as enabled; any other mode, such as
            // MODE_IGNORED, gives false.
            return result == AppOpsManager.MODE_ALLOWED || result == 4 || result == 5;
        } catch (Throwable e) {
            // reflection failed; treat notifications as enabled
        }
        // Reached only after an exception, so any reflection failure reads as enabled.
        return true;
    }

    private static AppOpsManager getAppOpsManager(Context context) {
        // Cached the same way as notificationManager, from the first context passed.
        if (appOpsManager == null) {
            appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }
        return appOpsManager;
    }
}
