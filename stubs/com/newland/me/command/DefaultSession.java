// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.me.command;

import com.newland.mtypex.protocol.Session;

/**
 * Plain session used by commands that need no session state.
 */
public class DefaultSession implements Session {
}
