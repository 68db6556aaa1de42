/*
 * Shows a live camera preview on this surface and owns the open android.hardware.Camera behind it.
 * When the surface is created it asks for the camera and audio permissions, and once the
 * permission helper reports them granted, startCameraPreview opens the camera with cameraId,
 * chooses preview and picture sizes that match aspectRatio, and stretches the view's height to
 * fit. surfaceChanged then starts an autofocus pass, and surfaceDestroyed releases the camera. The
 * camera field is the shared state: every method that uses it checks it for null first, and
 * switchCamera releases it before reopening with the other id.
 */
package com.torsavex.awesome.finance.aqvideo.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torsavex.awesome.finance.aqvideo.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo.permission.Listener;
import com.torsavex.awesome.finance.aqvideo.utils.CameraUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraPreview
        extends SurfaceView
        implements SurfaceHolder.Callback {

    private static String logTag = CameraPreview.class.getName();

    private SurfaceHolder    surfaceHolder;
    private Camera           camera;
    private int              orientationDegree = 90;
    /**
     * Smallest acceptable short side, in pixels, used by selectPreviewSize; every constructor sets
     * it to 1200, and setMinSideSize only affects sizes chosen on the next start.
     */
    private int              minSideSize;
    /**
     * Static, so one value is shared by every CameraPreview; a size is kept only when its
     * width/height float ratio equals this exactly, and with the default 4f/3 that admits sizes
     * like 1280x960.
     */
    public static float      aspectRatio       = 4f / 3;
    /**
     * 0-后置，1-前置
     */
    int                      cameraId          = 1;

    public CameraPreview(Context context) {
        super(context);
        minSideSize = 1200;
        setupHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSideSize = 1200;
        setupHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        minSideSize = 1200;
        setupHolder();
    }

    public CameraPreview(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        minSideSize = 1200;
        setupHolder();
    }

    /**
     * Registering this view as the holder's callback is what drives opening the camera in
     * surfaceCreated and releasing it in surfaceDestroyed.
     */
    private void setupHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored before the asynchronous permission request, so startCameraPreview
        // can pass it to setPreviewDisplay later.
        surfaceHolder = holder;
        // With a context that is not an Activity, no permission request is made, so the camera is
        // never opened and the surface stays blank.
        if (getContext() instanceof Activity) {
            ActivityResultPermissionUtils.with((Activity) getContext(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .request(new Listener.PermissionResultListener() {
                        @Override
                        public void onDenied(String permission, boolean showRequest) {
                            // Shown for the denied permission name passed in; the camera is not
                            // opened on this path.
                            Toast.makeText(getContext(), String.format(Locale.CHINA, "请允许%s权限方可正常使用", permission), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onGranted() {
                            startCameraPreview(cameraId);
                        }
                    });
        }
    }

    /**
     * 打开相机并预览
     */
    private void startCameraPreview(int cameraId) {
        // openCamera may return null, in which case nothing else happens and camera stays null.
        camera = CameraUtils.openCamera(cameraId);
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                Camera.Parameters parameters = camera.getParameters();
                // Display orientation is fixed at 90 degrees, so landscape sensor frames show in
                // portrait; this is why adjustHeightToRatio treats the preview width as the view's
                // vertical side.
                camera.setDisplayOrientation(90);
                // setRotation()调旋转方向
                parameters.setRotation(getCameraRotationDegeen());
                // When no supported preview size matches aspectRatio, the fixed 1280x960 is used
                // instead.
                Camera.Size previewSize = selectPreviewSize(parameters.getSupportedPreviewSizes());
                Camera.Size size = null;
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    adjustHeightToRatio(previewSize.width, previewSize.height);
                } else {
                    parameters.setPreviewSize(1280, 960);
                    adjustHeightToRatio(1280, 960);
                }
                // Picture size uses the same selection rule over the supported picture sizes; if
                // none matches, it reuses the chosen preview size or the 1280x960 default.
                size = selectPreviewSize(parameters.getSupportedPictureSizes());
                if (size == null) {
                    if (previewSize != null) {
                        parameters.setPictureSize(previewSize.width, previewSize.height);
                    } else {
                        parameters.setPictureSize(1280, 960);
                    }
                } else {
                    parameters.setPictureSize(size.width, size.height);
                }
                parameters.setJpegQuality(100);
                camera.setParameters(parameters);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); // 设置闪光灯打开
                if (!Build.MODEL.equals("KORIDY H30")) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                camera.lock();
                camera.startPreview();
                camera.cancelAutoFocus();
            } catch (Exception e) {
                Log.d(logTag, "Error setting camera preview: " + e.getMessage());
                // Fallback when any step above throws: it retries with only the orientation and
                // the JPEG rotation, starts the preview, and runs triggerAutoFocus to settle
                // focus.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(getCameraRotationDegeen());
                    camera.setParameters(parameters);
                    camera.startPreview();
                    triggerAutoFocus();
                } catch (Exception ex) {
                    e.printStackTrace();
                    ex.printStackTrace();
                    // The camera is released and the field cleared, so later calls such as
                    // surfaceChanged treat the camera as absent.
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    /**
     * Sets the view's height to its current layout width times width/height, in integer arithmetic
     * with the multiply done first. For example, a layout width of 1080 and a 1280x960 preview
     * give 1080 * 1280 / 960 = 1440. Layout params must already exist, so the view has to be
     * inside a parent.
     */
    private void adjustHeightToRatio(int width, int height) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = layoutParams.width * width / height;
        this.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Happens while the permission request is still pending or after the camera was
            // released; there is nothing to focus then.
            if (camera == null) {
                return;
            }
            // One autofocus pass; on success it cancels and hands off to triggerAutoFocus, which
            // sets AUTO mode, focuses again and then chooses the lasting focus mode. The
            // callback's camera parameter shadows the field.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        camera.cancelAutoFocus();
                        triggerAutoFocus();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Runs on every surface loss, so the camera comes back only through a new surfaceCreated
        // permission round or through switchCamera.
        releaseCamera();
    }

    /**
     * 选择4:3尺寸，并找出不小于最小边长的尺寸
     */
    private Camera.Size selectPreviewSize(List<Camera.Size> sizeList) {
        // Returns null for a null list or when no size has exactly the aspectRatio ratio.
        if (sizeList == null) {
            return null;
        } else {
            List<Camera.Size> findSizelist = new ArrayList<>();
            for (int i = 0; i < sizeList.size(); i++) {
                Camera.Size size = sizeList.get(i);
                float ratio = 1f * size.width / size.height;
                if (ratio == aspectRatio) {
                    findSizelist.add(size);
                }
            }
            if (findSizelist.size() == 0) {
                return null;
            }
            // After sorting by width, largest first, the loop walks down while the short side
            // stays at or above minSideSize, so it ends on the smallest size that still qualifies.
            // With minSideSize 1200 and sizes 4000x3000, 1600x1200 and 1280x960, the first two
            // pass and 1280x960 breaks the loop, giving 1600x1200. If even the first is too small,
            // it is returned anyway, being the largest.
            sortSizesDescending(findSizelist);
            Camera.Size findSize = findSizelist.get(0);
            for (Camera.Size size : findSizelist) {
                if (Math.min(size.height, size.width) >= minSideSize) {
                    findSize = size;
                } else {
                    break;
                }
            }
            return findSize;
        }
    }

    /**
     * 尺寸倒序
     */
    private void sortSizesDescending(List<Camera.Size> sizeList) {
        // In-place bubble sort by width only, with equal widths keeping their order; since only
        // sizes of one ratio reach here, width order is also height order.
        if (sizeList == null) {
            return;
        } else {
            for (int i = 0; i < sizeList.size() - 1; i++) {
                for (int j = 0; j < sizeList.size() - 1 - i; j++) {
                    if (sizeList.get(j).width < sizeList.get(j + 1).width) {
                        Camera.Size temp = sizeList.get(j);
                        sizeList.set(j, sizeList.get(j + 1));
                        sizeList.set(j + 1, temp);
                    }
                }
            }
        }
    }

    /**
     * Stops the preview before releasing, and clears the field so later null checks see no camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // 手机端自动对焦
    public void triggerAutoFocus() {
        // Exceptions from the camera calls, such as autoFocus when no preview is running, are
        // caught and only printed.
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            camera.cancelAutoFocus();
                            Camera.Parameters params = camera.getParameters();
                            // One device model stays in AUTO mode, and all others switch to
                            // continuous-picture focus after the single pass succeeds; if the pass
                            // fails, the mode stays AUTO.
                            if (!Build.MODEL.equals("KORIDY H30")) {
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);// 连续对焦
                                camera.setParameters(params);
                            } else {
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                                camera.setParameters(params);
                            }
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds 90 to the given degree and wraps at 360 before using it as the JPEG rotation, so 0
     * gives 90 and 270 gives 0; cameraId is not considered, and without an open camera nothing
     * happens.
     */
    public void setOritationDegree(int degree) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            int finalDegree = (degree + 90) % 360;
            parameters.setRotation(finalDegree);
            camera.setParameters(parameters);
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        surfaceHolder = getHolder();// 获得句柄
        if (null != surfaceHolder) {
            // Any id other than 0 becomes 0, so repeated calls alternate between 0 and 1 and
            // reopen through the same startCameraPreview path.
            cameraId = (cameraId == 0) ? 1 : 0;
            startCameraPreview(cameraId);
        }
    }

    public void setMinSideSize(int minSideSize) {
        this.minSideSize = minSideSize;
    }

    public Camera getCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getCameraRotationDegeen() {
        // The back camera gets 90 and every other id gets 270, which is applied as the JPEG
        // rotation.
        return (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) ? 90 : 270;
    }

    /**
     * 停止预览
     */
    public void stopCameraPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
