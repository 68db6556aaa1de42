/*
 * Declares command 0x1B 0x46, which has no request fields, along with an empty reply type and a
 * serializer subclass that adds nothing to BaseSerializer.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.BaseSerializer;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x46}, responseClass = PrinterControlCommand.PrinterControlResponse.class)
public class PrinterControlCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrinterControlResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }

    // Declares no members; all behaviour comes from BaseSerializer.
    public static class PrinterControlData extends BaseSerializer {
    }
}
