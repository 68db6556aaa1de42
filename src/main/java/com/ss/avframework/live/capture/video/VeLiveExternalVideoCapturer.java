/*
 * Feeds caller-supplied video frames into the capture pipeline and, on request, draws the next
 * such frame into a render-side frame buffer. pushExternalVideoFrame is the entry point: it first
 * serves any pending CopyFrameTask created by copyCurrentFrame, then hands a retained frame to the
 * capture handler, which converts it and calls onFrame. start, stop and release re-post themselves
 * onto the capture handler's thread. stop and release are deferred while a copy task is pending
 * and rerun from that task's doFinally. mStatus is 0 before start, 1 while running and 2 after
 * stop.
 */
package com.ss.avframework.live.capture.video;

import android.graphics.Matrix;
import android.opengl.GLES20;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.opengl.GlRenderDrawer;
import com.ss.avframework.opengl.RendererCommon;
import com.ss.avframework.utils.LoadYUVHelper;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;
import com.ss.avframework.utils.VideoFrameStatics;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * 外部采集实现类，负责外部采集的一些控制，采集过程以及结果反馈由推流端负责
 */
class VeLiveExternalVideoCapturer extends VeLiveVideoCapture.VeLiveVideoCaptureBase {
    private static final String TAG = "VeLiveExternalVideoCapturer";

    /**
     * Pending copy request, set by copyCurrentFrame and taken (set back to null) under this
     * object's lock by the next pushed frame; while it is non-null, stop and release only mark it.
     */
    private CopyFrameTask mCopyFrameTask;
    private boolean mFirstFrame = true;
    /**
     * Time of the last accepted frame, written before the frame is posted; copyCurrentFrame
     * compares against it and skips the copy when more than 1000 ms have passed.
     */
    private long mLastFrameTimeMs = 0;

    public VeLiveExternalVideoCapturer(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objBundle) {
        super(configuration, objBundle);
        this.mStatus = 0;
    }

    @Override
    protected void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {
        //超过1秒没有收到外部帧时直接返回
        if (TimeUtils.currentTimeMs() - mLastFrameTimeMs > 1000L) {
            return;
        }

        // Only one copy request can be outstanding; later calls are dropped until a pushed frame
        // consumes the current one.
        if (mCopyFrameTask != null) {
            return;
        }
        mCopyFrameTask = new CopyFrameTask(drawer, frameBuffer);
    }

    int pushExternalVideoFrame(VeLiveVideoFrame frame) {
        final VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        // Frames are rejected with -1 unless the capturer is started (status 1), a video capture
        // object exists and the frame passes its own legality check.
        if (mStatus != 1 || videoCapture == null || frame == null || !frame.checkFrameLegal()) {
            return -1;
        }

        CopyFrameTask task;
        synchronized (this) {
            task = mCopyFrameTask;
            mCopyFrameTask = null;
        }
        if (task != null) {
            // The flags are read before copyFrame because doFinally may already run stop or
            // release for this task. When either was requested, the frame is only copied, not
            // pushed, and -1 is returned.
            boolean shouldSkip = task.mStopAfterCopy || task.mReleaseAfterCopy;
            task.copyFrame(frame);
            task.release();
            if (shouldSkip) {
                return -1;
            }
        }

        VideoFrameStatics vs = mRealRateStatics;
        if (vs != null) {
            vs.add();
        }

        if (mFirstFrame) {
            mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, System.currentTimeMillis());
            mFirstFrame = false;
        }

        final long currentTime = TimeUtils.currentTimeMs();
        final long unifiedPtsUs = getUnifiedPtsUs(frame.getPts());
        mLastFrameTimeMs = currentTime;
        // The retain is balanced by exactly one release: inside the posted lambda, or just below
        // if posting fails.
        frame.retain();
        boolean ok = mObjBundle.getVCapHandler().post(() -> {
            // A new frame is converted only after the previous buffer has come back through
            // returnBuffer; otherwise this frame is dropped, though it is still released.
            if (mStatus == 1 && mBufferAlreadyReturn) {
                VideoFrame videoFrame = frame.toAVFVideoFrame(mObjBundle, this::returnBuffer, isMirrorEnabled(), currentTime);
                if (videoFrame != null) {
                    mBufferAlreadyReturn = false;
                    onFrame(videoFrame.getBuffer(), videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight(), videoFrame.getRotation(), unifiedPtsUs);
                    videoFrame.release();
                }
            }
            frame.release();
        });
        if (!ok) {
            frame.release();
        }
        // Return codes: 0 means posted, -1 means rejected or consumed by a stop/release copy, and
        // -2 means the capture handler refused the post.
        return ok ? 0 : -2;
    }

    @Override
    public void release() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::release);
            return;
        }

        synchronized (this) {
            // A pending copy task calls release again from doFinally after its copy. By then
            // mCopyFrameTask is already null, so that second call goes through.
            if (mCopyFrameTask != null) {
                mCopyFrameTask.mReleaseAfterCopy = true;
                return;
            }
        }
        stop();
        super.release();
    }

    @Override
    public void start(int captureWidth, int captureHeight, int captureFps) {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(() -> start(captureWidth, captureHeight, captureFps));
            return;
        }

        if (mStatus == 1) {
            return;
        }
        mStatus = 1;
        mFirstFrame = true;

        final VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
        if (videoCapture != null) {
            videoCapture.onVideoCaptureStarted();
        }
    }

    @Override
    public void stop() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::stop);
            return;
        }

        synchronized (this) {
            if (mCopyFrameTask != null) {
                mCopyFrameTask.mStopAfterCopy = true;
                return;
            }
        }
        // Only a running capturer (status 1) moves to stopped; a repeated stop, or a stop before
        // start, does nothing.
        if (mStatus != 0 && mStatus != 2) {
            mStatus = 2;

            final VeLiveVideoCapture videoCapture = mObjBundle.getVideoCapture();
            if (videoCapture != null) {
                videoCapture.mOnStoppingDevice = VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureExternal;
                videoCapture.onVideoCaptureStopped();
            }
        }
    }

    /**
     * Weak references let the drawer and frame buffer be collected if the renderer drops them
     * before a frame arrives; copyFrameOnCaptureThread then skips the draw.
     */
    private class CopyFrameTask {
        private WeakReference<GlRenderDrawer> mDrawer;
        private WeakReference<GlTextureFrameBuffer> mFrameBuffer;

        //最后释放
        private boolean mReleaseAfterCopy;
        private boolean mStopAfterCopy;

        private LoadYUVHelper mLoadYuvHelper;

        private CopyFrameTask(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {
            this.mDrawer = new WeakReference<>(drawer);
            this.mFrameBuffer = new WeakReference<>(frameBuffer);
        }

        private void copyFrame(VeLiveVideoFrame frame) {
            //等待渲染结束
            ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), () -> copyFrameOnCaptureThread(frame));
            // The deferred stop/release runs on the work handler, or inline if that post fails, so
            // a request flagged on this task is not lost.
            boolean ok = mObjBundle.getWorkHandler().post(this::doFinally);
            if (!ok) {
                doFinally();
            }
        }

        private void copyFrameOnCaptureThread(VeLiveVideoFrame frame) {
            GlRenderDrawer drawer = mDrawer.get();
            GlTextureFrameBuffer frameBuffer = mFrameBuffer.get();
            if (drawer == null || frameBuffer == null || frame == null) {
                return;
            }

            if (frame.getBufferType() == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBufferId());
                Matrix matrix = frame.getTextureMatrix();
                if (matrix == null) {
                    matrix = new Matrix();
                }
                // A non-zero rotation is applied about the texture centre, and the pre-calls act
                // on coordinates first. For 90 degrees, the corner (0,0) goes to (-0.5,-0.5),
                // rotates to (0.5,-0.5) and ends at (1,0) before the frame's own matrix applies.
                if (frame.getRotation() != VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0) {
                    matrix.preTranslate(0.5f, 0.5f);
                    matrix.preRotate(frame.getRotation().value());
                    matrix.preTranslate(-0.5f, -0.5f);
                }
                float[] textureMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(matrix);

                if (frame.getPixelFormat() == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture) {
                    drawer.drawOes(frame.getTextureId(), null, textureMatrix, 0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
                } else {
                    drawer.drawRgb(frame.getTextureId(), null, textureMatrix, 0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
                }
                // glFinish makes the draw complete on the GPU before the blocking invoke in
                // copyFrame returns.
                GLES20.glFinish();
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            } else if (frame.getBufferType() == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteBuffer
                    || frame.getBufferType() == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeByteArray) {
                ByteBuffer[] i420 = frame.toI420Planes();
                if (i420 != null) {
                    if (mLoadYuvHelper == null) {
                        // Created lazily at the frame buffer's size and reused by later copies of
                        // this task; release() frees it on the capture thread.
                        mLoadYuvHelper = new LoadYUVHelper(frameBuffer.getWidth(), frameBuffer.getHeight(), frameBuffer, drawer);
                    }
                    mLoadYuvHelper.loadYuvAndDraw(i420[0], i420[1], i420[2], frame.getWidth(), frame.getHeight(), frame.getRotation().value(), null);
                }
            }
        }

        private void doFinally() {
            // stop runs before release, so when both were requested the capturer is already
            // stopped when release runs.
            if (mStopAfterCopy) {
                stop();
            }
            if (mReleaseAfterCopy) {
                VeLiveExternalVideoCapturer.this.release();
            }
        }

        private void release() {
            mObjBundle.getVCapHandler().post(() -> {
                if (mLoadYuvHelper != null) {
                    mLoadYuvHelper.release();
                    mLoadYuvHelper = null;
                }
            });
        }

    }
}
