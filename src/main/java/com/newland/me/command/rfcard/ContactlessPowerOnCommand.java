/*
 * Declares command 0xE2 0x08, which has no request fields, together with a reply type that
 * declares no fields.
 */
package com.newland.me.command.rfcard;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x08}, responseClass = ContactlessPowerOnCommand.ContactlessPowerOnResponse.class)
public class ContactlessPowerOnCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class ContactlessPowerOnResponse extends AbstractResponse {

    }


}
