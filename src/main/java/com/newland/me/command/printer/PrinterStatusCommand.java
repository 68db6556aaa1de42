/*
 * Requests printer status with command 0x1B 0x47 by sending the one-byte character 'S'. It decodes
 * a one-byte answer into a PrinterStatus through PrinterStatusData, which takes all its behaviour
 * from BaseSerializer.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.BaseSerializer;
import com.newland.me.serializer.ByteSerializer;
import com.newland.mtype.module.common.printer.PrinterStatus;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x47}, responseClass = PrinterStatusCommand.PrinterStatusResponse.class)
public class PrinterStatusCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrinterStatusResponse extends com.newland.mtypex.protocol.AbstractResponse {

        /**
         * Fixes the serialization version of the reply class.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Exactly one byte, converted into a PrinterStatus by the nested PrinterStatusData
         * serializer.
         */
        @FieldSpec(name = "获取打印机状态", index = 0, maxLength = 1, minLength = 1, serializer = PrinterStatusData.class)
        private PrinterStatus printerStatus;

        public PrinterStatus getPrinterStatus() {
            return printerStatus;
        }
    }

    // Request field 0; it is always the character 'S', since nothing reassigns it.
    @FieldSpec(name = "打印机状态", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte status = 'S';

    public static class PrinterStatusData extends BaseSerializer {
    }
}
