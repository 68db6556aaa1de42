/*
 * Represents one video frame for a live pusher as a GL texture, a ByteBuffer or a byte array of
 * I420 data, and converts it to and from the avframework VideoFrame type. fromAVFVideoFrame wraps
 * an incoming VideoFrame's texture or I420 buffer and holds a reference on it until this frame's
 * count drops to zero. toAVFVideoFrame validates with checkFrameLegal, then builds a texture
 * buffer, zero-copy I420 planes or a copied I420 buffer. Lifetime is shared through refCount: a
 * new frame starts at one, retain and release adjust it, and reaching zero runs
 * internalReleaseCallback and then releaseCallback. Frames passed on by reference take an extra
 * retain, which the downstream buffer's release callback gives back.
 */
package com.ss.avframework.live;

import android.graphics.Matrix;
import android.util.AndroidRuntimeException;

import androidx.annotation.NonNull;

import com.ss.avframework.buffer.JavaI420Buffer;
import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.live.utils.YuvConverterManager;
import com.ss.avframework.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields are set through the constructors, fillFields and the chainable setters, and none of them
 * is checked until checkFrameLegal runs.
 */
public class VeLiveVideoFrame {
    /**
     * Gives back the reference held on a wrapped source buffer; only the fromAVFVideoFrame paths
     * set it, and it runs before releaseCallback.
     */
    protected Runnable internalReleaseCallback;
    /**
     * Caller-supplied hook that runs once the count reaches zero, after internalReleaseCallback.
     */
    protected Runnable releaseCallback;
    protected VeLivePusherDef.VeLiveVideoBufferType bufferType;
    protected VeLivePusherDef.VeLivePixelFormat pixelFormat;
    protected VeLivePusherDef.VeLiveVideoRotation rotation;
    protected int width;
    protected int height;
    /**
     * Presentation time in microseconds; each constructor first sets it to wall-clock time
     * (milliseconds times 1000), and the field constructors then overwrite it with the given pts.
     */
    protected long ptsUs;
    protected int textureId;
    protected Matrix textureMatrix;
    protected ByteBuffer buffer;
    protected byte[] data;
    /**
     * Starts at one for the creator's reference; the field is final, so subclasses share this one
     * counter.
     */
    protected final AtomicInteger refCount;
    /**
     * Caches the descriptive part of toString after the first call.
     */
    private String firmInfo;

    /**
     * Leaves buffer type, pixel format and size unset, so the frame fails checkFrameLegal until
     * the setters fill them in.
     */
    public VeLiveVideoFrame() {
        rotation = VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0;
        ptsUs = System.currentTimeMillis() * 1000;
        refCount = new AtomicInteger(1);
    }

    /**
     * Maps only texture frames: the OES format gives OES and the 2D texture format gives RGB. Any
     * other pair reaches throwCrashOnDebug and returns null.
     */
    public static VideoFrame.TextureBuffer.Type convertBufferType(VeLivePusherDef.VeLiveVideoBufferType bufferType, VeLivePusherDef.VeLivePixelFormat pixelFormat) {
        if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
            if (pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture) {
                return VideoFrame.TextureBuffer.Type.OES;
            } else if (pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormat2DTexture) {
                return VideoFrame.TextureBuffer.Type.RGB;
            }
        }
        throwCrashOnDebug("unexpected bufferType " + bufferType + " or pixelFormat " + pixelFormat);
        return null;
    }

    /**
     * Has an empty body, so every caller depends on its own return value after this call rather
     * than on the call stopping execution.
     */
    private static void throwCrashOnDebug(String err) {
    }

    /**
     * Shared by the three field constructors so that each assigns every field in one place; they
     * pass rotation through as Rotation0.
     */
    private void fillFields(VeLivePusherDef.VeLiveVideoBufferType bufferType, VeLivePusherDef.VeLivePixelFormat pixelFormat, VeLivePusherDef.VeLiveVideoRotation rotation, int width,
                            int height, long ptsUs, int textureId, Matrix textureMatrix, ByteBuffer byteBuffer, byte[] bytes) {
        this.bufferType = bufferType;
        this.pixelFormat = pixelFormat;
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.ptsUs = ptsUs;
        this.textureId = textureId;
        this.textureMatrix = textureMatrix;
        this.buffer = byteBuffer;
        this.data = bytes;
    }

    public static VeLiveVideoFrame fromAVFVideoFrame(VideoFrame videoFrame) {
        return fromAVFVideoFrame(videoFrame, null);
    }

    /**
     * Returns false, without throwing, in any of these cases: the frame is already released to
     * zero; a texture has a format other than OES or 2D, or an id of zero or below; byte data is
     * not I420 or is too short; or width, height or pts is not positive.
     */
    public boolean checkFrameLegal() {
        if (refCount.get() <= 0) {
            return false;
        }

        if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
            if (pixelFormat != VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture && pixelFormat != VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormat2DTexture) {
                throwCrashOnDebug("buffer type " + bufferType + " and pixel format " + pixelFormat + " don't match.");
                return false;
            }
            if (textureId <= 0) {
                throwCrashOnDebug("buffer type is " + bufferType + " but texture id is " + textureId);
                return false;
            }
        } else {
            if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer || bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) {
                // I420 needs width*height bytes of luma plus two quarter-size chroma planes, so
                // 640x480 gives 307200 * 3 / 2 = 460800 bytes.
                int frameSize = width * height * 3 / 2;
                if (pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatNV12 || pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatNV21) {
                    throwCrashOnDebug("with buffer type " + bufferType + ", pixel format " + pixelFormat + " is unsupported yet.");
                    return false;
                } else if (pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420) {
                    // Wrapped frames keep their planes outside buffer, which is null for them, so
                    // the size check is skipped.
                    if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer && !(this instanceof WrappedI420BufferFrame)) {
                        // remaining() counts from the current position, so the buffer must be
                        // positioned at the frame's start.
                        if (buffer == null || buffer.remaining() < frameSize) {
                            throwCrashOnDebug("buffer type " + bufferType + " but buffer " + (buffer == null ? "is null." : ("remaining size " + buffer.remaining() + " is not enough for frame size " + frameSize + ".")));
                            return false;
                        }
                    }
                    if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray && (data == null || data.length < frameSize)) {
                        throwCrashOnDebug("buffer type " + bufferType + " but data " + (data == null ? "is null." : ("length " + data.length + " is not enough for frame size " + frameSize + ".")));
                        return false;
                    }
                } else {
                    throwCrashOnDebug("buffer type " + bufferType + " and pixel format " + pixelFormat + " don't match.");
                    return false;
                }
            } else {
                throwCrashOnDebug("unsupported buffer type " + bufferType);
                return false;
            }
        }

        if (width <= 0 || height <= 0 || ptsUs <= 0) {
            throwCrashOnDebug("width " + width + ", height " + height + ", pts " + ptsUs + " is illegal.");
            return false;
        }
        return true;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public VeLivePusherDef.VeLiveVideoBufferType getBufferType() {
        return bufferType;
    }

    public byte[] getData() {
        return data;
    }

    public int getHeight() {
        return height;
    }

    public VeLivePusherDef.VeLivePixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public long getPts() {
        return ptsUs;
    }

    public Runnable getReleaseCallback() {
        return releaseCallback;
    }

    /**
     * For 90 or 270 degrees the stored dimensions swap, so a 1280x720 frame at 90 reports a
     * rotated height of 1280.
     */
    public int getRotatedHeight() {
        return (rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation90 ||rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation270) ?
                width : height;
    }

    /**
     * With the same swap, that 1280x720 frame at 90 reports a rotated width of 720.
     */
    public int getRotatedWidth() {
        return (rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation90 ||rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation270) ?
                height : width;
    }

    public VeLivePusherDef.VeLiveVideoRotation getRotation() {
        return rotation;
    }

    public int getTextureId() {
        return textureId;
    }

    public Matrix getTextureMatrix() {
        return textureMatrix;
    }

    public int getWidth() {
        return width;
    }

    public boolean is2DTextureFrame() {
        return bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture && pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormat2DTexture;
    }

    public boolean isI420Frame() {
        return (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer || bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) &&
                pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420;
    }

    public boolean isOesTextureFrame() {
        return bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture && pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture;
    }

    /**
     * Also true for NV12 and NV21, which checkFrameLegal rejects for byte buffers and arrays.
     */
    public boolean isYuvFrame() {
        return (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer || bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) &&
                (pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420 ||
                        pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatNV12 ||
                        pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatNV21);
    }

    /**
     * Synchronized, so the decrement and the callbacks run as one step against other release
     * calls. Callbacks fire only on the step to exactly zero, so any further release just drives
     * the count negative.
     */
    public synchronized void release() {
        int ref = refCount.decrementAndGet();
        if (ref == 0) {
            if (internalReleaseCallback != null) {
                internalReleaseCallback.run();
            }
            if (releaseCallback != null) {
                releaseCallback.run();
            }
        } else if (ref < 0) {
            throwCrashOnDebug("ref count should not be a negative " + ref);
        }
    }

    /**
     * Not synchronized; the AtomicInteger keeps the increment itself atomic.
     */
    public void retain() {
        refCount.incrementAndGet();
    }

    public VeLiveVideoFrame setBufferType(VeLivePusherDef.VeLiveVideoBufferType veLiveVideoBufferType) {
        this.bufferType = veLiveVideoBufferType;
        return this;
    }

    public VeLiveVideoFrame setHeight(int height) {
        this.height = height;
        return this;
    }

    public VeLiveVideoFrame setPixelFormat(VeLivePusherDef.VeLivePixelFormat veLivePixelFormat) {
        this.pixelFormat = veLivePixelFormat;
        return this;
    }

    public VeLiveVideoFrame setReleaseCallback(Runnable runnable) {
        this.releaseCallback = runnable;
        return this;
    }

    public VeLiveVideoFrame setRotation(VeLivePusherDef.VeLiveVideoRotation veLiveVideoRotation) {
        this.rotation = veLiveVideoRotation;
        return this;
    }

    /**
     * Unlike the other setters it returns void, so it cannot be chained.
     */
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Requires the buffer type to be set to texture first, otherwise it throws
     * AndroidRuntimeException; a null matrix becomes the identity matrix.
     */
    public VeLiveVideoFrame setTextureMatrix(Matrix matrix) {
        if (this.bufferType != VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
            throw new AndroidRuntimeException("A yuv buffer does not accept an matrix.");
        }
        if (matrix == null) {
            matrix = new Matrix();
        }
        this.textureMatrix = matrix;
        return this;
    }

    public VeLiveVideoFrame setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Returns null when checkFrameLegal fails. Where the returned buffer wraps this frame's data
     * without copying, it releases this frame through releaseRunnable. Copied buffers instead take
     * preMirrorReleaseCallback directly and leave this frame's count unchanged. Timestamps are
     * captureMsTime converted to nanoseconds.
     */
    public VideoFrame toAVFVideoFrame(VeLiveObjectsBundle preMirrorObjectsBundle, Runnable preMirrorReleaseCallback, boolean mirror, long captureMsTime) {
        if (checkFrameLegal()) {
            VideoFrame.Buffer videoFrameBuffer = null;

            /** Offsets and sizes of the Y, U and V planes. */
            int yPos = 0;
            // Chroma planes use halves rounded up, so 640x480 puts U at 307200, makes each chroma
            // plane 320*240 = 76800 bytes, and puts V at 384000.
            int uPos = yPos + width * height;
            int uSize = (width + 1) / 2 * ((height + 1) / 2);
            int vPos = uPos + uSize;
            int vSize = uSize;

            /** Default the capture time to now. */
            if (captureMsTime == 0) {
                captureMsTime = TimeUtils.currentTimeMs();
            }

            /** Releases this frame, then the caller's callback. */
            Runnable releaseRunnable = () -> {
                // Gives back the retain taken just before wrapping, which keeps this frame's count
                // balanced.
                release();
                if (preMirrorReleaseCallback != null) {
                    preMirrorReleaseCallback.run();
                }
            };

            if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
                VideoFrame.TextureBuffer.Type textureType = convertBufferType(bufferType, pixelFormat);
                // Works on a copy so that rotation and mirroring leave this frame's textureMatrix
                // unchanged.
                Matrix matrix = new Matrix(textureMatrix);
                if (rotation != VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0 || mirror) {
                    // The pre-calls compose so that a coordinate is first shifted to centre on the
                    // origin, then mirrored horizontally if requested, then rotated by the frame's
                    // rotation in degrees, and then shifted back. The transform therefore stays
                    // around the texture centre.
                    matrix.preTranslate(0.5f, 0.5f);
                    matrix.preRotate(rotation.value());
                    matrix.preScale(mirror ? -1f : 1f, 1f);
                    matrix.preTranslate(-0.5f, -0.5f);
                }

                // The output buffer reports the size after rotation, to match the matrix, so a
                // 1280x720 frame at 270 becomes 720x1280.
                int rm_width = width, rm_height = height;
                if (rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation90
                        || rotation == VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation270) {
                    rm_width = height;
                    rm_height = width;
                }

                // May be null when no bundle is given; TextureBufferImpl receives it as is.
                YuvConverterManager yuvConverterManager = preMirrorObjectsBundle != null ? preMirrorObjectsBundle.getYuvConverterManager() : null;
                TextureBufferImpl textureBufferImpl = new TextureBufferImpl(rm_width, rm_height,
                        textureType, textureId, matrix, yuvConverterManager, releaseRunnable);
                textureBufferImpl.updateCaptureMs(captureMsTime);

                // Balanced by release() inside releaseRunnable when the texture buffer is
                // released; the rotation argument of 0 follows from the rotation already baked
                // into the matrix.
                retain();
                // Rotation is already applied through the texture matrix.
                return new VideoFrame(textureBufferImpl, 0, captureMsTime * 1000000);
            } else if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer) {
                JavaI420Buffer javaI420Buffer = null;
                // Wrapped frames hand over their three plane buffers directly, with strides of
                // width and of half the width rounded up.
                if (this instanceof WrappedI420BufferFrame) {
                    WrappedI420BufferFrame wrappedI420BufferFrame = (WrappedI420BufferFrame) this;
                    ByteBuffer yByteBuffer = wrappedI420BufferFrame.getDataY();
                    ByteBuffer uByteBuffer = wrappedI420BufferFrame.getDataU();
                    ByteBuffer vByteBuffer = wrappedI420BufferFrame.getDataV();

                    // Balanced by release() inside releaseRunnable.
                    retain();
                    javaI420Buffer = JavaI420Buffer.wrap(width, height,
                            yByteBuffer, width,
                            uByteBuffer, (width + 1) / 2,
                            vByteBuffer, (width + 1) / 2,
                            captureMsTime, releaseRunnable);
                } else {
                    // Carves three views out of the shared buffer by moving its position and
                    // limit, which leaves buffer set to the V plane's bounds afterwards.
                    buffer.position(0);
                    buffer.limit(uPos);
                    ByteBuffer yByteBuffer = buffer.slice();
                    buffer.position(uPos);
                    buffer.limit(vPos);
                    ByteBuffer uByteBuffer = buffer.slice();
                    buffer.position(vPos);
                    buffer.limit(vPos + vSize);
                    ByteBuffer vByteBuffer = buffer.slice();
                    // Direct buffers are wrapped without copying, so this frame must stay alive:
                    // it is retained here and released through releaseRunnable.
                    if (buffer.isDirect()) {
                        retain();
                        javaI420Buffer = JavaI420Buffer.wrap(width, height,
                                yByteBuffer, width,
                                uByteBuffer, (width + 1) / 2,
                                vByteBuffer, (width + 1) / 2,
                                captureMsTime,
                                releaseRunnable);
                    } else {
                        // Heap buffers are copied into a newly allocated buffer, so this frame is
                        // not retained and only the caller's callback is attached.
                        javaI420Buffer = JavaI420Buffer.allocate(width, height, preMirrorReleaseCallback);
                        javaI420Buffer.getDataY().put(yByteBuffer);
                        javaI420Buffer.getDataU().put(uByteBuffer);
                        javaI420Buffer.getDataV().put(vByteBuffer);
                        javaI420Buffer.updateCaptureMs(captureMsTime);
                    }
                }
                videoFrameBuffer = javaI420Buffer;
            } else if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) {
                // Byte arrays are always copied, which again leaves this frame's count untouched.
                JavaI420Buffer javaI420Buffer = JavaI420Buffer.allocate(width, height, preMirrorReleaseCallback);
                javaI420Buffer.getDataY().put(data, yPos, uPos - yPos);
                javaI420Buffer.getDataU().put(data, uPos, vPos - uPos);
                javaI420Buffer.getDataV().put(data, vPos, vSize);
                javaI420Buffer.updateCaptureMs(captureMsTime);
                videoFrameBuffer = javaI420Buffer;
            }

            if (videoFrameBuffer != null) {
                // Unlike the texture path, byte frames carry their rotation in the VideoFrame
                // instead of applying it.
                VideoFrame videoFrame = new VideoFrame(videoFrameBuffer, rotation.value(), captureMsTime * 1000000);
                return videoFrame;
            }
        }
        return null;
    }

    /**
     * Returns the Y, U and V planes as separate buffers for I420 byte frames that pass
     * checkFrameLegal, otherwise null. For arrays the planes wrap data without copying.
     */
    public ByteBuffer[] toI420Planes() {
        if ((bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer || bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) &&
                pixelFormat == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420 &&
                checkFrameLegal()) {
            ByteBuffer[] byteBuffers = new ByteBuffer[3];

            int uPos = width * height;
            // Sizes here come from the luma area, so 640x480 gives uPos 307200, uSize 76800 and
            // vSize 153600 - 76800 = 76800. A 2x3 frame gives uSize 1 and vSize 2, because the
            // integer division remainder lands in V.
            int uSize = uPos / 4;
            int vPos = uPos + uSize;
            int vSize = uPos / 2 - uSize;

            if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer) {
                if (this instanceof WrappedI420BufferFrame) {
                    WrappedI420BufferFrame wrappedI420BufferFrame = (WrappedI420BufferFrame) this;
                    byteBuffers[0] = wrappedI420BufferFrame.getDataY();
                    byteBuffers[1] = wrappedI420BufferFrame.getDataU();
                    byteBuffers[2] = wrappedI420BufferFrame.getDataV();
                } else if (buffer != null) {
                    // Moves the shared buffer's position and limit in the same way as
                    // toAVFVideoFrame.
                    buffer.position(0);
                    buffer.limit(uPos);
                    ByteBuffer yByteBuffer = buffer.slice();
                    buffer.position(uPos);
                    buffer.limit(vPos);
                    ByteBuffer uByteBuffer = buffer.slice();
                    buffer.position(vPos);
                    buffer.limit(vPos + vSize);
                    ByteBuffer vByteBuffer = buffer.slice();
                    byteBuffers[0] = yByteBuffer;
                    byteBuffers[1] = uByteBuffer;
                    byteBuffers[2] = vByteBuffer;
                } else {
                    return null;
                }
            } else {
                // ByteBuffer.wrap with an offset spans the whole array and brackets the plane with
                // position and limit, so the U and V buffers start at a non-zero position.
                byteBuffers[0] = ByteBuffer.wrap(data, 0, uPos);
                byteBuffers[1] = ByteBuffer.wrap(data, uPos, uSize);
                byteBuffers[2] = ByteBuffer.wrap(data, vPos, vSize);
            }
            return byteBuffers;
        }
        return null;
    }

    @Override
    public String toString() {
        // The text is built once, so later changes to size, type or data do not show; only
        // refCount is read on every call.
        if (firmInfo == null) {
            firmInfo = "VeLiveVideoFrame: size(" + width + "x" + height + "), pts(" + ptsUs + ") ";
            firmInfo += "type(" + bufferType + ") ";
            firmInfo += "fmt(" + pixelFormat + ") ";
            if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
                firmInfo += "tex(" + textureId + ") ";
            } else if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer) {
                firmInfo += "buf(" + ((buffer != null) ? "" : "null") + ") ";
            } else if (bufferType == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) {
                firmInfo += "data(" + ((data != null) ? data.length : 0) + ") ";
            }
        }
        return firmInfo + "refCount(" + refCount.get() + ")";
    }

    /**
     * Returns null for a null frame or buffer, or for a buffer that is neither a texture nor I420.
     * Both supported paths take a reference on the source buffer, which this frame gives back when
     * its count reaches zero.
     */
    public static VeLiveVideoFrame fromAVFVideoFrame(VideoFrame videoFrame, Runnable releaseRunnable) {
        if (videoFrame == null ||  videoFrame.getBuffer() == null) {
            return null;
        }

        // The buffer's own dimensions are used (the rotated ones swapped back for 90 and 270
        // degrees), while rotation is recorded separately below.
        boolean swap = videoFrame.getRotation() % 180 != 0;
        // A 1280x720 buffer at rotation 90 has a rotated size of 720x1280, and the swap restores
        // width 1280 and height 720.
        int width = swap ? videoFrame.getRotatedHeight() : videoFrame.getRotatedWidth();
        int height = swap ? videoFrame.getRotatedWidth() : videoFrame.getRotatedHeight();
        // Converts nanoseconds to microseconds, which become the new frame's pts.
        long captureTimeUs = videoFrame.getTimestampNs() / 1000;
        // Rotations of 360 and above fold back into range, and Rotation0 is passed to fromValue as
        // the fallback.
        VeLivePusherDef.VeLiveVideoRotation rotation = VeLivePusherDef.VeLiveVideoRotation.fromValue(videoFrame.getRotation() % 360, VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0);

        VideoFrame.Buffer videoFrameBuffer = videoFrame.getBuffer();

        if (videoFrameBuffer instanceof VideoFrame.TextureBuffer) {
            VideoFrame.TextureBuffer textureBuffer = (VideoFrame.TextureBuffer)videoFrameBuffer;
            int textureId = textureBuffer.getTextureId();
            boolean isOes = textureBuffer.getType() == VideoFrame.TextureBuffer.Type.OES;
            Matrix matrix = textureBuffer.getTransformMatrix();

            // Paired with internalReleaseCallback below, which releases the texture buffer when
            // this frame's count reaches zero.
            textureBuffer.retain();
            VeLiveVideoFrame veLiveVideoFrame = new VeLiveVideoFrame(width, height, captureTimeUs, textureId, isOes, matrix)
                    .setRotation(rotation)
                    .setReleaseCallback(releaseRunnable);
            veLiveVideoFrame.internalReleaseCallback = textureBuffer::release;
            return veLiveVideoFrame;
        } else if (videoFrameBuffer instanceof VideoFrame.I420Buffer) {
            VideoFrame.I420Buffer i420Buffer = (VideoFrame.I420Buffer) videoFrameBuffer;
            // The wrapper retains the I420 buffer itself in its constructor.
            return new WrappedI420BufferFrameImp(width, height, captureTimeUs, rotation, i420Buffer, releaseRunnable);
        } else {
            throwCrashOnDebug("Unsupported buffer type (" + (videoFrameBuffer.isTexture() ? "is " : "not ") + "texture)");
        }
        return null;
    }

    /**
     * Builds a texture frame; a null matrix becomes the identity matrix, and pts replaces the
     * wall-clock default.
     */
    public VeLiveVideoFrame(int width, int height, long pts, int textureId, boolean isOesTexture, Matrix matrix) {
        this.rotation = VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0;
        this.ptsUs = System.currentTimeMillis() * 1000;
        this.refCount = new AtomicInteger(1);

        VeLivePusherDef.VeLiveVideoBufferType bufferType = VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture;
        VeLivePusherDef.VeLivePixelFormat pixelFormat = isOesTexture ? VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture : VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormat2DTexture;
        if (matrix == null) {
            matrix = new Matrix();
        }
        fillFields(bufferType, pixelFormat, this.rotation, width, height, pts, textureId, matrix, null, null);
    }

    /**
     * Builds an I420 frame over byteBuffer; checkFrameLegal expects at least width*height*3/2
     * bytes remaining.
     */
    public VeLiveVideoFrame(int width, int height, long pts, ByteBuffer byteBuffer) {
        this.rotation = VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0;
        this.ptsUs = System.currentTimeMillis() * 1000;
        this.refCount = new AtomicInteger(1);

        VeLivePusherDef.VeLiveVideoBufferType bufferType = VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer;
        VeLivePusherDef.VeLivePixelFormat pixelFormat = VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420;
        fillFields(bufferType, pixelFormat, this.rotation, width, height, pts, 0, null, byteBuffer, null);
    }

    /**
     * Builds an I420 frame over a byte array, whose length must cover width*height*3/2.
     */
    public VeLiveVideoFrame(int width, int height, long pts, byte[] data) {
        this.rotation = VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0;
        this.ptsUs = System.currentTimeMillis() * 1000;
        this.refCount = new AtomicInteger(1);

        VeLivePusherDef.VeLiveVideoBufferType bufferType = VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray;
        VeLivePusherDef.VeLivePixelFormat pixelFormat = VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatI420;
        fillFields(bufferType, pixelFormat, this.rotation, width, height, pts, 0, null, null, data);
    }
    /**
     * Retain and release act on this frame's own refCount. The wrapped buffer is released through
     * internalReleaseCallback when the count reaches zero.
     */
    private static class WrappedI420BufferFrameImp extends WrappedI420BufferFrame {
        /**
         * The source buffer whose planes the getters return.
         */
        private final VideoFrame.I420Buffer mWrappedBuffer;

        WrappedI420BufferFrameImp(int width, int height, long pts, VeLivePusherDef.VeLiveVideoRotation rotation, @NonNull VideoFrame.I420Buffer wrappedBuffer, Runnable releaseCallback) {
            super(width, height, pts, rotation);
            this.mWrappedBuffer = wrappedBuffer;
            // Holds the wrapped buffer for as long as this frame lives. The reference is returned
            // through internalReleaseCallback when this frame's count reaches zero.
            wrappedBuffer.retain();
            internalReleaseCallback = wrappedBuffer::release;
            this.releaseCallback = releaseCallback;
        }

        @Override
        public ByteBuffer getDataU() {
            // Delegates to the wrapped buffer's U plane, and the V and Y getters below do the same
            // for their planes.
            return mWrappedBuffer.getDataU();
        }

        @Override
        public ByteBuffer getDataV() {
            return mWrappedBuffer.getDataV();
        }

        @Override
        public ByteBuffer getDataY() {
            return mWrappedBuffer.getDataY();
        }

        @Override
        public void release() {
            super.release();
        }

        @Override
        public void retain() {
            super.retain();
        }
    }

    /**
     * Base for frames whose I420 planes live in three separate buffers instead of one contiguous
     * buffer.
     */
    public static abstract class WrappedI420BufferFrame extends VeLiveVideoFrame {
        public WrappedI420BufferFrame(int width, int height, long pts, VeLivePusherDef.VeLiveVideoRotation rotation) {
            // Uses the ByteBuffer constructor with a null buffer, which gives the frame the
            // byte-buffer I420 type. checkFrameLegal and the conversions then read the planes from
            // the getters instead of buffer.
            super(width, height, pts, (ByteBuffer)null);
            this.rotation = rotation;
        }

        /**
         * Subclasses supply the three I420 planes, and toAVFVideoFrame wraps them with strides of
         * width and of (width + 1) / 2.
         */
        public abstract ByteBuffer getDataU();
        public abstract ByteBuffer getDataV();
        public abstract ByteBuffer getDataY();
    }
}
