/*
 * Pairs a source video frame with a destination texture id and rebuilds it as a 2D texture frame
 * that keeps the source's size, rotation, timestamp, colour space and EGL context.
 * setSrcFrameWithTexture must run before toTextureFrame, because reading the lateinit mSrcFrame
 * before it is set throws.
 */
package com.torsavex.awesome.live.rtc.volc

import com.ss.evrilix.engine.data.VideoPixelFormat
import com.ss.evrilix.engine.video.VideoFrame
import com.ss.evrilix.engine.video.builder.GLTextureVideoFrameBuilder

internal class VolcVideoFrame {

    /**
     * Stays 0 until setSrcFrameWithTexture sets it.
     */
    private var textureId = 0
    lateinit var mSrcFrame: VideoFrame

    //其余参数根据 mSrcFrame 生成
    fun toTextureFrame(): VideoFrame {
        val builder = GLTextureVideoFrameBuilder(VideoPixelFormat.TEXTURE_2D)
        builder.setWidth(mSrcFrame.width)
            .setHeight(mSrcFrame.height)
            .setRotation(mSrcFrame.rotation)
            .setTimeStampUs(mSrcFrame.timeStampUs)
            .setColorSpace(mSrcFrame.colorSpace)
            .setTextureID(textureId)
            .setEGLContext(mSrcFrame.eglContext)
        return builder.build()
    }

    fun setSrcFrameWithTexture(srcFrame: VideoFrame, destTextureId: Int) {
        mSrcFrame = srcFrame
        textureId = destTextureId
    }
}
