/*
 * Combines two camera instances behind one ICameraInstance so that both can stream at once or one
 * at a time. Index 0 is tied to back-camera events and index 1 to front-camera events. open sets
 * each instance's facing from its list index, then either opens both right away or, under the dual
 * camera expansion scheme, opens index 0 first and index 1 only after index 0 reports preview
 * success. Per-camera InstancedCameraEvents objects track pending opens and closes in shared sets
 * and merge each camera's results into the caller's single events object. switchCamera moves
 * between one camera and both, and mControlFacing picks which instances receive control calls such
 * as zoom, focus, flash and pictures.
 */
package com.ss.avframework.ttvecamera;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.ss.avframework.ttvecamera.cameraalgorithm.TECameraAlgorithmInterface;
import com.ss.avframework.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;
import com.ss.avframework.ttvecamera.cert.Cert;
import com.ss.avframework.ttvecamera.provider.TECameraProviderManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TEMultiCamera implements ICameraInstance {

    private static final String TAG = "TEMultiCamera";
    /**
     * Static, so it is shared by every TEMultiCamera. create writes it unless the facing is 7, and
     * getPrimaryCameraFacing reads it.
     */
    private static int mPrimaryCameraFacing = 0;
    /**
     * Holds the cameras whose open has not yet succeeded. open refills it from the instance list,
     * and onCameraOpened removes each camera that opens successfully, so an empty set means every
     * requested open has finished.
     */
    private HashSet<TECameraBase> mCamerasToOpen = new HashSet<>();
    /**
     * Holds the cameras reported as opened and not yet closed. onCameraOpened adds to it and
     * onCameraClosed removes from it. The merged closed event is sent only once this set is empty.
     */
    private final HashSet<ICameraInstance> mCamerasToClose = new HashSet<>();
    /**
     * Chooses the instances that control calls reach: 0 gives index 0, 1 gives index 1, 7 gives
     * both, and any other value falls back to index 0.
     */
    private int mControlFacing = 0;
    /**
     * Stays at -1 until open, which sets it to 7 (both cameras). After that, switchCamera moves it
     * among 0, 1 and 7 and uses it to decide which instance to close or open.
     */
    private int mHasOpenedCameraFacing = -1;
    /**
     * Cleared before capture starts and set by notifyFrameAvailable, so the first-frame info and
     * cost for each facing are reported only once per capture start.
     */
    private boolean mHasFirstBackFrameCaptured = false;
    private boolean mHasFirstFrontFrameCaptured = false;
    /**
     * Set by switchCamera when it opens another camera. Under the expansion scheme, onCameraOpened
     * sends the switch-done info once and clears the flag.
     */
    private boolean mbNeedToCallbackInfo = false;
    /**
     * When false, the next onCameraClosed does not forward a merged closed event and instead
     * restores the flag to true. switchCamera clears it so that closing a single camera stays
     * internal.
     */
    private boolean mbNeedToCallOnClosed = true;
    /**
     * Start times for the open, preview and close cost measurements. Each is reset at the start of
     * its operation and subtracted when that operation's callback or loop step runs.
     */
    private long mOpenStartTime = 0;
    private long mPreviewStartTime = 0;
    private long mCloseStartTime = 0;
    private Handler mHandler;
    private Context mContext;
    private final TECameraBase.CameraEvents mConvergedCameraEvent;
    private TECameraSettings mCameraSettings;
    private TECameraProviderManager mProviderMgr;
    private Cert mPrivacyCert;
    private TECameraBase.PictureSizeCallBack mPictureSizeCallback;
    /**
     * After the constructor this list always holds exactly two entries: index 0 with back events
     * and index 1 with front events. Both entries are null when api matches no case. Other methods
     * use each entry's index as its facing.
     */
    private final List<TECameraBase> mCameraInstances = new ArrayList<>();
    /**
     * Maps each camera to its own holder.
     */
    private final ConcurrentHashMap<TECameraBase, TECameraCallbackHolder> mCameraCallbacks = new ConcurrentHashMap<>();

    /**
     * Builds the camera pair for api 2 or 8, giving each camera its own events adapter so that
     * results can be merged before reaching cameraEvents.
     */
    public TEMultiCamera(int api, Context context, TECameraBase.CameraEvents cameraEvents, Handler handler, TECameraBase.PictureSizeCallBack pictureSizeCallBack) {
        mContext = context;
        mConvergedCameraEvent = cameraEvents;
        mHandler = handler;
        mPictureSizeCallback = pictureSizeCallBack;
        mProviderMgr = new TECameraProviderManager();
        // The index passed here becomes mCameraIndex. It appears in the monitor keys for open
        // cost, for example te_record_camera_open_cost_multi_1 for the front adapter.
        InstancedCameraEvents backCameraEvents = new InstancedCameraEvents(0);
        InstancedCameraEvents frontCameraEvents = new InstancedCameraEvents(1);
        TECamera2 camera1 = null;
        TECamera2 camera2 = null;
        switch (api){
            case 2:{
                // Only the index 0 camera receives the picture size callback. The index 1 camera
                // gets null, both here and in the callback holder.
                camera1 = new TECamera2(api, context, backCameraEvents, handler, pictureSizeCallBack);
                camera2 = new TECamera2(api, context, frontCameraEvents, handler, null);
                break;
            }
            case 8:{
                // TEXmV2Camera instances are created by class name only on Android P and later. On
                // older versions both stay null and execution falls to the TECamera2 fallback
                // below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    camera1 = (TECamera2) TECameraUtils.createCameraInstance("com.ss.avframework.ttvecamera.TEXmV2Camera", api, context, backCameraEvents, handler, pictureSizeCallBack);
                    camera2 = (TECamera2) TECameraUtils.createCameraInstance("com.ss.avframework.ttvecamera.TEXmV2Camera", api, context, frontCameraEvents, handler, null);
                    TELogUtils.i(TAG, "create TEXmV2Camera instance for MultiCamera");
                }
                // Both reflective creations must succeed. If either returns null, the pair is
                // rebuilt as two TECamera2 instances, so the two cameras are always the same type.
                if (camera1 != null && camera2 != null) {
                    break;
                }
                TELogUtils.e(TAG, "create TEXmV2Camera failed, change to camera2");
                camera1 = new TECamera2(api, context, backCameraEvents, handler, pictureSizeCallBack);
                camera2 = new TECamera2(api, context, frontCameraEvents, handler, null);
                break;
            }
            default:{
                // An unsupported api leaves both cameras null. They are still added below, so the
                // list keeps its two slots.
                TELogUtils.e(TAG, "Unsupported camera type");
            }
        }
        mCameraInstances.add(camera1);
        mCameraInstances.add(camera2);
        // Callback holders are created only for non-null cameras, so mCameraCallbacks can have
        // fewer entries than mCameraInstances.
        if (camera1 != null) {
            mCameraCallbacks.put(camera1, new TECameraCallbackHolder(backCameraEvents, pictureSizeCallBack, null));
        }
        if (camera2 != null) {
            mCameraCallbacks.put(camera2, new TECameraCallbackHolder(frontCameraEvents, null, null));
        }
        TELogUtils.i(TAG, "create TEMultiCamera, mCameraInstances = " + mCameraInstances);
    }

    /**
     * Facing 7 leaves the shared primary facing unchanged. For example, create(..., 1) sets it to
     * 1, and a later create(..., 7) keeps it at 1.
     */
    public static TEMultiCamera create(int api, Context context, TECameraBase.CameraEvents cameraEvents, Handler handler, TECameraBase.PictureSizeCallBack pictureSizeCallback, int facing){
        if(facing != 7){
            mPrimaryCameraFacing = facing;
        }

        return new TEMultiCamera(api, context, cameraEvents, handler, pictureSizeCallback);
    }

    @Override
    public int open(TECameraSettings cameraSettings, Cert cert) {
        // Keeps the certificate and settings for openCamera, which clones these settings for every
        // later open, including opens started by switchCamera and onPreviewSuccess.
        mPrivacyCert = cert;
        mCameraSettings = cameraSettings;

        int cameraRet = 0;
        // Resets the switch-info and closed-forwarding flags so that state from an earlier
        // switchCamera does not leak into this open.
        mbNeedToCallbackInfo = false;
        mbNeedToCallOnClosed = true;
        mOpenStartTime = System.currentTimeMillis();

        // Every instance gets the shared mode and a facing equal to its index: 0 for the first
        // camera and 1 for the second. openCamera later copies this facing into its cloned
        // settings.
        for (int i = 0; i < mCameraInstances.size(); i++) {
            TECameraBase instance = mCameraInstances.get(i);
            if (instance != null) {
                instance.getCameraSettings().mMode = cameraSettings.mMode;
                instance.getCameraSettings().mFacing = i;
            }
        }

        // The pending set is rebuilt from both list entries. onCameraOpened then counts down to
        // empty to decide when the merged opened event or the second camera's capture happens.
        mCamerasToOpen = new HashSet<>(mCameraInstances);
        // Without the expansion scheme, both cameras are opened one after the other and the loop
        // stops at the first nonzero result. That result becomes the return value.
        if(!mCameraSettings.mbDualCameraExpansionScheme){
            for (TECameraBase instance : mCameraInstances) {
                if (instance == null) {
                    continue;
                }
                cameraRet = openCamera(instance);
                if (cameraRet != 0) {
                    TELogUtils.e(TAG, "failed to open camera");
                    break;
                }
            }
        }else {
            // With the expansion scheme, only index 0 is opened here. onPreviewSuccess opens index
            // 1 once index 0 is previewing and index 1 is still pending.
            TECameraBase instance = mCameraInstances.get(0);
            if (instance == null) {
                TELogUtils.e(TAG, "failed to open, first camera is null");
                return -1;
            }
            cameraRet = openCamera(instance);
            if (cameraRet != 0) {
                TELogUtils.e(TAG, "failed to open camera");
            }
        }

        // Set to 7 whatever cameraRet is, so switchCamera treats both cameras as open after any
        // open call that gets this far.
        mHasOpenedCameraFacing = 7;
        return cameraRet;
    }

    private int openCamera(TECameraBase instance) {

        // Cloning keeps the shared mCameraSettings unchanged while each camera gets its own
        // facing.
        TECameraSettings cameraSettings = (TECameraSettings) mCameraSettings.clone();
        cameraSettings.mFacing = instance.getCameraSettings().mFacing;
        TELogUtils.i(TAG, "opening camera = " + instance + ", facing = " + cameraSettings.mFacing);
        // The front-facing camera (facing 1) always starts at a zoom ratio of 1.0. Facing 0 keeps
        // whatever default zoom the shared settings hold.
        if (cameraSettings.mFacing == 1) {
            cameraSettings.mDefaultZoomRatio = 1.0f;
        }
        return instance.open(cameraSettings, mPrivacyCert);
    }

    @Override
    public int open(int mode, int facing, int previewWidth, int previewHeight, int previewFps, boolean translateFrame, Cert cert) {
        return 0;
    }

    @Override
    public int close(Cert cert) {
        // One start time covers the whole loop, so each camera's recorded close cost is
        // cumulative. If the first camera closes after 30 ms and the second finishes at 70 ms, the
        // second reports 70, not 40.
        mCloseStartTime = System.currentTimeMillis();
        int finalRet = 0;
        for (TECameraBase instance : mCameraInstances) {
            int cameraRet = instance.close(cert);
            // The overall result is the last nonzero close code. With results -1 then 0 it is -1.
            // With -1 then -2 it is -2.
            if(cameraRet != 0){
                finalRet = cameraRet;
            }

            TECameraMonitor.perfLong("te_record_camera_close_cost_multi_" + instance.getFacing(), System.currentTimeMillis() - mCloseStartTime);
            TELogUtils.d(TAG, "multicamera " + instance.getFacing() + "close cost " +(System.currentTimeMillis() - mCloseStartTime));
        }

        TECameraMonitor.perfLong("te_record_dual_camera_close_ret", finalRet);
        return finalRet;
    }

    @Override
    public void destroy() {
        for (TECameraBase instance : mCameraInstances) {
            instance.destroy();
        }
    }

    @Override
    public void startCapture() {
        mPreviewStartTime = System.currentTimeMillis();
        // Under the expansion scheme only index 0 is started here. Index 1 is started from
        // onCameraOpened once it finishes opening, so only the back first-frame flag is reset.
        if(mCameraSettings.mbDualCameraExpansionScheme){
            TECameraBase instance = mCameraInstances.get(0);
            mHasFirstBackFrameCaptured = false;
            instance.startCapture();
        }else {
            for (TECameraBase instance : mCameraInstances) {
                instance.startCapture();
            }
            // Both first-frame flags are cleared so that notifyFrameAvailable reports one first
            // frame per facing for this start.
            mHasFirstBackFrameCaptured = false;
            mHasFirstFrontFrameCaptured = false;
        }
    }

    @Override
    public void stopCapture() {
        for (TECameraBase instance : mCameraInstances) {
            instance.stopCapture();
        }
    }

    @Override
    public void releaseSurfaceTexture() {
        for (TECameraBase instance : mCameraInstances) {
            instance.releaseSurfaceTexture();
        }
    }

    @Override
    public void updateSurface() {

    }

    @Override
    public TECameraProviderManager getProviderManager() {
        return mProviderMgr;
    }

    @Override
    public int getCameraType() {
        return 0;
    }

    @Nullable
    @Override
    public TECameraSettings getCameraSettings() {
        return null;
    }

    /**
     * Returns a new list each call, built from mControlFacing: one entry for 0, 1 or unknown
     * values, and both list entries for 7.
     */
    private List<TECameraBase> getCurrentControlCamera(){
        List<TECameraBase> currentControlCamera = new ArrayList<>();
        switch (mControlFacing){
            case 0: {
                currentControlCamera.add(mCameraInstances.get(0));
                break;
            }
            case 1: {
                currentControlCamera.add(mCameraInstances.get(1));
                break;
            }
            case 7: {
                currentControlCamera.addAll(mCameraInstances);
                break;
            }
            default: {
                currentControlCamera.add(mCameraInstances.get(0));
                break;
            }
        }
        return currentControlCamera;
    }

    @Override
    public void setSceneMode(int param) {

    }

    @Override
    public int changeCurrentControlCam(int facing) {
        TELogUtils.i(TAG, "changeCurrentControlCam to " + facing);
        // Only records the target. Later control calls route through getCurrentControlCamera and
        // takePicture. Always returns 0.
        mControlFacing = facing;
        return 0;
    }

    /**
     * Returns 0 for 0 and 1 even when nothing changes (for example, switching to 0 while only 0 is
     * open). Returns -1 for 7 when both cameras are already open, for a null instance, and for any
     * other facing.
     */
    public int switchCamera(int facing, Cert cert) {
        TELogUtils.i(TAG, "switchCamera, facing = " + facing + ", mHasOpenedCameraFacing = " + mHasOpenedCameraFacing);
        switch (facing){
            case 0: {
                if (mHasOpenedCameraFacing == 7 || mHasOpenedCameraFacing == 1) {
                    TECameraBase instance = mCameraInstances.get(1);
                    if (instance == null) {
                        TELogUtils.e(TAG, "switchCamera, failed to close, front camera is null");
                        return -1;
                    }
                    // Clearing the flag makes onCameraClosed skip the merged closed event for this
                    // single-camera close, so the caller does not see the whole multi camera as
                    // closed.
                    mbNeedToCallOnClosed = false;
                    instance.close(cert);
                    TECameraBase.CameraEvents cameraEvents = getCameraEvents();
                    // The switch-done info is sent here only when leaving dual mode. When moving
                    // from the other single camera, the new camera still has to open, and the info
                    // is sent later by onCameraOpened through mbNeedToCallbackInfo.
                    if (cameraEvents != null && mHasOpenedCameraFacing == 7) {
                        cameraEvents.onCameraInfo(122, mCameraSettings.mCameraType, "switch to rear camera done", this);
                    }

                    // Moving from front-only to back opens the back camera after closing the front
                    // one. The state below is updated right away, without waiting for the open
                    // callback.
                    if(mHasOpenedCameraFacing == 1) {
                        TECameraBase backInstance = mCameraInstances.get(0);
                        if (backInstance != null) {
                            mbNeedToCallbackInfo = true;
                            openCamera(backInstance);
                        }
                    }

                    // Control follows the remaining camera, so zoom, focus and flash stop reaching
                    // the closed instance.
                    mHasOpenedCameraFacing = 0;
                    changeCurrentControlCam(0);
                }
                return 0;
            }
            case 1: {
                if (mHasOpenedCameraFacing == 7 || mHasOpenedCameraFacing == 0) {
                    TECameraBase instance = mCameraInstances.get(0);
                    if (instance == null) {
                        TELogUtils.e(TAG, "switchCamera, failed to close, back camera is null");
                        return -1;
                    }
                    mbNeedToCallOnClosed = false;
                    instance.close(cert);
                    TECameraBase.CameraEvents cameraEvents = getCameraEvents();
                    if (cameraEvents != null && mHasOpenedCameraFacing == 7) {
                        cameraEvents.onCameraInfo(122, mCameraSettings.mCameraType, "switch to front camera done", this);
                    }

                    if(mHasOpenedCameraFacing == 0) {
                        TECameraBase frontInstance = mCameraInstances.get(1);
                        if (frontInstance != null) {
                            mbNeedToCallbackInfo = true;
                            openCamera(frontInstance);
                        }
                    }

                    mHasOpenedCameraFacing = 1;
                    changeCurrentControlCam(1);
                }
                return 0;
            }

            case 7: {
                if (mHasOpenedCameraFacing != 7) {
                    // Opens the camera that is not running: index 0 when only the front is open,
                    // otherwise index 1. From the initial -1 state this picks index 1.
                    TECameraBase instance = mHasOpenedCameraFacing == 1 ? mCameraInstances.get(0) : mCameraInstances.get(1);
                    if (instance == null) {
                        TELogUtils.e(TAG, "switchCamera, failed to open, camera is null");
                        return -1;
                    }
                    // Set before the open call so that onCameraOpened sees the dual state and the
                    // info flag. The open result is returned directly.
                    mHasOpenedCameraFacing = 7;
                    mbNeedToCallbackInfo = true;
                    return openCamera(instance);
                }
                return -1;
            }
            default:
                return -1;
        }
    }

    @Override
    public void switchCameraMode(int mode) {

    }

    @Override
    public void stopCameraFaceDetect() {

    }

    @Override
    public void process(TECameraSettings.Operation operation) {

    }

    @Override
    public void setManualFocusDistance(float param) {

    }

    @Override
    public boolean setExposureCompensation(int exposureValue) {
        return false;
    }

    @Override
    public void setWhiteBalance(boolean auto, String param) {

    }

    @Override
    public void takePicture(TECameraSettings.PictureCallback pictureCallback) {
        // Uses the same facing-to-instance mapping as getCurrentControlCamera. With 7, each camera
        // calls the same pictureCallback.
        switch (mControlFacing){
            case 0: {
                mCameraInstances.get(0).takePicture(pictureCallback);
                break;
            }
            case 1: {
                mCameraInstances.get(1).takePicture(pictureCallback);
                break;
            }
            case 7: {
                for (TECameraBase instance : mCameraInstances) {
                    instance.takePicture(pictureCallback);
                }
                break;
            }
            default: {
                mCameraInstances.get(0).takePicture(pictureCallback);
                break;
            }
        }
    }

    @Override
    public void takePicture(int flashMode, int takeCount, TECameraSettings.PictureCallback pictureCallback) {
        // With control facing 7, both cameras take pictures with the same flash mode and count,
        // and both report to one callback.
        for (TECameraBase instance : getCurrentControlCamera()) {
            instance.takePicture(flashMode, takeCount, pictureCallback);
        }
    }

    @Override
    public void setPictureSize(int width, int height) {

    }

    @Override
    public void addCameraAlgorithm(TECameraAlgorithmParam param) {

    }

    @Override
    public void updateCameraAlgorithmParam(TECameraAlgorithmParam param) {

    }

    @Override
    public void removeCameraAlgorithm(int algorithmType) {

    }

    @Override
    public TECameraBase.CameraEvents getCameraEvents() {
        // The caller's info and error events go straight to the merged caller events.
        return mConvergedCameraEvent;
    }

    @Nullable
    @Override
    public Context getContext() {
        return null;
    }

    @Nullable
    @Override
    public Handler getHandler() {
        return null;
    }

    @Nullable
    @Override
    public TECameraSettings.ExposureCompensationInfo getCameraECInfo() {
        return null;
    }

    @Override
    public int getFacing() {
        // Reads the facing from the settings stored by open, so open must have run first. Those
        // stored settings keep the caller's facing, not the per-camera values.
        return mCameraSettings.mFacing;
    }

    @Override
    public int[] getCameraCaptureSize() {
        return new int[0];
    }

    @Override
    public int[] getPictureSize() {
        return new int[0];
    }

    @Override
    public int[] getPreviewFps() {
        return new int[0];
    }

    @Override
    public void resetRetryStartPreviewCount() {

    }

    @Override
    public int getRetryStartPreviewCount() {
        return 0;
    }

    @Override
    public void retryStartPreviewOnce() {

    }

    @Override
    public void stopRetryStartPreview() {

    }

    @Override
    public int stopRecording() {
        return 0;
    }

    @Override
    public void zoomV2(float ratio, TECameraSettings.ZoomCallback callback) {
        for (TECameraBase instance : getCurrentControlCamera()) {
            instance.zoomV2(ratio, callback);
        }
    }

    @Override
    public void queryZoomAbility(TECameraSettings.ZoomCallback callback, boolean useLocal) {
        for (TECameraBase instance : getCurrentControlCamera()) {
            instance.queryZoomAbility(callback, useLocal);
        }
    }

    @Override
    public void queryShaderZoomStep(TECameraSettings.ShaderZoomCallback callback) {

    }

    @Override
    public void startZoom(float ratio, TECameraSettings.ZoomCallback callback) {

    }

    @Override
    public void stopZoom(TECameraSettings.ZoomCallback callback) {

    }

    @Override
    public void setPreviewFpsRangeWhenRunning(TEFrameRateRange frameRateRange) {

    }

    @Override
    public void collectCameraCapabilities() {

    }

    @Override
    public void useFaceAEStrategy(int faceMeteringMode) {

    }

    @Override
    @Nullable
    public TECameraFrame processAlgorithm(TECameraFrame frame) {
        return null;
    }

    @Override
    public void setPreviewFpsRange() {

    }

    @Override
    public void forceCloseCamera(Cert cert) {
        for (TECameraBase instance : mCameraInstances) {
            instance.forceCloseCamera(cert);
        }
    }

    @Override
    public float[] getFOV() {
        return new float[0];
    }

    @Override
    public int getFrameOrientation() {
        return 0;
    }

    @Override
    public float getManualFocusAbility() {
        return 0;
    }

    @Override
    public int getExposureCompensation() {
        return 0;
    }

    @Override
    public boolean isSupportedExposureCompensation() {
        return false;
    }

    @Override
    public int getFlashMode() {
        return 0;
    }

    @Override
    public void switchFlashMode(int flashMode) {
        for (TECameraBase instance : getCurrentControlCamera()) {
            instance.switchFlashMode(flashMode);
        }
    }

    @Override
    public void cancelFocus() {

    }

    @Override
    public void focusAtPoint(TEFocusSettings focusSettings) {
        for (TECameraBase instance : getCurrentControlCamera()) {
            instance.focusAtPoint(focusSettings);
        }
    }

    @Override
    public void setAutoExposureLock(boolean enabled) {

    }

    @Override
    public void setAutoFocusLock(boolean enabled) {

    }

    @Override
    public boolean isAutoExposureLockSupported() {
        return false;
    }

    @Override
    public boolean isAutoFocusLockSupported() {
        return false;
    }

    @Override
    public float getMaxZoom() {
        return 0;
    }

    @Override
    public int startRecording() {
        return 0;
    }

    @Override
    public boolean isTorchSupported() {
        return false;
    }

    @Override
    public void toggleTorch(boolean isCameraDistance) {

    }

    @Override
    public void changeRecorderState(int i, TECameraBase.CameraKitStateCallback cameraKitStateCallback) {

    }

    @Override
    public void setSATZoomCallback(TECameraBase.SATZoomCallback satZoomCallback) {

    }

    @Override
    public boolean isSupportWhiteBalance() {
        return false;
    }

    @Override
    public int getFrameRotation() {
        return 0;
    }

    @Override
    public int getFrameRotation(int facing) {
        // facing is used directly as the list index, so only 0 and 1 address a camera.
        return mCameraInstances.get(facing).getFrameRotation();
    }

    @Override
    public void registerFpsConfigListener(TECameraBase.CameraFpsConfigCallback callback) {

    }

    @Override
    public void registerPreviewListener(TECameraBase.PreviewSizeCallBack previewSizeCallBack) {

    }

    @Override
    public void clearResourceBeforeRestartWhenCameraErr() {
        for (TECameraBase instance : mCameraInstances) {
            instance.clearResourceBeforeRestartWhenCameraErr();
        }
    }

    @Override
    public void needToReleaseSurfaceTexture(boolean isNeedToRelease) {
        for (TECameraBase instance : mCameraInstances) {
            instance.needToReleaseSurfaceTexture(isNeedToRelease);
        }
    }

    @Override
    public void setDeviceRotation(int rotation) {

    }

    @Override
    public void setISO(int iso) {

    }

    @Override
    public int getISO() {
        return 0;
    }

    @Override
    public int[] getISORange() {
        // Returns the ISO range of the first instance whose reported facing equals mControlFacing,
        // or an empty array when none matches.
        for (TECameraBase instance : mCameraInstances) {
            if (instance.getFacing() == mControlFacing) {
                return instance.getISORange();
            }
        }
        return new int[0];
    }

    @Override
    public void setShutterTime(long l) {

    }

    @Override
    public long[] getShutterTimeRange() {
        return new long[0];
    }

    @Override
    public float[] getApertureRange() {
        return new float[0];
    }

    @Override
    public void setAperture(float aperture) {

    }

    @Override
    public Bundle fillFeatures() {
        return null;
    }

    @Nullable
    @Override
    public Map<String, Bundle> getFeatures() {
        return null;
    }

    @Override
    public Bundle getFeatures(String whatFeature) {
        return null;
    }

    @Override
    public void setFeatureParameters(Bundle featureParameters) {

    }

    @Override
    public void setLensCallback(TECameraAlgorithmInterface.TECameraLensCallback lensCallback) {

    }

    @Override
    public void abortSession() {
        for (TECameraBase instance : mCameraInstances) {
            instance.abortSession();
        }
    }

    @Override
    public Cert getCameraPrivacyCert(TECameraSettings.TECameraPrivacyCertType certType) {
        return null;
    }

    @Override
    public Exception createException(Exception exception, int errorCode) {
        return null;
    }

    @Override
    public void setProviderManager(TECameraProviderManager providerManager) {
        TELogUtils.i(TAG, "setProviderManager");
        // Stores the manager for getProviderManager and passes the same manager to both instances,
        // replacing the one made in the constructor.
        mProviderMgr = providerManager;
        for (TECameraBase instance : mCameraInstances) {
            instance.setProviderManager(providerManager);
        }
    }

    @Override
    public void notifyFrameAvailable(int facing) {
        // Only facings 0 and 1 are tracked, and only their first frame since the flag was last
        // cleared is reported. For example, with preview started at t=1000 and a back frame at
        // t=1250, one info event and a cost of 250 ms are recorded, and later back frames are
        // ignored.
        if (facing == 0 && !mHasFirstBackFrameCaptured
         || facing == 1 && !mHasFirstFrontFrameCaptured) {
            if (facing == 0) {
                mHasFirstBackFrameCaptured = true;
            } else {
                mHasFirstFrontFrameCaptured = true;
            }
            // The cost is measured from startCapture's timestamp. In the expansion scheme, the
            // second camera's cost therefore includes the wait for the first camera's preview and
            // for its own open.
            long costTime = System.currentTimeMillis() - mPreviewStartTime;
            TECameraBase.CameraEvents cameraCallback = getCameraEvents();
            if (cameraCallback != null) {
                cameraCallback.onCameraInfo(3, 0, "Camera first frame captured, multi camera, facing: " + facing, this);
            }
            TELogUtils.i(TAG, "Camera first frame captured，multi camera, facing = " + facing + ", start preview cost time = " + costTime);
            TECameraMonitor.perfLong("te_record_camera_preview_first_frame_cost_multi_" + facing, costTime);
            TELogUtils.logMonitorInfo("te_record_camera_preview_first_frame_cost_multi_" + facing, costTime);
        }
    }

    public int getPrimaryCameraFacing() {
        // Returns the static value shared by all instances, not a per-object facing.
        return mPrimaryCameraFacing;
    }

    @Override
    public void checkIfNeedCbCameraInfo(int type, int facing, String info, Object extra) {

    }

    @Override
    public boolean isNeedCollectCameraCapabilities() {
        return false;
    }

    @Override
    public long getAvgExpTime(boolean forHAL) {
        return 0;
    }

    @Nullable
    @Override
    public List<TEFrameSizei> getSupportedPreviewSizes() {
        return null;
    }

    @Nullable
    @Override
    public List<TEFrameSizei> getSupportedPictureSizes() {
        return null;
    }

    @Nullable
    @Override
    public TEFrameSizei getBestPreviewSize(float fps, TEFrameSizei targetSize) {
        return null;
    }

    @Override
    public void enableMulticamZoom(boolean enable) {

    }

    @Override
    public void enableCaf() {

    }

    @Override
    public boolean isHDR10BitSupported() {
        return false;
    }

    @Override
    public boolean isDynamicRangeProfileSupported(long profile) {
        return false;
    }

    @Nullable
    @Override
    public String getWideAngleID() {
        return null;
    }

    @Override
    public JSONObject getCameraCapbilitiesForBytebench() {
        return null;
    }

    /**
     * Per-camera adapter that each instance reports to. It updates TEMultiCamera's shared sets and
     * flags, then forwards merged results to the caller's events with TEMultiCamera itself as the
     * instance.
     */
    private class InstancedCameraEvents implements TECameraBase.CameraEvents {
        int mCameraIndex;

        InstancedCameraEvents(int cameraIndex) {
            mCameraIndex = cameraIndex;
        }

        @Override
        public void onCameraOpened(int capi, int ret, ICameraInstance cameraIns, Object extra) {

            // for dual camera open monitor
            TECameraMonitor.perfLong("te_record_dual_camera_open_ret", ret);
            // The open cost is measured from the single open start time. In the expansion scheme,
            // index 1's cost includes index 0's open and preview time.
            long openDuration = System.currentTimeMillis() - mOpenStartTime;
            TELogUtils.i(TAG, "onCameraOpened, camera index =  " + mCameraIndex + ", camera = " + cameraIns + ", ret = " + ret + ", cost " + openDuration);
            TECameraMonitor.perfLong("te_record_camera_open_cost_multi_" + mCameraIndex, openDuration);
            // Any failed open is forwarded right away, whether or not other cameras are still
            // pending, and the camera stays in the pending set.
            if (ret != 0) {
                mConvergedCameraEvent.onCameraOpened(capi, ret, TEMultiCamera.this, extra);
                return;
            }
            if (cameraIns != null) {
                // A successful camera leaves the pending set and joins the set that onCameraClosed
                // counts down.
                mCamerasToOpen.remove((TECameraBase) cameraIns);
                mCamerasToClose.add(cameraIns);
            }
            // Expansion trace: the pending set starts as {c0, c1}. c0 opens, leaving {c1}, which
            // is not empty, so the caller gets onCameraOpened. c0's preview success opens c1. c1
            // opens, the set is empty, so c1's capture is started here and no second opened event
            // is sent.
            if (mCameraSettings.mbDualCameraExpansionScheme) {
                if(mbNeedToCallbackInfo) {
                    // The extra argument is this adapter object, not TEMultiCamera.
                    mConvergedCameraEvent.onCameraInfo(122, mCameraSettings.mCameraType, "switch to dual camera done", this);
                    mbNeedToCallbackInfo = false;
                }
                if(!mCamerasToOpen.isEmpty()){
                    mConvergedCameraEvent.onCameraOpened(capi, ret, TEMultiCamera.this, extra);
                }else {
                    // need to start preview when all cameras have open out
                    TELogUtils.i(TAG, "startCapture for sec camera = " + cameraIns);
                    if (null != cameraIns) {
                        // Clears only the first-frame flag for the facing of the camera that just
                        // opened, so its first frame gets reported after startCapture.
                        if (cameraIns.getCameraSettings().mFacing == 0) {
                            mHasFirstBackFrameCaptured = false;
                        } else {
                            mHasFirstFrontFrameCaptured = false;
                        }
                        cameraIns.startCapture();
                    }
                }
            }else {
                // for mbDualCameraExpansionScheme false, open all camera at once
                if (mCamerasToOpen.isEmpty()) {
                    // In this scheme the caller gets one opened event, sent after the last pending
                    // camera succeeds. Earlier successes are not forwarded.
                    mConvergedCameraEvent.onCameraOpened(capi, ret, TEMultiCamera.this, extra);
                }
            }
        }

        @Override
        public void onCameraClosed(int capi, ICameraInstance cameraIns, Object extra) {
            // Removes the camera even when its open was never recorded. Removing an absent element
            // from a HashSet leaves the set unchanged.
            mCamerasToClose.remove(cameraIns);
            TELogUtils.i(TAG, "onCameraClosed, mCameraToClose size = " + mCamerasToClose.size() + " camera:" + cameraIns + ", mbNeedToCallOnClosed = " + mbNeedToCallOnClosed);
            // Trace: after switching from 7 to 0, the front camera closes with the flag false. The
            // set becomes {c0}, and the flag is only restored to true. A later close of c0 empties
            // the set with the flag true, so the caller gets a single closed event.
            if (mCamerasToClose.isEmpty() && mbNeedToCallOnClosed) {
                mConvergedCameraEvent.onCameraClosed(capi, TEMultiCamera.this, extra);
            } else if (!mbNeedToCallOnClosed){
                mbNeedToCallOnClosed = true;
            }
        }

        @Override
        public void onCameraError(int capi, int errCode, String errStr, Object extra) {
            TELogUtils.e(TAG, "onCameraError " + errStr);

            // for dual camera open monitor
            if (errCode == -409 || errCode == 3) {
                TECameraMonitor.perfLong("te_record_dual_camera_open_ret", errCode);
            }
            mConvergedCameraEvent.onCameraError(capi, errCode, errStr, extra);
        }

        @Override
        public void onTorchSuccess(int i, int i1, int i2, String s, Object o) {

        }

        @Override
        public void onTorchError(int i, int i1, int i2, String s, Object o) {

        }

        @Override
        public void onCameraInfoForTrack(int i, int i1, String s, long l) {

            // Delegates to LogUtil2, passing this adapter as the source.
            LogUtil2.onCameraInfoForTrack(this, i, i1, s, l);
        }

        @Override
        public void onCameraInfo(int what, int msgType, String msg, Object extra) {

        }

        @Override
        public void onPreviewSuccess(int capi, int fpsMin, int fpsMax, String msg, Object extra) {
            // for dual camera open monitor
            TECameraMonitor.perfLong("te_record_dual_camera_preview_ret", 0);
            // The second camera is opened only under the expansion scheme while some camera is
            // still pending. A failed open is only logged, and its error arrives through
            // onCameraOpened.
            if(mCameraSettings.mbDualCameraExpansionScheme && !mCamerasToOpen.isEmpty()) {
                TELogUtils.i(TAG, "onPreviewSuccess instance = " + extra);
                TECameraBase instance = mCameraInstances.get(1);
                if (instance == null) {
                    TELogUtils.e(TAG, "failed to open, first camera is null");
                    return;
                }
                int ret = openCamera(instance);
                if (ret != 0) {
                    TELogUtils.e(TAG, "failed to open camera");
                }
            }
        }

        @Override
        public void onPreviewStopped(int capi, int altCode, int extData, String msg, Object extra) {

        }

        @Override
        public void onPreviewError(int capi, int errCode, String msg, Object extra) {
            TELogUtils.w(TAG, "onPreviewError ret" + errCode + " error = " + msg);

            // for dual camera preview monitor
            TECameraMonitor.perfLong("te_record_dual_camera_preview_ret", errCode);
            // A preview error of -437 reaches the caller as a camera error with code -409. Every
            // other code is forwarded as a preview error with its code unchanged.
            if (errCode == -437) {
                mConvergedCameraEvent.onCameraError(capi, -409, msg, extra);
            } else {
                mConvergedCameraEvent.onPreviewError(capi, errCode, msg, extra);
            }
        }
    }
}
