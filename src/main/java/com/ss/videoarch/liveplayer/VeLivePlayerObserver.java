/*
 * Declares the callback interface that a live player reports to. Every method takes the reporting
 * VeLivePlayer as its first argument, so one observer instance can be registered with several
 * players and still tell them apart. Implementers also take on everything declared by
 * IABRObserver. The interface itself fixes no order in which the callbacks arrive.
 */
package com.ss.videoarch.liveplayer;

import android.graphics.Bitmap;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * None of these methods has a default body, so an implementation must define each one listed here
 * plus those inherited from IABRObserver.
 */
public interface VeLivePlayerObserver extends IABRObserver{
    void onPlayerStatusUpdate(VeLivePlayer player, VeLivePlayerDef.VeLivePlayerStatus status);

    void onStallStart(VeLivePlayer player);

    void onStallEnd(VeLivePlayer player);

    void onStatistics(VeLivePlayer player, VeLivePlayerStatistics statistics);

    void onError(VeLivePlayer player, VeLivePlayerError error);

    /**
     * The error is delivered together with the target resolution and a reason, so this one
     * callback carries both the outcome of a switch and its cause.
     */
    void onResolutionSwitch(VeLivePlayer player, VeLivePlayerDef.VeLivePlayerResolution resolution,
                            VeLivePlayerError error, VeLivePlayerDef.VeLivePlayerResolutionSwitchReason reason);

    void onFirstVideoFrameRender(VeLivePlayer player, boolean isHwDec);

    void onFirstAudioFrameRender(VeLivePlayer player, boolean inPlayer);

    void onReportALog(VeLivePlayer player, int level, String log);

    void onSnapshotComplete(VeLivePlayer player, Bitmap bitmap);

    void onMainBackupSwitch(VeLivePlayer player, VeLivePlayerDef.VeLivePlayerStreamType streamType,
                            VeLivePlayerError error);

    void onNetworkQualityChanged(VeLivePlayer player, int networkQuality, String metaInfo);

    void onAudioVolume(VeLivePlayer player, VeLivePlayerAudioVolume audioVolume);

    void onReceiveSeiMessage(VeLivePlayer player, String seiPayload);

    /**
     * This callback takes SEI bytes as a byte array; the next one takes a ByteBuffer, which should
     * be read between its position and limit.
     */
    void onReceiveBinarySeiMessage(VeLivePlayer player, byte[] msg);

    void onBinarySeiUpdate(VeLivePlayer player, ByteBuffer sei);

    /**
     * Stall durations here and in the next callback are given in milliseconds as a long.
     */
    void onAudioRenderStall(VeLivePlayer player, long stalledTimeMs);

    void onVideoRenderStall(VeLivePlayer player, long stalledTimeMs);

    void onVideoFrameRenderMetaInfo(VeLivePlayer player, VeLivePlayerVideoFrameRenderMetaInfo metaInfo);

    void onAudioFrameRenderMetaInfo(VeLivePlayer player, VeLivePlayerAudioFrameRenderMetaInfo metaInfo);

    void onLoudness(VeLivePlayer player, VeLivePayerAudioLoudnessInfo loudnessInfo);

    void onResolutionDegrade(VeLivePlayer player, VeLivePlayerDef.VeLivePlayerResolution resolution);

    void onVideoSizeChanged(VeLivePlayer player, int width, int height);

    void onStreamFailedOpenSharpen(VeLivePlayer player, VeLivePlayerError error);

    void onStreamFailedOpenSuperResolution(VeLivePlayer player, VeLivePlayerError error);

    /**
     * The three ints describe the audio format, so bytes per second follow as sampleRate ×
     * nbChannel × bytesPerSample, for example 44100 × 2 × 2 = 176400.
     */
    void onAudioDeviceOpen(VeLivePlayer player, int sampleRate, int nbChannel, int bytesPerSample);

    void onAudioDeviceClose(VeLivePlayer player);

    void onAudioDeviceRelease(VeLivePlayer player);

    /**
     * The message arrives as an org.json JSONObject paired with a request id string.
     */
    void onMonitorLog(VeLivePlayer player, JSONObject msg, String requestId);

    void onRenderAudioFrame(VeLivePlayer player, VeLivePlayerAudioFrame frame);

    void onRenderVideoFrame(VeLivePlayer player, VeLivePlayerVideoFrame frame);

    void onHeadPoseUpdate(VeLivePlayer player, float qw, float qx, float qy, float qz,
                          float anchor_x, float anchor_y, float anchor_z);

    void onTextureRenderDrawFrame(VeLivePlayer player, Surface surface);

    void onResponseSmoothSwitch(VeLivePlayer player, boolean success, int errCode);

}
