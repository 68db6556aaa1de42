// Stand-in for the China Mobile one-key login SDK: one-key login is not available here; a number prefetch and a
// login are answered at once with a failure result (resultCode "200022", not the SDK's success
// code "103000") and no login page is shown.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    public static final String RESULT_NOT_AVAILABLE = "200022";
    private static final AuthnHelper INSTANCE = new AuthnHelper();
    private long overTime = 8000;

    public static AuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debug) {
    }

    public void SMSAuthOn(boolean on) {
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        fail(listener, 3000);
    }

    public void getPhoneInfo(String appId, String appKey, long timeout, TokenListener listener) {
        fail(listener, 3000);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        fail(listener, 3001);
    }

    public void quitAuthActivity() {
    }

    private static void fail(TokenListener listener, int requestCode) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_NOT_AVAILABLE);
            result.put("desc", "one-key login not available");
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(requestCode, result);
    }
}
