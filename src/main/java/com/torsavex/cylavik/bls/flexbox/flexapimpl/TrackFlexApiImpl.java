/*
 * Reports a click built from a JSON object of string pairs plus optional extra pairs. The page
 * type is derived from the fourth dot-separated segment of "mti". The data goes to
 * ITrackingService.trackActivate. An empty track, or any failure while parsing or reporting,
 * results in nothing being sent.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;

import java.util.Map;

/**
 * 统计埋点实现类
 *
 */
public class TrackFlexApiImpl {

    private static final String TAG = "TrackFlexApiImpl";

    public static void reportClickTrack(String track) {
        reportClickTrack(track, null);
    }
    //上报点击事件
    //track为json，key    value
    //mti    点击事件id
    public static void reportClickTrack(String track, Map<String, String> exTrackMap) {
        // An empty track sends nothing, even when exTrackMap has entries.
        if (TextUtils.isEmpty(track)) {
           return;
        }
        try {
            Map<String, String> map = JSON.parseObject(track, new TypeReference<Map<String, String>>() {});
            String mti = map.get("mti");
            RLogUtil.logTagged(TAG, "TrackFlexApi mti =" + mti);
            String pageType = "flexApi";
            if (!TextUtils.isEmpty(mti)) {
                //取mti的第4段作为页面类型
                String[] params = mti.split("\\.");
                if (params.length >= 4) {
                    pageType = params[3];
                }
            }
            if (!EmptyUtil.isEmptyMap(exTrackMap)) {
                // Extra pairs overwrite parsed keys with the same name.
                map.putAll(exTrackMap);
            }
            // The same pageType is used for both the page type and the page key.
            Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType, pageType, TrackFlexApiImpl.class.getSimpleName())
                .putAll(map)
                .getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
