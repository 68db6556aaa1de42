/*
 * Adds extra fields to the device-info payload that the parent action builds for the page. The
 * added values come from the growth, developer and user services, the device-info manager and the
 * status bar. Only a JSONObject result gets these fields; any other result goes back unchanged.
 * Any exception while the fields are filled is swallowed, so keys written before the failure stay
 * and the rest are left out.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.UserService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.GetDeviceInfoAction;

public class CylavikGetDeviceInfoAction extends GetDeviceInfoAction {
    public CylavikGetDeviceInfoAction(DeviceInfo info) {
        super(info);
    }

    @Override
    public Object execute(Activity activity) {
        // The parent builds the base payload first, and every later put writes into that same
        // object, so any key the parent already set under the same name is overwritten.
        Object resultObj = super.execute(activity);
        if (resultObj instanceof JSONObject) {
            try {
                String szlmId = Common.getService(GrowthService.class).getSzlmId();
                // The same value goes under both a hyphenated and a camelCase key, and only when
                // the id is neither null nor empty.
                if (!TextUtils.isEmpty(szlmId)) {
                    ((JSONObject) resultObj).put("szlm-id", szlmId);
                    ((JSONObject) resultObj).put("szlmId", szlmId);
                }
                // The label is written without an emptiness check; with org.json, putting a null
                // value removes the key instead of storing it.
                String szlmDeviceLabel = Common.getService(GrowthService.class).getSzlmDeviceLabel();
                ((JSONObject) resultObj).put("szlm-device-label", szlmDeviceLabel);
                ((JSONObject) resultObj).put("szlmDeviceLabel", szlmDeviceLabel);
                String connectInfo = DeviceInfoManager.getInstance().getConnectInfo();
                ((JSONObject) resultObj).put("network", connectInfo);
                // One manufacturer string fills both the manufacturer and brand keys.
                String manufacturer = DeviceInfoManager.getInstance().getManufacturer();
                ((JSONObject) resultObj).put("manufacturer", manufacturer);
                ((JSONObject) resultObj).put("brand", manufacturer);
                ((JSONObject) resultObj).put("_device_name", Build.DEVICE);
                String carrier = DeviceInfoManager.getInstance().getCarrier();
                ((JSONObject) resultObj).put("carrier", carrier);
                int statusBarHeight = ScreenUtil.px2dip(StatusBarUtil.getStatusBarHeight());
                ((JSONObject) resultObj).put("statusBarHeight", statusBarHeight);
                // The attribution user agent and did are added only when non-empty, unlike
                // network, manufacturer and carrier, which are written exactly as returned.
                String uaSource = Common.getService(DeveloperService.class).getUaSource();
                if (!TextUtils.isEmpty(uaSource)) {
                    ((JSONObject) resultObj).put("attributionUserAgent", uaSource);
                }
                String did = Common.getService(UserService.class).getDid();
                if (!TextUtils.isEmpty(did)) {
                    ((JSONObject) resultObj).put("did", did);
                }
            } catch (Exception e) {
                // ignored
            }
        }
        return resultObj;
    }
}
