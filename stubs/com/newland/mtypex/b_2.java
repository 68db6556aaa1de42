// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex;

import com.newland.mtypex.connection.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;

import java.util.concurrent.TimeUnit;

/**
 * The open connection to a Newland device that the function modules (d_2 and its *ModuleImpl
 * subclasses) send their commands over. a(command, timeout, unit): sends one command and waits at
 * most that long for the device's response.
 */
public interface b_2 {

    AbstractResponse a(AbstractCommand command, long timeout, TimeUnit unit);
}
