/*
 * Holds one statistics snapshot: the public pusher statistics plus internal fields used for
 * quality decisions and reporting. fillStatistics first resets every field, then lets the stream,
 * video capture and audio capture proxies each write into both this object and a private engine
 * report, and finally overwrites the encode settings with the configured push values.
 * ObserverImpl.onQualityStatistics reads networkQuality, the frame rates and audioStreamDB from
 * it. The private report lives as long as the object and is also refreshed by getVideoFrameElapse.
 */
package com.ss.avframework.live.statistics;

import com.ss.avframework.engine.VideoFrameStatistics;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.capture.audio.VeLiveAudioCaptureStatisticsProxy;
import com.ss.avframework.live.capture.video.VeLiveVideoCaptureStatisticsProxy;
import com.ss.avframework.live.mediastream.VeLiveMediaStreamStatisticsProxy;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.statics.StaticsReport;

public class VeLivePusherStatisticsExt extends VeLivePusherDef.VeLivePusherStatistics {

    public static class StaticsReportExt extends StaticsReport {
    }

    public VeLivePusherDef.VeLiveNetworkQuality networkQuality;

    /**
     * Packed value; ObserverImpl decodes it as the low three decimal digits when they are nonzero,
     * otherwise as the thousands part.
     */
    public int audioStreamDB; // 内部统计的声音分贝

    public int pFramePsnr;

    public int keyFramePsnr;

    public int maxBFrameCount;

    public int rtmpBufferTime;

    public int transportDuration;

    public int transportDropCount;

    public int encodeDropCount;

    public int metaVideoBps;

    public long lastVideoDts;

    public long lastAudioDts;

    public double transportPackageDelay;

    public double videoFilterCostTime;

    public double outCapFps;

    public double sourceDropFps;

    public double previewFps;

    /**
     * Engine-side report passed to every proxy on each fill; it is created once and reused rather
     * than reset.
     */
    private final StaticsReportExt mInternalStatistic;

    public VeLivePusherStatisticsExt() {
        super();

        mInternalStatistic = new StaticsReportExt();
    }

    /**
     * Resets all public fields so that values from an earlier fill do not carry over when a proxy
     * is absent; codec and url become empty strings and networkQuality becomes Unknown.
     */
    private void clear() {
        // mInternalStatistic 不清理
        maxVideoBitrate = 0;
        minVideoBitrate = 0;
        videoBitrate = 0;
        fps = 0;
        captureHeight = 0;
        captureWidth = 0;
        encodeHeight = 0;
        encodeWidth = 0;
        encodeAudioBitrate = 0.0;
        transportVideoBitrate = 0.0;
        encodeVideoBitrate = 0.0;
        transportFps = 0.0;
        encodeFps = 0.0;
        captureFps = 0.0;
        audioStreamDB = 0;
        pFramePsnr = 0;
        keyFramePsnr = 0;
        maxBFrameCount = 0;
        rtmpBufferTime = 0;
        transportDuration = 0;
        transportDropCount = 0;
        encodeDropCount = 0;
        metaVideoBps = 0;
        lastVideoDts = 0;
        lastAudioDts = 0;
        transportPackageDelay = 0;
        videoFilterCostTime = 0;
        outCapFps = 0;
        sourceDropFps = 0;
        previewFps = 0;
        codec = "";
        url = "";

        networkQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityUnknown;
    }

    /**
     * Must be called again for each new snapshot, because it clears this object before refilling
     * it.
     */
    void fillStatistics(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        clear();
        // Each proxy is optional and is skipped when the bundle has none, leaving its fields at
        // the values clear set.
        VeLiveMediaStreamStatisticsProxy proxy;
        proxy = objBundle.getStreamStatProxy();
        if (proxy != null) {
            proxy.fillStatistics(mInternalStatistic, this);
        }
        VeLiveVideoCaptureStatisticsProxy vProxy;
        vProxy = objBundle.getVCapStatProxy();
        if (vProxy != null) {
            vProxy.fillStatistics(mInternalStatistic, this);
        }
        VeLiveAudioCaptureStatisticsProxy aProxy;
        aProxy = objBundle.getACapStatProxy();
        if (aProxy != null) {
            aProxy.fillStatistics(mInternalStatistic, this);
        }

        // These fields are set last, so the configured width, height, fps, bitrates and encoder
        // name win over any value a proxy wrote to them. The config must carry extra params with a
        // PushBase, since it is read without a null check.
        PushBase pushBase = config.getExtraParams().mPushBase;
        encodeWidth = pushBase.getWidth();
        encodeHeight = pushBase.getHeight();
        fps = pushBase.fps;
        videoBitrate = pushBase.defaultBitrate;
        minVideoBitrate = pushBase.minBitrate;
        maxVideoBitrate = pushBase.maxBitrate;
        codec = pushBase.videoEncoder.getName();
        metaVideoBps = pushBase.metaVideoBitrate;
    }

    /**
     * Refreshes the internal report from the engine before reading it, then returns the two
     * frame-elapse strings in the order old format then V2.
     */
    String[] getVideoFrameElapse() {
        VideoFrameStatistics.getStaticsReport(mInternalStatistic);
        return new String[]{mInternalStatistic.getVideoFrameElapse(),
                mInternalStatistic.getVideoFrameElapseV2()};
    }

}
