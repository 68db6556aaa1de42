package com.newland.mtypex.protocol;

/**
 * One request/response exchange with the device.
 */
public interface Session {
}
