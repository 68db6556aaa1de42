/*
 * Carries one log message and, when asked, builds a map of login state, app version and, after
 * privacy consent, device details. getParams queries the user and privacy services on every call.
 * The map therefore reflects state at the moment it is called, not when the model was made.
 * GLogServiceImpl.writeLog fills logMsg and serializes the model to JSON.
 */
package com.torsavex.beetle.mp.aol.glog;

import android.os.Build;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IPrivacyService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GLogModel implements Serializable {
    /**
     * Null until the writer assigns the message before serialization.
     */
    public String logMsg;

    public GLogModel() {
    }

    /**
     * Returns a raw Map built anew on each call. The login flag and user id are read outside the
     * try, so a failure there propagates to the caller.
     */
    public Map getParams() {
        Map commonParams = new HashMap();
        // Login becomes the string "1" or "0"; a logged-out user gives "0".
        String isLogin = Common.getService(IUserService.class).getUserInfo().isLogin() ? "1" : "0";
        commonParams.put("is_login", isLogin);
        commonParams.put("userId", Common.getService(IUserService.class).getUserInfo().userId);
        commonParams.put("version_id", PackageUtil.getVersionName());
        // Device fields are added only when IPrivacyService reports agreement. If any call below
        // throws, the exception is printed and the map keeps the keys already put.
        try {
            if (Common.getService(IPrivacyService.class).isPrivacyAgreed()) {
                commonParams.put("model", Build.MODEL);
                String storage = DeviceInfoManager.getInstance().getStorage();
                commonParams.put("storage", storage);
                String os = Build.DEVICE;
                commonParams.put("os", os);
                String os_version = Build.VERSION.RELEASE;
                commonParams.put("os_version", os_version);
                String friendlyname = Build.MODEL;
                commonParams.put("friendlyname", friendlyname);
                // Puts "model" again with the same Build.MODEL value, so that entry is unchanged.
                String model = Build.MODEL;
                commonParams.put("model", model);
                // The single Build.BRAND value fills both the manufacturer and brand keys.
                String brand = Build.BRAND;
                commonParams.put("manufacturer", brand);
                commonParams.put("brand", brand);
                // The device class is the string "tablet" or "phone", taken from
                // DeviceUtil.isTablet.
                String device = DeviceUtil.isTablet() ? "tablet" : "phone";
                commonParams.put("device", device);
                // The SDK level is stored as decimal text; for example, 33 becomes "33".
                String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
                commonParams.put("android_version", androidVersion);
                String oaid = DeviceInfoManager.getInstance().getOaid();
                commonParams.put("oaid", oaid);
                commonParams.put("unknown", DeviceInfoManager.getInstance().getAndroidId());
                String totalRAM = DeviceInfoManager.getInstance().getTotalMemory();
                commonParams.put("run_ram", totalRAM);
                commonParams.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commonParams;
    }
}
