// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): builds a texture video frame,
// written from its caller VolcVideoFrame; build() gives a frame that holds the values set.
package com.ss.evrilix.engine.video.builder;

import android.opengl.EGLContext;

import com.ss.evrilix.engine.data.VideoPixelFormat;
import com.ss.evrilix.engine.data.VideoRotation;
import com.ss.evrilix.engine.video.VideoFrame;

public class GLTextureVideoFrameBuilder {

    private final VideoPixelFormat pixelFormat;
    private int width;
    private int height;
    private VideoRotation rotation = VideoRotation.VIDEO_ROTATION_0;
    private long timeStampUs;
    private int colorSpace;
    private int textureID;
    private EGLContext eglContext;

    public GLTextureVideoFrameBuilder(VideoPixelFormat pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public GLTextureVideoFrameBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public GLTextureVideoFrameBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public GLTextureVideoFrameBuilder setRotation(VideoRotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public GLTextureVideoFrameBuilder setTimeStampUs(long timeStampUs) {
        this.timeStampUs = timeStampUs;
        return this;
    }

    public GLTextureVideoFrameBuilder setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
        return this;
    }

    public GLTextureVideoFrameBuilder setTextureID(int textureID) {
        this.textureID = textureID;
        return this;
    }

    public GLTextureVideoFrameBuilder setEGLContext(EGLContext eglContext) {
        this.eglContext = eglContext;
        return this;
    }

    /**
     * The pixel format given to the constructor is not passed on here, so the built frame cannot
     * report it, unlike the SDK's frame.
     */
    public VideoFrame build() {
        return new VideoFrame(width, height, rotation, timeStampUs, colorSpace, textureID, eglContext);
    }
}
