/*
 * Stores the preload result from the operator SDK as the shared cached operator result, forwards
 * it to the wrapped callback and posts a "preVerify" log entry marked as success or failure.
 */
package auth.login;

import auth.core.Callback2;
import auth.core.UiSettingsHolder;
import auth.core.VerifyHandler;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorResult;
import sdk.verify.internal.util.DeviceInfo;

/**
 * Callback executed after operator preload verification completes.
 */
class PreVerifyCallback implements Callback2 {

    final OneKeyController owner;
    final Callback2 callback;

    PreVerifyCallback(OneKeyController owner, Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        onPreVerified((OperatorResult) o);
    }

    public void onPreVerified(OperatorResult result) {
        // Stored before forwarding, so a verify started from inside the callback already finds
        // this result in UiSettingsHolder.
        UiSettingsHolder.getInstance().setPortraitCallback(result);
        callback.onResult(result);
        VerifyHandler.getInstance().postLog("preVerify", false, null, null);
    }

    @Override
    public void onError(SecVerifyException error) {
        callback.onError(error);
        VerifyHandler.getInstance().postLog("preVerify", true, DeviceInfo.getErrorCode(error), DeviceInfo.getErrorMessage(error));
    }
}
