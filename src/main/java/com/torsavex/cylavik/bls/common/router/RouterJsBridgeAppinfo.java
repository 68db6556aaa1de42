/*
 * Answers the "/jsbridge/appInfo" route by handing the caller the app information string from
 * HybridService, after the base class has handled the call.
 */
package com.torsavex.cylavik.bls.common.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.HybridService;

import java.util.Map;

/**
 * 获取app基本信息
 */

@Route(path = "/jsbridge/appInfo")
public class RouterJsBridgeAppinfo extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String urlPath, String command, Map<String, String> data, IRouterService.APIResult result) {
        super.invokeApi(urlPath, command, data, result);

        String appStr = Common.getService(HybridService.class).getAppInfo();
        // A null from the service is sent as an empty string, so the result always completes with
        // a non-null value.
        if (appStr == null) {
            appStr = "";
        }
        result.onComplete(appStr);
    }
}
