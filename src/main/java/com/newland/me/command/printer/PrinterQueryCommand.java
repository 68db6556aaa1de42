/*
 * Declares command 0x1B 0x5B with no request fields, and maps the device's answer to a reply type
 * that has no fields.
 */
package com.newland.me.command.printer;

import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x5B}, responseClass = PrinterQueryCommand.PrinterQueryResponse.class)
public class PrinterQueryCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class PrinterQueryResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }
}
