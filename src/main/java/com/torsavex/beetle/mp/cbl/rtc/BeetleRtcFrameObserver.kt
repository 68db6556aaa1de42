/*
 * Callbacks for a GL video pipeline, ending with a processed source and destination
 * BeetleVideoFrame pair.
 */
package com.torsavex.beetle.mp.cbl.rtc

import com.torsavex.beetle.mp.cbl.rtc.model.BeetleVideoFrame

interface BeetleRtcFrameObserver {
    fun onGLContextCreated()
    fun onFrameCaptured()
    fun onFrameProcessed(srcFrame: BeetleVideoFrame?, destFrame: BeetleVideoFrame?)
}
