/*
 * Passes the token result from OperatorSdkBridge straight through to the caller's callback;
 * onResult casts to AuthResult, and both paths forward without changing the value or touching
 * shared state.
 */
package sdk.auth.onekey.operator;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.AuthResult;

/**
 * Forwards final authorization results from the operator SDK to the caller.
 */
class ForwardingResultCallback implements Callback2 {

    final CarrierOneKeyImpl owner;
    final Callback2 callback;

    ForwardingResultCallback(CarrierOneKeyImpl owner, Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        forwardSuccess((AuthResult) o);
    }

    public void forwardSuccess(AuthResult result) {
        callback.onResult(result);
    }

    @Override
    public void onError(SecVerifyException error) {
        callback.onError(error);
    }
}
