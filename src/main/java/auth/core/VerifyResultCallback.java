/*
 * Adapts a preVerify result to the caller's RequestListener2: success passes only the
 * OperatorResult's data to onComplete, and errors go to onFailure unchanged. Unlike
 * VerifyCallback, it changes no state on the VerifyImpl it holds.
 */
package auth.core;

import sdk.verify.api.RequestListener2;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.OperatorResult;

class VerifyResultCallback implements Callback2 {

	final VerifyImpl verifyCore;
	final RequestListener2 userCallback;

	VerifyResultCallback(VerifyImpl verifyImpl, RequestListener2 listener) {
		this.verifyCore = verifyImpl;
		this.userCallback = listener;
	}

	public void onResult(Object obj) {
		handleResult((OperatorResult) obj);
	}

	public void handleResult(OperatorResult operatorResult) {
		this.userCallback.onComplete(operatorResult.getData());
	}

	public void onError(SecVerifyException exception) {
		this.userCallback.onFailure(exception);
	}
}
