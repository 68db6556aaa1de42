/*
 * Answers /home/gzFullscreenAdShow with a JSON object whose isShow field is 1 when the home
 * preload service reports preloading enabled, and 0 otherwise.
 */
package com.cylavik.home.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.HomePreloadService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/gzFullscreenAdShow")
public class RouterGetFullAdShow extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams,
                          IRouterService.APIResult result) {
        HashMap<String, Object> map = new HashMap<>();
        // The flag is sent as an integer rather than a boolean, so callers read isShow as 1 or 0.
        map.put("isShow", Common.getService(HomePreloadService.class).isPreloadEnabled() ? 1 : 0);
        result.onComplete(JsonUtil.toJson(map));
    }
}
