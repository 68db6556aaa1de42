/*
 * Stand-in for the Newland card-terminal SDK's get-status command (the SDK is only partly in the
 * tree and no registry serves it), written from its caller DeviceManagerModuleImpl: the command and
 * its response, which carries the device status. Its instruction code is not known here, so it
 * talks to no device.
 */
package com.newland.me.command.manage;

import com.newland.mtypex.connection.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;

public class GetStatusCommand extends AbstractCommand {

    public static class GetStatusResponse extends AbstractResponse {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
