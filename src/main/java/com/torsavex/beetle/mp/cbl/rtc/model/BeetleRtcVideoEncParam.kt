/*
 * Video encoder settings. Numeric fields start at 0, orientation defaults to portrait and
 * preference to VIDEO_QOS_TYPE_SMOOTH.
 */
package com.torsavex.beetle.mp.cbl.rtc.model

import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef

class BeetleRtcVideoEncParam {
    var width = 0
    var height = 0
    var videoFps = 0
    var minVideoBitrate = 0
    var maxVideoBitrate = 0
    var videoOrientationMode = BeetleRTCRoomDef.VideoOrientationMode.MODE_PORTRAIT
    var encodePreference = BeetleRTCRoomDef.VideoQosType.VIDEO_QOS_TYPE_SMOOTH
}
