/*
 * Stand-in for the Newland card-terminal SDK's clear-screen command (the SDK is only partly in the
 * tree and no registry serves it), written from its caller LcdModuleImpl. Its instruction code is
 * not known here, so it talks to no device: it is a plain command object.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.connection.AbstractCommand;

public class ClearScreenCommand extends AbstractCommand {
}
