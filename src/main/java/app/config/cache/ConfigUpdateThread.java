/*
 * Applies a fetched map under ConfigLoader.lock. It refreshes when the map changed or a refresh is
 * due, then updates the device id and calls notifyChanged.
 */
package app.config.cache;

import java.util.HashMap;

class ConfigUpdateThread extends Thread {
	final HashMap config;
	final ConfigLoader loader;

	ConfigUpdateThread(final ConfigLoader loadParams, final HashMap cfgMap) {
		this.loader = loadParams;
		this.config = cfgMap;
	}
	@Override
	public void run() {
		synchronized (ConfigLoader.lock) {
			try {
				loader.refreshNeeded = loader.hasConfigChanged(config) || loader.isRefreshDue();
				boolean needNotify = false;
				if (loader.refreshNeeded) {
					loader.applyConfig(config);
					needNotify = true;
				}
				if (loader.applyExtraConfig(config)) {
					needNotify = true;
				}
				// Runs only after applyConfig and uses the map's "duid" value. Any Throwable is
				// swallowed.
				if (loader.refreshNeeded) {
					loader.updateDeviceId(config, (String) config.get("duid"));
				}
				if (needNotify) {
					loader.notifyChanged(config);
				}
			} catch (Throwable e) {
			}
		}
	}
}
