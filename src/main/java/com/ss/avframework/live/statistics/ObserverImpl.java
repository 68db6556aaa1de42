/*
 * Turns the push engine's internal events into calls on the application's VeLivePusherObserver.
 * onError logs a JSON record, writes it to the log service and forwards only codes that map to a
 * public error code. onInfo maps push-state and capture codes to status, camera, microphone and
 * screen-recording callbacks. onQualityStatistics works out network quality and audio power level
 * from each statistics snapshot and calls the observer only when a level changes, so it keeps the
 * last reported levels between calls. The constructor registers the instance with the shared
 * objects bundle, and setObserver can replace the target observer at any time.
 */
package com.ss.avframework.live.statistics;

import android.util.Log;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusher;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLivePusherObserver;
import com.ss.avframework.utils.AVLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推流器观察者实现，基于 VeLivePusherObserver 附加对 VE 推流器内部的控制实现
 */
class ObserverImpl extends VeLiveObserverWrapper {

    private static final String TAG = VeLiveObserverWrapper.class.getSimpleName();

    private final VeLivePusherConfiguration mConfig;

    private final VeLiveObjectsBundle mObjBundle;

    /**
     * No-op observer that stands in whenever no application observer is set, so every forwarding
     * call can run without a null check.
     */
    private final VeLivePusherObserver mDefaultObserver = new VeLivePusherObserver() {
        @Override public void onStatusChange(VeLivePusherDef.VeLivePusherStatus status) {}
        @Override public void onNetworkQuality(VeLivePusherDef.VeLiveNetworkQuality quality) {}
        @Override public void onError(int module, int errorCode, String message) {}
        @Override public void onFirstVideoFrame(VeLivePusherDef.VeLiveFirstFrameType firstFrameType, long timestamp) {}
        @Override public void onFirstAudioFrame(VeLivePusherDef.VeLiveFirstFrameType firstFrameType, long timestamp) {}
        @Override public void onCameraOpened(boolean success) {}
        @Override public void onScreenRecording(boolean success) {}
        @Override public void onMicrophoneOpened(boolean success) {}
        @Override public void onAudioPowerQuality(VeLivePusherDef.VeLiveAudioPowerLevel level, float db) {}
    };

    /**
     * Target of all forwarded callbacks; setObserver swaps in mDefaultObserver for null, so this
     * field is never null.
     */
    private VeLivePusherObserver mObserver = mDefaultObserver;

    /**
     * Registering with the bundle here lets other bundle users reach this wrapper as soon as it is
     * built.
     */
    public ObserverImpl(final VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        this.mConfig = config;
        this.mObjBundle = objBundle;
        objBundle.setObserverWrapper(this);
    }

    /**
     * Logs every error in full, but the application hears only of codes that VeLivePusherErrorCode
     * recognises; for other codes fromValue returns the given null default and the call ends after
     * logging.
     */
    @Override
    public void onError(int code, int arg, String desc, Throwable exception, Object... extra) {
        JSONObject err = new JSONObject();
        // If a put throws JSONException, the fields added before it are still logged below.
        try { // 错误信息组装为 json
            err.put("code1", code)
                    .put("code2", arg)
                    .put("msg", desc)
                    .put("exception", exception != null ? exception.getMessage() : "null")
                    .put("stackTrace", exception != null ? Log.getStackTraceString(exception) : "")
            ;
            // Each extra argument is stored as its toString text, in order, under extraArgs.
            if (extra != null && extra.length > 0) {
                JSONArray ext = new JSONArray();
                for (Object o : extra) {
                    ext.put(o.toString());
                }
                err.put("extraArgs", ext);
            }
        } catch (JSONException e) {
        }
        String errStr = err.toString();
        AVLog.ioe(TAG, errStr);
        // The log service may be absent from the bundle, in which case the error is only written
        // to AVLog.
        VeLiveLogService logSrv = mObjBundle.getLogService();
        if (logSrv != null) { // 回写错误信息
            logSrv.extError(code, arg, errStr);
        }
        VeLivePusherDef.VeLivePusherErrorCode errorCode = VeLivePusherDef.VeLivePusherErrorCode.fromValue(code, null);
        if (errorCode != null) {
            mObserver.onError(errorCode.value(), arg, desc);
        }
    }

    @Override
    public void onInfo(int code, int arg, String desc, Object... extra) {
        // Codes with no case here, such as Published, SendSlow or the encoder-change codes, are
        // dropped without a callback.
        switch (code) {
            case VeLiveInfoLivePushConnecting:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusConnecting);
                break;

            case VeLiveInfoLivePushDisconnected:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusDisconnected);
                break;

            case VeLiveInfoLivePushConnected:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusConnectSuccess);
                break;

            case VeLiveInfoLivePushReconnecting:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusReconnecting);
                break;

            case VeLiveInfoLivePushStopped:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusConnectStop);
                break;

            case VeLiveInfoLivePushConnectFailed:
                mObserver.onStatusChange(VeLivePusherDef.VeLivePusherStatus.VeLivePushStatusConnectError);
                break;

            // Start and stop share one branch; the callback's boolean is true only for the started
            // code, and only microphone capture types passed in extra[0] are reported.
            case VeLiveInfoAudioCaptureStarted:
            case VeLiveInfoAudioCaptureStopped:
                if (extra != null && extra.length > 0
                        && extra[0] instanceof VeLivePusherDef.VeLiveAudioCaptureType
                        && ((VeLivePusherDef.VeLiveAudioCaptureType) extra[0]).isMicrophoneCapture()) {
                    mObserver.onMicrophoneOpened(
                            code == VeLiveInfoAudioCaptureStarted);
                }
                break;

            // Camera state comes from the capture type in extra[0], while screen recording is
            // detected separately by desc matching the screen capture type's enum name.
            case VeLiveInfoVideoCaptureStarted:
            case VeLiveInfoVideoCaptureStopped:
                if (extra != null && extra.length > 0
                        && extra[0] instanceof VeLivePusherDef.VeLiveVideoCaptureType
                        && ((VeLivePusherDef.VeLiveVideoCaptureType)extra[0]).isCameraCapture()) {
                    mObserver.onCameraOpened(code == VeLiveInfoVideoCaptureStarted);
                }
                String type = VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureScreen.name();
                if (type.equals(desc)) {
                    mObserver.onScreenRecording(
                            code == VeLiveInfoVideoCaptureStarted);

                    // When screen capture stops, the system audio stream in the mixer manager is
                    // stopped along with it.
                    if (code == VeLiveInfoVideoCaptureStopped) {
                        mObjBundle.getMixerManager().stopOriginSystemAudioStream();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Last reported levels; they start as null, so the first snapshot always produces a callback.
     */
    private VeLivePusherDef.VeLiveNetworkQuality mNetworkQuality;

    private VeLivePusherDef.VeLiveAudioPowerLevel mAudioPowerLevel;

    private VeLivePusherDef.VeLiveVideoFluencyLevel mVideoFluencyLevel;

    /**
     * The incoming networkQuality is replaced by one of the branches below. Example: with
     * encodeFps 30, a transportFps of 29.5 is Good because it is at least 29; 20 is Poor because
     * it is at least 5; 0 leads to the final branch.
     */
    @Override
    void onQualityStatistics(VeLivePusherStatisticsExt statistics) {
        VeLivePusherDef.VeLiveNetworkQuality netQuality = statistics.networkQuality;
        if (netQuality == null) {
            netQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityUnknown;
        }

        double encodeFps = statistics.encodeFps;
        double tfps = statistics.transportFps;

        if (tfps > 0 && tfps >= (encodeFps-1)) {
            netQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityGood;
        } else if (tfps >= 5 || (tfps > 0 && tfps >= (encodeFps/2))) {
            netQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityPoor;
        } else {
            // With almost nothing sent, quality is Bad only while a pusher exists and is pushing;
            // otherwise it is Unknown, so a stopped stream is not reported as a bad network.
            VeLivePusher pusher = mObjBundle.getPusher();
            if (pusher == null || !pusher.isPushing()) {
                netQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityUnknown;
            } else {
                netQuality = VeLivePusherDef.VeLiveNetworkQuality.VeLiveNetworkQualityBad;
            }
        }
        // The observer is called only when the level changes, not on every statistics tick.
        if (netQuality != mNetworkQuality) {
            mNetworkQuality = netQuality;
            mObserver.onNetworkQuality(mNetworkQuality);
        }

        // audioStreamDB packs its value in two places: if the low three decimal digits are nonzero
        // they are the decibel value, else the thousands part is. Example: 45000 gives 45, while
        // 45012 gives 12.
        int audioDB = statistics.audioStreamDB;
        int DB = audioDB / 1000;
        if ((audioDB % 1000) != 0) {
            // 低三位不为 0 时取低三位作为分贝值
            DB = audioDB % 1000;
        }
        // Thresholds are inclusive upper bounds: 0 or 1 is Silent, 2 to 15 Quiet, 16 to 30 Light,
        // 31 to 60 Normal, 61 to 85 Loud, and anything above is Noise.
        VeLivePusherDef.VeLiveAudioPowerLevel level;
        if (DB <= 1) {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelSilent;
        } else if (DB <= 15) {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelQuiet;
        } else if (DB <= 30) {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelLight;
        } else if (DB <= 60) {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelNormal;
        } else if (DB <= 85) {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelLoud;
        } else {
            level = VeLivePusherDef.VeLiveAudioPowerLevel.VeLiveAudioPowerLevelNoise;
        }
        // As with network quality, the callback runs only on a level change and carries the
        // decoded decibel value.
        if (level != mAudioPowerLevel) {
            mAudioPowerLevel = level;
            mObserver.onAudioPowerQuality(level, DB);
        }
    }

    @Override
    public void onFirstFrame(boolean video, VeLivePusherDef.VeLiveFirstFrameType type, long timestampMs) {
        if (video) {
            mObserver.onFirstVideoFrame(type, timestampMs);
        } else {
            mObserver.onFirstAudioFrame(type, timestampMs);
        }
    }

    /**
     * A failed license check is reported right away to the new observer through onError, so it
     * goes through the same logging and code mapping as other errors.
     */
    @Override
    public void setObserver(VeLivePusherObserver observer) {
        mObserver = (observer == null) ? mDefaultObserver : observer;

        if (!checkLicense() && mObserver != null) {
            onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherInvalidLicense.value(), 0, null, null);
        }
    }
}
