package com.chinaums.mposplugin;

/**
 * Result of a request the plugin activity sends (see NetworkCallback).
 */
public abstract class NetCallback2 extends NetworkCallback {
}
