/*
 * Collects device, app and environment details into a DeviceInfo and replies with it as a JSON
 * success result. Screen size and density come from the default display and the app version from
 * the package manager. The app id, debug flag and device id come from shared services.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

/**
 * @描述: 返回设备信息
 */
@Route(path = "/nativeApi/getDeviceInfo")
public class RouterGetDeviceInfo extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.brand = Build.BRAND;
        deviceInfo.model = Build.MODEL;
        Context context = Common.getInstance().getApplication();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        // Sizes are in pixels and pixelRatio is the display density; for example, a screen 1080
        // wide at density 3.0 gives screenWidth 1080 and pixelRatio 3.0.
        display.getMetrics(dm);
        deviceInfo.screenWidth = dm.widthPixels;
        deviceInfo.screenHeight = dm.heightPixels;
        deviceInfo.pixelRatio = dm.density;
        deviceInfo.system = "Android";
        deviceInfo.systemVersion =  Build.VERSION.RELEASE;
        try {
            // If the package cannot be found, the exception is swallowed and appVersion stays
            // null.
            deviceInfo.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The flags are checked in order and the first true one wins; page debug keeps online. For
        // example, page and log debug off with audio debug on gives test.
        String env = "online";
        if (Common.getService(IDeveloperService.class).isPageDebugEnabled()) {
        } else if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
            env = "pre";
        } else if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()){
            env = "test";
        } else if (Common.getService(IDeveloperService.class).isDebugMode()){
            env = "stage";
        }
        deviceInfo.appId = Common.getService(IGlobalService.class).getGlobalConfig().getAppId();
        deviceInfo.env = env; /** env:online/pre/test/stage. **/
        deviceInfo.debug =  Common.getService(IGlobalService.class).getGlobalConfig().isDebug();
        deviceInfo.deviceId = DeviceInfoManager.getInstance().getDeviceId();
        // callback is used without a null check, so the caller must supply it.
        Map<String, Object> result = buildSuccessResult(deviceInfo);
        callback.onComplete(GsonUtil.getInstance().toJson(result));
    }
}
