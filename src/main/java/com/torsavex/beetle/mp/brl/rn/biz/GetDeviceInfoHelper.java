/*
 * Collects device, screen, app and user details into one React Native WritableMap, reading from
 * Build, the app context held by Common, the HybridManager config and two looked-up services. Each
 * call builds a fresh map, with keys written in a fixed order.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.webview.expend.HybridManager;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class GetDeviceInfoHelper {
    public static WritableMap buildDeviceInfo() {
        WritableMap writableMap = Arguments.createMap();
        // 设备品牌
        writableMap.putString("brand", Build.BRAND);
        // 手机型号
        writableMap.putString("model", Build.MODEL);
        writableMap.putString("os", "Android");
        // Screen metrics and appVersion share one try block, so a failure drops only the keys not
        // yet written: if getPackageInfo throws, pixelRatio, screenWidth and screenHeight are
        // already present and only appVersion is missing.
        try {
            WindowManager wm = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // density is a scale factor rather than dpi, for example 3.0 on a 480 dpi screen;
            // width and height are raw pixels stored as doubles.
            writableMap.putDouble("pixelRatio", displayMetrics.density);
            writableMap.putDouble("screenWidth", displayMetrics.widthPixels);
            writableMap.putDouble("screenHeight", displayMetrics.heightPixels);
            writableMap.putString(
                    "appVersion",
                    Common.getInstance().getContext().getPackageManager().getPackageInfo(Common.getInstance().getContext().getPackageName(), 0).versionName);
        } catch (Exception ignore) {
        }
        // 操作系统及版本
        writableMap.putString("system", "android");
        writableMap.putString("systemVersion", Build.VERSION.RELEASE);
        //客户端信息
        writableMap.putInt("appId", HybridManager.getInstance().getConfig().appId);
        writableMap.putString("env", HybridManager.getInstance().getConfig().env);
        //调试开关
        writableMap.putBoolean("debug", HybridManager.getInstance().getConfig().debug);

        //app设备号
        writableMap.putString("deviceId", HybridManager.getInstance().getConfig().deviceIdProvider.get());
        String uuid = Common.getService(IGService.class).getUdid();
        // Both szlm id keys are added only for a non-empty value, while the device label keys
        // below are written whatever the service returns.
        if (!TextUtils.isEmpty(uuid)) {
            writableMap.putString("szlm-id", uuid);
            writableMap.putString("szlmId", uuid);
        }

        String deviceLabel = Common.getService(IGService.class).getDeviceId();
        writableMap.putString("szlm-device-label", deviceLabel);
        writableMap.putString("szlmDeviceLabel", deviceLabel);

        writableMap.putString("role", Common.getService(IUserService.class).getPhoneNumber());
        return writableMap;
    }
}
