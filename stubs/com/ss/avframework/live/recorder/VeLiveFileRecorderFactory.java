/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.recorder.VeLiveFileRecorderFactory (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.recorder;

public class VeLiveFileRecorderFactory {
    public static com.ss.avframework.live.recorder.VeLiveFileRecorder create(com.ss.avframework.live.VeLivePusherConfiguration pusherConfig, com.ss.avframework.live.VeLiveObjectsBundle objBundle, java.lang.String file, com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecorderConfiguration recorderConfig, com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecordingListener listener) { return null; }
}
