/*
 * Static click tracking: parses a track JSON string into a string map, derives a page type from
 * the dot-separated "mti" value, merges optional extra parameters, and reports the result through
 * ITrackingService.trackActivate. Empty input is ignored, and any parse or reporting exception is
 * caught and printed, so callers never see a failure.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.log.RLogUtil;

import java.util.Map;

public class TrackFlexApiImpl {

    private static final String TAG = TrackFlexApiImpl.class.getSimpleName();

    /**
     * Reports with no extra parameters.
     */
    public static void reportClickTrack(String trackInfo) {
        reportClickTrack(trackInfo, null);
    }

    /**
     *
     * @param trackInfo  埋点 JSON，含 mti
     * @param params 附加上报参数
     */
    public static void reportClickTrack(String trackInfo, Map<String, String> params) {
        if (TextUtils.isEmpty(trackInfo)) {
            return;
        }
        try {
            Map<String, String> map = JSON.parseObject(trackInfo, new TypeReference<Map<String, String>>() {
            });
            String mti = map.get("mti");
            RLogUtil.logWithTag(TAG, "TrackFlexApi mti =" + mti);
            // Stays "flexApi" when mti is empty or has fewer than four dot-separated parts; for
            // example, "a.b.c.home.e" gives "home", while "a.b.c" keeps "flexApi".
            String pageType = "flexApi";
            if (!TextUtils.isEmpty(mti)) {
                // mti 的第四段作为页面类型
                String[] arr = mti.split("\\.");
                if (arr.length >= 4) {
                    pageType = arr[3];
                }
            }
            // Extra params overwrite keys of the same name from trackInfo; for example, an
            // "option" from clickPushTrackAB replaces an "option" already in the JSON.
            if (!EmptyUtil.isMapEmpty(params)) {
                map.putAll(params);
            }
            // pageType fills both the page type and the page key on the params builder.
            com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).trackActivate(
                    new TrackingService.ParamsBuilder()
                            .setPage(pageType, pageType, TrackFlexApiImpl.class.getSimpleName())
                            .setParams(map).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
