package com.chinaums.mposplugin;

/**
 * Result of a request a page sends (see NetworkCallback).
 */
public abstract class RequestCallback extends NetworkCallback {
}
