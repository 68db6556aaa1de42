/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.TextureBufferImpl (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.buffer;

public class TextureBufferImpl implements com.ss.avframework.buffer.VideoFrame.TextureBuffer {
    private int width;
    private int height;
    private com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type type;
    private int id;
    private android.graphics.Matrix matrix;
    private Runnable releaseCallback;
    private int refCount = 1;

    public TextureBufferImpl() { }
    public TextureBufferImpl(int width, int height, com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type type, int id, android.graphics.Matrix matrix, ToI420Interface toI420, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.matrix = matrix;
        this.releaseCallback = releaseCallback;
    }
    public TextureBufferImpl(int width, int height, com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type type, int id, android.graphics.Matrix matrix, ToI420Interface toI420, Runnable releaseCallback, Object extra) {
        this(width, height, type, id, matrix, toI420, releaseCallback);
    }
    public com.ss.avframework.buffer.TextureBufferImpl cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) { return null; }
    @Override
    public int getTextureId() { return id; }
    @Override
    public android.graphics.Matrix getTransformMatrix() { return matrix; }
    @Override
    public com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type getType() { return type; }
    @Override
    public boolean isTexture() { return true; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    /** Each retain() is matched by one release(); the last release runs the release callback. */
    @Override
    public synchronized void retain() { refCount++; }
    @Override
    public void release() {
        Runnable callback = null;
        synchronized (this) {
            if (refCount > 0 && --refCount == 0) {
                callback = releaseCallback;
            }
        }
        if (callback != null) {
            callback.run();
        }
    }
    public void updateCaptureMs(long captureMsTime) {  }

    public static interface ToI420Interface {
    }
}
