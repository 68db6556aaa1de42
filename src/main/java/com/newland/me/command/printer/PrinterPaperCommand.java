/*
 * Declares command 0x1B 0x53, the same code used by the cut, self-test and speed commands. It has
 * an empty reply, a BaseSerializer subclass with no members, and no request fields.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.BaseSerializer;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x53}, responseClass = PrinterPaperCommand.PrinterPaperResponse.class)
public class PrinterPaperCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrinterPaperResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }

    public static class PrinterPaperData extends BaseSerializer {
    }

}
