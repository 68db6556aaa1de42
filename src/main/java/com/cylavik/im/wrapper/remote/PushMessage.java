package com.cylavik.im.wrapper.remote;

/**
 * A message the server pushed over the long link: its command id and the raw body.
 */
public class PushMessage {

    public int cmdId;

    public byte[] data;

    public PushMessage(int cmdId, byte[] data) {
        this.cmdId = cmdId;
        this.data = data;
    }
}
