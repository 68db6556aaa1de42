// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

/**
 * One request/response exchange with the device.
 */
public interface Session {
}
