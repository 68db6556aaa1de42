/*
 * Adapts the operator SDK's TokenListener to Callback2. Each token response resets UiCustomizer
 * and is wrapped in AccessTokenResultImpl. A success with a stored app id becomes an AuthResult
 * sent to onResult, and other outcomes become SecVerifyException errors. After reporting, the
 * owning CmccOneKeyImpl refreshes its page when its enabled or visible flag allows.
 */
package sdk.auth.onekey.operator;

import android.text.TextUtils;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import auth.core.Callback2;
import auth.core.UiCustomizer;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import sdk.verify.internal.model.AccessTokenResult;
import sdk.verify.internal.model.AccessTokenResultImpl;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.util.TokenStore;

/**
 * Forwards token fetch results from the operator SDK to the client callback.
 */
class AccessTokenListener implements TokenListener {

    final CmccOneKeyImpl config;
    final Callback2 callback;

    AccessTokenListener(CmccOneKeyImpl config, Callback2 callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onGetTokenComplete(int i, JSONObject jsonObject) {
        // The log records only whether the JSON is present, never its contents.
        Logger2.getInstance().log("[SecVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "doGetAccessToken", "Obtain access token complete. \ni: " + i + "\njsonObject: " + (jsonObject == null ? null : "[redacted]"));
        UiCustomizer.getInstance().reset();
        AccessTokenResult tokenResult = new AccessTokenResultImpl(i, jsonObject);
        String appId = TokenStore.getAppId();
        // A successful response without an app id in TokenStore is handled by the error branches
        // below instead of producing an AuthResult.
        if (tokenResult.isSuccess() && !TextUtils.isEmpty(appId)) {
            AuthResult authResult = new AuthResult(tokenResult.getAccessToken(), appId, "CMCC");
            callback.onResult(authResult);
            if (config.enabled) {
                config.refreshPage();
            }
        } else if (tokenResult.getErrorCode() != 200020) {
            if (tokenResult.getErrorCode() == 200060) {
                // Mapped to 6119999, for which VerifyResultCallback returns early without logging;
                // the refresh here depends on visible, not enabled.
                callback.onError(new SecVerifyException(6119999, "User request other login"));
                if (config.visible) {
                    config.refreshPage();
                }
            } else {
                callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, new Throwable(tokenResult.getErrorMessage())));
                if (config.enabled) {
                    config.refreshPage();
                }
            }
        }
    }
}
