/*
 * Collects device, screen, app and session details into a new React Native WritableMap on each
 * call. The values come from Build, the display metrics of the shared context, HybridManager
 * settings and the growth service.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torsavex.awesome.hybrid.webview.expend.HybridManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class GetDeviceInfoHelper {
    public static WritableMap getDeviceInfo() {
        WritableMap params = Arguments.createMap();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        params.putString("brand", brand);
        params.putString("model", model);
        // A failure inside this block stops the rest of its puts but not the keys after it. For
        // example, if getPackageInfo throws, pixelRatio and both screen sizes are already set
        // while appVersion is missing.
        try {
            // 获取WindowManager
            WindowManager wm = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            // 创建DisplayMetrics对象
            DisplayMetrics metrics = new DisplayMetrics();
            // 给DisplayMetrics对象设置对应屏幕的参数
            wm.getDefaultDisplay().getMetrics(metrics);
            params.putDouble("pixelRatio", metrics.density);
            // Pixel counts are ints but are stored as doubles, so 1080 arrives as 1080.0.
            params.putDouble("screenWidth", metrics.widthPixels);
            params.putDouble("screenHeight", metrics.heightPixels);
            params.putString("appVersion", Common.getInstance().getContext().getPackageManager().getPackageInfo(Common.getInstance().getContext().getPackageName(), 0).versionName);
        } catch (Exception e) {
        }
        params.putString("system", "android");
        params.putString("systemVersion", Build.VERSION.RELEASE);
        params.putInt("appId", HybridManager.getInstance().appId);
        params.putString("env", HybridManager.getInstance().env);
        params.putBoolean("debug", HybridManager.getInstance().debug);
        params.putString("deviceId", HybridManager.getInstance().deviceIdProvider.get());
        String sessionId = Common.getService(GrowthService.class).getSessionId();
        // The session id is written under two key spellings, and only when it is non-null and
        // non-empty.
        if (!TextUtils.isEmpty(sessionId)) {
            params.putString("szlm-id", sessionId);
            params.putString("szlmId", sessionId);
        }
        // Unlike the session id, the push token is put under both keys with no emptiness check.
        String szlm = Common.getService(GrowthService.class).getPushToken();
        params.putString("szlm-device-label", szlm);
        params.putString("szlmDeviceLabel", szlm);
        return params;
    }
}
