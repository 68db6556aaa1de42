/*
 * Stand-in for the Newland card-terminal SDK's transport (the SDK is only partly in the tree and no
 * registry serves it), written from its caller BaseConnection: the link that encodes a session's
 * request, sends it and decodes the reply. Only the interface is here; no device link implements it.
 */
package com.newland.mtypex.protocol;

import com.newland.mtypex.field.Reader;

public interface Transport {

    <T extends Session> Response2 transmit(T session, byte[] requestData);

    <T extends Session> byte[] encode(T session);

    <T extends Session> Reader createReader(T session);

    <T extends Session> Response2 receive(T session, byte[] responseData);
}
