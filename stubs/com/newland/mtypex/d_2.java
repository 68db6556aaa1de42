// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex;

import com.newland.mtypex.connection.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;

import java.util.concurrent.TimeUnit;

/**
 * Base of the device's function modules (printer, LCD, buzzer, card readers...): each module
 * sends its commands over the device connection it was made with and gets the device's response
 * back (the caller casts it to the command's response type).
 */
public abstract class d_2 {

    /** Used when a module does not give its own timeout. */
    protected static final long DEFAULT_TIMEOUT_SECONDS = 15L;

    protected final b_2 connection;

    protected d_2(b_2 connection) {
        this.connection = connection;
    }

    protected AbstractResponse a(AbstractCommand command) {
        return a(command, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    protected AbstractResponse a(AbstractCommand command, long timeout, TimeUnit unit) {
        return connection.a(command, timeout, unit);
    }
}
