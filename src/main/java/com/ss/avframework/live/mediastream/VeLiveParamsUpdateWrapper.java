/*
 * Turns parameter changes into a TEBundle and applies it to the push configuration, the capture,
 * the audio device and the encoder and transport. Changes come from a JSON string, from network or
 * strategy fps adaptation, or from direct bitrate, fps and resolution calls. Every path that
 * changes video settings ends in updateSdkParams(TEBundle), which recalculates bitrate and fps
 * through VeLiveBpsFpsUpdater and hands the bundle to the configuration's extra params. It then
 * re-adapts the capture resolution and, when needed, posts doTriggerEncoderParams to the work
 * handler. The PushBase and VideoCaptureParams objects taken from the configuration are shared
 * state: the later steps read them to push values to the capture, transport and encoder.
 */
package com.ss.avframework.live.mediastream;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ss.avframework.engine.AudioDeviceModule;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.capture.video.VeLiveVideoCapture;
import com.ss.avframework.live.filter.video.bmf.VeLiveBmfFilterMgr;
import com.ss.avframework.live.sdkparams.CaptureBase;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.MiscUtils;
import com.ss.avframework.utils.TEBundle;

import org.json.JSONException;
import org.json.JSONObject;

class VeLiveParamsUpdateWrapper {
    private static final String TAG = VeLiveParamsUpdateWrapper.class.getSimpleName();
    /**
     * Value of useCamera2Api when this object was built; updateVideoDenoiseConfig puts it back
     * when denoise is turned off.
     */
    private final boolean mCaptureUseCamera2Api;
    private final VeLiveObjectsBundle mObjBundle;
    private final PushBase mPushBase;
    /**
     * The same capture params object the configuration holds; the denoise path changes its
     * useCamera2Api flag directly.
     */
    private final CaptureBase.VideoCaptureParams  mVideoCaptureParams;
    private final VeLivePusherConfiguration mConfig;
    /**
     * Works out the bitrate range and fps: checkBitrateFrameRateForUpdate gives it the requested
     * values and reads back the results it writes into the bundle.
     */
    private final VeLiveBpsFpsUpdater mBpsFpsUpdater;

    void sendSdkControlMsg(String msg) {

    }

    void sendSdkControlMsgInternal(String msg, JSONObject extras) {

    }

    /**
     * Expects a JSON object with a "PushBase" member; if it is missing, or any getter below finds
     * a wrong type, the JSONException is caught at the end, a stack trace is printed and nothing
     * is applied.
     */
    void updateSdkParams(String config) {

        try {
            JSONObject jsonObjectParams = new JSONObject(config);
            JSONObject jsonPushBase = jsonObjectParams.getJSONObject("PushBase");
            TEBundle bundle = new TEBundle();
            boolean veModelChanged = false;

            // Skipped only when both keys are absent or null; if just one is given, getInt on the
            // other throws and the whole update is dropped.
            if (jsonPushBase.isNull("videoCaptureWidth")
                    && jsonPushBase.isNull("videoCaptureHeight")) {
            } else {
                bundle.setInt("videoCaptureWidth", jsonPushBase.getInt("videoCaptureWidth"));
                bundle.setInt("videoCaptureHeight", jsonPushBase.getInt("videoCaptureHeight"));

                veModelChanged = true;
            }

            if (jsonPushBase.isNull("width") || jsonPushBase.isNull("height")) {
            } else {
                // The encode size is also written as the capture-adapted size, so the capture
                // follows the new output size unless a later key overrides it.
                bundle.setInt("width", jsonPushBase.getInt("width"));
                bundle.setInt("height", jsonPushBase.getInt("height"));
                bundle.setInt("cap_adapted_width", jsonPushBase.getInt("width"));
                bundle.setInt("cap_adapted_height", jsonPushBase.getInt("height"));

                veModelChanged = true;
            }

            // Capture rates take priority: explicit cap_adapted sizes are read only when either
            // rate is missing. They then overwrite the values set from width/height. For example,
            // width 720, height 1280 and cap_adapted 540x960 leave the bundle with cap_adapted
            // 540x960.
            if (jsonPushBase.isNull("capWidthRate")
                    || jsonPushBase.isNull("capHeightRate")) {
                if (jsonPushBase.isNull("cap_adapted_width")
                        || jsonPushBase.isNull("cap_adapted_height")) {
                } else {
                    bundle.setInt("cap_adapted_width", jsonPushBase.getInt("cap_adapted_width"));
                    bundle.setInt("cap_adapted_height", jsonPushBase.getInt("cap_adapted_height"));

                    veModelChanged = true;
                }
            } else {
                bundle.setDouble("capWidthRate", jsonPushBase.getDouble("capWidthRate"));
                bundle.setDouble("capHeightRate", jsonPushBase.getDouble("capHeightRate"));

                veModelChanged = true;
            }

            if (jsonPushBase.isNull("cap_adapted_quirks")) {
            } else {
                // Only the lowest bit is kept, so 3 becomes 1 and 2 becomes 0;
                // adaptedVideoResolution tests this same bit.
                bundle.setInt("cap_adapted_quirks",
                        jsonPushBase.getInt("cap_adapted_quirks") & 1);

                veModelChanged = true;
            }

            if (jsonPushBase.isNull("fps")) {
            } else {
                bundle.setInt("fps", jsonPushBase.getInt("fps"));

                veModelChanged = true;
            }

            // All three bitrates must be present; if any one is missing, none are copied.
            if (jsonPushBase.isNull("defaultBitrate") || jsonPushBase.isNull("minBitrate") || jsonPushBase.isNull("maxBitrate")) {
            } else {
                bundle.setInt("defaultBitrate", jsonPushBase.getInt("defaultBitrate"));
                bundle.setInt("minBitrate", jsonPushBase.getInt("minBitrate"));
                bundle.setInt("maxBitrate", jsonPushBase.getInt("maxBitrate"));

                veModelChanged = true;
            }

            if (!jsonPushBase.isNull("bitrateRatio")) {
                bundle.setDouble("bitrateRatio", jsonPushBase.getDouble("bitrateRatio"));

                veModelChanged = true;
            }

            //control the flow of triggering bitrate update.
            if (!jsonPushBase.isNull("disAbleBitrateAdjust")) {
                bundle.setInt("disAbleBitrateAdjust", jsonPushBase.getInt("disAbleBitrateAdjust"));

                veModelChanged = true;
            }
            if (!jsonPushBase.isNull("setInitBitrateToMax")) {
                bundle.setInt("setInitBitrateToMax", jsonPushBase.getInt("setInitBitrateToMax"));

                veModelChanged = true;
            }
            if (!jsonPushBase.isNull("useHardware")) {
                bundle.setBool("useHardware", jsonPushBase.getBoolean("useHardware"));

                veModelChanged = true;
            }

            if (!jsonPushBase.isNull("enable_siti")) {
                bundle.setBool("enable_siti", jsonPushBase.getBoolean("enable_siti"));

                veModelChanged = true;
            }

            if (!jsonPushBase.isNull("enc_strategy_config")) {
                // optJSONObject gives null when the value is not an object; an empty object is
                // also ignored and does not mark a change.
                JSONObject encStrategyConfig = jsonPushBase.optJSONObject("enc_strategy_config");
                if (encStrategyConfig != null && encStrategyConfig.length() > 0) {
                    bundle.setString("enc_strategy_config", encStrategyConfig.toString());
                    veModelChanged = true;
                }
            }

            // Denoise is applied straight away and does not set veModelChanged, so JSON carrying
            // only videoDenoise never reaches updateSdkParams(TEBundle).
            if (!jsonPushBase.isNull("videoDenoise")) {
                JSONObject denoiseConfig = jsonPushBase.optJSONObject("videoDenoise");
                updateVideoDenoiseConfig(denoiseConfig);
            }

            if (!jsonPushBase.isNull("videoEncoderStrategy")) {
                // A failure here is only logged, so the other keys are still applied.
                try {
                    JSONObject encoderStrategy = jsonPushBase.optJSONObject("videoEncoderStrategy");
                    if (encoderStrategy != null && encoderStrategy.length() > 0) {
                        bundle.setString("videoEncoderStrategy", encoderStrategy.toString());
                        veModelChanged = true;
                    }
                } catch (Exception e) {
                    AVLog.ioe(TAG, "updateSdkParams parse VideoEncoderStrategy failed", e);
                }
            }

            // Uses has() rather than isNull(), so an explicit JSON null makes getInt throw and
            // drops the whole update.
            if (jsonPushBase.has("audioBitrate")) {
                bundle.setInt("audioBitrate", jsonPushBase.getInt("audioBitrate"));
                veModelChanged = true;
            }

            // Only marks a change; no value for this key is copied into the bundle.
            if (jsonPushBase.has("video_adapter_enable_strict_frame_interval")) {
                veModelChanged = true;
            }

            // optString gives an empty string when the key is absent, and an empty value falls
            // back to "user".
            String from = jsonObjectParams.optString("from");
            if (TextUtils.isEmpty(from)) {
                from = "user";
            }

            bundle.setString("from", from);

            // The typed update runs only when at least one recognized key was found.
            if (veModelChanged) {
                updateSdkParams(bundle);
            }

            bundle.release();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return;
    }

    /**
     * Fps from network adaptation. When dropEncodeFps is off, the value goes through the full
     * parameter update (capture and encoder). When it is on, only the encode fps is adapted. The
     * long value is cast to int.
     */
    void updateVideoFps(int sei_len, long video_fps2) {

        int newFps = (int)video_fps2;

        TEBundle updateFpsIntent = new TEBundle();

        if (!mConfig.getExtraParams().rtmpCacheConfig.getDropEncodeFps()) {
            updateFpsIntent.setInt("fps", newFps);
            updateFpsIntent.setString("from", "netAdapt");
            updateSdkParams(updateFpsIntent);
        } else {
            adaptVideoFpsForEncode(newFps, "netAdapt");
        }

        updateFpsIntent.release();

        mObjBundle.getStreamStatProxy().reportFpsAdjust(sei_len, newFps, "net");

    }

    /**
     * Strategy changes always take the encode-only fps route and are reported under the "strategy"
     * tag.
     */
    void updateVideoFpsFromStrategy(int sei_len, long video_fps2) {

        int newFps = (int)video_fps2;

        adaptVideoFpsForEncode(newFps, "strategy");

        mObjBundle.getStreamStatProxy().reportFpsAdjust(sei_len, newFps, "strategy");

    }

    void adaptedVideoResolution(int width, int height) {
        // Passing 0 keeps the current PushBase fps, because the three-argument form uses fps only
        // when it is 1 or more.
        adaptedVideoResolution(width, height, 0);
    }

    /**
     * @param fps 希望在该宽高下所期望的帧率 <= 0 时表示不改变当前帧率
     */
    void adaptedVideoResolution(int width, int height, int fps) {
        // fps is the wanted frame rate at this size; 0 or below keeps the current rate, and
        // disableDropFrames forces -1 whatever is passed.
        AVLog.iod(TAG, "Encode Params changed(changeAdaptedResolution): Change to:" + "(" + width + "," + height + "," + fps + ")");
        Handler handler = mObjBundle.getWorkHandler();
        // The runnable reads mPushBase when it runs rather than when it is created, so a posted
        // run sees the values current at that moment.
        Runnable runnable = () -> {
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            int fps1 = mPushBase.fps;
            int capAdaptedQuirks = mPushBase.capAdaptedQuirks;

            if (fps >= 1) {
                fps1 = fps;
            }

            if (mPushBase.disableDropFrames) {
                fps1 = -1;
            }

            if (videoCapture != null) {
                // The output array starts as 0x0, or as the requested size when quirk bit 1 is
                // set, before it is given to chooseBestResolution along with the capture size.
                int[] resolution = new int[]{0, 0};
                if ((capAdaptedQuirks & 1) != 0) {
                    resolution[0] = width;
                    resolution[1] = height;
                }
                boolean choose = MiscUtils.chooseBestResolution(mVideoCaptureParams.getWidth(), mVideoCaptureParams.getHeight(), width, height, resolution);
                // Falls back to the requested size when no choice is made or either chosen
                // dimension is 1 or less.
                if (choose && resolution[0] > 1 && resolution[1] > 1) {
                    videoCapture.adaptOutputFormat(resolution[0], resolution[1], fps1, videoCapture.getVideoAdaptParams());
                } else {
                    videoCapture.adaptOutputFormat(width, height, fps1, videoCapture.getVideoAdaptParams());
                }
            }
        };
        // Runs inline when already on the work thread, otherwise posts; with no work handler
        // nothing is adapted.
        if (handler != null) {
            if (handler.getLooper().getThread() == Thread.currentThread()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * 改变视频码率
     */
    void changeVideoBitrate(int defaultBitrate, int minBitrate, int maxBitrate) {
        // These values are not clamped here; checkBitrateFrameRateForUpdate passes them through
        // the updater before they are applied.
        TEBundle bundle = new TEBundle();
        bundle.setInt("defaultBitrate", defaultBitrate);
        bundle.setInt("minBitrate", minBitrate);
        bundle.setInt("maxBitrate", maxBitrate);
        bundle.setString("from", "user");
        updateSdkParams(bundle);
        bundle.release();
    }

    /**
     * 改变视频帧率
     */
    void changeVideoFps(int fps) {
        TEBundle bundle = new TEBundle();
        bundle.setInt("fps", fps);
        bundle.setString("from", "user");
        updateSdkParams(bundle);
        bundle.release();
    }

    /**
     * Both sizes are rounded up by align(); for example, 721 becomes 722, or 736 when
     * forceAlignTo16 is set.
     */
    void changeVideoResolution(int width, int height) {
        TEBundle bundle = new TEBundle();
        bundle.setInt("width", align(width));
        bundle.setInt("height", align(height));
        bundle.setInt("cap_adapted_width", align(width));
        bundle.setInt("cap_adapted_height", align(height));
        bundle.setString("from", "user");
        updateSdkParams(bundle);
        bundle.release();
    }


    void adaptVideoFpsForEncode(int fpsForEncode, String from) {
        // Re-posts itself until it runs on the work handler's thread, so the updater and capture
        // are only touched there.
        if (Thread.currentThread() != mObjBundle.getWorkHandler().getLooper().getThread()) {
            mObjBundle.getWorkHandler().post(() -> {
                adaptVideoFpsForEncode(fpsForEncode, from);
            });
            return;
        }
        // The capture gets the updater's computed encode fps, not the raw request.
        mBpsFpsUpdater.calculateFpsForEncode(fpsForEncode, from);
        VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        VeLiveMediaStreamWrapper mediaEncodeStream = mObjBundle.getMediaStreamWrapper();
        if (videoCapture != null && mediaEncodeStream != null) {
            videoCapture.adaptVideoFpsForEncode(mBpsFpsUpdater.getFpsForEncode(), mediaEncodeStream.mMediaEncodeStream, from);
        }
    }

    boolean getAdaptedVideoResolution(int[] output) {
        VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        // Needs an array of at least two entries and a capture; otherwise it returns false without
        // touching the output.
        if (videoCapture != null && output != null && output.length > 1) {
            return videoCapture.getAdaptedVideoResolution(output);
        }
        return false;
    }

    /**
     * Transport options are set before encoder options; both read the PushBase values as they are
     * when this posted call runs.
     */
    void doTriggerEncoderParams() {
        setTransportBaseParams();
        setupEncodeBaseParam();
    }

    /**
     * 根据新参数重新计算码率与帧率，并写回 bundle
     *
     * @param bundle 待更新的参数
     */
    void checkBitrateFrameRateForUpdate(TEBundle bundle) {
        String from = "user";
        if (bundle.contains("from")) {
            String localFrom = bundle.getString("from");
            if (!TextUtils.isEmpty(localFrom)) {
                from = localFrom;
            }
        }
        boolean changeSize = false;
        boolean changeEncoderStrategy = false;
        // 校准后的分辨率
        if (bundle.contains("width") && bundle.contains("height")) {
            // The size is compared after orientation handling; changeSize only feeds the SITI
            // update below.
            int[] newResolution = mPushBase.sizeWithOrientation(bundle.getInt("width"), bundle.getInt("height"));
            if (newResolution[0] != mPushBase.getWidth() || newResolution[1] != mPushBase.getHeight()) {
                changeSize = true;
            }
        }
        // 校准后的编码码率
        if (bundle.contains("defaultBitrate") && bundle.contains("minBitrate")
                && bundle.contains("maxBitrate")) {
            // Any bitrate triple, ratio or fps marks an encoder strategy change, which is the only
            // case where the updated bitrate range is read back.
            changeEncoderStrategy = true;
            mBpsFpsUpdater.calculateBitrateRange(
                    bundle.getInt("defaultBitrate"),
                    bundle.getInt("minBitrate"),
                    bundle.getInt("maxBitrate"),
                    from);
        }

        // 码率变化范围
        if (bundle.contains("bitrateRatio")) {
            changeEncoderStrategy = true;
            mBpsFpsUpdater.calculateBitrateRatio((float) bundle.getDouble("bitrateRatio"), from);
            // The ratio is used up here and removed, so checkParamsForUpdate never sees it.
            bundle.remove("bitrateRatio");
        }

        // 帧率
        if (bundle.contains("fps")) {
            changeEncoderStrategy = true;
            mBpsFpsUpdater.calculateFrameRate(bundle.getInt("fps"), from);
        }

        VeLiveSitiPsnrWrapper sitiPsnrWrapper = (VeLiveSitiPsnrWrapper) mObjBundle.getSitiPsnrWrapper();
        if (sitiPsnrWrapper != null) {
            // updateSITIConfig is on the left of the OR, so it is always called even when a change
            // is already marked.
            changeEncoderStrategy = sitiPsnrWrapper.updateSITIConfig(bundle, changeSize) || changeEncoderStrategy;
        }

        int[] bitrateRange = null;
        if (changeEncoderStrategy) {
            bitrateRange = mBpsFpsUpdater.getBitrateRangeForUpdate();
        }

        // Without a strategy change, or when the updater returns no range, any bitrates the caller
        // passed are removed. For example, a width/height-only bundle carries no bitrate keys
        // onward unless SITI reports a change.
        if (bitrateRange != null) {
            bundle.setInt("defaultBitrate", bitrateRange[0]);
            bundle.setInt("minBitrate", bitrateRange[1]);
            bundle.setInt("maxBitrate", bitrateRange[2]);
        } else {
            bundle.remove("defaultBitrate");
            bundle.remove("minBitrate");
            bundle.remove("maxBitrate");
        }
        // The updater's fps is written whenever it is positive, even if the bundle had no fps key;
        // otherwise fps is removed.
        int fps = mBpsFpsUpdater.getFpsForUpdate();
        if (fps > 0) {
            bundle.setInt("fps", fps);
        } else {
            bundle.remove("fps");
        }
    }

    /**
     * Order matters: normalize bitrate and fps, let the configuration absorb the bundle, then
     * update the audio device, capture and audio bitrate, and finally post the encoder and
     * transport update.
     */
    void updateSdkParams(TEBundle bundle) {
        VeLiveMediaStreamWrapper mediaEncStreamWrapper = mObjBundle.getMediaStreamWrapper();
        if (bundle == null || mediaEncStreamWrapper == null) {
            AVLog.ioe(TAG, "updateSdkParams with a null TEBundle");
            return;
        }
        if (!bundle.contains("from")) {
            // Bundles without a source are treated as user changes.
            bundle.setString("from", "user");
        }
        checkBitrateFrameRateForUpdate(bundle);
        boolean needDo = mConfig.getExtraParams().checkParamsForUpdate(bundle);
        AVLog.logKibana(Log.WARN, "LiveStream", "updateSdkParams-Bundle" + bundle, null);


        AudioDeviceModule adm = mObjBundle.getADM();
        if (adm != null) {
            if (bundle.contains("adm_ns_type")) {
                adm.setParameter(bundle);
            }
        }
        // The capture is re-adapted and resized on every call, whether or not needDo is set, using
        // the PushBase and capture params as they are after checkParamsForUpdate.
        adaptedVideoResolution(mPushBase.getCapAdaptedWidth(), mPushBase.getCapAdaptedHeight(), mPushBase.fps);
        updateCaptureVideoResolution(mVideoCaptureParams.getWidth(), mVideoCaptureParams.getHeight());

        if (bundle.contains("audioBitrate")) {
            mediaEncStreamWrapper.updateAudioBitrate(bundle);
        }

        // The encoder trigger is always posted, even from the work thread, and is skipped once the
        // media stream has ended.
        if (needDo && mediaEncStreamWrapper.getStatus() != CommonStatus.STATUS_ENDED) {
            // 触发重新设置编码参数
            mObjBundle.getWorkHandler()
                    .post(this::doTriggerEncoderParams);
        }
    }

    private void updateCaptureVideoResolution(int width, int height) {
        AVLog.iod(TAG, "Encode Params changed(updateCaptureVideoResolution): Change to:" + "(" + width + "," + height + ")");
        VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        if (videoCapture != null) {
            videoCapture.updateCaptureVideoResolution(width, height);
        }
    }

    private void updateVideoDenoiseConfig(JSONObject denoiseConfig) {
        if (denoiseConfig == null) {
            return;
        }

        // A missing "enable" counts as false, so a config object without it goes down the disable
        // branch.
        boolean enableVideoDenoise = denoiseConfig.optBoolean("enable", false);
        boolean modifyCaptureConfig = false;

        if (enableVideoDenoise) {
            // 开启降噪时使用camera2
            if (!mVideoCaptureParams.useCamera2Api) {
                mVideoCaptureParams.useCamera2Api = true;
                modifyCaptureConfig = true;
            }
        } else {
            // 关闭降噪时恢复初始化时的useCamera2Api
            if (mVideoCaptureParams.useCamera2Api != mCaptureUseCamera2Api
                    && mVideoCaptureParams.restartCameraWhenDenoiseDisable) {
                mVideoCaptureParams.useCamera2Api = mCaptureUseCamera2Api;
                modifyCaptureConfig = true;
            }
        }

        if (modifyCaptureConfig) {
            // 重启检测
            VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            // When the capture is missing or still uninitialised, only the flag changes and the
            // filter config is not applied.
            if (videoCapture != null && !videoCapture.getStatus().equals(CommonStatus.STATUS_UNINIT)) {
                VeLivePusherDef.VeLiveVideoCaptureType currentCaptureType = videoCapture.getCurrentCaptureDevice();
                if (currentCaptureType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureFrontCamera
                        || currentCaptureType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureBackCamera) {
                    AVLog.logKibana(Log.WARN, "LiveStream",
                                    "restart capture when videoDenoise enable: " + enableVideoDenoise +
                                            "useCamera2Api: " + mVideoCaptureParams.useCamera2Api, null);
                    // Front and back cameras are stopped and restarted so that the new camera API
                    // takes effect; the filter is updated in the restart callback.
                    videoCapture.stop();
                    videoCapture.restart(() -> updateBmfFilterConfig(denoiseConfig));
                } else {
                    updateBmfFilterConfig(denoiseConfig);
                    AVLog.logKibana(Log.WARN, "LiveStream",
                            "capture type: " + currentCaptureType + "not use camera, just changed useCamera2Api to: "
                                    + mVideoCaptureParams.useCamera2Api, null);
                }
            }
        } else {
            updateBmfFilterConfig(denoiseConfig);
        }
    }

    private void updateBmfFilterConfig(JSONObject denoiseConfig) {
        // Moves the filter update onto the work handler's thread by posting it again.
        if (Thread.currentThread() != mObjBundle.getWorkHandler()
                .getLooper().getThread()) {
            mObjBundle.getWorkHandler().post(() -> updateBmfFilterConfig(denoiseConfig));
        } else {
            VeLiveBmfFilterMgr filterMgr = mObjBundle.getBmfFilterMgr();
            if (denoiseConfig != null && filterMgr != null) {
                filterMgr.updateVideoDenoiseFilter(denoiseConfig);
                AVLog.logKibana(Log.INFO, "LiveStream", "update video denoise param: " + denoiseConfig, null);
            }
        }
    }

    private int align(int value) {
        int align = 2;
        if (mPushBase.forceAlignTo16) {
            align = 16;
        }
        // Rounds up to a multiple of 2, or 16 when forced: 721 gives (721+1)/2*2 = 722, or
        // (721+15)/16*16 = 736.
        return ((value + (align - 1)) / align) * align;
    }

    private void setTransportBaseParams() {

        // Does nothing unless the wrapper, its transport and its option bundle all exist; the
        // option bundle is filled from PushBase and then passed to the transport.
        VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
        Transport transport = null;
        TEBundle transportOpt = null;

        if (transportWrapper != null) {
            transport = transportWrapper.getTransport();
        }

        if (transportWrapper != null) {
            transportOpt = transportWrapper.getTransportOpt();
        }

        if (transport != null && transportOpt != null) {
            transportOpt.setLong("rtmp_init_video_bitrate", mPushBase.defaultBitrate);
            transportOpt.setLong("rtmp_max_video_bitrate", mPushBase.maxBitrate);
            transportOpt.setLong("rtmp_min_video_bitrate", mPushBase.minBitrate);
            transportOpt.setInt("video_width", mPushBase.getWidth());
            transportOpt.setInt("video_height", mPushBase.getHeight());
            transportOpt.setInt("video_fps", mPushBase.fps);
            transportOpt.setBool("transport_enable_new_update_send_cache_config", mPushBase.newSendCacheConfig);
            transportOpt.setBool("video_enable_accelera", mPushBase.useHardwareEncode);
            transportOpt.setInt("rtmp_init_audio_bitrate", mPushBase.audioBitrate);

            // RTMP cache settings are merged into the options only when network fps adaptation is
            // enabled.
            if (mConfig.getExtraParams().rtmpCacheConfig.isNetFpsAdaptiveEnable()) {
                transportWrapper.updateRtmpCacheCfg(transportOpt);
            }
            transport.setParameter(transportOpt);
        }

    }

    private void setupEncodeBaseParam() {
        VeLiveMediaStreamWrapper mediaEncStreamWrapper = mObjBundle.getMediaStreamWrapper();
        MediaEncodeStream mediaEncodeStream = null;
        TEBundle opt = null;
        if (mediaEncStreamWrapper != null) {
            mediaEncodeStream = mediaEncStreamWrapper.mMediaEncodeStream;
        }
        if (mediaEncStreamWrapper != null) {
            opt = mediaEncStreamWrapper.mEncodeStreamOpt;
        }

        // video_type is set only when an encode wrapper exists; otherwise the option bundle keeps
        // whatever it already held.
        VeLiveVideoEncodeWrapper mediaVideoEncodeWrapper = (VeLiveVideoEncodeWrapper) mObjBundle.getVideoEncodeWrapper();

        if (mediaEncodeStream != null && opt != null) {
            if (mediaVideoEncodeWrapper != null) {
                opt.setString("video_type", mediaVideoEncodeWrapper.mCurrentEncoder);
            }
            opt.setBool("video_enable_accelera", mPushBase.useHardwareEncode);
            opt.setInt("video_width", mPushBase.getWidth());
            opt.setInt("video_height", mPushBase.getHeight());
            opt.setLong("video_min_bitrate", mPushBase.minBitrate);
            opt.setLong("video_max_bitrate", mPushBase.maxBitrate);
            opt.setInt("video_fps", mPushBase.fps);
            JSONObject jsonArray = mPushBase.getCurrentVideoEncoderStrategy();
            // The strategy is written only when PushBase has one; the audio bitrate goes through
            // its own call after the video options.
            if (jsonArray != null) {
                opt.setString("videoEncoderStrategy", jsonArray.toString());
            }
            mediaEncodeStream.setParameter(opt);
            mediaEncodeStream.setAudioBitrate(mPushBase.audioBitrate);
        }

    }

    VeLiveParamsUpdateWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mPushBase = mConfig.getExtraParams().mPushBase;
        mVideoCaptureParams = config.getExtraParams().captureBase.videoCapture;
        mCaptureUseCamera2Api = mVideoCaptureParams.useCamera2Api;
        mObjBundle = objBundle;
        // Registers itself with the objects bundle before creating the updater, which receives
        // that same bundle.
        mObjBundle.setParamsUpdateWrapper(this);
        mBpsFpsUpdater = new VeLiveBpsFpsUpdater(mConfig, mObjBundle);
    }
}
