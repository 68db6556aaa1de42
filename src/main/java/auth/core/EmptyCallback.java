/*
 * Callback that ignores both outcomes, for when a config fetch is started only for the caching
 * that ConfigCallback does.
 */
package auth.core;

import java.util.HashMap;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;

class EmptyCallback implements Callback2 {

	final VerifyImpl owner;

	EmptyCallback(VerifyImpl verifyImpl) {
		this.owner = verifyImpl;
	}

	public void onResult(Object obj) {
		onSuccess((HashMap) obj);
	}

	public void onSuccess(HashMap map) {
	}

	public void onError(SecVerifyException exception) {
	}
}
