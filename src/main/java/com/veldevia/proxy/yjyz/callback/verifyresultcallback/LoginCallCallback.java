/*
 * Collects the handlers a caller registers for one login attempt; each setter simply replaces the
 * stored handler, so the last registration wins, and unset handlers stay null, which the login
 * code checks before calling any of them.
 */
package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.Callback;

public class LoginCallCallback extends Callback<YJYZResult> {
    protected AuthActivityOtherCallback authActivityOtherCallback;
    protected CancelCallback onCancel;
    protected OtherLoginCallback otherLogin;

    public void authActivityOtherCallback(AuthActivityOtherCallback callback){
        authActivityOtherCallback=callback;
    }
    public void onCancel(CancelCallback t) {
        this.onCancel = t;
    }

    public void onOtherLogin(OtherLoginCallback t) {
        this.otherLogin = t;
    }
}
