/*
 * Keeps one lazily created shared instance. getAccessCode registers the caller's listener and
 * sandbox flag on the context's AuthHelper, then asks that helper for an access code for the app
 * id.
 */
package com.ct.auth;

import android.content.Context;

import com.ct.auth.helper.AuthHelper;

public class CtAuth {

    public static CtAuth instance;

    public static CtAuth getInstance() {
        // Null is checked again inside the class lock, so two threads racing past the first check
        // still create only one instance.
        if (instance == null) {
            synchronized (CtAuth.class) {
                if (instance == null) {
                    instance = new CtAuth();
                }
            }
        }
        return instance;
    }


    /**
     * 获取accessCode
     *
     * @param listener 回调接口
     */
    public void getAccessCode(Context context, GetAccessCodeListener listener, String appid, boolean isSandbox){
        // The listener is set before the request, so the request already finds the callback and
        // sandbox flag in place.
        AuthHelper.getInstance(context).setListener(listener, isSandbox);
        AuthHelper.getInstance(context).requestAccessCode(appid);
    }
}
