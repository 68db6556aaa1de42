/*
 * Maps the reply to instruction {-63, 0x02}, which carries a record count as exactly four raw
 * bytes. getRecordCount turns those bytes into an int with the most significant byte first.
 */
package com.newland.me.file;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.connection.AbstractResponse;
import com.newland.mtypex.protocol.AbstractResponseData;
import com.newland.mtypex.protocol.InstructionData;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionMeta;

@InstructionMeta(code = {-63, 0x02}, responseData = RecordCountResponse.RecordCountData.class)
public class RecordCountResponse extends AbstractResponse {

    @InstructionData
    public static class RecordCountData extends AbstractResponseData {

        /**
         * bytes -> int 记录个数
         */
        @InstructionField(name = "记录个数", index = 0, maxLen = 4, fixedLen = 4, serializer = ByteArraySerializer.class)
        private byte[] recordCount;

        public int getRecordCount() {
            return  bytesToInt(recordCount, 0);
        }

        /**
         * Reads four bytes starting at offset as a big-endian int, so {0x00,0x00,0x01,0x02} gives
         * 256 + 2 = 258. Masking with 0xFF keeps each byte from sign-extending, but a first byte
         * of 0x80 or more still yields a negative int. Fewer than offset+4 bytes throws
         * ArrayIndexOutOfBoundsException.
         */
        public int bytesToInt(byte[] bytes, int offset){
            int val=0;
            for(int i=0; i<4;i++){
                val+=(bytes[i+offset]&0xFF)<<((3-i)*8);
            }

            return val;
        }
    }
}
