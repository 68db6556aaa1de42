/*
 * Sends user-center events to the tracking monitor service. Every parameter value is turned into a
 * string and the event type is added under "type". The event is logged and sent only when an AB
 * flag is on.
 */
package com.torsavex.cylavik.bls.uc;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.uc.Tracker;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;

import java.util.Map;

public class TrackUserCenter implements Tracker {

    @Override
    public void track(@NonNull String type, @NonNull Map<String, Object> params) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        // The type is put first, so a parameter named "type" overwrites it.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            map.put(key, value.toString());
        }
        // The developer page-debug setting picks which of two page ids the AB flag is read from;
        // an absent flag counts as off.
        String pageId = "10240";
        if (Common.getService(IDeveloperService.class).isPageDebugEnabled()) {
            pageId = "10435";
        }
        boolean put = Common.getService(IABService.class).getBoolean(pageId, false);
        if (put) {
            LogHelper.e("UserCenter type %s, param %s", type, params);
            Common.getService(ITrackingMonitorService.class).trackEvent("2200000000070040", "UserCenter", map);
        }
    }
}
