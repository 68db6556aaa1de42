/*
 * Runs an action only when SettingsCompat.a returns true for the activity; otherwise it shows a
 * confirm dialog whose positive button opens the system overlay-permission settings. The action is
 * not run after the dialog, so callers must call checkPermission again once the user returns.
 */
package com.cylavik.videocall.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.views.SimpleDialog;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionHelper {

    public static void checkPermission(final Activity activity, final FloatPmisClickListener listener) {
        if (SettingsCompat.a(activity)) {
            // A null listener is allowed: the check still runs and the dialog can still appear.
            if (listener != null) {
                listener.doAction();
            }
        } else {
            showPermissionDialog(activity, listener);
        }
    }

    private static void showPermissionDialog(final Activity activity, final FloatPmisClickListener listener) {
        Dialog dialog = new SimpleDialog.Builder(activity).setType(2)
                .setMessage("请打开悬浮窗权限")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From Android O the settings screen opens without a package URI; on M up
                        // to O the package: URI points the screen at this app's entry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            // Below M the fallback calls SettingsCompat.b with the application
                            // context; any exception is swallowed, so the tap may silently do
                            // nothing.
                            try {
                                SettingsCompat.b(Common.getInstance().getAppContext());
                            } catch (Exception e) {
                            }
                        }
                    }


                }).setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel runs no code of its own and never calls the listener.
                    @Override
                    public void onClick(View v) {
                    }
                }).create();
        dialog.show();
    }

    public interface FloatPmisClickListener {
        void doAction();
    }
}
