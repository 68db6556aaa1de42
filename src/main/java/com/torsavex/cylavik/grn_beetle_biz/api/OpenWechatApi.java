/*
 * Handles "openWechat". OpenPayService.payWechat reads the map into a fresh OpenWechatParams; when
 * it returns true, the values from getWechatResult are copied into the reply. Every path,
 * including a null map and a false payWechat, answers with success code 0. The outcome is carried
 * in the data fields installedOrNot and result.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.OpenPayService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class OpenWechatApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactApplicationContext;

    private OpenPayService.OpenWechatParams payParams = new OpenPayService.OpenWechatParams();

    public OpenWechatApi() {
    }

    public OpenWechatApi(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {

        // A null map is answered with an unsuccessful result, as a false payWechat is.
        if (map == null) {
            WritableMap data = Arguments.createMap();
            data.putInt("installedOrNot", 0);
            data.putBoolean("result", false);
            ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"", data);
            return;
        }

        // A fresh params object for each call keeps values from an earlier request out of this
        // one.
        payParams = new OpenPayService.OpenWechatParams();
        // If payWechat returns false, the callback reports an unsuccessful result.
        if (Common.getService(OpenPayService.class).payWechat(payParams, map, true)) {
            // getWechatResult is read right after payWechat, so the reply holds the state the
            // service has at that moment.
            OpenPayService.OpenWechatResult result = Common.getService(OpenPayService.class).getWechatResult();

            WritableMap data = Arguments.createMap();
            // installedOrNot is 1 when result.success is true, and the result key carries
            // result.installed. wxSdkVersion is fixed text rather than a version read from
            // anywhere.
            data.putInt("installedOrNot", result.success ? 1 : 0);
            data.putString("wxSdkVersion", "调用完成");
            data.putBoolean("result", result.installed);
            ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"", data);
        } else {
            // This sends the same data as the null-map case, so the caller cannot tell those two
            // cases apart.
            WritableMap data = Arguments.createMap();
            data.putInt("installedOrNot", 0);
            data.putBoolean("result", false);
            ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"", data);
        }
    }

    @Override
    public String getName() {
        return "openWechat";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new OpenWechatApi(reactApplicationContext);
    }
}
