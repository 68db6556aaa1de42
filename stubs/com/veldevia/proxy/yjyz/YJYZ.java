// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

import android.content.Context;

import com.veldevia.proxy.yjyz.customview.CustomViewRequester;
import com.veldevia.proxy.yjyz.login.LoginRequester;
import com.veldevia.proxy.yjyz.prelogin.PreLoginRequester;

import sdk.auth.base.ContextHolder;

/**
 * Entry of the one-key sign-in: init, then preLogin to fetch the number, login to open the
 * operator's page. The operator sign-in service is not part of this app, so isSupportLogin answers
 * false and the app uses its other sign-in ways.
 */
public final class YJYZ {

    private static final String VERSION = "1.0.0";

    private static volatile String appKey;
    private static volatile boolean policyGranted;

    private YJYZ() {
    }

    public static void init(Context context, String key, String secret) {
        ContextHolder.setContext(context);
        appKey = key;
    }

    public static String getKey() {
        return appKey;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** One-key sign-in is not available. */
    public static boolean isSupportLogin() {
        return false;
    }

    public static PreLoginRequester preLogin() {
        return new PreLoginRequester();
    }

    public static LoginRequester login() {
        return new LoginRequester();
    }

    public static CustomViewRequester addCustomView() {
        return new CustomViewRequester();
    }

    /** No operator page is ever opened, so there is nothing to close. */
    public static void finishAuthActivity() {
    }
}
