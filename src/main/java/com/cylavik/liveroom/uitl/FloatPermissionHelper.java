/*
 * Gates an action on the floating-window permission. requestFloatPermission runs the caller's
 * action at once when SettingsCompat.a(activity) returns true, then sends a playing live instance
 * to the background under sourceTag. Otherwise it shows a dialog: the confirm button opens the
 * system overlay settings and the cancel button runs the action. The dialog is kept in a static
 * field so that dismissDialog can close it later.
 */
package com.cylavik.liveroom.uitl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.liveroom.LiveVideoManager;
import com.cylavik.liveroom.spicture.LivePlayInstance;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionHelper {

    /**
     * Passed to enterBackground, so callers set it before calling requestFloatPermission.
     */
    public static String sourceTag;

    public interface FloatPmisClickListener {
        void doAction();
    }

    /**
     * Only the most recently shown dialog is kept; showing another one replaces the reference.
     */
    private static Dialog permissionDialog;

    public static void requestFloatPermission(final Activity activity,
                                              final FloatPmisClickListener listener) {
        if (SettingsCompat.a(activity)) {
            if (listener != null) {
                listener.doAction();
            }
            LivePlayInstance instance = LiveVideoManager.getInstance().getLivePlayInstance();
            // Only an instance that reports isPlaying2 is moved to the background, and the
            // listener has already run by then.
            if (instance != null && instance.isPlaying2()) {
                instance.enterBackground(sourceTag);
            }
        } else {
            showPermissionDialog(activity, listener);
        }
    }

    private static void showPermissionDialog(final Activity activity,
                                             final FloatPmisClickListener listener) {
        permissionDialog = new SimpleDialog.Builder(activity).setType(2).setMessage("请打开悬浮窗权限").setPositiveButton("确认", new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // API 26 and up opens the settings screen without a package URI. API 23 to 25
                // passes package:<own package> so the app's entry opens directly. Older versions
                // use LiveVideoManager.openPermissionSettings. A missing settings activity is only
                // logged.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        // Android 8.0 及以上不带包名
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DLog.info("FloatPermissionHelper", e.getMessage());
                    }

                } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    try {
                        // Android 6.0
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DLog.info("FloatPermissionHelper", e.getMessage());
                    }
                } else {
                    LiveVideoManager.getInstance().openPermissionSettings();
                }
            }
        }).setNegativeButton("取消", new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Cancel still runs the caller's action, but without sending the live instance to
                // the background.
                if (listener != null) {
                    listener.doAction();
                }

            }
        }).create();
        permissionDialog.show();

    }

    public static void dismissDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call does nothing.
        permissionDialog = null;
    }

}
