/*
 * Collects pusher settings into one LiveSdkSetting object and builds a VeLivePusherImp from it.
 * Callers use chained setters for the context, capture configs, reconnect limits and optional
 * extra JSON parameters. build then fetches remote strategy JSON, parses it into the same settings
 * object, applies and adjusts it, and hands this whole configuration to the new pusher. The
 * byte-audio and video-denoise strategies fall back to built-in JSON when their fetch returns
 * null.
 */
package com.ss.avframework.live;

import android.content.Context;

import com.livecore.base.tinyjson.TinyJson;
import com.ss.avframework.engine.MediaEngineFactory;
import com.ss.avframework.live.sdkparams.LiveSdkSetting;
import com.ss.avframework.strategy.StrategyCenter;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.JsonUtils;
import com.ss.avframework.utils.TransportContextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VeLivePusherConfiguration {
    private static final String TAG = "VeLivePusherConfiguration";
    static {
        // Loads the native media libraries when the class is first initialized, before any
        // instance exists.
        MediaEngineFactory.loadLibrary();
    }
    /**
     * One settings object shared by every setter and getter; build parses strategy JSON into this
     * same instance and passes the configuration holding it to the pusher.
     */
    private final LiveSdkSetting mExtraParams = new LiveSdkSetting();
    private Context mContext;

    /**
     * Built-in byte-audio strategy, used only when the strategy fetch for it returns null; a parse
     * failure yields an empty object instead of an exception.
     */
    private JSONObject defaultByteAudioConfig() {
        String jsonStr = "{\"PushBase\":{\"adm_type\":1,\"adm_server_cfg\":{\"engine_ADM_ability_config\":{\"stable\":{\"audio_layer\":6,\"perf_mode_record\":0}},\"engine_BAC\":{\"adm\":{\"play\":{\"chn\":2,\"sr\":48000},\"record\":{\"chn\":2,\"sr\":48000}},\"aec\":{\"delay_mode\":1,\"level\":2,\"headset_level\":1,\"headsetusb_level\":0,\"sw\":true,\"type\":2,\"aec_channel_mode\":5,\"aec_headset_channel_mode\":2,\"aec_headsetusb_channel_mode\":4},\"ans\":{\"headset_level\":0,\"level\":1,\"sw\":true,\"type\":2,\"headsetusb_level\":0},\"agc\":{\"headset_level\":0,\"headsetusb_level\":0,\"level\":1,\"sw\":true,\"target_dbov\":18,\"mode\":3},\"loudnorm\":{\"enable\":true,\"enable_vocal_loudnorm\":false,\"enable_aux_loudnorm\":true,\"aux_target_loudness\":-18,\"aux_max_gain\":20,\"aux_min_gain\":-10},\"version\":\"android_tob_byte_audio\"}}}}";
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Built-in video-denoise strategy for the same fallback, with its enable flag set to false.
     */
    private JSONObject defaultVideoDenoiseConfig() {
        String jsonStr = "{\"PushBase\":{\"videoDenoise\":{\"enable\":false,\"abStrategyV2\":2,\"bitrateRatios\":{\"ge1080p\":0.9,\"lt1080p\":0.93},\"maxHeight\":1920,\"maxWidth\":1088,\"mediumISO\":800,\"programCache\":\"\",\"strongISO\":1500,\"useFps16\":true,\"weakISO\":75,\"windowType\":1}}}";
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Fetches each push strategy by key and merges the results into one object in the order shown.
     * Only byte-audio and video-denoise have a local fallback. Any exception from fetching or
     * merging is logged and makes the whole result null, and build then skips strategy parsing.
     */
    private JSONObject fetchStrategyCenterConfig() {
        JSONObject r = new JSONObject();
        try {
            JSONObject byteAudio = StrategyCenter.fetchStrategy("live_stream_strategy_push_byteaudio");
            if (byteAudio == null) {
                // 规避StrategyCenter拉取失败，从本地取默认值
                JSONObject defaultConfig = defaultByteAudioConfig();
                JsonUtils.mergeJson(r, defaultConfig);
            }
            JsonUtils.mergeJson(r, byteAudio);
            JSONObject rtmpq = StrategyCenter.fetchStrategy("live_stream_strategy_push_rtmpq");
            JsonUtils.mergeJson(r, rtmpq);
            JSONObject rtm = StrategyCenter.fetchStrategy("live_stream_strategy_push_rtm");
            JsonUtils.mergeJson(r, rtm);
            JSONObject videoCapture= StrategyCenter.fetchStrategy("live_stream_strategy_push_video_capture");
            JsonUtils.mergeJson(r, videoCapture);
            JSONObject ntp = StrategyCenter.fetchStrategy("live_stream_strategy_push_ntp");
            JsonUtils.mergeJson(r, ntp);
            JSONObject cae = StrategyCenter.fetchStrategy("live_stream_strategy_push_cae");
            JsonUtils.mergeJson(r, cae);
            JSONObject videoDenoise = StrategyCenter.fetchStrategy("live_stream_strategy_push_video_denoise");
            if (videoDenoise == null) {
                // 规避StrategyCenter拉取失败，从本地取默认值
                JSONObject defaultVideoDenoise = defaultVideoDenoiseConfig();
                JsonUtils.mergeJson(r, defaultVideoDenoise);
            }
            JsonUtils.mergeJson(r, videoDenoise);
            JSONObject audioEnc = StrategyCenter.fetchStrategy("live_stream_strategy_push_audio_vbr");
            JsonUtils.mergeJson(r, audioEnc);

            AVLog.ioi(TAG, "fetchStrategyCenterConfig config:" + r);
            return r;
        } catch (Exception e) {
            AVLog.ioi(TAG, "fetchStrategyCenterConfig error" + e);
            return null;
        }
    }

    public VeLivePusherConfiguration setContext(Context context) {
        AVLog.ioi(TAG, "setContext , context = " + context);
        // Keeping only the application context means a passed Activity is not retained; a null
        // context stays null and is still passed to the transport utilities.
        mContext = context != null ? context.getApplicationContext() : null;
        TransportContextUtils.initContext(mContext);
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public int getReconnectCount() {
        return this.mExtraParams.mPushBase.retryConnectCount;
    }

    public int getReconnectIntervalSeconds() {
        return this.mExtraParams.mPushBase.rtmpReconnectIntervalSeconds;
    }

    public VeLivePusherConfiguration setAudioCaptureConfig(VeLivePusherDef.VeLiveAudioCaptureConfiguration config) {
        AVLog.ioi(TAG, "setAudioCaptureConfig , config = " + config);
        this.mExtraParams.captureBase.audioCapture.setAudioCaptureConfig(config);
        return this;
    }

    public VeLivePusherDef.VeLiveAudioCaptureConfiguration getAudioCaptureConfig() {
        return this.mExtraParams.captureBase.audioCapture.getAudioCaptureConfig();
    }

    public VeLivePusherConfiguration setVideoCaptureConfig(VeLivePusherDef.VeLiveVideoCaptureConfiguration config) {
        AVLog.ioi(TAG, "setVideoCaptureConfig , config = " + config);
        this.mExtraParams.captureBase.videoCapture.setVideoCaptureConfig(config);
        return this;
    }

    public VeLivePusherDef.VeLiveVideoCaptureConfiguration getVideoCaptureConfig() {
        return this.mExtraParams.captureBase.videoCapture.getVideoCaptureConfig();
    }

    /**
     * Stored as given with no range check here.
     */
    public VeLivePusherConfiguration setReconnectCount(int maxCount) {
        AVLog.ioi(TAG, "setReconnectCount , maxCount = " + maxCount);
        this.mExtraParams.mPushBase.retryConnectCount = maxCount;
        return this;
    }

    public VeLivePusherConfiguration setReconnectIntervalSeconds(int interval) {
        AVLog.ioi(TAG, "setReconnectIntervalSeconds , interval = " + interval);
        this.mExtraParams.mPushBase.rtmpReconnectIntervalSeconds = interval;
        return this;
    }

    public LiveSdkSetting getExtraParams() {
        return mExtraParams;
    }

    /**
     * Parses the string into the shared settings and applies them. originParams is replaced only
     * after parsing succeeds. On null or malformed input the exception is caught and logged and
     * this is still returned, so the setter chain is not broken.
     */
    public VeLivePusherConfiguration setExtraParameters(String params) {
        AVLog.ioi(TAG, "setExtraParameters , params = " + params);
        try {
            JSONObject jsonParams = new JSONObject(params);
            TinyJson.fromJson(jsonParams, LiveSdkSetting.class, this.mExtraParams);
            this.mExtraParams.originParams = jsonParams;
            this.mExtraParams.applyParams();
        } catch (Exception e) {
            e.printStackTrace();
            AVLog.logKibana(6, "SDK_PARAMS", "parse sdkParams json failed: " + params, e);
        }
        return this;
    }

    /**
     * Strategy values are parsed after anything from setExtraParameters, onto the same object. A
     * null strategy result skips parsing, and a parse failure is only printed; in both cases
     * adjustParameters still runs and a pusher is still returned.
     */
    public VeLivePusher build() {
        JSONObject params = fetchStrategyCenterConfig();
        if(params != null) {
            try {
                TinyJson.fromJson(params, LiveSdkSetting.class, this.mExtraParams);
                this.mExtraParams.applyParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AVLog.logKibana(5, "SDK_PARAMS", "sdkParams: " + this.mExtraParams.originParams, null);

        // Runs after every JSON source has been applied, so it works on the final values.
        this.mExtraParams.adjustParameters();
        AVLog.ioi(TAG, "build ");
        return new VeLivePusherImp(this);
    }
}
