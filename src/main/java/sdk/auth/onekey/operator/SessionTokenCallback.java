/*
 * Bridges a CTCC pre-step into the next stage. A successful OperatorResult is saved as the
 * portrait callback in UiSettingsHolder before CtccSession.onTokenReady continues with the
 * original callback. Errors pass straight through unchanged.
 */
package sdk.auth.onekey.operator;

import auth.core.Callback2;
import auth.core.UiSettingsHolder;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorResult;

class SessionTokenCallback implements Callback2 {
    final CtccSession session;
    final Callback2 callback;

    SessionTokenCallback(CtccSession session, Callback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResult(Object object) {
        // The raw Callback2 entry casts to OperatorResult, so any other type throws
        // ClassCastException.
        onResult((OperatorResult) object);
    }

    public void onResult(OperatorResult result) {
        // The result is stored before onTokenReady runs, so the next stage can read it.
        UiSettingsHolder.getInstance().setPortraitCallback(result);
        CtccSession.onTokenReady(session, callback);
    }

    @Override
    public void onError(SecVerifyException e) {
        callback.onError(e);
    }
}
