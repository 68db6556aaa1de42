/*
 * Static routing helpers that open a native page through OpenAPIService with the current activity,
 * the URL and an mti. A null or empty URL is ignored, and exceptions are caught and printed rather
 * than thrown.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

/**
 * 路由接口实现类
 *
 */
public class OpenapiFelxApiImpl {

    private static final String TAG = "OpenapiFelxApiImpl";

    public static void openPageByUrl(String url) {
        // Passes "" as the mti.
        openPageByUrl(url, "");
    }
    //根据路由跳转页面
    public static void openPageByUrl(String url, String mti) {
        // Returns before logging, so an empty URL leaves no log line.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            RLogUtil.logTagged(TAG, "OpenapiFelxApi url =" + url);
            Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(),
                    url, "", "", mti);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPageByUrlWithTrack(String url, String trackObj) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The mti comes from trackObj's "mti" key, and a missing key passes null. Malformed
            // trackObj, or a parse that yields no map, is caught and no page is opened.
            Map<String, String> map = JSON.parseObject(trackObj, new TypeReference<Map<String, String>>() {});
            String mti = map.get("mti");
            Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(),
                    url, "", "", mti);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
