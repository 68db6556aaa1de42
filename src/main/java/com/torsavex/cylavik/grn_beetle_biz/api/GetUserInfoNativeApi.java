/*
 * For "getUserInfo", returns userId, token and longUserId from the current user info in
 * UserService. The request map is not read.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.UserService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class GetUserInfoNativeApi implements ICHDNativeApiInfo {

    public GetUserInfoNativeApi(){
        Log.e("dev","--GetUserInfoNativeApi-");
    }


    @Override
    public void execute(ReadableMap map, Callback callback) {
        WritableMap data = Arguments.createMap();
        // getUserInfo is called once per field, so the three values come from separate calls.
        data.putString("userId", Common.getService(UserService.class).getUserInfo().userId);
        data.putString("token", Common.getService(UserService.class).getUserInfo().token);
        data.putString("longUserId", Common.getService(UserService.class).getUserInfo().longUserId);
        // userName is always an empty string, so the key is present but never carries a name.
        data.putString("userName", "");
        ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"" ,data);
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new GetUserInfoNativeApi();
    }
}
