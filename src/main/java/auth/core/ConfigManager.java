/*
 * Singleton that supplies a config map through a callback, checking three sources in order: the
 * in-memory field, then the TokenStore file cache, then the server via VerifyCore with a
 * ConfigCallback that fills both caches. fetchServerConfig skips both caches and always asks the
 * server.
 */
package auth.core;

import java.util.HashMap;

import auth.log.Logger2;
import sdk.verify.api.store.TokenStore;

public class ConfigManager {

	private static ConfigManager instance = new ConfigManager();
	/**
	 * Null until loaded from file or set by ConfigCallback; once set, getConfig answers from it
	 * with no file or network access.
	 */
	HashMap config;

	private ConfigManager() {
	}

	public static ConfigManager getInstance() {
		return instance;
	}

	public void getConfig(Callback2<HashMap> callback2) {
		if (this.config == null) {
			HashMap loaded = TokenStore.loadConfig();
			if (loaded == null) {
				fetchServerConfig(callback2);
			} else {
				Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "ConfigInitializer", "getConfig",
						util.text.StringUtils2.startBuilder("Use file cached config: ").append(loaded.toString()).toString());
				this.config = loaded;
				callback2.onResult(this.config);
			}
		} else {
			Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "ConfigInitializer", "getConfig",
					util.text.StringUtils2.startBuilder("Use memory cached config: ").append(this.config.toString()).toString());
			callback2.onResult(this.config);
		}
	}

	public void fetchServerConfig(Callback2<HashMap> callback2) {
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "ConfigInitializer", "initServerConfig", "Obtain config from server");
		new VerifyCore().initWithCallback(new ConfigCallback(this, callback2));
	}
}
