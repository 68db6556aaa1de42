/*
 * Volume is nullable and defaults to 0 when omitted.
 */
package com.torsavex.beetle.mp.cbl.rtc.model

class BeetleRTCUserVolumeInfo(
    //用户ID
    var userId: String?,

    //用户音量大小 (0~100)
    var volume: Int? = 0,
) {
}
