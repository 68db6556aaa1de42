/*
 * Base class for the hooks that the pusher uses to report errors, info events, statistics and
 * first frames, each a no-op here. CreateDummy returns this no-op form, and CreateInstance returns
 * ObserverImpl, which forwards the hooks to the application's observer. It also defines the
 * integer info codes passed to onInfo and a process-wide license check whose result is cached in a
 * static field.
 */
package com.ss.avframework.live.statistics;

import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLivePusherObserver;

/**
 * 推流SDK外接观察者接口封装类
 */
public class VeLiveObserverWrapper {

    /**
     * Info codes passed as the code argument of onInfo; audio capture codes are in the 0x65 range,
     * video capture in 0xc9, encoder changes in 0x12d and 0x191, and push state in 0x1f5.
     */
    public static final int VeLiveInfoAudioCaptureStarting = 0x65;

    public static final int VeLiveInfoAudioCaptureStarted = 0x66;

    public static final int VeLiveInfoAudioCaptureStopped = 0x67;

    public static final int VeLiveInfoVideoCaptureStarting = 0xc9;

    public static final int VeLiveInfoVideoCaptureStarted = 0xca;

    public static final int VeLiveInfoVideoCaptureStopped = 0xcb;

    /** 推流过程，通知外界推流状态 */
    public static final int VeLiveInfoLivePushConnecting = 0x1f5;

    public static final int VeLiveInfoLivePushConnected = 0x1f6;

    public static final int VeLiveInfoLivePushPublished = 0x1f7;

    public static final int VeLiveInfoLivePushStopped = 0x1f8;

    public static final int VeLiveInfoLivePushConnectFailed = 0x1f9;

    public static final int VeLiveInfoLivePushDisconnected = 0x1fa;

    public static final int VeLiveInfoLivePushReconnecting = 0x1fb;

    /** 声音编码通道变化回调，目前不透传 */
    public static final int VeLiveInfoAudioProfileChange = 0x12d;

    public static final int VeLiveInfoAudioEncoderChange = 0x12e;

    /** 图像编码变化回调，目前不透传 */
    public static final int VeLiveInfoVideoEncoderChange = 0x191;

    public static final int VeLiveInfoVideoEncoderFrameSizeInvalid = 0x192;

    public static final int VeLiveInfoVideoEncoderResolutionChange = 0x193;

    public static final int VeLiveInfoLivePushSendSlow = 0x1fc;

    /**
     * Cached license result: a negative value means not yet known, 0 means failed and 1 means
     * passed.
     */
    private static int licenseChecked;

    static {
        checkLicense();
        licenseChecked = -1;
    }

    /**
     * Returns a wrapper whose hooks do nothing, for use where events should not reach any
     * observer.
     */
    public static VeLiveObserverWrapper CreateDummy() {
        return new VeLiveObserverWrapper();
    }

    public static VeLiveObserverWrapper CreateInstance(VeLivePusherConfiguration mHostConfig, VeLiveObjectsBundle objBundle) {
        return new ObserverImpl(mHostConfig, objBundle);
    }

    /**
     * Once a result is cached, later calls return it without calling the engine again.
     */
    public static boolean checkLicense() {
        if (licenseChecked >= 0) {
            return licenseChecked > 0;
        }

        // The engine result counts as a pass only when it is exactly 1; any other value is cached
        // as a failure.
        if ("tob".toLowerCase().contains("tob")) {
            int checked = MediaEngineFactory.checkLicense("live_push");
            licenseChecked = (checked == 1) ? 1 : 0;
            return licenseChecked > 0;
        }

        licenseChecked = 1;

        return true;
    }

    /**
     * 推流器异常状态上报，并决定是否需要回调给前端
     * @param extra 扩展变长参数，用以不同异常地区分判定
     */
    public void onError(int code, int arg, String desc, Throwable exception, Object... extra) {}

    public void onInfo(int code, int arg, String desc, Object... extra) {}

    void onQualityStatistics(VeLivePusherStatisticsExt statistics) {}

    public void setObserver(VeLivePusherObserver observer) {}

    public void onFirstFrame(boolean video, VeLivePusherDef.VeLiveFirstFrameType type, long timestampMs) {}

    /**
     * Protected, so instances come only from the two factory methods or from subclasses.
     */
    protected VeLiveObserverWrapper() {
    }

}
