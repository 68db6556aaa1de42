/*
 * Declares command 0xE2 0x03, which has no request fields here, and decodes the reply into up to
 * 1024 raw bytes returned by getData.
 */
package com.newland.me.command.rfcard;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x03}, responseClass = ContactlessApduCommand.ContactlessApduResponse.class)
public class ContactlessApduCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class ContactlessApduResponse extends AbstractResponse {

        /**
         * No minLength is set, so only the 1024-byte cap limits this field.
         */
        @FieldSpec(name = "应答数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
        private byte[] data;

        public byte[] getData() {
            return this.data;
        }
    }


}
