/*
 * Decides whether a message-list link may go ahead, starting login first when needed. It checks
 * the "loginOptimize" AB switch and the current login state. If both are off and the context is an
 * Activity, it launches login with the link attached and returns false. In every other case it
 * returns true.
 */
package com.cylavik.framework.openapi.arouter_interceptor.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.UserService;

import java.util.HashMap;

public class MsgListInterceptor extends AbCheckInterceptor {
    @Override
    public boolean intercept(String msgLink, Bundle bundle, Context context) {
        boolean isLoginOptimizeOpen = Common.getInstance().getService(ABService.class).isOpen("loginOptimize");
        boolean isLogin = Common.getInstance().getService(UserService.class).getUserInfo().isLogin();
        // All three conditions must hold. The Activity check also keeps the cast in the login call
        // valid, so a non-Activity context always yields true.
        if (!isLoginOptimizeOpen && !isLogin && context instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.MSG_LIST);
            // The link is carried to login inside "login_extra", under the key "msg_link".
            HashMap<String, String> loginExtra = new HashMap<>(1);
            loginExtra.put("msg_link", msgLink);
            intent.putExtra("login_extra", loginExtra);
            Common.getInstance().getService(UserService.class).login((Activity) context, intent);
            return false;
        }
        return true;
    }
}
