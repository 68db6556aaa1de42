/*
 * Declares command 0xE2 0x09 with no request fields, and decodes the reply into one block of raw
 * bytes returned by getData.
 */
package com.newland.me.command.rfcard;

import com.newland.me.serializer.ByteArraySerializer;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldSpec;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x09},	responseClass = ContactlessReadCommand.ContactlessReadResponse.class)
public class ContactlessReadCommand extends com.newland.mtypex.connection.AbstractCommand {

	@ResponseSpec
	public static class ContactlessReadResponse extends AbstractResponse {

		/**
		 * Exactly 16 bytes, since minLength and maxLength are both 16.
		 */
		@FieldSpec(name = "Data", index = 0, maxLength = 16, minLength = 16, serializer = ByteArraySerializer.class)
		private byte[] data;


		public byte[] getData() {
			return this.data;
		}
	}


}
