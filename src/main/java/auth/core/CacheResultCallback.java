/*
 * Callback wrapper that saves a successful token string through TokenStore before passing it to
 * the wrapped callback; errors go straight through and nothing is cached.
 */
package auth.core;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.api.store.TokenStore;

class CacheResultCallback implements Callback2 {

	final TokenGainer owner;
	final Callback2 delegate;

	CacheResultCallback(TokenGainer tokenGainer, Callback2 callback2) {
		this.owner = tokenGainer;
		this.delegate = callback2;
	}

	public void onResult(Object obj) {
		// The cast throws ClassCastException if the result is not a String.
		cacheAndNotify((String) obj);
	}

	public void cacheAndNotify(String str) {
		TokenStore.saveToken(str);
		this.delegate.onResult(str);
	}

	public void onError(SecVerifyException exception) {
		this.delegate.onError(exception);
	}
}
