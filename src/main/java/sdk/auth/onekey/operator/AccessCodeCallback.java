/*
 * Adapts the carrier SDK's CallBack into a Callback2 for the access-code step. Each outcome is
 * wrapped in an OperatorAccessCodeResult, and only a success reply with code 0 reaches onResult.
 * Every other path reports a SecVerifyException carrying the result's error message.
 */
package sdk.auth.onekey.operator;

import com.sdk.base.api.CallBack;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorAccessCodeResult;
import sdk.verify.internal.model.OperatorResult;

class AccessCodeCallback implements CallBack<Object> {
    final CarrierOneKeyImpl owner;
    final Callback2 callback;

    AccessCodeCallback(CarrierOneKeyImpl owner, Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailed(int code, int carrierType, String message, String extra) {
        // A failure brings no payload, so data is passed as null while code, carrier type and
        // extra are still kept.
        OperatorResult result = new OperatorAccessCodeResult(code, message, carrierType, null, extra);
        callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(result.getErrorMessage())));
    }

    @Override
    public void onSuccess(int code, String message, int carrierType, Object data, String extra) {
        OperatorResult result = new OperatorAccessCodeResult(code, message, carrierType, data, extra);
        // A success callback can still carry a nonzero code; for example, onSuccess with code 1 is
        // reported as an error, not a result.
        if (code == 0) {
            callback.onResult(result);
        } else {
            callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(result.getErrorMessage())));
        }
    }
}
