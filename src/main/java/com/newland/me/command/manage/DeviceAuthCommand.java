/*
 * Defines command code 0xF1 0x03, which declares no request fields of its own, and the reply
 * layout that the protocol layer fills from the device's answer.
 */
package com.newland.me.command.manage;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandSpec;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

/**
 * The responseClass attribute ties this code to DeviceAuthResponse, so the reply is decoded into
 * that type.
 */
@CommandSpec(code = {(byte) 0xF1, 0x03}, responseClass = DeviceAuthCommand.DeviceAuthResponse.class)
public class DeviceAuthCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class DeviceAuthResponse extends AbstractResponse {
        /**
         * Field 0: raw bytes of variable length, capped at 256.
         */
        @FieldSpec(name = "认证输出数据", index = 0, maxLength = 256, serializer = ByteArraySerializer.class)
        private byte[] authOutputData;
        /**
         * Field 1 comes after field 0 and holds at most 24 raw bytes.
         */
        @FieldSpec(name = "附加数据", index = 1, maxLength = 24, serializer = ByteArraySerializer.class)
        private byte[] additionData;

        public byte[] getAuthOutputData() {
            return this.authOutputData;
        }

        public byte[] getAdditionData() {
            return this.additionData;
        }


    }

}
