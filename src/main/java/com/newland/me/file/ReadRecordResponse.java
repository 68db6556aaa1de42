/*
 * Maps the reply to instruction {-63, 0x05} onto ReadRecordData. That class has one field, which
 * takes up to 1024 raw bytes of record content through ByteArraySerializer.
 */
package com.newland.me.file;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

@InstructionMeta(code = {-63, 0x05}, responseData = ReadRecordResponse.ReadRecordData.class)
public class ReadRecordResponse extends AbstractResponse {

    @InstructionData
    public static class ReadRecordData extends AbstractResponseData {

        /**
         * 记录内容
         */
        @InstructionField(name = "记录内容", index = 0, maxLen = 1024, serializer = ByteArraySerializer.class)
        private byte[] data;

        /**
         * Returns the stored array itself, not a copy, so changes a caller makes to it show up in
         * this response object.
         */
        public byte[] getData() { return data; }
    }
}
