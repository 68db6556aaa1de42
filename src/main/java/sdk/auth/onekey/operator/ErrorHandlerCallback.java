/*
 * Handler callback that reports an operator access-code result to the ResultDispatcher's callback.
 * A valid result goes to onResult. An invalid one clears the cached operator result in
 * UiSettingsHolder and is reported as an access-code error carrying the result's error message.
 */
package sdk.auth.onekey.operator;

import android.os.Handler;
import android.os.Message;

import auth.core.UiSettingsHolder;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorResult;

/**
 * Delivers the operator access code result to the dispatcher's callback.
 */
class ErrorHandlerCallback implements Handler.Callback {
    final ResultDispatcher dispatcher;
    final OperatorResult callback;

    ErrorHandlerCallback(ResultDispatcher dispatcher, OperatorResult callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (callback.isValid()) {
            dispatcher.callback.onResult(callback);
        } else {
            UiSettingsHolder.getInstance().setPortraitCallback(null);
            dispatcher.callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(callback.getErrorMessage())));
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Android's Handler.Callback contract specifies.
        return false;
    }
}
