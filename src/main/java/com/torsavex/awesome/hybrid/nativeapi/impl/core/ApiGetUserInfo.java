/*
 * Answers the "getUserInfo" call with the current user. The user is read fresh from an injected
 * provider on each execution. Any parameters are accepted. The shared empty user-info value is
 * returned when there is no provider, no user or no token, so the page gets a result even before
 * login.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import javax.inject.Inject;
import javax.inject.Provider;

@AutoRegister
@Target
public class ApiGetUserInfo implements NativeApi {

    @Inject
    public Provider<UserInfo> userInfoProvider;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {

        if (userInfoProvider == null || userInfoProvider.get() == null) {
            return Response.of(NativeApi.UserInfo.EMPTY);
        }

        UserInfo userInfo = userInfoProvider.get();
        // A null or empty token counts as logged out, so a user object without a token is also
        // reported as EMPTY rather than returned as is.
        if (TextUtils.isEmpty(userInfo.token)) {
            return Response.of(NativeApi.UserInfo.EMPTY);
        } else {
            return Response.of(userInfo);
        }
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }
}
