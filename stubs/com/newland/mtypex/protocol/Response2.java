// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

/**
 * The device's answer to the command a {@link Session} sent, as a connection or dispatcher hands
 * it back.
 */
public interface Response2 {
}
