/*
 * Runs ConfigLoader.fetchConfig on a background thread once started.
 */
package app.config.cache;

final class ConfigFetchThread extends Thread {
	

	@Override
	public void run() {
		new ConfigLoader().fetchConfig();
	}
}
