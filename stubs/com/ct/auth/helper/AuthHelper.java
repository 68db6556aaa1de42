// Stand-in for the China Telecom auth SDK: the access-code service is not available here, so a
// request is dropped; the listener (the app's own type) is kept but never called.
package com.ct.auth.helper;

import android.content.Context;

public class AuthHelper {
    private static final AuthHelper INSTANCE = new AuthHelper();
    private Object listener;
    private boolean sandbox;

    public static AuthHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void setListener(Object listener, boolean sandbox) {
        this.listener = listener;
        this.sandbox = sandbox;
    }

    public void requestAccessCode(String appId) {
    }
}
