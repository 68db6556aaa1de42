/*
 * Stand-in for the live-streaming engine class com.ss.avframework.transport.LibRTMPTransport (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.transport;

public class LibRTMPTransport extends com.ss.avframework.engine.Transport {
    public LibRTMPTransport() { }
    public LibRTMPTransport(int rtmpLockOpt, boolean enableAudio, boolean enableVideo, boolean isRtmPush, int rtsEngineVersion) { }
    public static boolean TryLoadRtsLibrary() { return false; }
}
