/*
 * Defines the shared vocabulary of a live-stream pusher: enums for status, error codes, capture
 * types, codecs, profiles, audio formats and quality levels, plain configuration holders with
 * chainable setters, mix-layout classes and the listener and callback interfaces. Every fromValue
 * lookup on a valued enum goes through the reflective enumFromValue helper and falls back to a
 * default supplied by the caller. Resolution presets feed VeLiveVideoEncoderConfiguration, which
 * copies a preset's bitrates and fps unless the caller has already set them. The mix layouts and
 * the profile enums convert themselves into mixer description objects or plain ints through their
 * toAVF methods. The resolution presets are shared static instances whose fields cannot change,
 * and every other type keeps its state per object.
 */
package com.ss.avframework.live;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.avframework.mixer.AudioMixer;
import com.ss.avframework.mixer.VideoMixer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Serves only as a namespace: it has no instance state, and every member is either a static nested
 * type or the static enumFromValue helper.
 */
public class VeLivePusherDef {

    /**
     * Finds an enum constant by the result of its value() method, using reflection: the static
     * values() method supplies the constants, then value() is invoked on each and compared with
     * equals, so the boxed types must match. For example, VeLiveAudioSampleRate.fromValue(44100,
     * d) boxes 44100 to Integer, matches the fourth constant and returns
     * VeLiveAudioSampleRate44100, while 22050 matches nothing and returns d.
     */
    public static <E extends Enum, T> E enumFromValue(Class<E> enumType, T value, E def) {

        // Any reflective failure is swallowed and yields def. An enum with no declared value()
        // method, such as VeLivePusherStatus, throws NoSuchMethodException here, so a lookup on it
        // always returns the default.
        try {
            Method m = enumType.getDeclaredMethod("values");
            Method f = enumType.getDeclaredMethod("value");
            E[] list = (E[]) m.invoke(null);

            if (list != null) {
                for (E e : list) {
                    // A null value() result is skipped, and a null value argument never matches
                    // because equals is called on v rather than on value.
                    T v = (T) f.invoke(e);
                    if (v != null && v.equals(value)) {
                        // The first matching constant in declaration order wins, so if two
                        // constants shared a value, the earlier one would be returned.
                        return e;
                    }
                }
            }
        } catch (Exception e) {
        }

        return def;
    }

    /**
     * Read by VeLiveMixVideoLayout.toAVFMixDescription, where Fill and Hidden produce the same
     * mixer mode and Fit produces a different one.
     */
    public enum VeLivePusherRenderMode {
        VeLivePusherRenderModeFill,
        VeLivePusherRenderModeFit,
        VeLivePusherRenderModeHidden;
    }

    /**
     * Has no value() method, so enumFromValue cannot resolve it, and its constants are told apart
     * only by identity or ordinal.
     */
    public enum VeLivePusherStatus {
        VeLivePushStatusNone,
        VeLivePushStatusConnecting,
        VeLivePushStatusConnectSuccess,
        VeLivePushStatusReconnecting,
        VeLivePushStatusConnectStop,
        VeLivePushStatusConnectError,
        VeLivePushStatusDisconnected,
    }

    /**
     * A mutable holder with public fields and no methods, handed to
     * VeLivePusherStatisticsObserver.onStatistics.
     */
    public static class VeLivePusherStatistics {
        public int videoBitrate;
        public double encodeVideoBitrate;
        public double encodeAudioBitrate;
        public double transportVideoBitrate;
        public String codec;
        public int minVideoBitrate;
        public int maxVideoBitrate;
        public double captureFps;
        public double encodeFps;
        public double transportFps;
        public int fps;
        public int captureWidth;
        public int captureHeight;
        public int encodeWidth;
        public int encodeHeight;
        public String url;
    }

    /**
     * Each error maps to a fixed int: 0 for success, small negative numbers for specific failures,
     * and -100 for the generic error.
     */
    public enum VeLivePusherErrorCode {
        VeLivePusherSuccess(0),
        VeLivePusherInvalidLicense(-1),
        VeLivePusherInvalidParameter(-2),
        VeLivePusherVideoCaptureError(-3),
        VeLivePusherAudioCaptureError(-4),
        VeLivePusherVideoEncoderError(-5),
        VeLivePusherAudioEncoderError(-6),
        VeLivePusherTransportError(-7),
        VeLivePusherVideoEffectError(-8),
        VeLivePusherAudioDeviceError(-9),
        VeLivePusherLicenseUnsupportedH265(-10),
        VeLivePusherScreenCaptureNotSupportError(-11),
        VeLivePusherScreenCaptureStartError(-12),
        VeLivePusherScreenCaptureInterruptedError(-13),
        VeLivePusherError(-100);

        private final int mCode;

        VeLivePusherErrorCode(int code) {
            mCode = code;
        }

        /**
         * Resolves a raw code through enumFromValue: fromValue(-7, d) returns
         * VeLivePusherTransportError, while an unlisted code such as -50 returns d, which is null
         * if the caller passes null.
         */
        public static VeLivePusherErrorCode fromValue(int value, VeLivePusherErrorCode def) {
            return enumFromValue(VeLivePusherErrorCode.class, value, def);
        }

        public int value() {
            return mCode;
        }
    }

    /**
     * The logging settings are public fields. enableStdout, enableLogFile and enableThreadLoop use
     * int values as on/off switches and default to stdout off, file logging on and the writer
     * thread on.
     */
    public static class VeLivePusherLogConfig {
        public int enableStdout = 0;
        public String logPath = "";
        public int enableLogFile = 1;

        /**
         * The default of 4 equals VeLivePusherLogLevel.VeLiveLogLevelInfo.value(), so
         * VeLivePusherLogLevel.fromValue on this default yields the Info level.
         */
        public int logLevel = 4;  // 日志等级
        public int singleLogSizeM = 2; // 单个日志文件大小 (单位 M)
        public int maxLogSizeM = 100; // 日志总大小, (单位 M)
        /**
         * 86400 seconds per day times 7 gives 604800 seconds, a seven-day expiry; the L suffix
         * makes the product a long.
         */
        public long logExpireTimeS = 86400L * 7; // 日志过期时间 (秒)
        public int enableThreadLoop = 1;   // 是否开启写日志线程

        /**
         * 2 * 60000 ms is 120000 ms, or two minutes between uploads.
         */
        public long intervalMs = 2 * 60000; // 日志上传间隔时间
        public String queryUrl = "";        // 日志上传 请求地址
        public String device_id = "";       // 设备唯一标识

        public int httpTimeoutMS = 0;                // http请求超时时间
        public int httpUploadFileTimeoutMS = 0;      // 上传文件请求超时时间
    }

    public enum VeLivePixelFormat {
        VeLivePixelFormatUnknown,
        VeLivePixelFormatI420,
        VeLivePixelFormatNV12,
        VeLivePixelFormatNV21,
        VeLivePixelFormat2DTexture,
        VeLivePixelFormatOesTexture
    }

    public enum VeLiveOrientation {
        VeLiveOrientationLandscape,
        VeLiveOrientationPortrait,
    }

    /**
     * An immutable preset that bundles a frame size with the fps and three bitrates the encoder
     * configuration adopts by default. The constructor is private, so outside code gets presets
     * only from the static constants or through ResolutionExt, which can reach the constructor
     * because it is nested in the same top-level class.
     */
    public static class VeLiveVideoResolution {
        /**
         * Arguments are width, height, fps, default bitrate, minimum bitrate and maximum bitrate;
         * width is the shorter side in every preset. For 720P this is 720x1280 at 15 fps with
         * bitrates 1200, 800 and 1900, the same values VeLiveVideoEncoderConfiguration starts
         * from.
         */
        public static final VeLiveVideoResolution VeLiveVideoResolution360P = new VeLiveVideoResolution(360, 640, 15, 500, 250, 800);
        public static final VeLiveVideoResolution VeLiveVideoResolution480P = new VeLiveVideoResolution(480, 864, 15, 800, 320, 1266);
        public static final VeLiveVideoResolution VeLiveVideoResolution540P = new VeLiveVideoResolution(540, 960, 15, 1000, 500, 1520);
        public static final VeLiveVideoResolution VeLiveVideoResolution720P = new VeLiveVideoResolution(720, 1280, 15, 1200, 800, 1900);
        public static final VeLiveVideoResolution VeLiveVideoResolution1080P = new VeLiveVideoResolution(1080, 1920, 20, 2500, 1000, 3800);

        private final int width;
        private final int height;
        private final int fps;
        /**
         * fps and the three bitrates have no getters.
         * VeLiveVideoEncoderConfiguration.setResolution reads these private fields directly, which
         * Java allows because both classes are nested in VeLivePusherDef.
         */
        private final int defaultBitrate;
        private final int minBitrate;
        private final int maxBitrate;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public String toString() {
            return "VeLiveVideoResolution{" +
                    "width=" + width +
                    ", height=" + height +
                    ", fps=" + fps +
                    ", defaultBitrate=" + defaultBitrate +
                    ", minBitrate=" + minBitrate +
                    ", maxBitrate=" + maxBitrate +
                    '}';
        }

        private VeLiveVideoResolution(int width, int height, int fps, int defaultBitrate, int minBitrate, int maxBitrate) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.defaultBitrate = defaultBitrate;
            this.minBitrate = minBitrate;
            this.maxBitrate = maxBitrate;
        }
    }

    /**
     * Chainable audio encoder settings: each setter stores its argument as given, without a null
     * check, and returns this so calls can be strung together. The defaults are bitrate 64, 44100
     * Hz, stereo and the AAC LC profile.
     */
    public static class VeLiveAudioEncoderConfiguration {
        protected int bitrate = 64;
        protected VeLiveAudioSampleRate sampleRate = VeLiveAudioSampleRate.VeLiveAudioSampleRate44100;
        protected VeLiveAudioChannel channel = VeLiveAudioChannel.VeLiveAudioChannelStereo;
        protected VeLiveAudioProfile profile = VeLiveAudioProfile.VeLiveAudioAACProfileLC;

        public int getBitrate() {
            return bitrate;
        }

        public VeLiveAudioChannel getChannel() {
            return channel;
        }

        public VeLiveAudioProfile getProfile() {
            return profile;
        }

        public VeLiveAudioSampleRate getSampleRate() {
            return sampleRate;
        }

        public VeLiveAudioEncoderConfiguration setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public VeLiveAudioEncoderConfiguration setChannel(VeLiveAudioChannel channel) {
            this.channel = channel;
            return this;
        }

        public VeLiveAudioEncoderConfiguration setProfile(VeLiveAudioProfile profile) {
            this.profile = profile;
            return this;
        }

        public VeLiveAudioEncoderConfiguration setSampleRate(VeLiveAudioSampleRate sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        public String toString() {
            return "VeLiveAudioEncoderConfiguration{" +
                    "bitrate=" + bitrate +
                    ", sampleRate=" + sampleRate +
                    ", channel=" + channel +
                    ", profile=" + profile +
                    '}';
        }
    }

    /**
     * Video encoder settings whose bitrate, minimum bitrate, maximum bitrate and fps come either
     * from the caller or from the chosen resolution preset. The initial values match the 720P
     * preset, so a new object already agrees with its default resolution.
     */
    public static class VeLiveVideoEncoderConfiguration {
        protected VeLiveVideoResolution resolution = VeLiveVideoResolution.VeLiveVideoResolution720P;
        protected int bitrate = 1200;
        protected int minBitrate = 800;
        protected int maxBitrate = 1900;
        protected int fps = 15;
        /**
         * Records which values the caller set explicitly: index 0 is bitrate, 1 is minimum
         * bitrate, 2 is maximum bitrate and 3 is fps. Flags are only ever set to true and never
         * cleared, so an explicit value survives every later setResolution call.
         */
        private boolean[] set = new boolean[4];
        protected VeLiveVideoCodec codec = VeLiveVideoCodec.VeLiveVideoCodecH264;
        protected int gopSize = 2;
        protected boolean enableBFrame = false;
        protected boolean enableAccelerate = true;

        public int getBitrate() {
            return bitrate;
        }

        public VeLiveVideoCodec getCodec() {
            return codec;
        }

        public int getFps() {
            return fps;
        }

        public int getGopSize() {
            return gopSize;
        }

        public int getMaxBitrate() {
            return maxBitrate;
        }

        public int getMinBitrate() {
            return minBitrate;
        }

        public VeLiveVideoResolution getResolution() {
            return resolution;
        }

        public boolean isEnableAccelerate() {
            return enableAccelerate;
        }

        public boolean isEnableBFrame() {
            return enableBFrame;
        }

        public VeLiveVideoEncoderConfiguration setBitrate(int bitrate) {
            // Setting this flag means setResolution leaves the bitrate alone, so the explicit
            // bitrate wins whether it is set before or after setResolution.
            set[0] = true;
            this.bitrate = bitrate;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setCodec(VeLiveVideoCodec codec) {
            this.codec = codec;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setEnableAccelerate(boolean enableAccelerate) {
            this.enableAccelerate = enableAccelerate;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setEnableBFrame(boolean enableBFrame) {
            this.enableBFrame = enableBFrame;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setFps(int fps) {
            // Index 3 is the fps slot that setResolution checks before copying the preset's fps.
            set[3] = true;
            this.fps = fps;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setGopSize(int gopSize) {
            this.gopSize = gopSize;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setMaxBitrate(int maxBitrate) {
            set[2] = true;
            this.maxBitrate = maxBitrate;
            return this;
        }

        public VeLiveVideoEncoderConfiguration setMinBitrate(int minBitrate) {
            set[1] = true;
            this.minBitrate = minBitrate;
            return this;
        }

        /**
         * A null preset changes nothing. Otherwise, each of the four values not yet set explicitly
         * is copied from the preset, and codec, GOP size and the two switches are left as they
         * are. For example, after setBitrate(3000), setResolution(VeLiveVideoResolution1080P)
         * keeps bitrate 3000 but takes minimum 1000, maximum 3800 and fps 20.
         */
        public VeLiveVideoEncoderConfiguration setResolution(VeLiveVideoResolution resolution) {
            if (resolution != null) {
                this.resolution = resolution;
                if (!set[0]) {
                    bitrate = resolution.defaultBitrate;
                }
                if (!set[1]) {
                    minBitrate = resolution.minBitrate;
                }
                if (!set[2]) {
                    maxBitrate = resolution.maxBitrate;
                }
                if (!set[3]) {
                    fps = resolution.fps;
                }
            }
            return this;
        }

        @Override
        public String toString() {
            // Includes the set flags, printed for example as [true, false, false, false] after
            // only setBitrate, which shows which values came from the caller and which from the
            // preset.
            return "VeLiveVideoEncoderConfiguration{" +
                    "resolution=" + resolution +
                    ", bitrate=" + bitrate +
                    ", minBitrate=" + minBitrate +
                    ", maxBitrate=" + maxBitrate +
                    ", fps=" + fps +
                    ", set=" + Arrays.toString(set) +
                    ", codec=" + codec +
                    ", gopSize=" + gopSize +
                    ", enableBFrame=" + enableBFrame +
                    ", enableAccelerate=" + enableAccelerate +
                    '}';
        }

        /**
         * Provides custom presets: its public constructor forwards to the private
         * VeLiveVideoResolution constructor, and an instance can be passed to setResolution like
         * any built-in preset.
         */
        public static class ResolutionExt extends VeLiveVideoResolution {
            public ResolutionExt(int width, int height, int fps, int defaultBitrate, int minBitrate, int maxBitrate) {
                super(width, height, fps, defaultBitrate, minBitrate, maxBitrate);
            }
        }
    }

    /**
     * Each constant stores its angle in degrees. fromValue(90, d) returns VeLiveVideoRotation90,
     * and any other angle, such as -90 or 360, returns d.
     */
    public enum VeLiveVideoRotation {
        VeLiveVideoRotation0(0),
        VeLiveVideoRotation90(90),
        VeLiveVideoRotation180(180),
        VeLiveVideoRotation270(270);

        private final int mDegree;

        VeLiveVideoRotation(int degree) {
            mDegree = degree;
        }

        public static VeLiveVideoRotation fromValue(int value, VeLiveVideoRotation def) {
            return enumFromValue(VeLiveVideoRotation.class, value, def);
        }

        public int value() {
            return mDegree;
        }
    }

    /**
     * Has the same sample-rate and channel defaults as VeLiveAudioEncoderConfiguration but is a
     * separate object, so changing one does not change the other.
     */
    public static class VeLiveAudioCaptureConfiguration {
        protected VeLiveAudioSampleRate sampleRate = VeLiveAudioSampleRate.VeLiveAudioSampleRate44100;
        protected VeLiveAudioChannel channel = VeLiveAudioChannel.VeLiveAudioChannelStereo;

        public VeLiveAudioChannel getChannel() {
            return channel;
        }

        public VeLiveAudioSampleRate getSampleRate() {
            return sampleRate;
        }

        public VeLiveAudioCaptureConfiguration setChannel(VeLiveAudioChannel channel) {
            this.channel = channel;
            return this;
        }

        public VeLiveAudioCaptureConfiguration setSampleRate(VeLiveAudioSampleRate sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        public String toString() {
            return "VeLiveAudioCaptureConfiguration{" +
                    "sampleRate=" + sampleRate +
                    ", channel=" + channel +
                    '}';
        }
    }

    /**
     * The defaults of 720x1280 at 15 fps match the width, height and fps of the 720P preset; the
     * setters accept any int as given.
     */
    public static class VeLiveVideoCaptureConfiguration {
        protected int width = 720;
        protected int height = 1280;
        protected int fps = 15;

        public int getFps() {
            return fps;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public VeLiveVideoCaptureConfiguration setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public VeLiveVideoCaptureConfiguration setHeight(int height) {
            this.height = height;
            return this;
        }

        public VeLiveVideoCaptureConfiguration setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public String toString() {
            return "VeLiveVideoCaptureConfiguration{" +
                    "width=" + width +
                    ", height=" + height +
                    ", fps=" + fps +
                    '}';
        }
    }

    /**
     * A bit mask of video frame stages, with capture as bit 1 and pre-encode as bit 2; their OR,
     * 3, selects both.
     */
    public static class VeLiveVideoFrameSource {
        public static final int VeLiveVideoFrameSourceCapture = 1;
        public static final int VeLiveVideoFrameSourcePreEncode = 2;

        public VeLiveVideoFrameSource(int source) {
            mSource = source;
        }

        private final int mSource;

        /**
         * Returns true only when every bit of source is present in the mask. With mask 3,
         * contains(2) is true; with mask 1, contains(3) is false because bit 2 is missing;
         * contains(0) is true for any mask.
         */
        public boolean contains(int source) {
            return (mSource & source) == source;
        }
    }

    /**
     * Uses the same bit values and contains rule as VeLiveVideoFrameSource, applied to audio frame
     * stages.
     */
    public static class VeLiveAudioFrameSource {
        public static final int VeLiveAudioFrameSourceCapture = 1;
        public static final int VeLiveAudioFrameSourcePreEncode = 2;

        public VeLiveAudioFrameSource(int source) {
            mSource = source;
        }

        private final int mSource;

        public boolean contains(int source) {
            return (mSource & source) == source;
        }
    }

    public enum VeLiveAudioBufferType {
        VeLiveAudioBufferTypeUnknown,
        VeLiveAudioBufferTypeByteBuffer
    }

    /**
     * value() is the channel count, 1 or 2; fromValue(2, d) returns stereo, and any other count
     * returns d.
     */
    public enum VeLiveAudioChannel {
        VeLiveAudioChannelMono(1),
        VeLiveAudioChannelStereo(2);

        private final int channel;

        VeLiveAudioChannel(int channel) {
            this.channel = channel;
        }

        public static VeLiveAudioChannel fromValue(int value, VeLiveAudioChannel def) {
            return enumFromValue(VeLiveAudioChannel.class, value, def);
        }

        public int value() {
            return channel;
        }
    }

    /**
     * value() is the rate in hertz. Only the five listed rates resolve, so 11025 falls back to the
     * caller's default.
     */
    public enum VeLiveAudioSampleRate {
        VeLiveAudioSampleRate8000(8000),
        VeLiveAudioSampleRate16000(16000),
        VeLiveAudioSampleRate32000(32000),
        VeLiveAudioSampleRate44100(44100),
        VeLiveAudioSampleRate48000(48000);

        private final int sampleRate;

        VeLiveAudioSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public static VeLiveAudioSampleRate fromValue(int value, VeLiveAudioSampleRate def) {
            return enumFromValue(VeLiveAudioSampleRate.class, value, def);
        }

        public int value() {
            return sampleRate;
        }
    }

    /**
     * Only a 16-bit depth is defined, so fromValue returns VeLiveAudioBitDepth16 for 16 and the
     * caller's default for anything else, such as 24 or 32.
     */
    public enum VeLiveAudioBitDepth {
        VeLiveAudioBitDepth16(16);

        private final int bitDepth;

        VeLiveAudioBitDepth(int bitDepth) {
            this.bitDepth = bitDepth;
        }

        public static VeLiveAudioBitDepth fromValue(int value, VeLiveAudioBitDepth def) {
            return enumFromValue(VeLiveAudioBitDepth.class, value, def);
        }

        public int value() {
            return bitDepth;
        }
    }

     public enum VeLiveAudioProfile {
        VeLiveAudioAACProfileLC,
        VeLiveAudioAACProfileHEv1,
        VeLiveAudioAACProfileHEv2;

        /**
         * Maps LC to 1, HEv1 to 3 and HEv2 to 4; the default branch returns -1 and is reached only
         * by a constant without its own case.
         */
        public int toAVFAudioProfile() {
            switch (this) {
                case VeLiveAudioAACProfileLC:
                    return 1;
                case VeLiveAudioAACProfileHEv1:
                    return 3;
                case VeLiveAudioAACProfileHEv2:
                    return 4;
                default:
                    return -1;
            }
        }
    }

    public enum VeLiveAudioCodec {
        VeLiveAudioCodecFdkAAC,
        VeLiveAudioCodecMediaCodecAAC,
        VeLiveAudioCodecFFmpegAAC,
    }

    public enum VeLiveAudioCaptureType {
        VeLiveAudioCaptureMicrophone,
        VeLiveAudioCaptureVoiceCommunication,
        VeLiveAudioCaptureExternal,
        VeLiveAudioCaptureMuteFrame;

        /**
         * True for the microphone and voice-communication types only; External and MuteFrame
         * return false.
         */
        public boolean isMicrophoneCapture() {
            return this == VeLiveAudioCaptureMicrophone || this == VeLiveAudioCaptureVoiceCommunication;
        }
    }

    public enum VeLiveVideoCaptureType {
        VeLiveVideoCaptureFrontCamera,
        VeLiveVideoCaptureBackCamera,
        VeLiveVideoCaptureScreen,
        VeLiveVideoCaptureExternal,
        VeLiveVideoCaptureCustomImage,
        VeLiveVideoCaptureLastFrame,
        VeLiveVideoCaptureDummyFrame,
        ;

        /**
         * True for the front and back cameras; screen, external and the three still-image types
         * return false.
         */
        public boolean isCameraCapture() {
            return this == VeLiveVideoCaptureBackCamera || this == VeLiveVideoCaptureFrontCamera;
        }

        /**
         * Groups custom image, last frame and dummy frame. Screen and external capture belong to
         * neither this group nor the camera group, so both checks return false for them.
         */
        public boolean isStaticImageCapture() {
            return this == VeLiveVideoCaptureCustomImage
                    || this == VeLiveVideoCaptureLastFrame
                    || this == VeLiveVideoCaptureDummyFrame;
        }
    }

    /**
     * getName returns the lowercase string given to each constant, which differs from the text of
     * name() and toString().
     */
    public enum VeLiveVideoCodec {
        VeLiveVideoCodecH264("h264"),
        VeLiveVideoCodecByteVC1("bytevc1");

        private final String mName;

        VeLiveVideoCodec(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    public enum VeLiveVideoProfile {
        VeLiveVideoProfileUnknown,
        VeLiveVideoProfileH264Baseline,
        VeLiveVideoProfileH264Main,
        VeLiveVideoProfileH264High,
        VeLiveVideoProfileByteVC1Main;

        /**
         * Maps H264 Baseline, Main and High to 1, 2 and 3, and VeLiveVideoProfileByteVC1Main to 4;
         * VeLiveVideoProfileUnknown has no case and falls through to the default of -1.
         */
        public int toAVFVideoProfile() {
            switch (this) {
                case VeLiveVideoProfileH264Baseline:
                    return 1;
                case VeLiveVideoProfileH264Main:
                    return 2;
                case VeLiveVideoProfileH264High:
                    return 3;
                case VeLiveVideoProfileByteVC1Main:
                    return 4;
                default:
                    return -1;
            }
        }
    }

    public enum VeLiveAudioMixType {
        VeLiveAudioMixPush,            // 将播放画面声音伴奏与推流语音混音
        VeLiveAudioMixPlayAndPush      // 混音的同时播放音频
    }

    public enum VeLiveFirstFrameType {
        VeLiveFirstCaptureFrame,
        VeLiveFirstRenderFrame,      // 渲染到屏幕的首帧
        VeLiveFirstEncodedFrame,     // 编码的首帧
        VeLiveFirstSendFrame,        // 发送到服务器的首帧
    }

    public enum VeLiveNetworkQuality {
        VeLiveNetworkQualityUnknown,    //网络状态未知
        VeLiveNetworkQualityBad,        //较差
        VeLiveNetworkQualityPoor,       //一般
        VeLiveNetworkQualityGood,       //好
    }

    public enum VeLiveVideoFluencyLevel {
       VeLiveVideoFluencyLevelSmooth,     // 视频推流流畅
       VeLiveVideoFluencyLevelSluggish,   // 视频推流不流畅
       VeLiveVideoFluencyLevelBlocked,   // 视频推流卡顿
    }

    public enum VeLiveAudioPowerLevel {
        VeLiveAudioPowerLevelSilent,   //无声
        VeLiveAudioPowerLevelQuiet,    //非常安静
        VeLiveAudioPowerLevelLight,    //安静
        VeLiveAudioPowerLevelNormal,   //一般
        VeLiveAudioPowerLevelLoud,     //吵
        VeLiveAudioPowerLevelNoise,    //噪声
    }

    public enum VeLiveVideoEffectLicenseType {
        //离线lice文件模式
        VeLiveVideoEffectLicenseTypeOffLine,
        // 在线模式
        VeLiveVideoEffectLicenseTypeOnLine,
    }

    public interface VeLiveVideoEffectCallback {
        void onResult(int errorCode, String errorMsg);
    }

    /**
     * onStatistics receives the VeLivePusherStatistics holder, while onLogMonitor receives its
     * data as an org.json JSONObject.
     */
    public interface VeLivePusherStatisticsObserver {
        void onStatistics(VeLivePusherStatistics statistics);
        void onLogMonitor(JSONObject log);
    }

    // 特效句柄的回调函数
    public interface VeLiveVideoEffectHandleCallback {
        void onEffectHandle(Object effectHandle);
    }

    public interface VeLiveVideoFrameListener {
        @NonNull
        VeLiveVideoFrameSource getObservedVideoFrameSource();
        void onCaptureVideoFrame(VeLiveVideoFrame videoFrame);
        void onPreEncodeVideoFrame(VeLiveVideoFrame videoFrame);
    }

    public enum VeLiveVideoBufferType {
        VeLiveVideoBufferTypeUnknown,
        VeLiveVideoBufferTypeTexture,
        VeLiveVideoBufferTypeByteBuffer,
        VeLiveVideoBufferTypeByteArray
    }

    public interface VeLiveVideoFrameFilter {
        int onVideoProcess(VeLiveVideoFrame pushFrame, VeLiveVideoFrame outputFrame);
    }

    public interface VeLiveAudioFrameFilter {
        int onAudioProcess(VeLiveAudioFrame pushFrame, VeLiveAudioFrame outputFrame);
    }

    public interface VeLiveAudioFrameListener {

        @NonNull
        VeLiveAudioFrameSource getObservedAudioFrameSource();

        void onCaptureAudioFrame(VeLiveAudioFrame audioFrame);
        void onPreEncodeAudioFrame(VeLiveAudioFrame audioFrame);
    }

    /**
     * Describes a mixed output. Both lists are final, so callers add or remove layouts in place
     * rather than replacing the lists. backgroundColor is a hex string that toAVFBackgroundColor
     * turns into an int, and the default "#000000" parses to 0.
     */
    public static class VeLiveStreamMixDescription {
        public final ArrayList<VeLiveMixVideoLayout> mixVideoStreams = new ArrayList<>();
        public final ArrayList<VeLiveMixAudioLayout> mixAudioStreams = new ArrayList<>();
        public String backgroundColor = "#000000";

        // Parses "#RRGGBB"-style hex into an int; returns null when the format is invalid.
        public static Integer toAVFBackgroundColor(String backgroundColor) {
            // Each hex digit shifts the running value left by 4 bits and adds the digit, so
            // "#1A2B3C" builds 0x1, 0x1A, 0x1A2 and so on up to 0x1A2B3C, which is 1715004.
            // Upper-case and lower-case letters are both accepted.
            int color = 0;
            if (backgroundColor.charAt(0) != '#') {
                return null;
            }
            // The number of digits is not checked: "#FFF" yields 4095, "#80FF0000" fills all 32
            // bits and comes out negative, and a lone "#" yields 0.
            for (int i = 1; i < backgroundColor.length(); ++i) {
                char c = backgroundColor.charAt(i);
                int t;
                if (c >= '0' && c <= '9') {
                    t = c - '0';
                } else if (c >= 'A' && c <= 'F') {
                    t = 10 + (c - 'A');
                } else if (c >= 'a' && c <= 'f') {
                    t = 10 + (c - 'a');
                } else {
                    // Any character outside 0-9, A-F and a-f, including a second '#', ends the
                    // parse with null, so callers must not unbox the result without checking it.
                    return null;
                }
                color = (color << 4) + t;
            }
            return color;
        }
    }

    public enum VeLiveVideoMirrorType {
        VeLiveVideoMirrorCapture,
        VeLiveVideoMirrorPreview,
        VeLiveVideoMirrorPushStream,
    }

    /**
     * Places one stream in the mix as a position plus a size. The defaults are position 0,0, size
     * 1x1, alpha 1 and z-order 0, with streamId at -1 until assigned.
     */
    public static class VeLiveMixVideoLayout {
        public int streamId = -1;
        public float x = 0.0f;
        public float y = 0.0f;
        public float width = 1.0f;
        public float height = 1.0f;
        public float alpha = 1.0f;
        public int zOrder = 0;

        public VeLivePusherRenderMode renderMode = VeLivePusherRenderMode.VeLivePusherRenderModeFill;
        public boolean enableAlpha = true;

        /**
         * Converts the position-plus-size form into edges: x 0.5, y 0.25, width 0.5, height 0.5
         * become left 0.5, top 0.25, right 1.0 and bottom 0.75. streamId is not carried into the
         * description.
         */
        public VideoMixer.VideoMixerDescription toAVFMixDescription() {
            VideoMixer.VideoMixerDescription description = new VideoMixer.VideoMixerDescription();
            description.left = x;
            description.top = y;
            description.right = x + width;
            description.bottom = y + height;
            description.zOrder = zOrder;
            description.alpha = alpha;
            // Alpha mode is switched on when alpha differs from 1.0 by more than 1e-6 or when
            // enableAlpha is true, and because enableAlpha defaults to true, a default layout
            // switches it on. setEnableAlphaMode(false) is never called, so otherwise the
            // description keeps its own default.
            if (Math.abs(description.alpha - 1.0f) > 1e-6 || enableAlpha) {
                description.setEnableAlphaMode(true);
            }
            // Fill and Hidden both use mode 2 and Fit uses mode 1; a null renderMode makes this
            // switch throw NullPointerException.
            switch (renderMode) {
                case VeLivePusherRenderModeHidden:
                case VeLivePusherRenderModeFill:
                    description.setMode(2);
                    break;
                case VeLivePusherRenderModeFit:
                    description.setMode(1);
                    break;
            }
            return description;
        }

        /**
         * Copies every layout field from description except streamId, so this object keeps its
         * stream identity; passing this object itself returns at once.
         */
        public void update(VeLiveMixVideoLayout description) {
            if (description == this) {
                return;
            }
            x = description.x;
            y = description.y;
            width = description.width;
            height = description.height;
            alpha = description.alpha;
            zOrder = description.zOrder;
            enableAlpha = description.enableAlpha;
            renderMode = description.renderMode;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format("streamId %d, left %.2f, top %.2f, width %.2f, height %.2f, alpha %.2f, z-order %d, " +
                            "enableAlpha %b.",
                    streamId, x, y, width, height, alpha, zOrder, enableAlpha);
        }
    }

    /**
     * Holds the volume of one stream in the mix; toAVFMixDescription passes it to the mixer as
     * volumeCoeff.
     */
    public static class VeLiveMixAudioLayout {
        public int streamId = -1;
        public float volume = 1.0f;

        public AudioMixer.AudioMixerDescription toAVFMixDescription() {
            AudioMixer.AudioMixerDescription description = new AudioMixer.AudioMixerDescription();
            description.volumeCoeff = volume;
            return description;
        }

        /**
         * Copies only the volume, and does so through setAudioMixVolume so that it is clamped;
         * streamId stays unchanged.
         */
        public void update(VeLiveMixAudioLayout description) {
            if (description == this) {
                return;
            }
            setAudioMixVolume(description.volume);
        }

        /**
         * Clamps the volume to the range 0 to 4: -0.5 becomes 0, 5.0 becomes 4, and 2.5 is stored
         * unchanged.
         */
        public void setAudioMixVolume(float volume) {
            if (volume < 0.0f) {
                volume = 0;
            }
            if (volume > 4.f) {
                volume = 4.f;
            }
            this.volume = volume;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            return String.format("streamId %d, volume %.2f.",
                    streamId, volume);
        }
    }

    /**
     * value() gives each level's number, from Verbose at 2 through Error at 6 and then None at 8;
     * fromValue(7, d) finds nothing and returns d.
     */
    public enum VeLivePusherLogLevel {
        VeLiveLogLevelVerbose(2),
        VeLiveLogLevelDebug(3),
        VeLiveLogLevelInfo(4),
        VeLiveLogLevelWarn(5),
        VeLiveLogLevelError(6),
        VeLiveLogLevelNone(8);

        private final int avLogLevel;

        VeLivePusherLogLevel(int level){
            avLogLevel = level;
        }

        public static VeLivePusherLogLevel fromValue(int value, VeLivePusherLogLevel def) {
            return enumFromValue(VeLivePusherLogLevel.class, value, def);
        }

        public int value() {
            return avLogLevel;
        }
    }

    /**
     * Effect license settings that can be built only through the two create factories, because the
     * constructor is private and there are no setters, so an object cannot change once returned.
     * The offline form fills type and path, the online form fills type, key, secret and url, and
     * the unused fields stay null.
     */
    public static class VeLiveVideoEffectLicenseConfiguration {
        private VeLiveVideoEffectLicenseType type;
        private String key; // 在线方式需传入
        private String url; // 在线方式需传入
        private String secret; // 在线方式需传入
        private String path;
        /**
         * Cached toString text, filled in by each factory as its final step.
         */
        private String mToString;

        private VeLiveVideoEffectLicenseConfiguration() {
        }

        public static VeLiveVideoEffectLicenseConfiguration create(String path) {
            VeLiveVideoEffectLicenseConfiguration configuration = new VeLiveVideoEffectLicenseConfiguration();
            configuration.type = VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOffLine;
            configuration.path = path;
            // toString runs while mToString is still null, so it builds the text from the fields
            // assigned above, and storing it here makes later toString calls return this cached
            // text. This must remain the last assignment, or the cached text would miss later
            // fields.
            configuration.mToString = configuration.toString();
            return configuration;
        }

        public static VeLiveVideoEffectLicenseConfiguration create(String key, String secret, String url) {
            VeLiveVideoEffectLicenseConfiguration configuration = new VeLiveVideoEffectLicenseConfiguration();
            configuration.type = VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOnLine;
            configuration.key = key;
            configuration.secret = secret;
            configuration.url = url;
            configuration.mToString = configuration.toString();
            return configuration;
        }

        /**
         * The online form needs key, secret and url all to be non-empty, and the offline form
         * needs a non-empty path. TextUtils.isEmpty treats null and "" alike, so create("") and
         * create(null) are both invalid.
         */
        public boolean checkValid() {
            boolean isValid = false;
            if (type == VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOnLine) {
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(url)) {
                    isValid = false;
                } else {
                    isValid = true;
                }
            } else if (type == VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOffLine) {
                isValid = !TextUtils.isEmpty(path);
            }

            return isValid;
        }

        public String getKey() {
            return key;
        }

        public String getPath() {
            return path;
        }

        public String getSecret() {
            return secret;
        }

        public VeLiveVideoEffectLicenseType getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            if (mToString != null) {
                return mToString;
            }

            // Key and secret are reported only as empty or not empty, while url and path are
            // printed in full.
            return "type: " + type +
                    ", key: " + (TextUtils.isEmpty(key)?"empty": "not empty") +
                    ", secret: " + (TextUtils.isEmpty(secret)?"empty":"not empty") +
                    ", url: " + url +
                    ", path: " + path;
        }
    }

    public interface VeLiveMediaPlayerListener {
        String KEY_HAS_VIDEO_STREAM = "has_video_stream";
        String KEY_HAS_AUDIO_STREAM = "has_audio_stream";
        String KEY_DURATION = "duration";
        String KEY_VIDEO_WIDTH = "video_width";
        String KEY_VIDEO_HEIGHT = "video_height";

        void onStart(Bundle bundle);
        void onProgress(long pos);
        void onStop();
        /**
         * 错误的回调
         * @param error int 错误编号
         * @param info String 错误具体信息
         */
        void onError(int error, String info);
    }

    public interface VeLiveMediaPlayerFrameListener {
        void onVideoFrame(VeLiveVideoFrame videoFrame);
        void onAudioFrame(VeLiveAudioFrame audioFrame);
    }

    // 本地快照回调
    public interface VeLiveSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }

    // 本地录制文件录制回调
    public interface VeLiveFileRecordingListener {
        void onFileRecordingStarted();
        void onFileRecordingStopped();
        void onFileRecordingError(int errorCode, String error);
    }

    /**
     * Defaults are 360x640 at 15 fps with bitrate 2000. Only setFps bounds its argument; the other
     * setters store their arguments as given.
     */
    public static class VeLiveFileRecorderConfiguration {
        //文件录制的宽
        private int width = 360;
        //文件录制的高
        private int height = 640;
        //文件录制的fps
        private int fps = 15;
        //文件录制的bitrate
        private int bitrate = 2000;

        public int getBitrate() {
            return bitrate;
        }

        public int getFps() {
            return fps;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        /**
         * 设置文件录制码率
         */
        public VeLiveFileRecorderConfiguration setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /**
         * 设置文件录制帧率, 限制在 1 到 30 之间
         */
        public VeLiveFileRecorderConfiguration setFps(int fps) {
            // Clamps into the range 1 to 30: 60 becomes 30, 0 or any negative value becomes 1, and
            // 24 is kept.
            this.fps = Math.max(1, Math.min(30, fps));
            return this;
        }

        /**
         * 设置文件录制的高
         */
        public VeLiveFileRecorderConfiguration setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 设置文件的录制宽
         */
        public VeLiveFileRecorderConfiguration setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
