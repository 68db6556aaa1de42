package com.torsavex.awesome.live.rtc.model

import com.torsavex.awesome.live.rtc.ChdRtcDef

/**
 * Description：本地渲染参数
 */
class ChdRenderParams {

    /**
     * 画面的填充模式
     */
    var renderMode: ChdRtcDef.RenderMode? = ChdRtcDef.RenderMode.FILL

    /**
     * 画面的顺时针旋转角度，支持90/180/270等旋转角度，默认值0表示不旋转
     */
    var rotation: ChdRtcDef.RotationType? = ChdRtcDef.RotationType.VIDEO_ROTATION_0

    /**
     * 设置渲染画面的镜像模式
     */
    var mirrorType: ChdRtcDef.MirrorType? = ChdRtcDef.MirrorType.MIRROR_TYPE_DISABLE

    /**
     * 设置渲染流的主辅类型
     */
    var streamType: ChdRtcDef.StreamType? = ChdRtcDef.StreamType.STREAM_TYPE_BIG
}
