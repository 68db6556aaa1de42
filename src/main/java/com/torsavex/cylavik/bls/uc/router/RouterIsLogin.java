/*
 * Handles the "/user/isLogin" route by completing the result with the login flag from the current
 * user info.
 */
package com.torsavex.cylavik.bls.uc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.util.Map;

/**
 * 是否登录
 */
@Route(path = "/user/isLogin")
public class RouterIsLogin extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);
        // getUserInfo() is dereferenced directly here, with none of the null check used in
        // RouterImReadInfo.
        result.onComplete(Common.getService(IUserService.class).getUserInfo().isLogin());
    }

}
