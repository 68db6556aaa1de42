/*
 * Declares the notifications a pusher observer receives: status and network-quality changes,
 * errors with a module and code, the first audio and video frames, camera, microphone and
 * screen-recording open results, and audio power levels.
 */
package com.ss.avframework.live;

public interface VeLivePusherObserver {
    void onStatusChange(VeLivePusherDef.VeLivePusherStatus status);
    void onNetworkQuality(VeLivePusherDef.VeLiveNetworkQuality quality);
    void onError(int module, int errorCode, String message);
    void onFirstVideoFrame(VeLivePusherDef.VeLiveFirstFrameType firstFrameType, long timestamp);
    void onFirstAudioFrame(VeLivePusherDef.VeLiveFirstFrameType firstFrameType, long timestamp);
    void onCameraOpened(boolean success);
    void onScreenRecording(boolean success);
    void onMicrophoneOpened(boolean success);
    void onAudioPowerQuality(VeLivePusherDef.VeLiveAudioPowerLevel level, float db);
}
