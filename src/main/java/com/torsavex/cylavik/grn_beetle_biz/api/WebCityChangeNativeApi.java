/*
 * Handles the "webCityChange" bridge call, which carries two city triples (id, domain, name) from
 * a web page. It replies success with an empty map at once, then applies each triple to LbsService
 * only when its id and name are both non-empty. Finally it hands a CylavikFilterCityChangeEvent to
 * EventBusService.register, flagged when the second triple was applied.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class WebCityChangeNativeApi implements ICHDNativeApiInfo {

    public WebCityChangeNativeApi() {
        Log.e("rn_debug", "--CallPhoneNativeApi-");
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext context) {
        return new WebCityChangeNativeApi();
    }

    @Override
    public String getName() {
        return "webCityChange";
    }

    @Override
    public void execute(ReadableMap data, final Callback callback) {
        // With null data every value is "", which fails the isEmpty checks below, so neither
        // update runs.
        String cityId = data != null ? data.getString("cityId") : "";
        String cityDomain = data != null ? data.getString("cityDomain") : "";
        String cityName = data != null ? data.getString("cityName") : "";
        String cylavikCityId = data != null ? data.getString("cylavikCityId") : "";
        String cylavikCityDomain = data != null ? data.getString("cylavikCityDomain") : "";
        String cylavikCityName = data != null ? data.getString("cylavikCityName") : "";
        WritableMap writableMap = Arguments.createMap();
        // Sent before any update, so JavaScript does not wait for LbsService, and an exception
        // thrown by the updates is not reported back.
        ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0, "", writableMap);
        // cylavikCityChanged stays at its default unless the second update runs.
        LbsService.CylavikFilterCityChangeEvent cylavikFilterCityChangeEvent = new LbsService.CylavikFilterCityChangeEvent();
        // The domain is passed as given and is not checked; cityId "1" with an empty cityName
        // skips this update entirely.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            Common.getService(LbsService.class).updateCity(cityId, cityName, cityDomain);
        }

        if (!TextUtils.isEmpty(cylavikCityId) && !TextUtils.isEmpty(cylavikCityName)) {
            Common.getService(LbsService.class).updateCylavikCity(cylavikCityId, cylavikCityName, cylavikCityDomain);
            cylavikFilterCityChangeEvent.cylavikCityChanged = true;
        }
        // Sent even when neither update ran.
        EventBusService.getInstance().register(cylavikFilterCityChangeEvent);
    }
}
