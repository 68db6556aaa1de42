/*
 * Stand-in for the live-streaming engine class com.ss.avframework.receiver.NativeReceiver (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.receiver;

public class NativeReceiver extends com.ss.avframework.engine.Receiver {
    public NativeReceiver() { }
    public NativeReceiver(java.lang.Object source, java.lang.Object observer) { }
}
