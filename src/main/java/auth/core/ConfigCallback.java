/*
 * Receives a config map from VerifyCore, stores it in the ConfigManager's in-memory field, saves
 * it through TokenStore, then hands the same map to the wrapped callback; errors are forwarded
 * without touching either cache.
 */
package auth.core;

import java.util.HashMap;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.api.store.TokenStore;

class ConfigCallback implements Callback2 {

	final ConfigManager configManager;
	final Callback2 delegate;

	ConfigCallback(ConfigManager manager, Callback2 callback2) {
		this.configManager = manager;
		this.delegate = callback2;
	}

	public void onResult(Object obj) {
		onConfigLoaded((HashMap) obj);
	}

	public void onConfigLoaded(HashMap map) {
		this.configManager.config = map;
		TokenStore.saveConfig(this.configManager.config);
		this.delegate.onResult(this.configManager.config);
	}

	public void onError(SecVerifyException exception) {
		this.delegate.onError(exception);
	}
}
