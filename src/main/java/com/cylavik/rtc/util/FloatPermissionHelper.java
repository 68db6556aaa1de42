/*
 * Gates an action on the floating-window permission. When SettingsCompat.a reports true the
 * caller's listener runs at once. Otherwise a confirm/cancel dialog is shown whose confirm button
 * opens the system overlay settings, chosen by Android version. The listener is not called back
 * from the dialog, so a user who grants permission there has to trigger the action again. The
 * dialog's width depends on whether RtcManager reports a video call.
 */
package com.cylavik.rtc.util;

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
import com.cylavik.rtc.RtcManager;

import ezy.assist.compat.SettingsCompat;

public class FloatPermissionHelper {

    /**
     * 检查是否允许悬浮窗权限，没有允许则弹窗引导用户设置悬浮窗
     */
    public static void requestFloatPermission(Activity activity, FloatPmisClickListener listener) {
            // A null listener is allowed; in that case a true result simply does nothing.
            if (SettingsCompat.a(activity)) {
                if (listener != null)
                    listener.doAction();
            } else {
                showFloatPermissionDialog(activity, listener);
            }
    }

    /**
     * Callback run only on the path where SettingsCompat.a already returned true.
     */
    public interface FloatPmisClickListener{
        public void doAction();
    }

    /**
     * 请允许小窗权限 提示悬浮窗权限
     */
    private static void showFloatPermissionDialog(final Activity activity, final FloatPmisClickListener listener) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("请打开悬浮窗权限")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On O and later the intent has no package Uri, so the system opens its
                        // overlay settings without this app's package in the intent; from M up to
                        // N it targets this app's package.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            // NEW_TASK lets the settings screen start in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            // Below M there is no overlay settings action, so SettingsCompat.b is
                            // tried with the application context and any exception it throws is
                            // swallowed.
                            try {
                                SettingsCompat.b(Common.getInstance().getAppContext());
                            } catch (Exception e) {

                            }
                        }

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        Dialog dialog = builder.create();
        // Only non-video calls get the fixed width; for video calls the dialog keeps the size
        // SimpleDialog gives it.
        if(!RtcManager.getInstance().isVideoCall()) {
            adjustDialogSize(dialog);
        }
        dialog.show();
    }

    /**
     * 调整dialog的宽度
     */
    private static void adjustDialogSize(Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 350dp is converted to pixels for the current density, while the height wraps the message
        // and buttons.
        lp.width = ScreenUtil.dip2px(350.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

}
