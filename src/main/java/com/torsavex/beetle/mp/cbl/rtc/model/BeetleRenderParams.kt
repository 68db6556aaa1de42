/*
 * Per-view render settings that default to FILL, no rotation, mirroring disabled and the big
 * stream. Any field may be set to null.
 */
package com.torsavex.beetle.mp.cbl.rtc.model

import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef

class BeetleRenderParams {
    var renderMode: BeetleRTCRoomDef.RenderMode? = BeetleRTCRoomDef.RenderMode.FILL
    var rotation: BeetleRTCRoomDef.RotationType? = BeetleRTCRoomDef.RotationType.VIDEO_ROTATION_0
    var mirrorType: BeetleRTCRoomDef.MirrorType? = BeetleRTCRoomDef.MirrorType.MIRROR_TYPE_DISABLE
    var streamType: BeetleRTCRoomDef.StreamType? = BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
}
