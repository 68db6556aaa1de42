/*
 * Receives the outcome of token verification and forwards it to the wrapped callback, then clears
 * the shared cached operator result so the next verify starts with a fresh preload.
 */
package auth.login;

import auth.core.Callback2;
import auth.core.UiSettingsHolder;
import auth.core.VerifyHandler;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.util.DeviceInfo;

/**
 * Callback receiving final verification result from the operator SDK.
 */
class VerifyResultCallback implements Callback2 {

    final OneKeyController tokenFetcher;
    final Callback2 callback;

    VerifyResultCallback(OneKeyController fetcher, Callback2 cb) {
        tokenFetcher = fetcher;
        callback = cb;
    }

    @Override
    public void onResult(Object o) {
        onTokenVerified((AuthResult) o);
    }

    public void onTokenVerified(AuthResult result) {
        callback.onResult(result);
        UiSettingsHolder.getInstance().setPortraitCallback(null);
        VerifyHandler.getInstance().postLog("verify", false, null, null);
    }

    @Override
    public void onError(SecVerifyException error) {
        callback.onError(error);
        // When the controller does not use the cache, the stored result is dropped for every
        // error, including the two codes that return early below.
        if (!tokenFetcher.useCache) {
            UiSettingsHolder.getInstance().setPortraitCallback(null);
        }
        // Codes 6119998 and 6119999 return without logging, and when useCache is set they also
        // keep the cached result; AccessTokenListener raises 6119999 when the operator reports
        // 200060.
        if (error != null &&
                (error.getCode() == 6119998 || error.getCode() == 6119999)) {
            return;
        }
        UiSettingsHolder.getInstance().setPortraitCallback(null);
        VerifyHandler.getInstance().postLog("verify", true, DeviceInfo.getErrorCode(error), DeviceInfo.getErrorMessage(error));
    }
}
