/*
 * Gates an action on the overlay ("float window") permission. `checkFloatPermission` runs the
 * listener at once when `SettingsCompat.a(activity)` returns true. Otherwise it shows a 350dp-wide
 * prompt whose confirm button opens the system overlay settings. The listener is not run from the
 * prompt, so callers must check again once the user returns.
 */
package com.cylavik.session.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.views.SimpleDialog;

import ezy.assist.compat.SettingsCompat;

/**
 * 悬浮窗权限处理相关
 */
public class FloatPermissionHelper {
    /**
     * Callback run only on the path where the permission check passes.
     */
    public interface FloatPmisClickListener{
        void doAction();
    }

    public static void checkFloatPermission(Activity activity, FloatPmisClickListener listener) {
        if (SettingsCompat.a(activity)) {
            // A null listener is allowed and just makes the check a no-op when permission is
            // present.
            if (listener != null) {
                listener.doAction();
            }
        } else {
            showFloatPermissionDialog(activity, listener);
        }
    }

    private static void showFloatPermissionDialog(Activity activity, FloatPmisClickListener listener) {
        Dialog overlayDialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("请打开悬浮窗权限")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From API 26 the settings screen opens without a package URI. On API
                        // 23–25 the URI "package:<this package>" targets this app. Both add
                        // `FLAG_ACTIVITY_NEW_TASK`.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            try {
                                // Below API 23 this path uses the app context, and any exception
                                // is swallowed, so a failure here shows nothing to the user.
                                SettingsCompat.b(Common.getInstance().getAppContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel does nothing beyond closing the dialog, and the listener is never
                    // called.
                    @Override
                    public void onClick(View view) {

                    }
                }).create();
        // Width must be set before `show()`. `dp2px(350f)` converts 350dp to pixels for the
        // current density, and the height wraps the content.
        adjustDialogWidth(overlayDialog);
        overlayDialog.show();
    }

    private static void adjustDialogWidth(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.dp2px(350f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }
}
