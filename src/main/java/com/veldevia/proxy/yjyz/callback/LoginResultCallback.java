/*
 * Contract through which a caller attaches its login handlers to a fresh LoginCallCallback.
 */
package com.veldevia.proxy.yjyz.callback;

import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallCallback;

public interface LoginResultCallback {
    void register(LoginCallCallback callback);
}
