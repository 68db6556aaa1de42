/*
 * Answers /home/getFullDialogShow with a JSON object whose isShow field is 1 or 0, taken from
 * whether the home preload service reports that it is preloading.
 */
package com.cylavik.home.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.HomePreloadService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/getFullDialogShow")
public class RouterGetFullDialogShow extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String apiName, String interfaceName, Map<String, String> mapParams, IRouterService.APIResult result) {
        HashMap<String, Object> map = new HashMap<>();
        // This route reads isPreloading, whereas the fullscreen ad route reads isPreloadEnabled.
        map.put("isShow", Common.getService(HomePreloadService.class).isPreloading() ? 1 : 0);
        result.onComplete(JsonUtil.toJson(map));
    }
}
