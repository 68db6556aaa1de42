/*
 * Links the step that yields a LoginItem to token verification: a delivered item has verify called
 * on it with the callback wrapped by the owning controller's wrapLogin. An error skips
 * verification, goes straight to the caller and is logged as a failed "verify".
 */
package auth.login;

import auth.core.Callback2;
import auth.core.VerifyHandler;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.util.DeviceInfo;

/**
 * Callback that starts token verification on the obtained login item.
 */
class TokenVerifyCallback implements Callback2 {

    final OneKeyController fetcher;
    final Callback2 callback;

    TokenVerifyCallback(OneKeyController owner, Callback2 cb) {
        fetcher = owner;
        callback = cb;
    }

    @Override
    public void onResult(Object o) {
        deliverToken((LoginItem) o);
    }

    public void deliverToken(LoginItem loginItem) {
        loginItem.verify(fetcher.wrapLogin(callback));
    }

    @Override
    public void onError(SecVerifyException error) {
        callback.onError(error);
        VerifyHandler.getInstance().postLog("verify", true, DeviceInfo.getErrorCode(error), DeviceInfo.getErrorMessage(error));
    }
}
