/*
 * Answers a React Native device-info request with the map built by GetDeviceInfoHelper, reported
 * as success data.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import com.torsavex.awesome.grn.api.business.GRnGetDeviceInfoApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.brl.rn.biz.GetDeviceInfoHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

@AutoService
public class GetDeviceInfoNativeApi extends GRnGetDeviceInfoApi {

    public GetDeviceInfoNativeApi() {
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        // The context is ignored because nothing here needs it, so a fresh stateless instance is
        // returned.
        return new GetDeviceInfoNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // No params are read; every call succeeds with freshly built data.
        GrnApiResponse.invokeSuccessWithData(callback, GetDeviceInfoHelper.buildDeviceInfo());
    }
}
