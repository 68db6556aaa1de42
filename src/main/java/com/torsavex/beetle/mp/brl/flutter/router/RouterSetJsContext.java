/*
 * Ignores params and always replies with a success result whose data is null, sent as JSON.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

/**
 * @描述: 小程序设置jscontext
 */
@Route(path = "/nativeApi/setJSContext")
public class RouterSetJsContext extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        Map<String, Object> result = buildSuccessResult(null);
        callback.onComplete(GsonUtil.getInstance().toJson(result));
    }
}
