package com.cylavik.im.wrapper.remote;

/**
 * Handles the pushes of the command ids it is registered for (MarsServiceProxy.registerPushHandler).
 */
public interface PushMessageHandler {

    void process(PushMessage message);
}
