/*
 * Acts as a video sink that draws each incoming frame on a RenderView built for an Android View,
 * and exposes fit, mirror and frame-rate controls that forward to that view. setDisplay builds a
 * new view from a bitmask, replacing and releasing any previous one, and registers this object for
 * render info so the first-frame render time reaches the reporter. setDisplay and release lock on
 * this instance; each other method copies mRenderView into a local first, so it works on one view
 * even if the field is replaced meanwhile, and returns a default when no view is set.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;
import android.view.View;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.livestreamv2.RenderView;
import com.ss.avframework.livestreamv2.render.RenderViewFactory;
import com.ss.avframework.opengl.GLRenderVideoSink;

class EffectRender extends VideoSink implements IEffectCapturer.IVideoRender, GLRenderVideoSink.GlRenderInfoListener {

    private RenderView mRenderView;
    private IEffectCaptureObserver mObserver;
    private Handler mHandler;
    private boolean mAutoFullMode;
    private final EffectCaptureReporter mReport;

    public EffectRender(IEffectCaptureObserver observer, Handler h, EffectCaptureReporter report) {
        mObserver = observer;
        mHandler = h;
        mReport = report;
    }

    /**
     * Clears the field before releasing the view so other methods stop reaching it, then releases
     * the base sink last.
     */
    @Override
    public synchronized void release() {
        RenderView saved = mRenderView;

        mRenderView = null;

        if (saved != null)
            saved.release();

        super.release();
    }

    /**
     * Frames that arrive before setDisplay or after release are dropped.
     */
    @Override
    protected void onFrame(VideoFrame frame) {
        RenderView saved = mRenderView;
        if (saved != null)
            saved.onFrame(frame);
    }

    @Override
    protected void OnDiscardedFrame() {

    }

    /**
     * The flag is recorded only when a view exists, so a call made before setDisplay leaves
     * isAutoFullAspectRatioOnFit unchanged.
     */
    @Override
    public void setAutoFullAspectRatioOnFit(boolean auto) {
        RenderView saved = mRenderView;
        if (saved != null) {
            saved.setAutoFullAspectRatioOnFit(auto);

            mAutoFullMode = auto;
        }
    }

    @Override
    public boolean isAutoFullAspectRatioOnFit() {
        return mAutoFullMode;
    }

    /**
     * Two bits select each setting: for example, mirrorMode 0x6 sets bits 0x2 and 0x4, which gives
     * fit mode on, horizontal mirror on and vertical mirror off, and 0x60 gives the same result
     * through the upper bits.
     */
    @Override
    public void setDisplay(View view, long mirrorMode) {
        synchronized (this) {
            RenderView old = mRenderView;

            // The old view is released before the new one is created.
            if (old != null) {
                old.release();

                mRenderView = null;
            }

            RenderView armRenderView = RenderViewFactory.createRenderView("EffectRender", view, null, null, mirrorMode);

            // bits 0x2 / 0x20: fit mode
            if ((mirrorMode & 0x2L) != 0 || (mirrorMode & 0x20L) != 0) {
                armRenderView.setFitMode(true);
            } else {
                armRenderView.setFitMode(false);
            }

            // bits 0x4 / 0x40: horizontal mirror
            if ((mirrorMode & 0x4L) != 0 || (mirrorMode & 0x40L) != 0) {
                armRenderView.setMirror(true, true);
            } else {
                armRenderView.setMirror(false, true);
            }

            // bits 0x8 / 0x80: vertical mirror
            if ((mirrorMode & 0x8L) != 0 || (mirrorMode & 0x80L) != 0) {
                armRenderView.setMirror(true, false);
            } else {
                armRenderView.setMirror(false, false);
            }

            armRenderView.setGlRenderInfoListener(this);
            mRenderView = armRenderView;
        }
    }

    @Override
    public void setFitMode(boolean fit) {
        RenderView saved = mRenderView;
        if (saved != null) {
            saved.setFitMode(fit);
        }
    }

    @Override
    public boolean isRenderFitMode() {
        RenderView saved = mRenderView;
        return saved != null && saved.isFitMode();
    }

    @Override
    public void setHorizontalMirror(boolean mirror) {
        RenderView saved = mRenderView;
        if (saved != null) {
            saved.setMirror(mirror, true);
        }
    }

    @Override
    public boolean isHorizontalMirror() {
        RenderView saved = mRenderView;
        if (saved != null) {
            return saved.isMirror(true);
        }
        return false;
    }

    @Override
    public void setVerticalMirror(boolean mirror) {
        RenderView saved = mRenderView;
        if (saved != null) {
            saved.setMirror(mirror, false);
        }
    }

    @Override
    public boolean isVerticalMirror() {
        RenderView saved = mRenderView;
        if (saved != null) {
            return saved.isMirror(false);
        }
        return false;
    }

    @Override
    public float getRenderFps() {
        RenderView saved = mRenderView;
        if (saved != null) {
            return saved.getRealRatePerSeconds();
        }
        return 0;
    }

    @Override
    public void onInfo(int what, int a, int b) {
        // 3: first video frame rendered
        if (what == 3) {
            EffectCaptureReporter report = mReport;
            if (report != null) {
                report.reportVideoFrameFirstRenderElapseMs(a);
            }
        }
    }
}
