/*
 * For "getDeviceInfo", returns the result of GetDeviceInfoHelper.getDeviceInfo as the success
 * data, with code 0 and an empty message.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.util.Log;

import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.grn_beetle_biz.GetDeviceInfoHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class GetDeviceInfoNativeApi implements ICHDNativeApiInfo {
    public GetDeviceInfoNativeApi() {
        Log.e("dev", "--GetUserInfoNativeApi-");
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        // The request map is not read, so every call gets the same kind of answer whatever
        // parameters are sent.
        Companion.callbackSuccess(callback, 0, "", GetDeviceInfoHelper.getDeviceInfo());

    }

    @Override
    public String getName() {
        return "getDeviceInfo";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new GetDeviceInfoNativeApi();
    }
}
