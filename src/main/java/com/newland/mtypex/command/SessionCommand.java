package com.newland.mtypex.command;

import com.newland.mtypex.protocol.Session;

/**
 * A command that runs in its own session with the device.
 */
public abstract class SessionCommand extends BasicCommand {

    private volatile boolean cancelled;

    public abstract Session getSession();

    /** Ends the command's session early (a card read waiting for a card, for example). */
    public void cancel() {
        cancelled = true;
    }
}
