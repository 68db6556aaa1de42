/*
 * Static page-opening helpers: each returns early on an empty URL and otherwise asks
 * OpenAPIService to open a mini program from the current activity, catching and printing any
 * exception. One form parses a track JSON and passes its "mti"; the other passes its second
 * argument through unchanged.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.base.log.RLogUtil;

import java.util.Map;

public class OpenapiFelxApiImpl {

    private static final String TAG = OpenapiFelxApiImpl.class.getSimpleName();

    /**
     * Passes an empty track string.
     */
    public static void openPageByUrl(String jumpUrl) {
        openPageByUrl(jumpUrl,  "");
    }

    /**
     * @param jumpUrl
     * @param track 埋点 JSON，取其中的 mti
     */
    public static void openPageByUrlWithTrack(String jumpUrl, String track) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        try {
            // If track is not valid JSON, the parse throws and no page opens; a missing "mti" key
            // passes null.
            Map<String, String> map =  JSON.parseObject(track, new TypeReference<Map<String, String>>() {});
            Common.getService(OpenAPIService.class).openMiniProgram(Common.getInstance().getCurrentActivity(),
                    jumpUrl, "", "", map.get("mti"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * track goes straight to openMiniProgram's last parameter without parsing;
     * GZFlexDialogApiImpl.openUrlWithTrack calls this with an mti it has already extracted. The
     * URL is logged before the page opens.
     */
    public static void openPageByUrl(String jumpUrl, String track) {
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        try {
            RLogUtil.logWithTag(TAG, "OpenapiFelxApi url =" + jumpUrl);
            Common.getService(OpenAPIService.class).openMiniProgram(Common.getInstance().getCurrentActivity(),
                    jumpUrl, "", "", track);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
