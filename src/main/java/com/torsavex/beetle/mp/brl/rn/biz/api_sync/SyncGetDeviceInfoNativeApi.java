/*
 * Answers synchronous device-info calls from React Native with the map built by
 * GetDeviceInfoHelper, replacing the inherited executeSync; params are ignored.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api_sync;

import com.torsavex.awesome.grn.api.business.GRnGetDeviceInfoSyncApi;
import com.torsavex.awesome.grn.core.api.ICHDSyncNativeApiInfo;
import com.torsavex.beetle.mp.brl.rn.biz.GetDeviceInfoHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@AutoService({ICHDSyncNativeApiInfo.class})
public class SyncGetDeviceInfoNativeApi extends GRnGetDeviceInfoSyncApi {

    @Override
    public WritableMap executeSync(ReadableMap params) {
        return GetDeviceInfoHelper.buildDeviceInfo();
    }

    @Override
    public ICHDSyncNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new SyncGetDeviceInfoNativeApi();
    }
}
