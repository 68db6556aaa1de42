/*
 * Chooses the video encoder type and profile for a live push stream and keeps that choice in step
 * with encoder events. On the first selection it reads the factory's colon-separated format list,
 * then blanks entries that are barred by a default rule, the pushed strategy or the H.265 license
 * check. Selection may rewrite the codec, hardware flag and profile in the shared mPushBase, so
 * later reads and emitted bundles agree with what was actually picked. setupEncodeParameter must
 * run before setupTransportParameter, because the latter only copies mCurrentEncoder and
 * mCurrentProfileLevel. Encoder events then drive profile step-down and reselection, bitrate and
 * resolution updates, and averaged frame-rate changes.
 */
package com.ss.avframework.live.mediastream;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.livecore.base.tinyjson.TinyJson;
import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.Transport;
import com.ss.avframework.engine.VideoEncoderFactory;
import com.ss.avframework.license.LicenseManagerClassHelper;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.live.utils.CommonStatus;
import com.ss.avframework.strategy.StrategyCenter;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class VeLiveVideoEncodeWrapper {
    private static final String TAG = "VeLiveVideoEncodeWrapper";
    private final PushBase mPushBase;
    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;
    private EncodeFpsAdjustStrategy mEncodeFpsAdjustStrategy;
    /**
     * Each entry is one format descriptor holding substrings such as video_type=... and
     * video_enable_accelera=true. A disabled entry is overwritten with an empty string rather than
     * removed, so it never matches a later contains() check.
     */
    private String[] mAvailableVideoEncoders;
    private String mVideoEncodeVsyncName;

    /**
     * Incremented on every encoder-created event (code 1), so it counts successful creations,
     * including those after a reselection.
     */
    int mCreateEncodeCount;
    /**
     * The type string sent as video_type, such as video/avc. It is null until setupEncodeParameter
     * or the failure handler sets it.
     */
    String mCurrentEncoder;
    int mCurrentProfileLevel;

    /**
     * Registering in the shared bundle lets sibling wrappers reach this one. mPushBase is taken
     * from the configuration's extra params, so changes made here are seen through that object as
     * well.
     */
    VeLiveVideoEncodeWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objectsBundle) {
        mConfig = config;
        mPushBase = mConfig.getExtraParams().mPushBase;
        mObjBundle = objectsBundle;
        mObjBundle.setVideoEncodeWrapper(this);
    }

    void release() {

    }

    /**
     * Reads the current videoProfile. Callers run it after chooseVideoEncode because that method
     * may replace the profile during a fallback.
     */
    private int chooseVideoProfileLevel() {
        return mPushBase.videoProfile.toAVFVideoProfile();
    }

    /**
     * Picks a type string that matches the configured codec and hardware flag, rewriting mPushBase
     * and recursing when no match exists. Recursion ends because each retry narrows the setup:
     * ByteVC1 hardware goes to ByteVC1 software, then to H.264 software (or to H.264 hardware when
     * encoderDowngradeOptimize is set), and the H.264 branch never recurses. For any other
     * configured codec it returns null.
     */
    private String chooseVideoEncode() {
        VeLiveMediaStreamWrapper streamWrapper = mObjBundle.getMediaStreamWrapper();
        VideoEncoderFactory videoEncoderFactory = streamWrapper != null ? streamWrapper.mVideoEncoderFactory : null;
        // The list is built once, and later calls reuse the filtered array, including entries
        // blanked after a creation failure. A missing factory or a null format string throws here.
        if (mAvailableVideoEncoders == null) {
            String videoEncoders = videoEncoderFactory != null ? videoEncoderFactory.GetSupportedFormats() : null;
            if (videoEncoders == null) {
                throw new AndroidRuntimeException("Not found any valid video encoder");
            }
            AVLog.d(TAG, "Supports video encoder list:" + videoEncoders);
            // For example, "a:b" yields two descriptors. A string with no colon yields a single
            // entry.
            mAvailableVideoEncoders = videoEncoders.split(":");
            fitAvailableVideoEncoders();
        }

        String selectEncoder = null;
        VeLivePusherDef.VeLiveVideoCodec cfgEncoder = mPushBase.videoEncoder;
        boolean cfgEnableHw = mPushBase.useHardwareEncode;
        boolean cfgEnableOes = mPushBase.hwEncodeOes;
        boolean hardware = cfgEnableHw;
        // In this branch, hardware H.264 is looked up as video/avc and software H.264 as
        // video/bytevc0. The acceleration flag must equal the wanted mode, and when hwEncodeOes is
        // set the entry must also advertise oes_texture_frame=true.
        if (cfgEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecH264) {
            for (String format : mAvailableVideoEncoders) {
                String videoType = hardware ? "video/avc" : "video/bytevc0";
                if (hardware == format.contains("video_enable_accelera=true")
                        && format.contains("video_type=" + videoType)
                        && (!cfgEnableOes || format.contains("oes_texture_frame=true"))) {
                    selectEncoder = videoType;
                    break;
                }
            }
            // When nothing matched, software codecs are tried. mPushBase is switched to software
            // with a codec and profile that match the type returned. If getSoftVideoCodec finds
            // nothing, null is returned unchanged.
            if (selectEncoder == null) {
                selectEncoder = getSoftVideoCodec();
                if (selectEncoder != null) {
                    boolean use_vc1 = selectEncoder.equals("video/bytevc1");
                    mPushBase.useHardwareEncode = false;
                    mPushBase.videoEncoder = use_vc1 ? VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecByteVC1 : VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecH264;
                    mPushBase.videoProfile = use_vc1 ? VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileByteVC1Main : VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264High;
                    if (cfgEnableHw) {
                        AVLog.iow(TAG, String.format("Hardware video encoder not found, use %s instead.", selectEncoder));
                    }
                    uploadVideoEncoderChangeLog((!cfgEnableHw ? "h264 software" : "h264 hardware"), (use_vc1 ? "ByteVC1 software" : "h264 software"));
                }
            }
        } else if (cfgEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecByteVC1) {
            // Unlike the H.264 branch, the OES requirement here applies only when a hardware
            // encoder is wanted.
            for (String format : mAvailableVideoEncoders) {
                String videoType = "video/bytevc1";
                if (format.contains("video_type=" + videoType)
                        && hardware == format.contains("video_enable_accelera=true")
                        && (!cfgEnableOes || !hardware || format.contains("oes_texture_frame=true"))) {
                    selectEncoder = videoType;
                    break;
                }
            }
            if (selectEncoder == null) {
                // The optimized downgrade goes straight to H.264 hardware with High profile. If
                // that is also missing, the recursive call falls back to H.264 software inside the
                // H.264 branch.
                if (mPushBase.encoderDowngradeOptimize) {
                    AVLog.iow(TAG, "ByteVC1 " + (!cfgEnableHw ? "software" : "hardware") + " encoder not found, use H.264 hardware encoder instead.");
                    uploadVideoEncoderChangeLog((!cfgEnableHw ? "ByteVC1 software" : "ByteVC1 hardware"),
                            "h264 hardware");
                    mPushBase.videoEncoder = VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecH264;
                    mPushBase.useHardwareEncode = true;
                    mPushBase.videoProfile = VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264High;

                    return chooseVideoEncode();
                } else {
                    // Without the optimized downgrade, hardware ByteVC1 first retries as software
                    // ByteVC1. Software ByteVC1 falls back to H.264 with the hardware flag left
                    // false.
                    if (cfgEnableHw) {
                        hardware = false;
                        AVLog.iow(TAG, "ByteVC1 hardware encoder not found, use ByteVC1 software encoder instead.");
                        uploadVideoEncoderChangeLog("ByteVC1 hardware", "ByteVC1 software");
                        mPushBase.useHardwareEncode = hardware;
                    } else {
                        AVLog.iow(TAG, "ByteVC1 software encoder not found, use H.264 software encoder instead.");
                        uploadVideoEncoderChangeLog("ByteVC1 software", "h264 software");

                        mPushBase.videoEncoder = VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecH264;
                        mPushBase.videoProfile = VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264High;
                    }
                    return chooseVideoEncode();
                }
            }
        }
        AVLog.ioi(TAG, "Use video encoder: " + selectEncoder);
        return selectEncoder;
    }

    /**
     * Builds a list of (type, hardware) pairs and then blanks every matching descriptor. ByteVC1
     * software starts on the list. Each strategy item with enable=true removes every pair already
     * on the list that matches it, and enable=false appends a pair. Because removal only sees
     * pairs added earlier, item order matters. Any JSON error stops reading the array but keeps
     * the pairs gathered so far.
     */
    private void fitAvailableVideoEncoders() {
        List<Map.Entry<String, Boolean>> patterns = new ArrayList<>();
        // ByteVC1 software encoding stays disabled unless the strategy enables it
        patterns.add(new AbstractMap.SimpleEntry<>("video/bytevc1", false));
        JSONObject strategy = StrategyCenter.fetchStrategy("live_stream_strategy_push_common");
        if (strategy != null) {
            try {
                JSONArray array = strategy.getJSONArray("VeLivePusherKeySetEncoder");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object != null) {
                        String type = object.getString("video_type");
                        boolean hardware = object.getBoolean("video_enable_accelera");
                        boolean enable = object.getBoolean("enable");
                        if (enable) {
                            Iterator<Map.Entry<String, Boolean>> iterator = patterns.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, Boolean> entry = iterator.next();
                                if (TextUtils.equals(type, entry.getKey()) && hardware == entry.getValue()) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            patterns.add(new AbstractMap.SimpleEntry<>(type, hardware));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without H.265 license support, both ByteVC1 modes are disabled whatever the strategy
        // says. If ByteVC1 was configured, an error is reported, and selection then goes on into
        // the fallback paths of chooseVideoEncode.
        if (!LicenseManagerClassHelper.checkLicenseSupportH265()) {
            patterns.add(new AbstractMap.SimpleEntry<>("video/bytevc1", true));
            patterns.add(new AbstractMap.SimpleEntry<>("video/bytevc1", false));
            if (mPushBase.videoEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecByteVC1) {
                AVLog.ioe(TAG, "check License, unsupport H.265");
                if (mObjBundle != null) {
                    mObjBundle.getObserverWrapper().onError(VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherLicenseUnsupportedH265.value(), 0, null, null);
                }
            }
        }

        for (Map.Entry<String, Boolean> entry : patterns) {
            disableVideoEncoder(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Matching is by substring, on type and acceleration flag together. A null list, which happens
     * before the first selection, makes this a no-op. Blanked entries can never match again.
     */
    private void disableVideoEncoder(String format, boolean hardware) {
        if (mAvailableVideoEncoders != null) {
            for (int i = 0; i < mAvailableVideoEncoders.length; ++i) {
                if (mAvailableVideoEncoders[i].contains("video_type=" + format)
                        && hardware == mAvailableVideoEncoders[i].contains("video_enable_accelera=true")) {
                    mAvailableVideoEncoders[i] = "";
                }
            }
        }
    }

    /**
     * Only non-hardware descriptors count. ByteVC1 wins only when videoEncodePerfPrior is set. For
     * example, with both software bytevc1 and bytevc0 present and perf-prior off, it returns
     * video/bytevc0. It returns null when neither is present.
     */
    private String getSoftVideoCodec() {
        boolean hasVc1 = false;
        boolean hasH264 = false;
        for (String videoEncoder : mAvailableVideoEncoders) {
            boolean hardware = videoEncoder.contains("video_enable_accelera=true");
            if (hardware) {
                continue;
            }
            if (videoEncoder.contains("video_type=video/bytevc1")) {
                hasVc1 = true;
            } else if (videoEncoder.contains("video_type=video/bytevc0")) {
                hasH264 = true;
            }
        }

        if (mConfig.getExtraParams().mPushBase.videoEncodePerfPrior && hasVc1) {
            return "video/bytevc1";
        } else if (hasH264) {
            return "video/bytevc0";
        }
        return null;
    }

    /**
     * Dispatches native encoder events by code. arg1, arg2 and arg3 mean different things per
     * case. Placing default before cases 17 and 33 does not affect matching.
     */
    void processEncodeEvent(int code, int arg1, long arg2, String arg3, Transport transport, TEBundle bundle) {
        switch (code) {
            case 14: // encoder error
                AVLog.logKibana(6, TAG, "Video Encoder Error: code " + arg1, null);
                mObjBundle.getStreamStatProxy().setEncoderErrorCode(false, arg1);
                break;

            case 31: // encoder report info
                mObjBundle.getStreamStatProxy().setEncoderReportInfo(false, arg3);
                break;

            case 5: // encode format changed
                onEncodeFormatChanged(arg1, arg2, arg3, transport, bundle);
                break;

            case 2: // encoder creation failed
                onEncoderCreateFailed(transport, bundle);
                break;

            case 16: // roi disabled
                AVLog.iow(TAG, (mPushBase.useHardwareEncode ? "Hardware" : "Software") + " roi is disabled, reason: " + arg1);
                // The flag is overwritten with the reported reason only while it is exactly 1, so
                // a second report does not replace the first reason.
                if (mPushBase.getRoiOn() == 1) {
                    mPushBase.setRoiOn(arg1);
                }
                break;

            case 18: // fps adjust
                // arg2 carries the real target fps and is narrowed to int here.
                onVideoEncodeFpsAdjust(arg1, (int) arg2);
                break;

            case 1: // encoder created
                onEncoderCreateSucceeded(arg1, arg2, arg3);
                break;

            default:
                break;

            case 17: // invalid frame size
                final String title = "Encode frame invalid(" + arg1 + "x" + arg2 + ") VS Encoder(" + mPushBase.getWidth() + "x" + mPushBase.getHeight() + ")";
                AVLog.logToIODevice2(5, TAG, title, null, 5 * 7, 1000);
                // Reports info 402 with the event code and the rejected frame width.
                mObjBundle.getObserverWrapper().onInfo(402, code, null, arg1);
                break;

            case 33: // first encoded frame
                mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstEncodedFrame, arg2);
                break;
        }
    }

    /**
     * Averages reported real target fps over windows of TIME_INTERVAL events and proposes a new
     * fps when the average departs far enough from the current one. It returns 0 for no change. It
     * stays idle when the threshold or the max-times value is not positive, or once
     * mMaxChangeEncodeFpsTimes changes have been made.
     */
    private static class EncodeFpsAdjustStrategy {
        private static final int TIME_INTERVAL = 5;
        private volatile int mVideoEncodeFpsAdjustEventCount = 0;
        private volatile int mVideoEncodeFpsCount = 0;
        private int mChangeEncodeFpsThreshold;
        private int mMaxChangeEncodeFpsTimes;
        /**
         * Number of fps changes returned so far. It is read by getChangeVideoFpsCount and caps
         * further adjustments.
         */
        private int mChangeVideoFpsCount = 0;

        private int getAdjustFps(int current, int currentRealTargetFps) {
            if (mChangeEncodeFpsThreshold > 0 && mMaxChangeEncodeFpsTimes > 0 && mChangeVideoFpsCount < mMaxChangeEncodeFpsTimes) {
                // During the first four slots, a sample outside 1..60 is neither summed nor
                // counted, so it does not advance the window.
                if (mVideoEncodeFpsAdjustEventCount < TIME_INTERVAL - 1) {
                    if (currentRealTargetFps > 0 && currentRealTargetFps <= 60) {
                        mVideoEncodeFpsCount += currentRealTargetFps;
                        ++mVideoEncodeFpsAdjustEventCount;
                    }
                } else if (mVideoEncodeFpsAdjustEventCount == TIME_INTERVAL - 1) {
                    if (currentRealTargetFps > 0 && currentRealTargetFps <= 60) {
                        mVideoEncodeFpsCount += currentRealTargetFps;
                        ++mVideoEncodeFpsAdjustEventCount;
                    }
                    currentRealTargetFps = mVideoEncodeFpsCount / TIME_INTERVAL;
                    mVideoEncodeFpsCount = 0;
                    mVideoEncodeFpsAdjustEventCount = 0;
                    if (currentRealTargetFps <= 0 || currentRealTargetFps > 60) {
                        return 0;
                    } else if (Math.abs(currentRealTargetFps - current) >= mChangeEncodeFpsThreshold) {
                        ++mChangeVideoFpsCount;
                        return currentRealTargetFps;
                    }
                }
            }
            return 0;
        }

        private EncodeFpsAdjustStrategy(int changeEncodeFpsThreshold, int maxChangeEncodeFpsTimes) {
            mChangeEncodeFpsThreshold = changeEncodeFpsThreshold;
            mMaxChangeEncodeFpsTimes = maxChangeEncodeFpsTimes;
        }
    }


    /**
     * The strategy is created on the first fps event from the thresholds in effect at that moment,
     * so later edits to those mPushBase fields are not picked up. Version 1 applies the averaged
     * fps, and version 2 passes the raw pair on. The adjustment log is uploaded for any nonzero
     * result while the update wrapper exists, whatever the version.
     */
    private void onVideoEncodeFpsAdjust(int fps, int realTargetFps) {
        if (mEncodeFpsAdjustStrategy == null) {
            mEncodeFpsAdjustStrategy = new EncodeFpsAdjustStrategy(mPushBase.changeEncodeFpsThreshold, mPushBase.maxChangeEncodeFpsTimes);
        }
        int adjustFps = mEncodeFpsAdjustStrategy.getAdjustFps(fps, realTargetFps);

        VeLiveParamsUpdateWrapper updateWrapper = (VeLiveParamsUpdateWrapper) mObjBundle.getParamsUpdateWrapper();
        if (adjustFps != 0 && updateWrapper != null) {
            if (mPushBase.changeEncodeFpsVersion == 1) {
                updateWrapper.changeVideoFps(adjustFps);
            } else if (mPushBase.changeEncodeFpsVersion == 2) {
                updateWrapper.updateVideoFpsFromStrategy(fps, realTargetFps);
            }
            mObjBundle.getStreamStatProxy().uploadVideoEncodeFpsAdjustLog(fps, adjustFps);
        }
    }

    /**
     * Does nothing until the media stream wrapper holds both an encode stream and its option
     * bundle.
     */
    private void onEncodeFormatChanged(int code, long v, String fps_res, Transport transport, TEBundle bundle) {
        VeLiveMediaStreamWrapper streamWrapper = mObjBundle.getMediaStreamWrapper();
        MediaEncodeStream encodeStream = streamWrapper != null ? streamWrapper.mMediaEncodeStream : null;
        TEBundle streamOpt = streamWrapper != null ? streamWrapper.mEncodeStreamOpt : null;
        if (null == encodeStream || null == streamOpt) {
            return;
        }
        switch (code) {
            // Bitrate codes record the new value in mPushBase and the option bundle. The cast to
            // int truncates any value beyond the int range.
            case 1:
            case 2:
                AVLog.ioi(TAG, "Video encode bitrate adjust from " + mPushBase.metaVideoBitrate + " to " + v);
                mObjBundle.getStreamStatProxy().reportBitrateAdjust(code, v, fps_res);
                mPushBase.metaVideoBitrate = (int) v;
                streamOpt.setLong("video_bitrate", mPushBase.metaVideoBitrate);
                break;

            // For example, "1280x720" gives index 4, width 1280 and height 720. A missing 'x' or a
            // null string throws inside the try, so nothing is applied. The encode stream is
            // updated first and the transport only when both transport and bundle are given, then
            // info 403 reports the new size.
            case 5: // resolution change, given as "WIDTHxHEIGHT"
                try {
                    int index = fps_res.indexOf('x');
                    int width = Integer.parseInt(fps_res.substring(0, index));
                    int height = Integer.parseInt(fps_res.substring(index + 1));
                    AVLog.ioi(TAG, "Video encode size change to " + fps_res);
                    streamOpt.setInt("video_width", width);
                    streamOpt.setInt("video_height", height);
                    encodeStream.setParameter(streamOpt);
                    if (null != transport && null != bundle) {
                        bundle.setInt("video_width", width);
                        bundle.setInt("video_height", height);
                        transport.setParameter(bundle);
                    }
                    mObjBundle.getObserverWrapper().onInfo(403, width, null, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Retries a failed encoder by stepping the profile down before giving up on that encoder. For
     * H.264, High goes to Main, any other non-Baseline profile goes to Baseline, and Baseline
     * blanks the failed type and reselects. For ByteVC1, any non-Main profile goes to Main, and
     * Main blanks the type and reselects. Without reselection, the same type is retried.
     */
    private void onEncoderCreateFailed(Transport transport, TEBundle bundle) {
        VeLiveMediaStreamWrapper streamWrapper = mObjBundle.getMediaStreamWrapper();
        MediaEncodeStream encodeStream = streamWrapper != null ? streamWrapper.mMediaEncodeStream : null;
        TEBundle streamOpt = streamWrapper != null ? streamWrapper.mEncodeStreamOpt : null;
        if (null == encodeStream || null == streamOpt) {
            AVLog.iow(TAG, "Opt is null and maybe encoder already release.");
            return;
        }
        // failEncoder and session start as the same video_type. Only session is replaced when a
        // new encoder is chosen, so the error message still names the encoder that failed.
        String failEncoder = streamOpt.getString("video_type");
        String session = streamOpt.getString("video_type");
        boolean hardEncoder = streamOpt.getBool("video_enable_accelera");
        int profileLevel = streamOpt.getInt("video_profileLevel");
        VeLivePusherDef.VeLiveVideoProfile videoProfile = mPushBase.videoProfile;
        AVLog.iow(TAG, "failed encoder:" + failEncoder + ", hardware " + hardEncoder + ", profile " + profileLevel);

        VeLivePusherDef.VeLiveVideoProfile newProfile = VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264Baseline;
        if (mPushBase.videoEncoder == VeLivePusherDef.VeLiveVideoCodec.VeLiveVideoCodecH264) {
            if (videoProfile == VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264Baseline) {
                disableVideoEncoder(session, hardEncoder);
                session = chooseVideoEncode();
                newProfile = mPushBase.videoProfile;
            } else if (videoProfile == VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264High) {
                newProfile = VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileH264Main;
            }
        } else {
            newProfile = VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileByteVC1Main;
            if (videoProfile == VeLivePusherDef.VeLiveVideoProfile.VeLiveVideoProfileByteVC1Main) {
                disableVideoEncoder(session, hardEncoder);
                session = chooseVideoEncode();
                newProfile = mPushBase.videoProfile;
            }
        }
        // An empty or null result means every candidate is gone. The stream status is set to the
        // encoder error and the observer is told, with no retry.
        if (TextUtils.isEmpty(session)) {
            String errorMsg = "Video encoder(" + failEncoder + ") created failed and no other encoder available.";
            AVLog.ioe(TAG, errorMsg);
            VeLivePusherDef.VeLivePusherErrorCode errorCode = VeLivePusherDef.VeLivePusherErrorCode.VeLivePusherVideoEncoderError;
            streamWrapper.setStatus(CommonStatus.GetErrorStatus(errorCode.value()));
            mObjBundle.getObserverWrapper().onError(errorCode.value(), 0, errorMsg, null);
            return;
        }
        mCurrentEncoder = session;
        mPushBase.videoProfile = newProfile;
        mCurrentProfileLevel = chooseVideoProfileLevel();

        boolean useHardwareEncoder = mPushBase.useHardwareEncode;
        AVLog.iow(TAG, "Video encoder switch to " + mCurrentEncoder + ", hardware " + useHardwareEncoder + ", profile " + mCurrentProfileLevel);
        // The option bundle is updated and reapplied to the encode stream. The transport bundle
        // mirrors the type, flag and level, and info 401 then reports the switch. OES is requested
        // only alongside hardware encoding.
        streamOpt.setString("video_type", mCurrentEncoder);
        streamOpt.setBool("oes_texture_frame", useHardwareEncoder && mPushBase.hwEncodeOes);
        streamOpt.setBool("video_enable_accelera", useHardwareEncoder);
        streamOpt.setInt("video_profileLevel", mCurrentProfileLevel);
        streamOpt.setBundle("roi_settings", mPushBase.getRoiSettings());
        encodeStream.setParameter(streamOpt);
        if (null != bundle) {
            bundle.setString("video_type", mCurrentEncoder);
            bundle.setBool("video_enable_accelera", useHardwareEncoder);
            bundle.setInt("video_profileLevel", mCurrentProfileLevel);
            if (null != transport) {
                transport.setParameter(bundle);
            }
        }
        mObjBundle.getObserverWrapper().onInfo(401, 0, mCurrentEncoder, useHardwareEncoder, mCurrentProfileLevel);
    }

    /**
     * Keeps the vsync name from the event, counts the creation and marks the push stream flag as
     * 1.
     */
    private void onEncoderCreateSucceeded(int first, long last, String vsync) {
        mVideoEncodeVsyncName = vsync;
        mCreateEncodeCount += 1;
        mObjBundle.getStreamStatProxy().setPushStreamFlag(1);
    }

    /**
     * The strategy JSON is first overlaid onto mPushBase, so any field it holds overrides the
     * configuration before the encoder is chosen. The profile level is read after selection
     * because a fallback may change the profile. The encoder choice is stored even when the bundle
     * is null.
     */
    void setupEncodeParameter(TEBundle bundle) {
        JSONObject strategy = StrategyCenter.fetchStrategy("live_stream_strategy_push_common");
        if (strategy != null) {
            try {
                TinyJson.fromJson(strategy, PushBase.class, mPushBase);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCurrentEncoder = chooseVideoEncode();
        mCurrentProfileLevel = chooseVideoProfileLevel();

        if (bundle != null) {
            bundle.setString("video_type", mCurrentEncoder);
            bundle.setBool("oes_texture_frame", mPushBase.useHardwareEncode && mPushBase.hwEncodeOes);
            bundle.setBool("video_enable_accelera", mPushBase.useHardwareEncode);
            bundle.setInt("video_width", mPushBase.getWidth());
            bundle.setInt("video_height", mPushBase.getHeight());
            bundle.setInt("video_profileLevel", mCurrentProfileLevel);
            bundle.setInt("video_fps", mPushBase.fps);
            bundle.setInt("video_gop", mPushBase.getVideoGop());
            bundle.setLong("video_bitrate", mPushBase.defaultBitrate);
            bundle.setInt("video_min_bitrate", mPushBase.minBitrate);
            bundle.setInt("video_max_bitrate", mPushBase.maxBitrate);
            bundle.setBool("enableBFrame", mPushBase.enableBFrame);
            bundle.setInt("video_enable_hard_enc_bframe", mPushBase.enableHardEncBFrame);
            bundle.setBundle("roi_settings", mPushBase.getRoiSettings());
            bundle.setInt("video_hard_enc_bitrate_mode", mPushBase.videoBitrateMode);
            bundle.setInt("configuration_type", 1);
            bundle.setBool("video_no_drop_frame", mPushBase.disableDropFrames);
            bundle.setBool("video_fix_hardware_enc_dts", mPushBase.fixHardwareEncodeDts);
            bundle.setInt("check_encode_fps_interval", mPushBase.checkEncodeFpsInterval);
            bundle.setInt("change_encode_fps_threshold", mPushBase.changeEncodeFpsThreshold);
            bundle.setInt("bytevc1_mosaic_issue_optimize_level", mPushBase.byteVC1MosaicIssueOptimizeLevel);
            bundle.setInt("frame_rate_mode", mPushBase.frameRateMode);
            bundle.setInt("software_encoder_min_max_bitrate_adjust", mPushBase.softwareEncoderMinMaxBitrateAdjust);
            bundle.setDouble("software_encoder_bitrate_ratio_max_to_default", mPushBase.softwareEncoderBitRateRatioMaxtoDefault);
            bundle.setDouble("software_encoder_bitrate_ratio_min_to_default", mPushBase.softwareEncoderBitRateRatioMintoDefault);
            bundle.setInt("bytevc1_preset", mPushBase.byteVC1Preset);
            bundle.setBool("video_mark_layered_bframe", mPushBase.markLayerBFrame);
            bundle.setBool("video_encode_perf_prior", mPushBase.videoEncodePerfPrior);
            bundle.setDouble("vfr_supported_ratio", mPushBase.vfrSupportedRatio);

            JSONObject videoEncoderStrategy = mPushBase.getCurrentVideoEncoderStrategy();
            if (videoEncoderStrategy != null) {
                bundle.setString("videoEncoderStrategy", videoEncoderStrategy.toString());
            }

            // A constant time-period GOP takes precedence, and the maximum GOP seconds are sent
            // only when it is off and positive.
            if (mPushBase.enableConstantTimePeriodGop) {
                bundle.setBool("video_const_time_period_gop", true);
            } else if (mPushBase.enableMaxTimePeriodGopSec > 0) {
                bundle.setDouble("video_gop_sec_max", mPushBase.enableMaxTimePeriodGopSec);
            }

            JSONObject cfg = mPushBase.hardwareEncodeQPCfg;
            // QP settings are sent only when enabled and a config object is present, serialized as
            // JSON text.
            if (mPushBase.enableHardwareQPSetting && null != cfg) {
                bundle.setString("video_qp_settings", cfg.toString());
            }
        }
    }

    /**
     * Copies the subset the transport needs. Before setupEncodeParameter has run, video_type is
     * written as null.
     */
    void setupTransportParameter(TEBundle bundle) {
        if (bundle != null) {
            bundle.setString("video_type", mCurrentEncoder);
            bundle.setBool("video_enable_accelera", mPushBase.useHardwareEncode);
            bundle.setInt("video_width", mPushBase.getWidth());
            bundle.setInt("video_height", mPushBase.getHeight());
            bundle.setInt("video_profileLevel", mCurrentProfileLevel);
            bundle.setInt("video_fps", mPushBase.fps);
            bundle.setInt("video_gop", mPushBase.getVideoGop());
        }
    }

    /**
     * A failing put is ignored, and whatever keys were added are still logged.
     */
    private void uploadVideoEncoderChangeLog(String oldEncoder, String newEncoder) {
        JSONObject map = new JSONObject();
        try {
            map.put("key", "Change videoEncoder");
            map.put("lastEncoder", oldEncoder);
            map.put("newEncoder", newEncoder);
        } catch (Exception e) {
        }
        AVLog.logKibana(4, "Change videoEncoder", map.toString(), null);
    }

    /**
     * Returns 0 before the first fps-adjust event creates the strategy.
     */
    int getChangeVideoFpsCount() {
        return mEncodeFpsAdjustStrategy != null ? mEncodeFpsAdjustStrategy.mChangeVideoFpsCount : 0;
    }
}
