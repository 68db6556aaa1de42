package com.newland.mtypex.command;

import com.newland.mtypex.protocol.Session;

/**
 * A command that runs in its own session with the device.
 */
public abstract class SessionCommand extends BasicCommand {

    public abstract Session getSession();
}
