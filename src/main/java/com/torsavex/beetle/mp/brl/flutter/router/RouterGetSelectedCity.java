/*
 * Replies to a selected-city request with a success result whose data is always an empty string,
 * so no city is reported.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

/**
 * @描述: 获取城市信息
 */
@Route(path = "/nativeApi/getSelectedCity")
public class RouterGetSelectedCity extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        // The base call runs first, and params are never read.
        super.invokeApi(api, action, params, callback);
        Map<String, Object> result = buildSuccessResult("");
        callback.onComplete(GsonUtil.getInstance().toJson(result));
    }
}
