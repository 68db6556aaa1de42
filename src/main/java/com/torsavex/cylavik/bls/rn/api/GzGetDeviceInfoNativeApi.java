/*
 * Answers "getDeviceInfo" with the device map from GetDeviceInfoHelper plus two channel fields
 * from GrowthService, reusing the GRnGetDeviceInfoApi base for everything except withContext,
 * execute and getName.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnGetDeviceInfoApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.beetle.mp.brl.rn.biz.GetDeviceInfoHelper;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

@RnApiPriority(1)
@AutoService
public class GzGetDeviceInfoNativeApi extends GRnGetDeviceInfoApi {

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        // A fresh instance per context is returned; nothing is stored from the context.
        return new GzGetDeviceInfoNativeApi();
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        WritableMap map = GetDeviceInfoHelper.buildDeviceInfo();
        // getChannel() is dereferenced without a check, so it must return a non-null model or
        // execute throws before the callback is answered.
        GrowthService.ChannelModel channelModel = Common.getService(GrowthService.class).getChannel();
        map.putString("app_cas", channelModel.caS);
        map.putString("app_can", channelModel.caN);

        GrnApiResponse.invokeSuccessWithData(callback, map);
    }

    @Override
    public String getName() {
        return "getDeviceInfo";
    }
}
