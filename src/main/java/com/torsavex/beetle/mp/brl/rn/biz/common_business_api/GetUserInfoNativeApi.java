/*
 * Returns the current user's login data to React Native as one map of strings, read from
 * IUserService on each call.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnGetUserInfoApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

/**
 * 获取用户登录信息
 */

@AutoService
public class GetUserInfoNativeApi extends GRnGetUserInfoApi {

    public GetUserInfoNativeApi() {
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        // Holds no state, so the context is dropped and a new instance is returned.
        return new GetUserInfoNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Each field calls getUserInfo again, so the six values come from six separate lookups
        // rather than one snapshot.
        WritableMap retData = Arguments.createMap();
        retData.putString("userId", Common.getService(IUserService.class).getUserInfo().userId);
        retData.putString("token", Common.getService(IUserService.class).getUserInfo().token);
        // Keys differ from field names: longUserId carries chdUserId, phone carries phoneEncrypt
        // and phone_x carries phoneMask.
        retData.putString("longUserId", Common.getService(IUserService.class).getUserInfo().chdUserId);
        retData.putString("userName", Common.getService(IUserService.class).getUserInfo().userName);
        retData.putString("phone", Common.getService(IUserService.class).getUserInfo().phoneEncrypt);
        retData.putString("phone_x", Common.getService(IUserService.class).getUserInfo().phoneMask);
        // Success is always reported; no field is checked for null or empty.
        GrnApiResponse.invokeSuccessWithData(callback, retData);
    }
}
