/*
 * Answers whether the app may draw overlay windows, choosing a check by API level. From API 23 (M)
 * the platform's Settings.canDrawOverlays is used, and below that AppOpsManager.checkOp is called
 * by reflection. checkOverlayPermission differs from hasOverlayPermission only on API 26 (O),
 * where it instead tries to add a tiny overlay window and reports whether that succeeded.
 */
package com.torsavex.awesome.growing.partner.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class PermissionUtil {

    /**
     * 判断是否有悬浮弹窗权限
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return hasAppOpsPermission(context);
    }

    public static boolean checkOverlayPermission(Context context) {
        // Only API 26 takes the trial-window path. API 27 and above fall through to
        // canDrawOverlays.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return hasPermissionForO(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return hasAppOpsPermission(context);
        }
    }

    static boolean hasAppOpsPermission(Context context) {
        boolean result = false;
        // checkOp is looked up by reflection and called with the op code, the calling uid and the
        // package name. Any failure, including a missing method, leaves the result false.
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            int invoke = (int) method.invoke(appOpsManager, new Object[]{24, Binder.getCallingUid(), context.getApplicationContext().getPackageName()});
            result = invoke == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        return result;
    }

    private static boolean hasPermissionForO(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // A zero-size, transparent view that takes no focus or touches, so adding it shows
                // nothing to the user.
                View toastView = new View(context);
                WindowManager.LayoutParams layoutParams = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                } else {
                    layoutParams = new WindowManager.LayoutParams(0, 0, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
                }
                toastView.setLayoutParams(layoutParams);
                //如果有权限可以添加成功
                windowManager.addView(toastView, layoutParams);
                // Removed at once. Reaching the next line means addView succeeded, which is taken
                // as proof of the permission, while any exception is logged and yields false.
                windowManager.removeView(toastView);
                return true;
            }
        } catch (Exception e) {
            Log.e("float_view", "hasPermissionForO e:" + e.toString());
        }
        return false;
    }

}
