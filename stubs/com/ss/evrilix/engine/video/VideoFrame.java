// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): a GL texture video frame,
// written from its callers VolcVideoFrame and VolcCustomFrameListener; it holds what its builder
// (GLTextureVideoFrameBuilder) was given.
package com.ss.evrilix.engine.video;

import android.opengl.EGLContext;

import com.ss.evrilix.engine.data.VideoRotation;

public class VideoFrame {

    private final int width;
    private final int height;
    private final VideoRotation rotation;
    private final long timeStampUs;
    private final int colorSpace;
    private final int textureID;
    private final EGLContext eglContext;

    public VideoFrame(int width, int height, VideoRotation rotation, long timeStampUs, int colorSpace,
            int textureID, EGLContext eglContext) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timeStampUs = timeStampUs;
        this.colorSpace = colorSpace;
        this.textureID = textureID;
        this.eglContext = eglContext;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public VideoRotation getRotation() {
        return rotation;
    }

    public long getTimeStampUs() {
        return timeStampUs;
    }

    /**
     * The colour space, passed through as given; the callers only copy it from frame to frame.
     */
    public int getColorSpace() {
        return colorSpace;
    }

    public int getTextureID() {
        return textureID;
    }

    public EGLContext getEGLContext() {
        return eglContext;
    }
}
