// Stand-in for the CUCC one-key login SDK's MobileAuthHandler, written from its callers (the managers in
// com.sdk.mobile.manager). The real one asks the operator's servers for codes and numbers; this app has no operator
// sign-in service, so every request fails at once through the callback (code 1, status 100002).
package com.sdk.mobile.handler;

import android.content.Context;

import com.sdk.base.api.CallBack;

public class MobileAuthHandler<T> {
    private static final String UNAVAILABLE = "one-key login not available";
    private final CallBack<T> callBack;

    public MobileAuthHandler(Context context, CallBack<T> callBack) {
        this(context, 0, callBack);
    }

    public MobileAuthHandler(Context context, int timeOut, CallBack<T> callBack) {
        this.callBack = callBack;
    }

    private void fail() {
        if (callBack != null) {
            callBack.onFailed(1, 100002, UNAVAILABLE, null);
        }
    }

    public void requestAuthCode(String mobile, int mode) {
        fail();
    }

    public void requestMobile(String mobile) {
        fail();
    }

    public void requestMobileForCode(String mobile, String token) {
        fail();
    }

    public void preInit(int serviceType) {
        fail();
    }

    public void authorizeWithInitResult(String initResult, boolean withoutUi) {
        fail();
    }
}
