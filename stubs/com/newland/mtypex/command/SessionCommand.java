// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.command;

import com.newland.mtypex.protocol.Session;

/**
 * A command that runs in its own session with the device.
 */
public abstract class SessionCommand extends BasicCommand {

    public abstract Session getSession();

    /**
     * Cancels the command (a card read waiting for a card, for example); no connection in the tree
     * sends commands, so there is nothing to stop.
     */
    public void cancel() {
    }
}
