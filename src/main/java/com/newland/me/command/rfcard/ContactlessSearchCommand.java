/*
 * Declares command 0xE2 0x0C with no request fields and a reply type that declares no fields.
 */
package com.newland.me.command.rfcard;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseSpec;

@com.newland.mtypex.protocol.CommandSpec(code = {(byte) 0xE2, 0x0C}, responseClass = ContactlessSearchCommand.ContactlessSearchResponse.class)
public class ContactlessSearchCommand extends com.newland.mtypex.connection.AbstractCommand {

    @ResponseSpec
    public static class ContactlessSearchResponse extends AbstractResponse {

    }

    // Only calls the superclass constructor; it sets no fields.
    public ContactlessSearchCommand() {
        super();
    }

}
