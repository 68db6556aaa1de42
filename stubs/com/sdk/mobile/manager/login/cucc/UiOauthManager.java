// Stand-in for the CUCC one-key login SDK's UiOauthManager, written from its callers (JianYanOneKeyLoginManager,
// CarrierOneKeyImpl): a pre-login (login) and the auth page (openActivity). The real one asks the operator's servers;
// this app has no operator sign-in service, so each fails at once through its callback (code 1, status 100002, as
// com.sdk.mobile.handler.MobileAuthHandler fails), and no page is shown (a null handler).
package com.sdk.mobile.manager.login.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.manager.login.UiConfig;

public class UiOauthManager {
    private static final String UNAVAILABLE = "one-key login not available";
    private static final UiOauthManager INSTANCE = new UiOauthManager();

    public static UiOauthManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Pre-login with a timeout in seconds. */
    public <T> void login(int timeOut, CallBack<T> callBack) {
        if (callBack != null) {
            callBack.onFailed(1, 100002, UNAVAILABLE, null);
        }
    }

    public void openActivity(UiConfig uiConfig, UiOauthListener listener) {
        if (listener != null) {
            listener.onFailed(new OauthResultMode(1, UNAVAILABLE, 100002), null);
        }
    }
}
