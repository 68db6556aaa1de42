/*
 * Continues verify after a fresh preload: the new operator result is saved in UiSettingsHolder,
 * where later verify calls can reuse it, and the owner then requests the access token with the
 * original callback. A preload error goes to that callback unchanged.
 */
package sdk.auth.onekey.operator;

import auth.core.Callback2;
import auth.core.UiSettingsHolder;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorResult;

/**
 * Callback triggered to retrieve the access token after preload success.
 */
class TokenRequestCallback implements Callback2 {

    final CarrierOneKeyImpl owner;
    final Callback2 callback;

    TokenRequestCallback(CarrierOneKeyImpl owner, Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        // The cast selects the typed overload below; without it this call would recurse into the
        // same method.
        onResult((OperatorResult) o);
    }

    public void onResult(OperatorResult result) {
        UiSettingsHolder.getInstance().setPortraitCallback(result);
        owner.requestAccessToken(callback);
    }

    @Override
    public void onError(SecVerifyException error) {
        callback.onError(error);
    }
}
