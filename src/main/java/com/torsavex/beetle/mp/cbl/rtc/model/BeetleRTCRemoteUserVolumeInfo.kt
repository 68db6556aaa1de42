/*
 * Bundles a total volume with per-user volumes; both are nullable.
 */
package com.torsavex.beetle.mp.cbl.rtc.model

class BeetleRTCRemoteUserVolumeInfo(
    var totalVolume: Int?,
    var userVolumes: List<BeetleRTCUserVolumeInfo>?
)
