/*
 * Answers the web-side "getUserInfo" call with the current user's identity. execute copies userId,
 * longUserId and token from the user info held by the PayManagerInner singleton into a new
 * UserInfo and returns it as a success response. Parameter checks, callback and async handling are
 * delegated to LogUtil2.
 */
package com.torsavex.awesome.pay.sdk.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.pay.sdk.PayManagerInner;

import java.util.Map;

@Target
@AutoRegister
public class PayUserInfoAction implements NativeApi {

    @Override
    public boolean checkParams(String params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        UserInfo userInfo = new UserInfo();
        PayManagerInner payManagerInner = PayManagerInner.getInstance();
        // When no user info is held, the response still succeeds but carries a UserInfo with its
        // fields left at their defaults; each field is read through a fresh
        // getInstance().getUserInfo() call.
        if (payManagerInner.getUserInfo() != null) {
            userInfo.userId = PayManagerInner.getInstance().getUserInfo().userId;
            userInfo.longUserId = PayManagerInner.getInstance().getUserInfo().longUserId;
            userInfo.token = PayManagerInner.getInstance().getUserInfo().token;
        }
        return Response.success(userInfo);
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }

    public String getGroup() {
        return "default";
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    public String getOriginalParams() {
        return LogUtil2.getOriginalParams(this);
    }

}
