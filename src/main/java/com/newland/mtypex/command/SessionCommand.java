package com.newland.mtypex.command;

import com.newland.mtypex.protocol.Session;

/**
 * A command that runs in its own session with the device.
 */
public abstract class SessionCommand extends BasicCommand {

    private volatile boolean cancelled;

    public abstract Session getSession();

    /**
     * Marks the command cancelled (a card read waiting for a card, for example); no connection in
     * the tree sends commands yet, so nothing acts on the mark.
     */
    public void cancel() {
        cancelled = true;
    }
}
