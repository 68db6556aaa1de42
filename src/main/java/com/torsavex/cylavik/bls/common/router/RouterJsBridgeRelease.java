/*
 * Handles the "/jsbridge/release" route by dropping the bridge proxy kept for a web view's
 * uniqueId, choosing the Flutter or Android manager by platform, and answering with a
 * Gson-serialized JSON reply.
 */
package com.torsavex.cylavik.bls.common.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.hybrid.bridge.android.AndroidJsBridgeManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.brl.flutter.bridge.FlutterJsBridgeManager;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 webView close event
 */

@Route(path = "/jsbridge/release")
public class RouterJsBridgeRelease extends IRouterService.APIServiceImpl{
    @Override
    public void invokeApi(String urlPath, String command, Map<String, String> data, IRouterService.APIResult result) {
        super.invokeApi(urlPath, command, data, result);
        // With no parameters nothing is removed, and the reply carries code 0 with a message.
        if (data.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("msg", "参数为空");
            map.put("code", 0);
            map.put("data", "");
            result.onComplete(GsonUtil.getInstance().toJson(map));
        } else {
            String uniqueId = data.get("uniqueId");
            String platform = data.get("platform");
            // An unknown platform only logs an error, and no proxy is removed.
            if (TextUtils.equals(platform, "flutter")) {
                 FlutterJsBridgeManager.getInstance().removeWebProxy(uniqueId);
            } else if (TextUtils.equals(platform, "android")) {
                 AndroidJsBridgeManager.getInstance().removeProxy(uniqueId);
            } else {
                 LogHelper.withTag("RouterJsBridgeRelease").error("js bridge platform params error . platform = " + platform);
            }

            // The success reply is sent for every non-empty call, including one whose platform
            // matched neither manager.
            result.onComplete(GsonUtil.getInstance().toJson(buildSuccessResult("")));
        }
    }
}
