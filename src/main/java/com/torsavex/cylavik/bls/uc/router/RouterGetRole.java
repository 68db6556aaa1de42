/*
 * Handles the "/user/getRole" route by completing the result with the value from
 * IUserService.getPhoneNumber. It does not look up any role data.
 */
package com.torsavex.cylavik.bls.uc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import java.util.Map;

/**
 * 获取用户角色信息
 */
@Route(path = "/user/getRole")
public class RouterGetRole extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);
        result.onComplete(Common.getService(IUserService.class).getPhoneNumber());
    }

}
