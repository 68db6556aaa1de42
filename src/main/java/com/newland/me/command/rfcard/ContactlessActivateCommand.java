/*
 * Declares command 0xE2 0x05 with no request fields; its reply type declares no fields either.
 */
package com.newland.me.command.rfcard;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x05}, responseClass = ContactlessActivateCommand.ContactlessActivateResponse.class)
public class ContactlessActivateCommand extends com.newland.mtypex.connection.AbstractCommand {

	@ResponseSpec
	public static class ContactlessActivateResponse extends AbstractResponse {

	}


}
