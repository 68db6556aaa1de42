// Stand-in for the Tencent TRTC SDK: constants and parameter/data classes of TRTCCloud.
// The constants' values are this stand-in's own (distinct numbers); TRTCAudioVolumeEvaluateParams and the
// constants from TRTC_APP_SCENE_VIDEOCALL on were added from the Kotlin caller
// com/torsavex/awesome/live/rtc/tencent/TRtcRoom.kt.
package com.tencent.trtc;

public class TRTCCloudDef {
    /**
     * This class has no fields here, while the SDK's audio frame carries the PCM data, sample
     * rate, channel count and timestamp.
     */
    public static class TRTCAudioFrame {
    }
    /** Volume evaluation settings: the interval in ms (TRtcRoom.enableAudioVolumeEvaluation). */
    public static class TRTCAudioVolumeEvaluateParams {
        public int interval;
    }
    public static class TRTCMixUser {
        public int height;
        public boolean pureAudio;
        public String userId;
        public int width;
        public int x;
        public int y;
        public int zOrder;
    }
    public static class TRTCNetworkQosParam {
        public int controlMode;
        public int preference;
    }
    public static class TRTCParams {
        public String businessInfo;
        public String privateMapKey;
        public int role;
        public int roomId;
        public int sdkAppId;
        public String strRoomId;
        public String streamId;
        public String userDefineRecordId;
        public String userSig;
        public String userId;
    }
    public static class TRTCQuality {
        public int quality;
        public String userId;
    }
    public static class TRTCRenderParams {
        public int fillMode;
        public int mirrorType;
        public int rotation;
    }
    public static class TRTCSpeedTestResult {
        public int availableDownBandwidth;
        public int availableUpBandwidth;
        public int downLostRate;
        public String errMsg;
        public String ip;
        public int rtt;
        public boolean success;
        public int upLostRate;
            public int quality;
    }
    public static class TRTCSwitchRoomConfig {
        public String privateMapKey;
        public int roomId;
        public String strRoomId;
        public String userSig;
    }
    public static class TRTCTranscodingConfig {
        public int appId;
        public int audioBitrate;
        public int audioChannels;
        public int audioSampleRate;
        public int bizId;
        public java.util.ArrayList<TRTCMixUser> mixUsers;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int videoHeight;
        public int videoWidth;
    }
    public static class TRTCVideoEncParam {
        public boolean enableAdjustRes;
        public int minVideoBitrate;
        public int videoFps;
        public int videoResolution;
        public int videoResolutionMode;
            public int videoBitrate;
    }
    /**
     * This frame has only a texture, a size and a timestamp, while the SDK's frame also has pixel
     * format, buffer type, byte data and rotation fields.
     */
    public static class TRTCVideoFrame {
        public TRTCTexture texture;
        public int width;
        public int height;
        public long timestamp;
    }
    public static class TRTCTexture {
        public int textureId;
        public javax.microedition.khronos.egl.EGLContext eglContext10;
        public android.opengl.EGLContext eglContext14;
    }
    public static final int TRTCVideoStreamTypeBig = 0;
    public static final int TRTCVideoStreamTypeSmall = 1;
    public static final int TRTCVideoStreamTypeSub = 2;
    public static class TRTCVolumeInfo {
        public java.lang.String userId;
        public int vad;
        public int volume;
    }
    public static final int TRTCAppSceneLIVE = 1;
    public static final int TRTCRoleAudience = 2;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 3;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 4;
    public static final int TRTC_GSENSOR_MODE_DISABLE = 5;
    public static final int TRTC_GSENSOR_MODE_UIFIXLAYOUT = 6;
    /**
     * In the SDK, quality runs from Excellent as 1 up to Down as 6, with a higher number meaning
     * worse. Here Excellent is 9 and Bad is 7, so comparing two qualities with less-than or
     * greater-than gives a different result than it would with the SDK.
     */
    public static final int TRTC_QUALITY_Bad = 7;
    public static final int TRTC_QUALITY_Down = 8;
    public static final int TRTC_QUALITY_Excellent = 9;
    public static final int TRTC_QUALITY_Vbad = 10;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 11;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 12;
    public static final int TRTC_VIDEO_ROTATION_0 = 13;
    public static final int TRTC_VIDEO_ROTATION_90 = 14;
    public static final int TRTCRoleAnchor = 15;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 16;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 17;
    public static final int TRTC_AUDIO_QUALITY_SPEECH = 18;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 19;
    public static final int TRTC_VIDEO_MIRROR_TYPE_AUTO = 20;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 21;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 22;
    public static final int TRTC_VIDEO_ROTATION_180 = 23;
    public static final int TRTC_VIDEO_ROTATION_270 = 24;
    /**
     * In the SDK these three stream types are 0, 1 and 2. Here they are 25 to 27, so they do not
     * equal TRTCVideoStreamTypeBig, Small and Sub above, which are 0 to 2.
     */
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 25;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 26;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 27;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 28;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 29;
}
