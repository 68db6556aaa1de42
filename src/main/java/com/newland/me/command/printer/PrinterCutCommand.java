/*
 * Declares command 0x1B 0x53 with no request fields and an empty reply; the paper, self-test and
 * speed commands declare the same code.
 */
package com.newland.me.command.printer;

import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x53}, responseClass = PrinterCutCommand.PrinterCutResponse.class)
public class PrinterCutCommand extends com.newland.mtypex.connection.AbstractCommand {


    @ResponseSpec
    public static class PrinterCutResponse extends com.newland.mtypex.protocol.AbstractResponse {


    }
}
