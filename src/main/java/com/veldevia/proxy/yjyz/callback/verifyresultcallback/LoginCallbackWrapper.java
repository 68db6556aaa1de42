/*
 * Copies the five handlers of a LoginCallCallback into final fields. Reassigning that callback's
 * fields afterwards does not change this snapshot.
 */
package com.veldevia.proxy.yjyz.callback.verifyresultcallback;

import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.oauthactivityeventcallback.AuthActivityOtherCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.CompleteCallback;
import com.veldevia.proxy.yjyz.callback.resultcallback.ErrorCallback;

/**
 * The handlers of a LoginCallCallback, taken once when the auth page is opened.
 */
public class LoginCallbackWrapper {
    public final AuthActivityOtherCallback authActivityOtherCallback;
    public final CancelCallback onCancel;
    public final OtherLoginCallback otherLogin;
    public final CompleteCallback<YJYZResult> onComplete;
    public final ErrorCallback onError;

    public LoginCallbackWrapper(LoginCallCallback callback) {
        this.authActivityOtherCallback = callback.authActivityOtherCallback;
        this.onCancel = callback.onCancel;
        this.otherLogin = callback.otherLogin;
        // onComplete and onError come through getters, while the other three are read directly as
        // fields. Whatever each returns at construction time is what this wrapper keeps.
        this.onComplete = callback.getOnComplete();
        this.onError = callback.getOnError();
    }
}
