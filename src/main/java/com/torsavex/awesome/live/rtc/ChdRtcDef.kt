package com.torsavex.awesome.live.rtc

/**
 * Shared enums of the RTC engine layer (ChdRtcRoom, ChdRtcVideoView and the Tencent and Volcano
 * rooms); BeetleRTCRoomDef holds the same kinds for the layer above, which maps them one to one.
 */
object ChdRtcDef {

    /**
     * The RTC vendor; the int value is what the supplier attribute and configs carry.
     */
    enum class SupplierType(val value: Int) {
        SUPPLIER_TYPE_TENCENT(1),
        SUPPLIER_TYPE_VOLCANO(2)
    }

    enum class UserRoleType {
        ROLE_TYPE_ANCHOR,
        ROLE_TYPE_AUDIENCE
    }

    enum class VideoQosType {
        VIDEO_QOS_TYPE_SMOOTH,
        VIDEO_QOS_TYPE_CLEAR
    }

    /**
     * BIG is 0, SMALL is 1, SUB is 2.
     */
    enum class StreamType(val value: Int) {
        STREAM_TYPE_BIG(0),
        STREAM_TYPE_SMALL(1),
        STREAM_TYPE_SUB(2)
    }

    enum class VideoOrientationMode {
        MODE_PORTRAIT,
        MODE_LANDSCAPE
    }

    enum class RenderMode {
        FILL,
        FIT,
        SCALE
    }

    enum class RotationType {
        VIDEO_ROTATION_0,
        VIDEO_ROTATION_90,
        VIDEO_ROTATION_180,
        VIDEO_ROTATION_270
    }

    enum class MirrorType {
        MIRROR_TYPE_ENABLE,
        MIRROR_TYPE_DISABLE
    }

    enum class AudioQuality {
        AUDIO_QUALITY_SPEECH,
        AUDIO_QUALITY_MUSIC
    }

    /**
     * 0 is unknown, 1 the best, up to 6 for no connection.
     */
    enum class NetworkQuality(val value: Int) {
        NETWORK_QUALITY_UNKNOWN(0x00),
        NETWORK_QUALITY_EXCELLENT(0x01),
        NETWORK_QUALITY_GOOD(0x02),
        NETWORK_QUALITY_POOR(0x03),
        NETWORK_QUALITY_BAD(0x04),
        NETWORK_QUALITY_VERY_BAD(0x05),
        NETWORK_QUALITY_DOWN(0x06)
    }
}
