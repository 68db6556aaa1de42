/*
 * Sits behind a VideoMixer as its output sink. Named layers feed frames into their own mixer
 * tracks through process, and the mixed frame comes back through onFrame. There it may pass
 * through a GL effect and is then handed to each enabled, non-dirty layer's RenderView with that
 * layer's rectangle. Setup and teardown run on the supplied work-thread handler, and init must
 * come first, because layer registration fails without a mixer. Layout changes requested through
 * requireNewLayoutUpdate are applied lazily at the start of the next mixed frame.
 */
package com.ss.avframework.livestreamv2.render;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.avframework.buffer.TextureBufferImpl;
import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.effect.EffectWrapper;
import com.ss.avframework.effect.IVideoEffectProcessor;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.livestreamv2.LiveStreamBuilder;
import com.ss.avframework.livestreamv2.RenderView;
import com.ss.avframework.livestreamv2.VideoFrameRenderer;
import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.mixer.NativeMixer;
import com.ss.avframework.mixer.VideoMixer;
import com.ss.avframework.opengl.GlUtil;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;
import com.ss.avframework.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderFilter extends VideoSink implements IRenderFilter, TextureBufferImpl.ToI420Interface {

    private final static String TAG = "RenderFilter";

    /**
     * Whether effect output and mixing are used. Only the posted runnable in setEnable writes it,
     * so isEnable can briefly report the old value.
     */
    private boolean mEnable;

    /**
     * Starts true so the first init performs setup. It is flipped only inside the work-thread
     * runnables of init and release, which re-check it.
     */
    private boolean mReleased = true;

    final private Handler mWorkThreadHandler;

    /**
     * Serializes concurrent init and release callers, so their hand-offs to the work thread happen
     * one at a time.
     */
    final private Object mReleasedFence = new Object();

    /**
     * Held weakly; initEffect skips effect creation once the core has been collected.
     */
    @NonNull
    final private WeakReference<LiveCore> mLiveCore;

    private RenderView mLocalRenderView;

    private VideoMixer mMixer;

    private IVideoEffectProcessor mEffect;

    /**
     * GL texture the effect renders into. setOutputTexSize creates it lazily and sizes it to the
     * last mixed frame (mOutWidth x mOutHeight).
     */
    private int mOutTex;

    private int mOutWidth;

    private int mOutHeight;

    /**
     * Mix output size from setMixOutput. It is read when the mixer and the effect are created, so
     * setting it before init decides their initial size.
     */
    private int mMixOutWidth;

    private int mMixOutHeight;

    /**
     * Set by requireNewLayoutUpdate and consumed by checkVideoLayout on the next mixed frame.
     */
    private boolean mDeedUpdateNewLayout;

    private IRenderFilter.RequireLayoutUpdate mRequireLayoutUpdate;

    /**
     * Per-layer record, keyed by name in mLayerDescriptions, that ties a mixer track id and a
     * normalized rectangle to the view drawing the mixed frame.
     */
    public static class LayerRectDescription {
        private final String layerName;

        private final int layerId;

        public final RectF rectValue;

        private RenderView renderView;

        // bit 0: layer enabled, bit 1: layer dirty
        public int renderFlag;

        /**
         * Hands the mixed frame to the layer's view together with this layer's rectangle.
         */
        private void onRenderFilteredFrame(VideoFrame frame) {
            renderView.onFrame(frame, rectValue, null);
        }

        private LayerRectDescription(String name, int layerId, RectF rect, RenderView renderView) {
            this.layerId = layerId;
            this.layerName = name;
            // The value 3 means enabled and dirty, so a new layer is not drawn directly until
            // process has fed it once and cleared the dirty bit.
            this.renderFlag = 3;
            this.rectValue = rect;
            this.renderView = renderView;
        }
    }

    /**
     * A concurrent map, but iterations and compound updates also lock on the map itself to stay
     * consistent across onFrame, process and registration.
     */
    final private Map<String, LayerRectDescription> mLayerDescriptions;

    public RenderFilter(@NonNull LiveCore core, RenderView renderView, Handler handler) {
        mLiveCore = new WeakReference<>(core);
        mWorkThreadHandler = handler;
        mLayerDescriptions = new ConcurrentHashMap<>();
        mLocalRenderView = renderView;
    }

    @Override
    public int getStatus() {
        // Returns 0 before init or after release, and 1 while initialized.
        return mReleased ? 0 : 1;
    }

    /**
     * Creates the mixer once and routes its output back to this sink. It sets background colour 0,
     * the current mix size and planar rendering, then registers the local view as the origin
     * track.
     */
    private void initVideoMixer(final RenderFilterConfig config) {
        if (mMixer != null) {
            return;
        }
        VideoMixer mixer = new VideoMixer();
        mixer.setEnable(true);
        mixer.addVideoSink(this);
        TEBundle teBundle = new TEBundle();
        mixer.getParameter(teBundle);
        teBundle.setInt("vmixer_bg_color", 0);
        teBundle.setInt("vmixer_width", mMixOutWidth);
        teBundle.setInt("vmixer_height", mMixOutHeight);
        teBundle.setBool("vmixer_planar_render", true);
        mixer.setParameter(teBundle);
        teBundle.release();
        mMixer = mixer;

        registerLocalRenderView();
    }

    /**
     * Builds the effect processor once from the core's builder settings. A missing core or builder
     * leaves mEffect null, and onFrame then passes frames on without an effect.
     */
    private void initEffect(final RenderFilterConfig config) {
        if (mEffect != null) {
            return;
        }
        LiveCore core = mLiveCore.get();
        if (core == null) {
            return;
        }
        LiveStreamBuilder builder = core.getBuilder();
        if (builder == null) {
            return;
        }

        final EffectWrapper effectWrapper = new EffectWrapper(core.getADM(), false);
        Object resourceFinder = builder.getEffectResourceFinder();
        if (resourceFinder != null) {
            effectWrapper.setResourceFinder(resourceFinder);
        }
        Object asset = builder.getAssetManager();
        if (asset instanceof AssetManager) {
            effectWrapper.setAssetManager((AssetManager) asset);
        }
        effectWrapper.setEffectABInfo(config.effectABInfo, config.effectABLicense);
        effectWrapper.insertEffectLicense(config.effectABLicense);
        effectWrapper.configEffect(mMixOutWidth, mMixOutHeight, builder.getEffectModePath(), Build.MODEL,
                builder.isUseTTFaceDetect(), builder.isUseNewEffectEngine(), config.effectPlatformConfig);

        mEffect = effectWrapper;
    }

    private void initLocalLayer() {

    }

    /**
     * Clears the mixer's origin track before removing the local view's layer, which also removes
     * its mixer track.
     */
    private void unregisterLocalRenderView() {
        RenderView renderView = mLocalRenderView;
        VideoMixer videoMixer = mMixer;
        if (renderView != null && videoMixer != null) {
            videoMixer.setOriginTrackIndex(-1);
            unRegisterVideoFrameRender(renderView.name());
        }
    }

    /**
     * The local view covers the full unit rectangle, and its track becomes the mixer's origin
     * track. A negative result, such as -1 for a name already in use, is passed on as the index
     * unchanged.
     */
    private void registerLocalRenderView() {
        VideoMixer videoMixer = mMixer;
        RenderView renderView = mLocalRenderView;
        if (videoMixer != null && renderView != null) {
            RectF rectF = new RectF(0f, 0f, 1.0f, 1.0f);
            int ret = registerVideoFrameRender(renderView.name(), renderView, rectF);
            videoMixer.setOriginTrackIndex(ret);
        }
    }

    /**
     * Clears the field before releasing, so later readers see null rather than a released mixer;
     * releaseEffect follows the same order.
     */
    private void releaseVideoMixer() {
        VideoMixer mixer = mMixer;
        mMixer = null;
        if (mixer != null) {
            mixer.release();
        }
    }

    private void releaseEffect() {
        IVideoEffectProcessor effectProcessor = mEffect;
        mEffect = null;
        if (effectProcessor != null) {
            effectProcessor.release();
        }
    }

    /**
     * Runs once per requireNewLayoutUpdate call. The flag is cleared before the callback, so a
     * request that arrives during the callback triggers another pass. The callback may edit
     * rectValue in place. Bit 0 of its result asks for every layer's rectangle to be pushed to the
     * mixer and logged, and the layer count must not have changed or this throws.
     */
    @SuppressLint("DefaultLocale")
    private void checkVideoLayout() {
        RequireLayoutUpdate requireLayoutUpdate = this.mRequireLayoutUpdate;
        VideoMixer mixer = mMixer;
        if (requireLayoutUpdate == null || !mDeedUpdateNewLayout || mixer == null) {
            return;
        }

        mDeedUpdateNewLayout = false;
        int size = mLayerDescriptions.size();
        long updateResult = requireLayoutUpdate.updateLayout(mLayerDescriptions, size);

        if ((updateResult & 0x1l) > 0l) {
            if (mLayerDescriptions.size() != size) {
                throw new AndroidRuntimeException("BUG! size error");
            }
            synchronized (mLayerDescriptions) {
                StringBuilder stringBuilder = new StringBuilder("requireNewLayoutUpdate:");
                for (Map.Entry<String, LayerRectDescription> entry : mLayerDescriptions.entrySet()) {
                    LayerRectDescription rectDescription = entry.getValue();
                    if (rectDescription != null) {
                        mixer.updateDescription(rectDescription.layerId, convertToDescription(rectDescription.rectValue));
                        stringBuilder.append(String.format("[name:%s id:%d x:%.2f y:%.2f w:%.2f h:%.2f ].",
                                rectDescription.layerName, rectDescription.layerId,
                                rectDescription.rectValue.left, rectDescription.rectValue.top,
                                rectDescription.rectValue.width(), rectDescription.rectValue.height()
                                ));
                    }
                }
                AVLog.onLiveCoreAPI("RenderFilter.requireNewLayoutUpdate", stringBuilder.toString());
            }
        }
    }

    /**
     * Flips the vertical axis: top becomes 1 - bottom and bottom becomes 1 - top. A rect with left
     * 0, top 0, right 1 and bottom 0.25 maps to top 0.75 and bottom 1.0; horizontal edges pass
     * through unchanged.
     */
    private VideoMixer.VideoMixerDescription convertToDescription(final RectF rectF) {
        return VideoMixer.VideoMixerDescription.FILL().
                setLeft(rectF.left).
                setTop(1 - rectF.bottom).
                setRight(rectF.right).
                setBottom(1 - rectF.top).
                setMirror(true, true);
    }

    @Override
    protected void OnDiscardedFrame() {

    }

    @Override
    protected void onFrame(VideoFrame frame) {
        // Pending layout requests are applied here, on the thread that delivers mixed frames.
        checkVideoLayout();

        int tex = 0;
        VideoFrame.Buffer buffer = frame.getBuffer();
        // Only RGB texture buffers are used; any other buffer leaves tex at 0, and the frame is
        // dropped below.
        if (buffer instanceof VideoFrame.TextureBuffer) {
            VideoFrame.TextureBuffer texBuff = (VideoFrame.TextureBuffer)buffer;
            if (texBuff.getType() == VideoFrame.TextureBuffer.Type.RGB) {
                tex = texBuff.getTextureId();
            }
        }
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        if (tex <=0) {
            return;
        }
        // The effect target texture follows the rotated frame size and is reallocated only when
        // that size changes.
        setOutputTexSize(frame.getRotatedWidth(), frame.getRotatedHeight());

        IVideoEffectProcessor effect = mEffect;
        if (effect != null) {
            // The effect output replaces the input only when processing returned 0 and the filter
            // is enabled. Otherwise the input texture is kept and an error is logged.
            if (effect.process(tex, width,height,mOutTex, 0, frame.getTimestampNs(),false) == 0 && mEnable) {
                tex = mOutTex;
            } else {
                AVLog.logToIODevice2(Log.ERROR, TAG, "RenderFilter EffectProcess Error!", null, 75, 10000);
            }
            // The frame is re-wrapped whenever an effect exists, even if tex is still the input
            // texture.
            frame = wrapperFrame(frame, tex);
        }

        // A layer gets the frame only when bit 0 is set and bit 1 is clear. For example,
        // renderFlag 1 draws, while 3 (a new layer) or 0 does not.
        synchronized (mLayerDescriptions) {
            for (Map.Entry<String, LayerRectDescription> description : mLayerDescriptions.entrySet()) {
                LayerRectDescription rectDescription = description.getValue();
                if (rectDescription != null) {
                    //Direct Render.
                    if (((rectDescription.renderFlag & 2) == 0) && ((rectDescription.renderFlag & 1) > 0)) {
                        rectDescription.onRenderFilteredFrame(frame);
                    }
                }
            }
        }
    }

    /**
     * Wraps a texture in a new rotation-0 frame with the source's rotated size, timestamp and
     * capture time. The matrix maps texture y to 1 - y (0 goes to 1, 0.25 to 0.75) and leaves x
     * unchanged. The release callback is empty, so the returned frame never frees inputTex.
     */
    private VideoFrame wrapperFrame(final VideoFrame framePass, final int inputTex) {
        TextureBufferImpl pass;
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.preTranslate(0.5f, 0.5f);
        matrix.preScale(1f, -1f);
        matrix.preTranslate(-0.5f, -0.5f);

        pass = new TextureBufferImpl(framePass.getRotatedWidth(), framePass.getRotatedHeight(),
                VideoFrame.TextureBuffer.Type.RGB,
                inputTex,
                matrix, this, () -> {}, null);

        pass.updateCaptureMs(framePass.getBuffer().getCaptureMs());
        return new VideoFrame(pass, 0, framePass.getTimestampNs());
    }

    /**
     * Feeds one layer's frame into its mixer track. It returns false without mixing when the layer
     * is unknown or disabled, the filter is disabled, or the mixer is missing or disabled. On
     * success it clears the dirty bit, so onFrame starts drawing this layer directly.
     */
    public boolean process(String name, VideoFrame frame) {
        synchronized (mLayerDescriptions) {
            LayerRectDescription description = mLayerDescriptions.get(name);
            if (description == null || (description.renderFlag & 1) <= 0) {
                return false;
            }
            VideoMixer videoMixer = mMixer;
            if (!mEnable || videoMixer == null || !videoMixer.enable()) {
                return false;
            }
            videoMixer.mixFrame(description.layerId, frame);
            description.renderFlag = (description.renderFlag & ~2);
        }
        return true;
    }

    /**
     * Needs the current GL context of the frame thread. It allocates empty RGBA storage: a second
     * 1280x720 frame reuses the texture, while a change to 720x1280 reallocates it.
     */
    private void setOutputTexSize(int width, int height) {
        if (mOutTex <= 0) {
            mOutTex = GlUtil.generateTexture(GLES20.GL_TEXTURE_2D);
        }
        if (mOutWidth != width || mOutHeight != height) {
            mOutWidth = width;
            mOutHeight = height;
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,mOutTex);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                    width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GlUtil.checkNoGLES2Error("GLRenderFilter setOutputTexSize");
        }
    }

    @Override
    public VideoFrame.I420Buffer toI420(VideoFrame.TextureBuffer buffer) {
        // No CPU conversion is offered for the wrapped textures; callers get null.
        return null;
    }

    /**
     * The outer mReleased check skips the hand-off when already initialized, and the re-check
     * inside the runnable decides between racing callers. The mixer is created before the effect,
     * and the local view registers as part of mixer creation.
     */
    @Override
    public void init(final RenderFilterConfig config) {
        if (mReleased) {
            synchronized (mReleasedFence) {
                ThreadUtils.invokeAtFrontUninterruptibly(mWorkThreadHandler, new Runnable() {
                    @Override
                    public void run() {
                        if (mReleased) {
                            mReleased = false;
                            initLocalLayer();
                            initVideoMixer(config);
                            initEffect(config);
                        }
                    }
                });
            }
        }
    }

    /**
     * The sink's own release runs first, then the effect and the mixer are freed. Layers are
     * dropped from the map without per-track removal because the mixer is already gone.
     */
    @Override
    public void release() {
        if (!mReleased) {
            synchronized (mReleasedFence) {
                ThreadUtils.invokeAtFrontUninterruptibly(mWorkThreadHandler, new Runnable() {
                    @Override
                    public void run() {
                        if (!mReleased) {
                            mReleased = true;
                            RenderFilter.super.release();
                            releaseEffect();
                            releaseVideoMixer();
                            mLayerDescriptions.clear();
                        }
                    }
                });
            }
        }
    }

    public void setRenderView(RenderView surfaceView) {
        // Unregisters the current local view, then registers the new view under its own name.
        unregisterLocalRenderView();
        this.mLocalRenderView = surfaceView;
        registerLocalRenderView();
    }

    @Override
    public synchronized void setMixOutput(int width, int height) {
        if (mMixOutHeight == height &&  mMixOutWidth == width) {
            return;
        }

        AVLog.onLiveCoreAPI("RenderFilter.setMixOutput", width + "x" + height);
        mMixOutWidth = width;
        mMixOutHeight = height;
        NativeMixer mixer = mMixer;
        if (mixer != null) {
            TEBundle teBundle = new TEBundle();
            mixer.getParameter(teBundle);
            teBundle.setInt("vmixer_width", mMixOutWidth);
            teBundle.setInt("vmixer_height", mMixOutHeight);
            mixer.setParameter(teBundle);
            teBundle.release();
        }
    }

    @Override
    public void unRegisterVideoFrameRender(String name) {
        synchronized (mLayerDescriptions) {
            LayerRectDescription descr = mLayerDescriptions.remove(name);
            if (descr != null) {
                VideoMixer videoMixer = mMixer;
                if (videoMixer != null) {
                    videoMixer.removeTrack(descr.layerId);
                }
            }
        }
    }

    @Override
    public int registerVideoFrameRender(String layerName, VideoFrameRenderer renderer, RectF rectF) {
        if (!(renderer instanceof RenderView)) {
            return -2;
        }
        if (mLayerDescriptions.containsKey(layerName)) {
            return -1;
        }
        VideoMixer videoMixer = mMixer;
        if (videoMixer == null) {
            return -3;
        }
        int ret = videoMixer.createTrack();
        synchronized (mLayerDescriptions) {
            mLayerDescriptions.put(layerName, new LayerRectDescription(layerName, ret, rectF, (RenderView) renderer));
        }

        videoMixer.updateDescription(ret, convertToDescription(rectF));

        ((RenderView) renderer).registerToRenderFilter(this);

        return ret;
    }

    @Override
    public void setEnable(final boolean enable) {
        if (mEnable != enable) {
            mWorkThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (enable) {
                        for (Map.Entry<String, LayerRectDescription> descriptionEntry : mLayerDescriptions.entrySet()) {
                            LayerRectDescription description = descriptionEntry.getValue();
                            if (description != null) {
                                // mark dirty
                                description.renderFlag |= 2;
                            }
                        }
                    }
                    mEnable = enable;
                }
            });
        }
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public IVideoEffectProcessor getVideoEffectManager() {
        return mEffect;
    }

    @Override
    public void requireNewLayoutUpdate(RequireLayoutUpdate requireLayoutUpdate) {
        mRequireLayoutUpdate = requireLayoutUpdate;
        mDeedUpdateNewLayout = true;
    }
}
