/*
 * Replies with the current user's info, wrapped in a success result and turned into JSON.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Map;

/**
 * @描述: 获取用户信息
 */
@Route(path = "/nativeApi/getUserinfo")
public class RouterGetUserInfo extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(api, action, params, callback);
        // The object returned by IUserService is passed straight to buildSuccessResult without any
        // check.
        Map<String, Object> result = buildSuccessResult(Common.getService(IUserService.class).getUserInfo());
        callback.onComplete(GsonUtil.getInstance().toJson(result));
    }
}
