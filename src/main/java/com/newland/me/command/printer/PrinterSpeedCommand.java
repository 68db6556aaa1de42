/*
 * Declares command 0x1B 0x53, which the cut, paper and self-test commands also use, with no
 * request fields and an empty reply.
 */
package com.newland.me.command.printer;

import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x53}, responseClass = PrinterSpeedCommand.PrinterSpeedResponse.class)
public class PrinterSpeedCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrinterSpeedResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }

}
