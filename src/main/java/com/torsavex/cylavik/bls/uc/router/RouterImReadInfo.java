/*
 * Handles the "/user/imReadInfo" route. It copies the current user info into a FlutterUserInfo and
 * adds the IM room id from ImManagerService as imUid. It then completes the result with the JSON
 * string.
 */
package com.torsavex.cylavik.bls.uc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.ImManagerService;

import java.util.Map;

@Route(path = "/user/imReadInfo")
public class RouterImReadInfo extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);

        IUserService.UserInfo data = Common.getService(IUserService.class).getUserInfo();
        // When no user info is available, the result callback is never called.
        if (data != null) {
            FlutterUserInfo flutterUserInfo = FlutterUserInfo.getInfo(data);
            flutterUserInfo.imUid = Common.getService(ImManagerService.class).getRoomId();

            String infoStr = JsonUtil.toJson(flutterUserInfo);
            result.onComplete(infoStr);
        }
    }
}
