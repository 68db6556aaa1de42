// Stand-in for the JiGuang verification (one-key login) SDK: one-key login is not available here. init answers 8000-range
// failure (8004), the number prefetch fails (7001), login fails (6001) and no login page is
// ever shown; each result is delivered at once. Written from the Java login classes and, for the
// (context, timeout, lambda) forms of preLogin/loginAuth, clearPreLoginCache(context) and setSecureControl,
// from the Kotlin login classes (uc/login/impl/jiguang/custom, uc/login/impl/multiple/custom).
package cn.jiguang.verifysdk.api;

import android.content.Context;

import org.json.JSONObject;

// The Kotlin callers take operatorReturn as a non-null JSONObject, so the failure answers carry an empty one.
public class JVerificationInterface {
    public static final int INIT_FAILED = 8004;
    public static final int PRELOGIN_FAILED = 7001;
    public static final int LOGIN_FAILED = 6001;
    private static final String NOT_AVAILABLE = "one-key login not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(INIT_FAILED, NOT_AVAILABLE);
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void clearPreLoginCache(Context context) {
    }

    /** Callers pass a flag whether to print security messages (config isRequest/ResponsePrintSecurityMessageOnJG); kept nowhere. */
    public static void setSecureControl(Context context, boolean enable) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(PRELOGIN_FAILED, NOT_AVAILABLE);
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onResult(PRELOGIN_FAILED, NOT_AVAILABLE, null, null, new JSONObject());
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(LOGIN_FAILED, NOT_AVAILABLE, null);
        }
    }

    public static void loginAuth(Context context, int timeout, LoginAuthResultListener listener) {
        if (listener != null) {
            listener.onResult(LOGIN_FAILED, NOT_AVAILABLE, null, new JSONObject());
        }
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(0, "no login page");
        }
    }
}
