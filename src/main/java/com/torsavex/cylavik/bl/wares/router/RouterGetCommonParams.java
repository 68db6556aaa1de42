/*
 * Answers the "/config/getCommonParams" route with the common request parameters as a JSON string.
 * The environment reported by IDeveloperService is added under "env", and the signed-in user's
 * token is added under "token", before the callback gets the result.
 */
package com.torsavex.cylavik.bl.wares.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.network.utils.CommonRequestUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.Map;

/**
 * 获取通用请求参数
 */
@Route(path = "/config/getCommonParams")
public class RouterGetCommonParams extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult callback) {
        // The parent call runs first, before any parameter is read or the callback is used.
        super.invokeApi(host, path, params, callback);
        Map<String, String> commonParams = CommonRequestUtil.getCommonParams();
        IDeveloperService developerService = Common.getService(IDeveloperService.class);
        IDeveloperService.Environment env = developerService.getEnvironment();
        // Only these four environment values add an "env" entry; any other value, or null, leaves
        // the key out of the JSON.
        if (env == IDeveloperService.Environment.ONLINE) {
            commonParams.put("env", "online");
        } else if (env == IDeveloperService.Environment.PRE) {
            commonParams.put("env", "pre");
        } else if (env == IDeveloperService.Environment.TEST) {
            commonParams.put("env", "test");
        } else if (env == IDeveloperService.Environment.STAGE) {
            commonParams.put("env", "stage");
        }

        UserService userService = Common.getService(UserService.class);
        // The token is read through getUserData(), so a null user data object would throw here and
        // the callback would never run.
        commonParams.put("token", userService.getUserData().token);
        // The callback receives a JSON string of the map, e.g. env "test" and the token alongside
        // the common keys.
        callback.onComplete(JsonUtil.toJson(commonParams));
    }
}
