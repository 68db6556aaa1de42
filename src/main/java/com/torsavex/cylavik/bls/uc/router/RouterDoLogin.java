/*
 * Handles the "/user/doLogin" route by starting a login flow from the current activity, with the
 * login source set to Flutter. On either outcome, the callback reads the current user info from
 * IUserService and copies it into a FlutterUserInfo. It then wraps that copy with
 * buildSuccessResult and completes the route result with the JSON string. If login fails, the
 * fields may be null.
 */
package com.torsavex.cylavik.bls.uc.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

/**
 * 整个APP的页面进行登录
 */
@Route(path = "/user/doLogin")
public class RouterDoLogin extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);

        // Login is started from the current activity; the result goes back through both the success
        // and fail branches below.
        Common.getService(UserService.class).loginWithListener(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_FLUTTER,
                new UserService.LoginResultListener() {
                    @Override
                    public void onLoginSuccess() {
                        // User state is refreshed before the user info is read, so the copied
                        // fields reflect the account that just logged in.
                        Common.getService(UserService.class).refreshUserState();
                        FlutterUserInfo info = FlutterUserInfo.getInfo(Common.getService(IUserService.class).getUserInfo());
                        result.onComplete(JsonUtil.toJson(buildSuccessResult(info)));
                    }

                    @Override
                    public void onLoginFail() {
                        FlutterUserInfo info = FlutterUserInfo.getInfo(Common.getService(IUserService.class).getUserInfo());
                        String infoStr = JsonUtil.toJson(buildSuccessResult(info));
                        result.onComplete(infoStr);
                    }
                });
    }
}
