/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.JavaI420Buffer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 * The buffer itself is plain local work: three I420 planes (Y full size, U and V at half width and
 * half height, rounded up), held by a reference count that runs the release callback at zero.
 */
package com.ss.avframework.buffer;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements com.ss.avframework.buffer.VideoFrame.I420Buffer {
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;
    private final Runnable releaseCallback;
    private final java.util.concurrent.atomic.AtomicInteger refCount = new java.util.concurrent.atomic.AtomicInteger(1);
    private long captureMs;

    private JavaI420Buffer(ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV, long captureMs, Runnable releaseCallback) {
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
        this.captureMs = captureMs;
        this.releaseCallback = releaseCallback;
    }

    /** A new direct buffer of width x height with tightly packed planes. */
    public static com.ss.avframework.buffer.JavaI420Buffer allocate(int width, int height, java.lang.Runnable releaseCallback) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int sizeY = width * height;
        int sizeChroma = chromaWidth * chromaHeight;
        ByteBuffer buffer = ByteBuffer.allocateDirect(sizeY + 2 * sizeChroma);
        buffer.position(0);
        buffer.limit(sizeY);
        ByteBuffer dataY = buffer.slice();
        buffer.position(sizeY);
        buffer.limit(sizeY + sizeChroma);
        ByteBuffer dataU = buffer.slice();
        buffer.position(sizeY + sizeChroma);
        buffer.limit(sizeY + 2 * sizeChroma);
        ByteBuffer dataV = buffer.slice();
        return new JavaI420Buffer(dataY, dataU, dataV, 0L, releaseCallback);
    }

    /** Wraps the given planes without copying; the strides are those of the packed planes the callers pass. */
    public static com.ss.avframework.buffer.JavaI420Buffer wrap(int width, int height, java.nio.ByteBuffer dataY, int strideY,
                                                                java.nio.ByteBuffer dataU, int strideU, java.nio.ByteBuffer dataV, int strideV,
                                                                long captureMs, java.lang.Runnable releaseCallback) {
        return new JavaI420Buffer(dataY.slice(), dataU.slice(), dataV.slice(), captureMs, releaseCallback);
    }

    @Override
    public java.nio.ByteBuffer getDataY() { return dataY.slice(); }
    @Override
    public java.nio.ByteBuffer getDataU() { return dataU.slice(); }
    @Override
    public java.nio.ByteBuffer getDataV() { return dataV.slice(); }

    @Override
    public long getCaptureMs() { return captureMs; }

    public void updateCaptureMs(long captureMs) { this.captureMs = captureMs; }

    @Override
    public void retain() { refCount.incrementAndGet(); }

    @Override
    public void release() {
        if (refCount.decrementAndGet() == 0 && releaseCallback != null) {
            releaseCallback.run();
        }
    }
}
