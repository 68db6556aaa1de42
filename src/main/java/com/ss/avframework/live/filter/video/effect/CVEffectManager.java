/*
 * Adapts an effects SDK render manager to the live pusher's video-effect interface. The setters
 * only store paths, intensities and dirty flags, and applyChanges pushes them to the render
 * manager at the start of each qualifying onVideoProcess, so a change takes effect on the next
 * processed frame. Composer state lives in two sets, node paths and per-key intensities, each
 * guarded by its own lock. setEnable, release, clearPipeline and recoverStatus re-post themselves
 * to the video-capture handler's thread. setEnable needs setupWithConfig and setAlgorithmModelPath
 * to have run first, and release marks the object released before tearing the render manager down.
 */
package com.ss.avframework.live.filter.video.effect;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.effectsar.labcv.effectsdk.RenderManager;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.filter.video.VeLiveCVEffectMgr;
import com.ss.avframework.utils.AVLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class CVEffectManager extends VeLiveCVEffectMgr {
    private final static String TAG = CVEffectManager.class.getSimpleName();

    /**
     * Fixed to true: frames go from the input texture to a separate output texture, and set3Buffer
     * is switched off at init.
     */
    private static final boolean USE_PIPELINE = true;

    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;

    public static final int successCode = 0;

    private String mModelPath;
    private String mStickerPath;
    private String mFilterPath;
    private float mFilterIntensity;

    public CVEffectManager(VeLivePusherConfiguration pusherConfiguration, VeLiveObjectsBundle objBundle) {
        mConfig = pusherConfiguration;
        mObjBundle = objBundle;
    }

    /**
     * One intensity setting for one key of a composer node. Equality and hash use only node and
     * key, so the set holds at most one value per node/key pair, and a new value replaces the old
     * one by remove-then-add. updated records whether applyChanges has already sent the value.
     */
    private static class ComposerItem {
        String node;
        String key;
        float intensity;
        boolean updated;

        public ComposerItem(String node, String key, float intensity) {
            this.node = node;
            this.key = key;
            this.intensity = intensity;
            this.updated = false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ComposerItem that = (ComposerItem) o;
            return Objects.equals(node, that.node) && Objects.equals(key, that.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(node, key);
        }
    }

    private boolean mReleased;

    private VeLivePusherDef.VeLiveVideoEffectHandleCallback mEffectHandleCb;

    /**
     * Guarded by its own monitor; iterated by applyChanges and recoverStatus.
     */
    private final Set<ComposerItem> mSavedComposerItems = new HashSet<>();

    /**
     * Node paths last handed to setComposerNodes, used to decide whether a path is new and so
     * needs a resource load.
     */
    private final Set<String> mSavedComposerPaths = new HashSet<>();
    private boolean mNeedLoadResource;
    private boolean mNeedUpdateFilter;
    private boolean mNeedUpdateSticker;
    private boolean mNeedUpdateComposerNodes;
    private boolean mUpdateComposerNodesIntensity;
    private boolean mNeedExecuteAdvancedApi;
    private boolean mEnabled;
    private RenderManager mRenderManager;
    private CVEffectLicenseHelper mLicenseHelper;

    /**
     * Runs on the frame thread before each process call and applies steps in a fixed order:
     * filter, sticker, composer node list, resource load, intensities, then any pending
     * advanced-feature callback. Each flag is cleared only after its step has run.
     */
    private void applyChanges() {
        final RenderManager renderManager = mRenderManager;
        if (!isEnabled()) {
            return;
        }

        if (mNeedUpdateFilter) {
            renderManager.setFilter(mFilterPath);
            renderManager.updateIntensity(EffectsSDKEffectConstants.IntensityType.Filter.getId(), mFilterIntensity);
            mNeedUpdateFilter = false;
        }

        if (mNeedUpdateSticker) {
            renderManager.setSticker(mStickerPath);
            mNeedUpdateSticker = false;
        }

        if (mNeedUpdateComposerNodes) {
            synchronized (mSavedComposerPaths) {
                // A snapshot array is taken under the lock so concurrent setters can't change the
                // set during the call.
                final String[] nodes = mSavedComposerPaths.toArray(new String[0]);
                renderManager.setComposerNodes(nodes);
                mNeedUpdateComposerNodes = false;
            }
        }

        if (mNeedLoadResource) {
            // Loads once per batch, however many setters raised the flag since the last frame.
            renderManager.loadResourceWithTimeout(-1);
            mNeedLoadResource = false;
        }

        if (mUpdateComposerNodesIntensity) {
            synchronized (mSavedComposerItems) {
                for (ComposerItem item : mSavedComposerItems) {
                    // Only values not yet sent are pushed; a value replaced through
                    // updateComposerNodeIntensity is a fresh item with updated false, so it is
                    // sent again.
                    if (!item.updated) {
                        renderManager.updateComposerNodes(item.node, item.key, item.intensity);
                        item.updated = true;
                    }
                }
                mUpdateComposerNodesIntensity = false;
            }
        }

        // Runs the callback stored by setAdvancedFeature, notifies on it to wake a caller blocked
        // in its one-second wait, and clears it so it runs once.
        if (mNeedExecuteAdvancedApi && mEffectHandleCb != null) {
            synchronized (mEffectHandleCb) {
                mEffectHandleCb.onEffectHandle(renderManager);
                mEffectHandleCb.notify();
                mNeedExecuteAdvancedApi = false;
                mEffectHandleCb = null;
            }
        }
    }

    /**
     * Linear scan using TextUtils.equals, so a null entry matches a null node.
     */
    private boolean contains(String[] nodes, final String node) {
        for (String n : nodes) {
            if (TextUtils.equals(n, node)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int setComposeNodes(final String[] pathList) {
        return setComposeNodes(pathList, null);
    }

    /**
     * Replaces the node list. It first drops every intensity item whose node is not in the new
     * list (all of them for a null or empty list), then compares paths with the saved set. For
     * example, saved {a,b} and new {b,c} raise the load flag because c is new, while new {b} does
     * not.
     */
    private int setComposeNodes(final String[] pathList, final String[] extra) {
        synchronized (mSavedComposerItems) {
            if (pathList == null || pathList.length == 0) {
                mSavedComposerItems.clear();
            } else {
                for (Iterator<ComposerItem> it = mSavedComposerItems.iterator(); it.hasNext(); ) {
                    if (!contains(pathList, it.next().node)) {
                        it.remove();
                    }
                }
            }
        }

        synchronized (mSavedComposerPaths) {
            // A null pathList is treated as empty. Resources reload only when a path is
            // new; a pure reorder or removal just resets the node list.
            for (String path : pathList == null ? new String[0] : pathList) {
                if (!mSavedComposerPaths.contains(path)) {
                    mNeedLoadResource = true;
                    break;
                }
            }
            mSavedComposerPaths.clear();
            if (pathList != null) {
                mSavedComposerPaths.addAll(Arrays.asList(pathList));
            }
            mNeedUpdateComposerNodes = true;
        }
        return successCode;
    }

    @Override
    public int appendComposeNodes(String[] list) {
        synchronized (mSavedComposerPaths) {
            for (String path : list) {
                if (!mSavedComposerPaths.contains(path)) {
                    mNeedLoadResource = true;
                    mNeedUpdateComposerNodes = true;
                    break;
                }
            }
            if (mNeedUpdateComposerNodes) {
                mSavedComposerPaths.addAll(Arrays.asList(list));
            }
        }
        return successCode;
    }

    /**
     * Collects the distinct node names from the intensity items; the caller holds the
     * mSavedComposerItems lock.
     */
    private String[] getSavedComposerNodes() {
        if (mSavedComposerItems.size() == 0) {
            return new String[0];
        }
        Set<String> paths = new HashSet<>();
        for (ComposerItem item : mSavedComposerItems)
            paths.add(item.node);

        return paths.toArray(new String[0]);
    }

    @Override
    public int removeComposeNodes(String[] list) {
        synchronized (mSavedComposerItems) {
            for (String node : list) {
                for (Iterator<ComposerItem> it = mSavedComposerItems.iterator(); it.hasNext(); ) {
                    if (TextUtils.equals(it.next().node, node)) {
                        it.remove();
                    }
                }
            }
        }

        synchronized (mSavedComposerPaths) {
            mSavedComposerPaths.removeAll(Arrays.asList(list));
            mNeedUpdateComposerNodes = true;
        }
        return successCode;
    }

    @Override
    public int updateComposerNodeIntensity(String node, String keyName, float intensity) {
        synchronized (mSavedComposerItems) {
            ComposerItem item = new ComposerItem(node, keyName, intensity);
            mSavedComposerItems.remove(item);
            mSavedComposerItems.add(item);
            mUpdateComposerNodesIntensity = true;
            AVLog.ioi(TAG, "updateComposerNodes(\"" + node + "\", \"" + keyName + "\", " + intensity + ")");


        }

        synchronized (mSavedComposerPaths) {
            if (!mSavedComposerPaths.contains(node)) {
                mNeedLoadResource = true;
                mNeedUpdateComposerNodes = true;
                mSavedComposerPaths.add(node);
            }
        }

        return successCode;
    }

    @Override
    public int setAlgorithmModelPath(String algorithmModelPath) {
        mModelPath = algorithmModelPath;
        return successCode;
    }

    @Override
    public int setSticker(String stickerPath) {
        mStickerPath = stickerPath;
        mNeedUpdateSticker = true;
        return successCode;
    }

    @Override
    public int setFilter(String filterPath) {
        mFilterPath = filterPath;
        mNeedUpdateFilter = true;
        return successCode;
    }

    @Override
    public int updateFilterIntensity(float intensity) {
        mFilterIntensity = intensity;
        mNeedUpdateFilter = true;
        return successCode;
    }

    @Override
    public void updateLicense(VeLivePusherDef.VeLiveVideoEffectCallback callback) {
        if (mLicenseHelper != null)
            mLicenseHelper.updateLicensePath();
    }

    @Override
    public int setupWithConfig(VeLivePusherDef.VeLiveVideoEffectLicenseConfiguration licenseConfig) {
        mLicenseHelper = new CVEffectLicenseHelper(mConfig.getContext(), licenseConfig);
        return successCode;
    }

    @Override
    public void setEnable(final boolean enable, final VeLivePusherDef.VeLiveVideoEffectCallback callback) {
        // Re-posts to the capture handler's thread, so the render manager is created and released
        // only there; the callback then runs asynchronously.
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(() -> setEnable(enable, callback));
            return;
        }

        VeLivePusherDef.VeLiveVideoEffectCallback cb = callback;
        if (callback == null) {
            // falls back to a callback that ignores the result
            cb = new VeLivePusherDef.VeLiveVideoEffectCallback() {
                @Override
                public void onResult(int errorCode, String errorMsg) {
                }
            };
        }
        // Disable path: releases and drops the render manager and clears the saved paths.
        // isEnabled stays false without a manager.
        if (!enable) {
            mEnabled = true;
            if (mRenderManager != null) {
                mRenderManager.release();
                mRenderManager = null;
            }
            mSavedComposerPaths.clear();
            cb.onResult(0, "release RenderManager ok.");
            return;
        }

        // Already initialized: only re-enables, with no new license check.
        if (mRenderManager != null) {
            mEnabled = true;
            return;
        }

        // Stays false through every early-return failure below.
        mEnabled = false;

        if (mLicenseHelper == null) {
            cb.onResult(-1, "license is not setup yet.");
            return;
        }

        // Synchronous license fetch; an empty path means it failed, and the helper's error code
        // and message are reported.
        final String licensePath = mLicenseHelper.getLicensePath();
        if (TextUtils.isEmpty(licensePath)) {
            cb.onResult(mLicenseHelper.getErrorCode(), mLicenseHelper.getErrorMsg());
            return;
        }

        if (TextUtils.isEmpty(mModelPath)) {
            cb.onResult(-2, "algorithm model path is not setup yet.");
            return;
        }

        final Context context = mConfig.getContext();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the device configuration's reqGlEsVersion with 0x30000; the result is passed to
        // init as 1 or 0.
        boolean useGLES3 = activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000;


        mRenderManager = new RenderManager();
        int ret = mRenderManager.init(context, mModelPath, licensePath, true, mLicenseHelper.isOnlineMode(), useGLES3 ? 1 : 0);
        // Init codes 0, 1 and -11 are kept as usable; any other code releases the manager and
        // reports that code with its formatted message.
        if (ret != 0 && ret != -11 && ret != 1) {
            mRenderManager.release();
            mRenderManager = null;
            cb.onResult(ret, RenderManager.formatErrorCode(ret));
            return;
        }
        AVLog.ioi(TAG, "RenderManager init returns " + ret);
        // Built-in sensor use is turned on; with USE_PIPELINE true, three-buffer mode is turned
        // off.
        setUseBuiltinSensor(true);
        set3Buffer(!USE_PIPELINE);
        // Cleared so the first node update on the fresh manager sees every path as new and
        // triggers a resource load.
        mSavedComposerPaths.clear();
        mEnabled = true;
        cb.onResult(successCode, "RenderManager init returns " + ret);
    }

    @Override
    public int onVideoProcess(VeLiveVideoFrame inputFrame, VeLiveVideoFrame outputFrame) {
        if (!isEnabled()) {
            return 1;
        }

        if (inputFrame == null || !inputFrame.is2DTextureFrame() || outputFrame == null || !outputFrame.is2DTextureFrame() ||
                !inputFrame.getTextureMatrix().isIdentity() || !outputFrame.getTextureMatrix().isIdentity() ||
                inputFrame.getRotation() != VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0 ||
                outputFrame.getRotation() != VeLivePusherDef.VeLiveVideoRotation.VeLiveVideoRotation0 ||
                inputFrame.getWidth() != outputFrame.getWidth() || inputFrame.getHeight() != outputFrame.getHeight()) {
            return 1;
        }

        applyChanges();

        final RenderManager renderManager = mRenderManager;
        final int inputTextureId = inputFrame.getTextureId();
        final int outputTextureId = outputFrame.getTextureId();
        final int width = inputFrame.getWidth();
        final int height = inputFrame.getHeight();
        int returnTextureId = inputTextureId;

        // Needs two positive, distinct texture ids; for example, input 5 and output 5 skip the SDK
        // and return 1.
        if (USE_PIPELINE && inputTextureId > 0 && outputTextureId > 0 && inputTextureId != outputTextureId) {
            if (renderManager != null && renderManager.processTexture(inputTextureId, outputTextureId, width, height,
                    EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0, System.nanoTime())) {
                returnTextureId = outputTextureId;
                AVLog.logToIODevice2(Log.DEBUG, TAG, "effect process success", null, "CVEffectManager.onVideoProcess.2", 30 * 1000);
            } else {
                AVLog.logToIODevice2(Log.ERROR, TAG, "effect process failed", null, "CVEffectManager.onVideoProcess.1", 30 * 1000);
            }
        }

        return returnTextureId != inputTextureId ? 0 : 1;
    }

    @Override
    public int setAdvancedFeature(VeLivePusherDef.VeLiveVideoEffectHandleCallback callback, boolean globalEffect, boolean runInFuture) {
        if (callback == null) {
            return -1;
        }

        if (globalEffect) {
            mEffectHandleCb = callback;

            if (!runInFuture) {
                // The flag is set while holding the callback's monitor, so applyChanges, which
                // needs the same monitor, can't notify before wait releases it.
                synchronized (callback) {
                    try {
                        mNeedExecuteAdvancedApi = true;
                        mEffectHandleCb.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                mNeedExecuteAdvancedApi = true;
            }
        } else {
            final RenderManager renderManager = mRenderManager;
            if (renderManager == null) {
                return -1;
            }

            callback.onEffectHandle(renderManager);
        }

        return 0;
    }

    @Override
    public boolean isEnabled() {
        // mReleased is only ever set to true, so after release this stays false and frames pass
        // through.
        return mEnabled && mRenderManager != null && !mReleased;
    }

    private boolean set3Buffer(boolean enable) {
        RenderManager manager = mRenderManager;
        return manager != null && manager.set3Buffer(enable);
    }

    private boolean setUseBuiltinSensor(boolean useBuiltinSensor) {
        AVLog.iod(TAG, "setUseBuiltinSensor " + useBuiltinSensor);
        RenderManager manager = mRenderManager;
        return manager != null && manager.useBuiltinSensor(useBuiltinSensor) == 0;
    }

    @Override
    public synchronized void release() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::release);
            return;
        }
        if (mReleased) {
            return;
        }

        mReleased = true;
        setEnable(false, null);
    }

    /**
     * Runs cleanPipeline on the capture thread; does nothing when no manager exists.
     */
    public void clearPipeline() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::clearPipeline);
            return;
        }

        RenderManager renderManager = mRenderManager;
        if (renderManager != null) {
            renderManager.cleanPipeline();
        }
    }

    // Re-applies the saved filter, sticker and composer nodes to the render manager.
    // Composer nodes are rebuilt from mSavedComposerItems; resources are reloaded
    // only when a node was not among the saved composer paths.
    public void recoverStatus() {
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::recoverStatus);
            return;
        }

        final RenderManager renderManager = mRenderManager;
        if (renderManager == null) return;
        AVLog.iow(TAG, "recover status");
        if (!TextUtils.isEmpty(mFilterPath)) {
            renderManager.setFilter(mFilterPath);
            // Also raises the filter flag, so applyChanges sets the filter and intensity again on
            // the next frame.
            updateFilterIntensity(mFilterIntensity);
        }

        if (!TextUtils.isEmpty(mStickerPath)) {
            renderManager.setSticker(mStickerPath);
        }

        final String[] nodes;
        synchronized (mSavedComposerItems) {
            AVLog.ioi(TAG, "mSavedComposerItems size " + mSavedComposerItems.size());
            nodes = getSavedComposerNodes();
        }
        if (nodes != null && nodes.length > 0) {
            boolean reload = false;

            synchronized (mSavedComposerPaths) {
                for (String node : nodes)
                    if (!mSavedComposerPaths.contains(node)) {
                        reload = true;
                        break;
                    }

                // The saved paths are replaced by the item nodes, so paths without any intensity
                // item leave the set.
                mSavedComposerPaths.clear();
                mSavedComposerPaths.addAll(Arrays.asList(nodes));
            }

            renderManager.setComposerNodes(nodes);
            if (reload) {
                renderManager.loadResourceWithTimeout(-1);
            }
        }

        // This loop runs under the mSavedComposerItems lock, like the other readers.
        synchronized (mSavedComposerItems) {
            // Resends every intensity, whatever its updated flag says.
            for (ComposerItem item : mSavedComposerItems) {
                renderManager.updateComposerNodes(item.node, item.key, item.intensity);
            }
        }
    }
}
