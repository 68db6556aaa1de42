/*
 * Declares command 0x1B 0x53 with no request fields and an empty reply, plus three BaseSerializer
 * subclasses B, C and D that add nothing to their base. The same code is declared by the cut,
 * paper and speed commands.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.BaseSerializer;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x53}, responseClass = PrinterSelfTestCommand.PrinterSelfTestResponse.class)
public class PrinterSelfTestCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class PrinterSelfTestResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }

    public static class PrinterSelfTestDataB extends BaseSerializer {
    }

    public static class PrinterSelfTestDataC extends BaseSerializer {
    }

    public static class PrinterSelfTestDataD extends BaseSerializer {
    }
}
