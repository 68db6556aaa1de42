/*
 * Declares command 0xE2 0x02 without request fields, and maps its answer to a reply type that
 * declares no fields.
 */
package com.newland.me.command.rfcard;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x02}, responseClass = ContactlessHaltCommand.ContactlessHaltResponse.class)
public class ContactlessHaltCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class ContactlessHaltResponse extends AbstractResponse {
    }

}
