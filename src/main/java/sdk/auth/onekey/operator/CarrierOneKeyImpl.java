/*
 * Singleton one-key login item for operator type 2 that drives the operator SDK in two steps.
 * preVerify asks UiOauthManager for an access code, with a retry count derived from the timeout.
 * requestAccessToken then exchanges it for a token through OperatorSdkBridge. verify links them:
 * it reuses the operator result cached in UiSettingsHolder while that has more than 30 seconds
 * left. Otherwise it runs preVerify first with a TokenRequestCallback that stores the new result
 * and then requests the token.
 */
package sdk.auth.onekey.operator;

import android.text.TextUtils;

import com.sdk.base.api.ToolUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;

import java.util.HashMap;

import auth.core.Callback2;
import auth.core.UiSettingsHolder;
import auth.log.Logger2;
import auth.login.LoginItem;
import sdk.verify.internal.login.operator.bridge.OperatorSdkBridge;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.model.OperatorResult;
import sdk.verify.internal.util.TokenStore;

/**
 * One-key login implementation for CUCC.
 */
public class CarrierOneKeyImpl extends LoginItem {
    private static CarrierOneKeyImpl instance;
    /**
     * Passed to UiOauthManager.login by preVerify; it stays 10 unless setTimeout produced a
     * whole-second value from 1 to 10, and a value once set persists for later calls.
     */
    public int retryCount = 10;
    private int timeoutSeconds;

    private CarrierOneKeyImpl() {
        Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "CuccOneKeyImpl", "Initialize CuccOneKeyImpl.");
    }

    public static CarrierOneKeyImpl getInstance() {
        if (instance == null) {
            synchronized (CarrierOneKeyImpl.class) {
                if (instance == null) {
                    instance = new CarrierOneKeyImpl();
                }
            }
        }
        return instance;
    }

    void requestAccessToken(final Callback2<AuthResult> callback) {
        OperatorSdkBridge.getInstance().fetchAccessToken(context, 1, enabled, visible, new ForwardingResultCallback(this, callback));
    }

    public CarrierOneKeyImpl initOperatorSDK(HashMap map) {
        Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "initOperatorSDK", "Initialize operator sdk. params: " + (map == null ? null : map.keySet()));
        SDKManager.setUseCache(false);
        // The map must be non-null here even though the log line above tolerates null; both
        // entries are read as String.
        SDKManager.init(context, (String) map.get("clientId"), (String) map.get("clientSecret"));
        return instance;
    }

    @Override
    public void setTimeout(int millis) {
        // Integer division truncates: 5500 ms gives 5, and anything below 1000 gives 0, which
        // preVerify ignores.
        timeoutSeconds = millis / 1000;
    }

    @Override
    public void preVerify(Callback2<OperatorResult> callback) {
        // Example: setTimeout(5000) gives 5 retries, while setTimeout(15000) gives 15, which is
        // outside 1 to 10, so the previous retryCount stays.
        if (timeoutSeconds > 0 && timeoutSeconds <= 10) {
            retryCount = timeoutSeconds;
        }
        ToolUtils.clearCache(context);
        UiOauthManager.getInstance(context).login(retryCount, new AccessCodeCallback(this, callback));
    }

    @Override
    public void setDebug(boolean debug) {
        try {
            SDKManager.setDebug(debug);
        } catch (NoClassDefFoundError | NoSuchMethodError ignore) {
            /* Ignore */
        }
    }

    @Override
    public void refreshPage() {
        OperatorSdkBridge.getInstance().refreshPage();
    }

    @Override
    public void verify(final Callback2<AuthResult> callback) {
        Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "Start getting operator token");
        // Remembers which app id the cached operator result belongs to; when serviceHelper reports
        // a different one, the cached result is dropped so it is not reused.
        if (TextUtils.isEmpty(TokenStore.getCachedAppId())) {
            TokenStore.cacheAppId(serviceHelper.getAppId());
        } else if (!TextUtils.isEmpty(TokenStore.getCachedAppId()) && !TokenStore.getCachedAppId().equals(serviceHelper.getAppId())) {
            /* Different appId, invalidate the cached credential. */
            UiSettingsHolder.getInstance().setPortraitCallback(null);
            TokenStore.cacheAppId(serviceHelper.getAppId());
        }

        OperatorResult cached = UiSettingsHolder.getInstance().getPortraitCallback();
        // The 30-second margin treats a result as expired early: one that expires 20 seconds from
        // now is ignored and preVerify runs again.
        if (cached != null && cached.getExpireTime() - 30 * 1000 > System.currentTimeMillis()) {
            Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "Use cached access token.");
            requestAccessToken(callback);
        } else {
            Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "No cache, invoke preGetAccessToken firstly.");
            preVerify(new TokenRequestCallback(this, callback));
        }
    }

    @Override
    public void releasePage() {
        OperatorSdkBridge.getInstance().releasePage();
    }
}
