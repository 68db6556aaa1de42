/*
 * Stand-in for the Newland card-terminal SDK's show-text command (the SDK is only partly in the tree
 * and no registry serves it), written from its caller LcdModuleImpl: it takes the text and the
 * reserved value. Its instruction code is not known here, so it talks to no device.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.connection.AbstractCommand;

public class ShowTextCommand extends AbstractCommand {

    public ShowTextCommand(String message, int reserve) {
    }
}
