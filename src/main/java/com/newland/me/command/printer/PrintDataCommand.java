/*
 * Builds a print request for command 0x1B 0x50 from either GBK text or raw bytes, and decodes the
 * printer's two-character answer. Each constructor first calls applyMacConfig, which reads the MAC
 * settings of the PrintContext returned by PrintContext.getInstance() into the request fields.
 * Only then does it store the payload, so both paths fill the same six fields, indexed 0 to 5. A
 * MAC check type other than none or X99 makes construction fail. getPrintResult turns the reply
 * code into a PrinterResult.
 */
package com.newland.me.command.printer;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.ByteSerializer;
import com.newland.me.serializer.GbkStringSerializer;
import com.newland.me.serializer.IntegerSerializer;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.printer.PrintContext;
import com.newland.mtype.module.common.printer.PrintMacCheckType;
import com.newland.mtype.module.common.printer.PrinterResult;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.Processor;
import com.newland.mtypex.protocol.ResponseSpec;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

@com.newland.mtypex.protocol.CommandSpec(code = {0x1B, 0x50}, responseClass = PrintDataCommand.PrintDataResponse.class)
public class PrintDataCommand extends com.newland.mtypex.connection.AbstractCommand {
    @ResponseSpec
    public static class PrintDataResponse extends com.newland.mtypex.protocol.AbstractResponse {


        /**
         * Exactly two bytes of GBK text; getPrintResult looks this code up in PrinterResult.map.
         */
        @FieldSpec(name = "获取打印机结果", index = 0, maxLength = 2, minLength = 2, serializer = GbkStringSerializer.class)
        private String printerResult;

        /**
         * A null code counts as NORMAL. Otherwise the code is looked up in PrinterResult.map. Any
         * exception during the lookup is printed and reported as COMMONERROE instead of being
         * thrown.
         */
        public PrinterResult getPrintResult() {
            if (printerResult == null)
                return PrinterResult.NORMAL;
            try {
                return PrinterResult.map.get(printerResult);
            } catch (Exception e) {
                e.printStackTrace();
                return PrinterResult.COMMONERROE;
            }

        }
    }

    // Defaults to the character 'Z', sent as one byte; neither constructor changes it.
    @FieldSpec(name = "打印类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte printType = 'Z';

    // Set by applyMacConfig: 0xFF when no MAC is used, 0x00 for X99.
    @FieldSpec(name = "算法标识", index = 1, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
    private byte macAlgorithm;


    // One byte: 0 when no MAC is used, otherwise the working key's index for X99.
    @FieldSpec(name = "密钥索引", index = 2, maxLength = 1, minLength = 1, serializer = IntegerSerializer.class)
    private int keyIndex;

    // Capped at 8 * 3 = 24 bytes; set to an empty array when no MAC is used.
    @FieldSpec(name = "工作密钥(密文)", index = 3, maxLength = 8 * 3, serializer = ByteArraySerializer.class)
    private byte[] workingKey;

    // Exactly eight bytes, with align set to Processor.RIGHT.
    @FieldSpec(name = "MAC DATA", index = 4, maxLength = 8, minLength = 8, align = Processor.RIGHT, serializer = ByteArraySerializer.class)
    private byte[] macData;

    // The payload to print, capped at 1024 bytes.
    @FieldSpec(name = "Data", index = 5, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] data;

    // The settings are read at construction time, so a later change to the context does not alter
    // this command's algorithm byte or key index. A null message throws NullPointerException at
    // getBytes.
    public PrintDataCommand(String message) {
        PrintContext pctx = PrintContext.getInstance();
        this.applyMacConfig(pctx);
        try {
            // GBK uses one byte per ASCII character and two per common Chinese character, so "AB"
            // followed by one Chinese character gives a length of 4.
            data = message.getBytes("GBK");
            System.out.println("data length=" + data.length);
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is checked, so it is rethrown as the unchecked
            // DeviceRTException with code -105 and the original exception as its cause.
            throw new DeviceRTException(-105,
                    e.getMessage(), e);
        }
    }

    public PrintDataCommand(byte[] dataArray) {
        PrintContext pctx = PrintContext.getInstance();
        this.applyMacConfig(pctx);
        // The caller's array becomes the payload as is, without encoding or copying.
        this.data = dataArray;
    }

    // Sets all four MAC-related fields in one branch, so the algorithm byte, key index, working
    // key and MAC data always belong to the same mode.
    private void applyMacConfig(PrintContext pcxt) {
        if (pcxt.getMacCheckType() == PrintMacCheckType.MAC_NONE) {
            // no MAC check: algorithm and MAC data are filled with 0xFF
            this.macAlgorithm = (byte) 0xFF;
            // Eight bytes matches the fixed width of the MAC DATA field.
            this.macData = new byte[8];
            Arrays.fill(this.macData, (byte) 0xFF);
            this.keyIndex = 0;
            workingKey = new byte[0];
        } else if (pcxt.getMacCheckType() == PrintMacCheckType.MAC_X99) {
            this.macAlgorithm = 0x00;
            this.macData = pcxt.getMacData();
            // In X99 mode the context must already hold a working key and MAC data, since both are
            // read here.
            this.keyIndex = pcxt.getWorkingKey().getIndex();
            workingKey = pcxt.getWorkingKey().getKeyData();
        } else {
            // Any other check type ends construction here, before the payload is stored.
            throw new UnsupportedOperationException("not support mac algorithm:" + pcxt.getMacCheckType());
        }
    }
}
