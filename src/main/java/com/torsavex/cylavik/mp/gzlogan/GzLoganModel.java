/*
 * Serializable holder for one log message that also builds, on demand, a map of user, app and
 * device fields. GzLoganServiceImpl sets logMsg and serializes the object with fastjson, which
 * also emits public getters, so getParams runs and its map is written under "params". Device
 * details are gated on privacy consent.
 */
package com.torsavex.cylavik.mp.gzlogan;

import android.os.Build;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.PrivacyService;
import com.torsavex.cylavik.mp.api.UserService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GzLoganModel implements Serializable {
    /**
     * Raw message text set by writeLog before serialization.
     */
    public String logMsg;

    public Map getParams() {
        // Login flag ("1" or "0"), user id and app version are added for every call; they sit
        // outside the try, so a failure while reading them propagates to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("is_login", Common.getService(UserService.class).getUserData().isLogin() ? "1" : "0");
        params.put("userId", Common.getService(UserService.class).getUserData().uid);
        params.put("version_id", PackageUtil.getVersionName());
        try {
            // Device fields are added only after PrivacyService reports agreement. Any exception
            // here is printed, and the map built so far is still returned, so a failure midway
            // leaves a partial set of device keys.
            if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
                params.put("model", Build.MODEL);
                params.put("storage", DeviceInfoManager.getInstance().getStorage());
                params.put("os", Build.DEVICE);
                params.put("os_version", Build.VERSION.RELEASE);
                params.put("friendlyname", Build.MODEL);
                params.put("model", Build.MODEL);
                params.put("manufacturer", Build.BRAND);
                params.put("brand", Build.BRAND);
                params.put("device", DeviceUtil.isTablet() ? "tablet" : "phone");
                params.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
                params.put("oaid", Common.getService(GrowthService.class).getOAID());
                params.put("unknown", DeviceInfoManager.getInstance().getExtraInfo());
                params.put("run_ram", DeviceInfoManager.getInstance().getRunRam());
                params.put("deviceId", DeviceInfoManager.getInstance().getDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

}
