/*
 * Adapts a verify result to the caller's VerifyListener and clears VerifyImpl's verifying flag on
 * every outcome, so verify can be called again.
 */
package auth.core;

import sdk.verify.api.VerifyListener;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.AuthResult;

class VerifyCallback implements Callback2 {

	final VerifyImpl verifyCore;
	final VerifyListener userCallback;

	VerifyCallback(VerifyImpl verifyImpl, VerifyListener listener) {
		this.verifyCore = verifyImpl;
		this.userCallback = listener;
	}

	public void onResult(Object obj) {
		notifyComplete((AuthResult) obj);
	}

	public void notifyComplete(AuthResult authResult) {
		this.verifyCore.verifying = false;
		this.userCallback.onComplete(authResult);
	}

	/**
	 * The error code picks the listener method: 6119999 goes to onOtherLogin, 6119998 to
	 * onUserCanceled, and any other code or a null exception to onFailure.
	 */
	public void onError(SecVerifyException exception) {
		this.verifyCore.verifying = false;
		if (exception != null && exception.getCode() == 6119999) {
			this.userCallback.onOtherLogin();
		} else if (exception != null && exception.getCode() == 6119998) {
			this.userCallback.onUserCanceled();
		} else {
			this.userCallback.onFailure(exception);
		}
	}
}
