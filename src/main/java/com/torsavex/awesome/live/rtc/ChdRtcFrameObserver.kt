package com.torsavex.awesome.live.rtc

import com.torsavex.awesome.live.rtc.model.ChdVideoFrame

/**
 * Callbacks for frame processing and the GL context lifecycle; the interface declares no thread or
 * ordering for these callbacks.
 */
interface ChdRtcFrameObserver {
    /**
     * 在视频帧处理中回调原始、处理帧
     * @param srcFrame 采集到的原始视频帧
     * @param destFrame 处理后的视频帧
     */
    fun onFrameProcessed(
        srcFrame: ChdVideoFrame?,
        destFrame: ChdVideoFrame?
    )

    /**
     * EGLContext被创建
     */
    fun onGLContextCreated()

    /**
     * EGLContext即将被销毁
     */
    fun onGLContextDestroyed()
}
