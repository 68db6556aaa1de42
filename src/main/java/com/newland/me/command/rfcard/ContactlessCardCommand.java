/*
 * Declares command 0xE2 0x01 with no request fields and decodes the reply into
 * ContactlessCardInfo. The reply holds a one-byte card type, then a serial number of variable
 * length, then a two-byte ATQA. Each getter returns its decoded field as stored.
 */
package com.newland.me.command.rfcard;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.me.serializer.ByteSerializer;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x01},
        responseClass = ContactlessCardCommand.ContactlessCardInfo.class)
public class ContactlessCardCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class ContactlessCardInfo extends AbstractResponse {

        /**
         * Exactly one byte, kept as a raw byte.
         */
        @FieldSpec(name = "卡类型", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
        private byte qpCardType;

        /**
         * Variable length, capped at 1024 bytes; it sits between two fixed-width fields.
         */
        @FieldSpec(name = "卡片内部序列号", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
        private byte[] cardSerialNo;

        /**
         * minLength and maxLength are both 2, so this field is exactly two bytes.
         */
        @FieldSpec(name = "ATQA", index = 2, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
        private byte[] ATQA;

        /**
         * @return 卡类型
         */
        public byte getQpCardType() {
            return this.qpCardType;
        }

        /**
         * @return 卡片内部序列号
         */
        public byte[] getCardSerialNo() {
            return this.cardSerialNo;
        }

        /**
         * @return ATQA
         */
        public byte[] getATQA() {
            return this.ATQA;
        }
    }

}
