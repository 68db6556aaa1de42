/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.VideoFrame (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.buffer;

public class VideoFrame {
    private com.ss.avframework.buffer.VideoFrame.Buffer buffer;
    private int rotation;
    private long timestampNs;

    public VideoFrame() { }
    public VideoFrame(com.ss.avframework.buffer.TextureBufferImpl buffer, int rotation, long timestampNs) {
        this((com.ss.avframework.buffer.VideoFrame.Buffer) buffer, rotation, timestampNs);
    }
    public VideoFrame(com.ss.avframework.buffer.VideoFrame.Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }
    public com.ss.avframework.buffer.VideoFrame.Buffer getBuffer() { return buffer; }
    public int getRotatedHeight() { return 0; }
    public int getRotatedWidth() { return 0; }
    public int getRotation() { return rotation; }
    public long getTimestampNs() { return timestampNs; }
    public void release() {
        if (buffer != null) {
            buffer.release();
        }
    }

    public static interface Buffer {
        default long getCaptureMs() { return 0L; }
        default boolean isTexture() { return false; }
        default void release() {  }
        default void retain() {  }
    }

    public static interface I420Buffer extends com.ss.avframework.buffer.VideoFrame.Buffer {
        default java.nio.ByteBuffer getDataU() { return null; }
        default java.nio.ByteBuffer getDataV() { return null; }
        default java.nio.ByteBuffer getDataY() { return null; }
    }

    public static interface TextureBuffer extends com.ss.avframework.buffer.VideoFrame.Buffer {
        default int getTextureId() { return 0; }
        default android.graphics.Matrix getTransformMatrix() { return null; }
        default com.ss.avframework.buffer.VideoFrame.TextureBuffer.Type getType() { return null; }
        default void retain() {  }

        public static enum Type {
            OES, RGB;
        }
    }
}
