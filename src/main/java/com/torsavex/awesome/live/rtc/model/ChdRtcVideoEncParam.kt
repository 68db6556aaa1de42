/*
 * Plain holder of video encoder settings with no checks of its own: width, height, frame rate and
 * both bitrate bounds start at 0, orientation at portrait and the quality preference at smooth.
 */
package com.torsavex.awesome.live.rtc.model

import com.torsavex.awesome.live.rtc.ChdRtcDef

class ChdRtcVideoEncParam {

    // 当前视频编码参数中，视频分辨率（宽）
    var width = 0

    // 当前视频编码参数中，视频分辨率（高）
    var height = 0

    // 当前视频编码参数中，视频帧率
    var videoFps = 0

    // 设置编码最大码率
    var maxVideoBitrate = 0

    // 设置编码最小码率
    var minVideoBitrate = 0

    // 当前视频编码参数中，视频方向
    var videoOrientationMode = ChdRtcDef.VideoOrientationMode.MODE_PORTRAIT

    // 设置 SDK 内部编码器输出的画面质量偏好
    var encodePreference: ChdRtcDef.VideoQosType = ChdRtcDef.VideoQosType.VIDEO_QOS_TYPE_SMOOTH
}
