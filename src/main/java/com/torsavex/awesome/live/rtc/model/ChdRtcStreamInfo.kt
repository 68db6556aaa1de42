/*
 * Binds a remote user and stream type to an internal push stream ID; the stream type defaults to
 * the big stream.
 */
package com.torsavex.awesome.live.rtc.model

import com.torsavex.awesome.live.rtc.ChdRtcDef

class ChdRtcStreamInfo {
    /**
     * 绑定远端用户的用户 ID
     */
    var userId: String? = null

    /**
     * 绑定的远端用户流类型
     */
    var streamType: ChdRtcDef.StreamType = ChdRtcDef.StreamType.STREAM_TYPE_BIG

    /**
     * 内部推流流id
     */
    var streamId: String? = null
}
