/*
 * Collects the option enums shared by the RTC room controller, listener, video view and model
 * classes. SupplierType, StreamType and NetworkQuality carry explicit Int values for converting to
 * and from numbers; the other enums have no value field. BeetleRTCVideoViewImpl.toSupplierType
 * maps an Int back to a SupplierType, and the label logic compares the global config supplier
 * against SUPPLIER_TYPE_TENCENT.value.
 */
package com.torsavex.beetle.mp.cbl.rtc

object BeetleRTCRoomDef {
    /**
     * 当前供应商类型
     */
    enum class SupplierType(val value: Int) {
        /**
         * 腾讯
         */
        SUPPLIER_TYPE_TENCENT(1),

        /**
         * 火山
         */
        SUPPLIER_TYPE_VOLCANO(2)
    }

    enum class UserRoleType {
        ROLE_TYPE_ANCHOR,
        ROLE_TYPE_AUDIENCE
    }

    /**
     * BeetleRtcVideoEncParam defaults to VIDEO_QOS_TYPE_SMOOTH, and the controller's
     * setVideoQosPreference takes this type.
     */
    enum class VideoQosType {
        VIDEO_QOS_TYPE_SMOOTH,
        VIDEO_QOS_TYPE_CLEAR
    }

    /**
     * BeetleRenderParams defaults to STREAM_TYPE_BIG, and setRemoteStreamType accepts several of
     * these at once through a vararg.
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

    /**
     * BeetleRenderParams defaults to FILL, and startRemoteView takes this type as its fill mode.
     */
    enum class RenderMode {
        /**
         * 填充（将两个维度中较小的一个维度填满，显示非中心区域画面，*可能有部分被裁减*）
         */
        FILL,

        /**
         * 适应（显示全部画面，以视频画面的宽高进行适配，超出显示视频宽高的部分显示为黑色）
         */
        FIT,

        /**
         * 拉伸（宽、高铺满窗口，画面可能变形）
         */
        SCALE

    }

    /**
     * BeetleRenderParams starts at VIDEO_ROTATION_0.
     */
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

    enum class AudioRouteType {
        /**
         * 默认路由
         */
        AUDIO_ROUTE_DEFAULT,

        /**
         * 扬声器
         */
        AUDIO_ROUTE_SPEAKER,

        /**
         * 听筒
         */
        AUDIO_ROUTE_EARPIECE,

        /**
         * 蓝牙设备
         */
        AUDIO_ROUTE_BLUETOOTH,

        /**
         * 有线耳机
         */
        AUDIO_ROUTE_WIRED_HEADSET,

        /**
         * USB头显
         */
        AUDIO_ROUTE_HEADSET_USB
    }

    /**
     * 网络质量
     */
    enum class NetworkQuality(val value: Int) {
        /**
         * From 1 to 6 the values rise as quality worsens. 0 stands apart as unknown, so comparing
         * numbers only ranks qualities within 1 to 6.
         */
        NETWORK_QUALITY_UNKNOWN(0x00),                 // 未知网络质量
        NETWORK_QUALITY_EXCELLENT(0x01),               // 最好的网络质量
        NETWORK_QUALITY_GOOD(0x02),                    // 网络质量比较好，但没有最好
        NETWORK_QUALITY_POOR(0x03),                    // 网络质量一般
        NETWORK_QUALITY_BAD(0x04),                     // 网络质量较差
        NETWORK_QUALITY_VERY_BAD(0x05),                // 网络质量很差
        NETWORK_QUALITY_DOWN(0x06)                    // 网络处于未连接的情况
    }

}
