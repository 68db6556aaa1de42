/*
 * Answers the synchronous React Native bridge call named getDeviceInfo. The shared helper builds
 * the device-info map, and the two channel fields from GrowthService are added to it before it is
 * returned. withContext returns a fresh instance that keeps the React context, while the
 * no-argument constructor leaves that context null.
 */
package com.torsavex.cylavik.bls.rn.api_sync;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnGetDeviceInfoSyncApi;
import com.torsavex.awesome.grn.core.api.ICHDSyncNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.beetle.mp.brl.rn.biz.GetDeviceInfoHelper;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@RnApiPriority(1)
@AutoService
public class GzSyncGetDeviceInfoNativeApi extends GRnGetDeviceInfoSyncApi {

    private ReactApplicationContext reactContext;

    public GzSyncGetDeviceInfoNativeApi() {

    }

    @Override
    public WritableMap executeSync(ReadableMap params) {
        WritableMap data = GetDeviceInfoHelper.buildDeviceInfo();
        // The service and its channel model are used without null checks, so both must be
        // available whenever this call runs.
        GrowthService service = Common.getService(GrowthService.class);
        GrowthService.ChannelModel model = service.getChannel();
        // These keys are written after the helper's fields, so they replace any entries with the
        // same names.
        data.putString("app_cas", model.caS);
        data.putString("app_can", model.caN);
        return data;
    }

    @Override
    public ICHDSyncNativeApiInfo withContext(ReactApplicationContext context) {
        // Each context gets its own instance, and the field is set only through this constructor.
        return new GzSyncGetDeviceInfoNativeApi(context);
    }

    public GzSyncGetDeviceInfoNativeApi(ReactApplicationContext context) {
        reactContext = context;
    }

    @Override
    public String getName() {
        return "getDeviceInfo";
    }
}
