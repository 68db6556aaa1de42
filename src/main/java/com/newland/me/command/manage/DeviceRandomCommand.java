/*
 * Sends command 0xF1 0x02, which has no request fields, and maps the answer to
 * DeviceRandomResponse, whose single field is exactly eight raw bytes.
 */
package com.newland.me.command.manage;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandSpec;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@CommandSpec(code = {(byte) 0xF1, 0x02}, responseClass = DeviceRandomCommand.DeviceRandomResponse.class)
public class DeviceRandomCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class DeviceRandomResponse extends AbstractResponse {

        /**
         * minLength and maxLength are both 8, so the field is always exactly eight bytes wide.
         */
        @FieldSpec(name = "应答数据", index = 0, maxLength = 8, minLength = 8, serializer = ByteArraySerializer.class)
        private byte[] randomNum;

        /**
         * @param randomNum the randomNum to set
         */
        public void setRandomNum(byte[] randomNum) {
            // Replaces the field with the caller's array; no copy is made here.
            this.randomNum = randomNum;
        }

        public byte[] getRandomNum() {
            return randomNum;
        }


    }


}
