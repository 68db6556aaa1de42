/*
 * Runs an action only on the first path: when SettingsCompat.a returns true for the activity, the
 * optional listener runs at once. Otherwise a confirm dialog sends the user to the overlay
 * settings screen chosen by SDK level. Neither dialog button calls the listener.
 */
package com.cylavik.goldvideo.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.views.SimpleDialog;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionHelper {
    /**
     * The callback runs only on the path where the check returned true.
     */
    public interface FloatPmisClickListener {
        void doAction();
    }

    public static void checkFloatPermission(final Activity activity, final FloatPmisClickListener listener) {
        boolean hasPermission = SettingsCompat.a(activity);
        if (hasPermission) {
            // A null listener is allowed; the method simply returns.
            if (listener != null) {
                listener.doAction();
            }
            return;
        }

        showFloatPermissionDialog(activity, listener);

    }

    private static void showFloatPermissionDialog(final Activity activity, final FloatPmisClickListener listener) {
        Dialog dialog = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("请打开悬浮窗权限")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // From Android O on, the intent carries no package URI. On API 23 to 25
                        // the package URI targets this app's own entry. NEW_TASK is added in both
                        // cases.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (Build.VERSION.SDK_INT >= 23) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            try {
                                SettingsCompat.b(Common.getInstance().getAppContext());
                            } catch (Exception e) {

                            }
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel has an empty handler, so the listener is not run.
                    @Override
                    public void onClick(View view) {

                    }
                })
                .create();

        adjustDialogWidth(dialog);
        dialog.show();
    }

    private static void adjustDialogWidth(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is fixed at 350 dp converted to pixels, and the height wraps the content.
        lp.width = ScreenUtil.dip2px(350.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }
}
