/*
 * Generates video from a single GL texture, either cleared to opaque black or filled with a custom
 * bitmap, and pushes it at the configured frame rate. The constructor builds the frame buffer and
 * drawer synchronously on the capture handler's thread. EventHandler, running on that same looper,
 * repeats pushFrame while status is 1. switchStaticImage and updateCustomImage rewrite the texture
 * contents, and mLastCaptureType and mCurrentCaptureType track the device type so stop can report
 * it.
 */
package com.ss.avframework.live.capture.video;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.avframework.buffer.GlTextureFrameBuffer;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.opengl.GlRenderDrawer;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.utils.ThreadUtils;
import com.ss.avframework.utils.TimeUtils;

class VeLiveStaticImageCapturer extends VeLiveVideoCapture.VeLiveVideoCaptureBase {
    private final EventHandler mEventHandler;
    private boolean mFirstFrame;
    private VeLivePusherDef.VeLiveVideoCaptureType mLastCaptureType;
    private VeLivePusherDef.VeLiveVideoCaptureType mCurrentCaptureType;

    /**
     * Created and released only on the capture thread; its texture is what every pushed frame
     * shows.
     */
    GlTextureFrameBuffer mFrameBuffer;
    GlRenderDrawer mDrawer;

    private Bitmap mCustomImage;

    VeLiveStaticImageCapturer(VeLivePusherConfiguration configuration, VeLiveObjectsBundle objBundle) {
        super(configuration, objBundle);
        ThreadUtils.invokeAtFrontUninterruptibly(mObjBundle.getVCapHandler(), this::initFrameBuffer);
        int fps = mCaptureConfig.fps;
        if (fps <= 0) {
            // A non-positive configured fps falls back to 30, giving an interval of 1000/30 ≈
            // 33.33 ms between frames.
            fps = 30;
        }
        mEventHandler = new EventHandler(mObjBundle.getVCapHandler().getLooper(), 1000.0D / fps);
    }

    @Override
    protected void copyCurrentFrame(GlRenderDrawer drawer, GlTextureFrameBuffer frameBuffer) {

    }

    @Override
    public void release() {
        stop();
        releaseFrameBuffer();
        super.release();
    }

    @Override
    public void start(int captureWidth, int captureHeight, int captureFps) {
        if (mStatus == 1) {
            return;
        }
        mStatus = 1;
        mFirstFrame = true;
        // Removing queued ticks first keeps a restart from running two push loops at once.
        mEventHandler.removeMessages(EventHandler.MSG_PUSH_STATIC_IMAGE);
        mEventHandler.sendEmptyMessage(EventHandler.MSG_PUSH_STATIC_IMAGE);
        VeLiveVideoCapture capture = mObjBundle.getVideoCapture();
        if (capture != null) {
            capture.onVideoCaptureStarted();
        }
        // Both types start equal, so a stop before any switch reports the configured device.
        mLastCaptureType = mCurrentCaptureType = mCaptureConfig.device;
    }

    @Override
    public void stop() {
        if (mStatus == 0 || mStatus == 2) {
            return;
        }
        mStatus = 2;
        mEventHandler.removeMessages(EventHandler.MSG_PUSH_STATIC_IMAGE);
        VeLiveVideoCapture capture = mObjBundle.getVideoCapture();
        if (capture != null) {
            // The type held in mLastCaptureType, i.e. the one before the latest switch, is
            // reported as the stopping device.
            capture.mOnStoppingDevice = mLastCaptureType;
            capture.onVideoCaptureStopped();
        }
    }

    private class EventHandler extends Handler {
        private static final int MSG_PUSH_STATIC_IMAGE = 871;
        private final double mIntervalMs;
        private long mFirstMsgTime = 0;
        private long mMsgCount = 0;

        private EventHandler(Looper looper, double intervalMs) {
            super(looper);
            mIntervalMs = intervalMs;
        }

        @Override
        public void handleMessage(Message msg) {
            if (MSG_PUSH_STATIC_IMAGE == msg.what) {
                // Drops any duplicate queued tick so only one loop exists. Returning while not
                // started ends the loop, because no new message is sent.
                mEventHandler.removeMessages(MSG_PUSH_STATIC_IMAGE);
                if (mStatus != 1) {
                    return;
                }

                final long currentTime = TimeUtils.currentTimeMs();
                // Frame times are anchored to mFirstMsgTime plus whole intervals, so rounding in
                // the delays does not accumulate. Both fields start at 0, so the first tick yields
                // 0 and triggers the re-anchor below, as does a drift above 3000 ms.
                long ptsMs = (long) (mFirstMsgTime + (mMsgCount) * mIntervalMs);
                if (ptsMs == 0 || Math.abs(ptsMs - currentTime) > 3000L) {
                    mFirstMsgTime = currentTime;
                    mMsgCount = 0;
                }

                // pushFrame takes microseconds, hence the factor of 1000.
                pushFrame(ptsMs * 1000L);
                Message msgNew = mEventHandler.obtainMessage(EventHandler.MSG_PUSH_STATIC_IMAGE);
                // ptsMs is reused as the delay to the next slot. At 30 fps, with the anchor at
                // 1000 and the count becoming 3, the target is 1100; a tick handled at 1097 gets 3
                // ms and, being under 5, is sent at once.
                ptsMs = (long) (mFirstMsgTime + (++mMsgCount) * mIntervalMs - currentTime);
                if (ptsMs < 5) {
                    mEventHandler.sendMessage(msgNew);
                } else {
                    mEventHandler.sendMessageDelayed(msgNew, ptsMs);
                }
            }
        }
    }

    /**
     * Fills the texture with opaque black; used when the buffer is created and when switching to
     * the dummy-frame device.
     */
    private void clearFrameBufferTexture() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer.getFrameBufferId());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBuffer.getTextureId());
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glFinish();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkNoGLES2Error("clearFrameBufferTexture");
    }

    private void initFrameBuffer() {
        // GL work here runs only on the capture handler's thread; a call from elsewhere re-posts
        // itself and returns.
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::initFrameBuffer);
            return;
        }
        if (mFrameBuffer == null) {
            mFrameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);
            mFrameBuffer.setSize(mCaptureConfig.getWidth(), mCaptureConfig.getHeight());
            clearFrameBufferTexture();
        }
        if (mDrawer == null) {
            mDrawer = new GlRenderDrawer();
        }
    }

    private void pushFrame(long ptsUs) {
        if (mFrameBuffer == null) {
            return;
        }
        if (mFirstFrame) {
            mObjBundle.getObserverWrapper().onFirstFrame(true, VeLivePusherDef.VeLiveFirstFrameType.VeLiveFirstCaptureFrame, System.currentTimeMillis());
            mFirstFrame = false;
        }
        pushTextureFrame(mFrameBuffer.getTextureId(), false, mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), 0, isMirrorEnabled(), false, null, ptsUs, TimeUtils.currentTimeMs());
    }

    private void releaseFrameBuffer() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::releaseFrameBuffer);
            return;
        }
        if (mFrameBuffer != null) {
            mFrameBuffer.release();
            mFrameBuffer = null;
        }
        if (mDrawer != null) {
            mDrawer.release();
            mDrawer = null;
        }
    }

    private void updateCustomImageToFrameBuffer() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::updateCustomImageToFrameBuffer);
            return;
        }
        if (mCustomImage == null || mCustomImage.isRecycled()) {
            return;
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer.getFrameBufferId());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBuffer.getTextureId());
        // Uploads the bitmap as level 0 of the texture, so the texture takes the bitmap's own
        // dimensions.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mCustomImage, 0);
        GLES20.glFinish();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkNoGLES2Error("updateCustomImageToFrameBuffer");
    }

    void switchStaticImage() {
        // The status check runs on the calling thread before the hop, so a switch while not
        // started is ignored.
        if (mStatus != 1) {
            return;
        }
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::switchStaticImage);
            return;
        }
        mLastCaptureType = mCurrentCaptureType;
        mCurrentCaptureType = mCaptureConfig.device;
        if (mCurrentCaptureType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureCustomImage) {
            updateCustomImageToFrameBuffer();
        } else if (mCurrentCaptureType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureDummyFrame) {
            clearFrameBufferTexture();//清空
        }
    }

    void updateCustomImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        mCustomImage = bitmap;
        // The bitmap is always stored, but it is uploaded now only if custom image is the
        // configured device; otherwise a later switchStaticImage to that device uploads it.
        if (mCaptureConfig.device == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureCustomImage) {
            updateCustomImageToFrameBuffer();
        }
    }
}
