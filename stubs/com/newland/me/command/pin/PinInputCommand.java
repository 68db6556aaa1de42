/*
 * Stand-in for the Newland card-terminal SDK's pin-input command (the SDK is only partly in the tree
 * and no registry serves it), written from its caller PinInputModuleImpl: a pending pin-input
 * session that can be cancelled. Its instruction code is not known here, so it talks to no device.
 */
package com.newland.me.command.pin;

import com.newland.mtypex.connection.AbstractCommand;

public class PinInputCommand extends AbstractCommand {

    public void cancel() {
    }
}
