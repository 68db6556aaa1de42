/*
 * Starts a manual app update check through IAppUpdateService for the current activity and answers
 * the React Native callback when the service reports back. Both outcomes end in success. onSuccess
 * answers directly, while onError first shows a toast and then answers success, so the caller
 * never receives an error from this API. The string and boolean options are forwarded to
 * checkUpdateWithOptions as written.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class CheckAndUpdateAppApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new CheckAndUpdateAppApi(reactApplicationContext);
    }

    public CheckAndUpdateAppApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public CheckAndUpdateAppApi() {
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {

        // Read at call time with no null check, and passed to the service as is.
        Activity activity = reactContext.getCurrentActivity();
        // The service is looked up from Common on every call instead of being cached in the
        // instance.
        IAppUpdateService service = Common.getService(IAppUpdateService.class);
        service.checkUpdateWithOptions(activity, "manual", false, true, new com.torsavex.awesome.common.base.Callback<String, IAppUpdateService.UpdateInfo>() {
            @Override
            public void onError(String request, int errCode, @NonNull String errMsg) {
                ToastUtil.showSuccess("当前已是最新版本");
                GrnApiResponse.invokeSuccess(callback);
            }

            @Override
            public void onSuccess(String request, IAppUpdateService.UpdateInfo data) {
                // Answers without data, so UpdateInfo is not passed back to React Native.
                GrnApiResponse.invokeSuccess(callback);
            }
        });
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "checkAndUpdateApp";
    }
}
