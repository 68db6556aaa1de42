/*
 * Sends command 0x1B 0x49 with one field of one byte holding the character '0', and expects a
 * reply without fields.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.IntegerSerializer;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x49}, responseClass = PrinterInitCommand.PrinterInitResponse.class)
public class PrinterInitCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrinterInitResponse extends com.newland.mtypex.protocol.AbstractResponse {

    }

    public PrinterInitCommand() {
        // Repeats the field's initial value. The char '0' widens to the int 48, stored in a field
        // limited to one byte.
        this.initCode = '0';
    }

    @FieldSpec(name = "初始化指令", index = 0, maxLength = 1, minLength = 1, serializer = IntegerSerializer.class)
    private int initCode = '0';
}
