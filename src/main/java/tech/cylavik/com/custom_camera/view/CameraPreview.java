/*
 * Camera preview surface built on the legacy android.hardware.Camera API. The camera is opened and
 * configured when the surface is created, focused when the surface changes, and released when it
 * is destroyed. The field camera is therefore non-null only between those callbacks, and every
 * public method does nothing when it is null. Preview and picture sizes come from getBestSize,
 * which keeps exact 4:3 sizes and picks the smallest one whose shorter side still reaches minSide.
 */
package tech.cylavik.com.custom_camera.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import tech.cylavik.com.aqvideo2record.utils.CameraUtils;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static String TAG = CameraPreview.class.getName();
    private Camera camera;
    private int degree = 90;

    //最短边最好长一点。
    private int minSide = 1200;

    /**
     * Only sizes whose width/height float equals this value exactly are kept, so 1600x1200 matches
     * while 1920x1080 does not.
     */
    private float aspectRatio = 4f / 3f;

    public CameraPreview(Context context) {
        super(context);
        init();
    }

    public CameraPreview(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public CameraPreview(Context context, AttributeSet attr, int styleId) {
        super(context, attr, styleId);
        init();
    }

    public CameraPreview(Context context, AttributeSet attr, int styleId, int styleResId) {
        super(context, attr, styleId, styleResId);
        init();
    }

    /**
     * Called from every constructor so the surface callbacks are registered however the view is
     * created; the screen stays on while the surface is shown.
     */
    private void init() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // CameraUtils.openCamera may give null, in which case nothing is configured and the camera
        // stays null.
        camera = CameraUtils.openCamera();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();
                // Display orientation is fixed at 90 degrees regardless of the degree field, which
                // only sets the JPEG rotation.
                camera.setDisplayOrientation(90);
                parameters.setRotation(degree);

                //设置预览尺寸。
                Camera.Size previewSize = getBestSize(parameters.getSupportedPreviewSizes());
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                } else {
                    parameters.setPreviewSize(1280, 960);
                }

                Camera.Size pictureSize = getBestSize(parameters.getSupportedPictureSizes());
                if (pictureSize != null) {
                    Log.i("Camera", String.format("wid:%d, hei:%d", pictureSize.width, pictureSize.height));
                }
                // Picture size falls back first to the chosen preview size and then to 1280x960,
                // so the picture keeps the preview's proportions.
                if (pictureSize == null) {
                    if (previewSize != null) {
                        parameters.setPictureSize(previewSize.width, previewSize.height);
                    } else {
                        parameters.setPictureSize(1280, 960);
                    }
                } else {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }

                //设置图片质量
                parameters.setJpegQuality(90);
                // Sizes, rotation and JPEG quality are applied in this one call; if the device
                // rejects them, the catch block retries with fewer settings.
                camera.setParameters(parameters);

                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                if (!android.os.Build.MODEL.equals("KORIDY H30")) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }

                camera.startPreview();
                camera.cancelAutoFocus();
            } catch (Exception e) {
                Log.d(TAG, "Error setting camera preview: " + e.getMessage());
                // Retry with only orientation and rotation. If that also fails, camera is released
                // and set to null.
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    camera.setDisplayOrientation(90);
                    parameters.setRotation(degree);
                    camera.setParameters(parameters);
                    camera.startPreview();
                    focus();
                } catch (Exception e1) {
                    e.printStackTrace();
                    e1.printStackTrace();
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    private void printSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return;
        }
        for (Camera.Size size : sizes) {
            Log.i("Camera", String.format("pic_size: wid:%d, hei:%d", size.width, size.height));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            if (camera != null) {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            camera.cancelAutoFocus();
                            focus();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /**
     * Keeps the exact 4:3 entries, sorts them by width from largest to smallest, then walks down
     * the list while the shorter side is at least minSide. Example with minSide 1200 and sizes
     * 4000x3000, 1600x1200, 1280x960: the first two pass (1200 is not below 1200), 1280x960 stops
     * the walk, and 1600x1200 is returned. If even the largest size is below minSide, that largest
     * size is returned; a null list or no 4:3 entry gives null.
     */
    private Camera.Size getBestSize(List<Camera.Size> cameraSizes) {
        if (cameraSizes == null) {
            return null;
        }
        List<Camera.Size> results = new ArrayList<>();
        for (int i = 0; i < cameraSizes.size(); i++) {
            Camera.Size size = cameraSizes.get(i);
            float perc = (float) size.width / size.height;
            if (perc == aspectRatio) {
                results.add(size);
            }
        }
        if (results.size() == 0) {
            return null;
        }
        reverseOrderCameraSizes(results);
        Camera.Size result = results.get(0);
        // Same ratio means the shorter side falls as the width falls, so the first size below
        // minSide ends the search.
        for (Camera.Size size : results) {
            if (Math.min(size.height, size.width) < minSide) {
                break;
            }
            result = size;
        }
        return result;
    }

    /**
     * Bubble sort in place by width, descending, despite the name; sizes with equal widths keep
     * their order.
     */
    private void reverseOrderCameraSizes(List<Camera.Size> cameraSizes) {
        if (cameraSizes == null) {
            return;
        }
        for (int i = 0; i < cameraSizes.size() - 1; i++) {
            for (int j = 0; j < cameraSizes.size() - 1 - i; j++) {
                if (cameraSizes.get(j).width < cameraSizes.get(j + 1).width) {
                    Camera.Size tmp = cameraSizes.get(j);
                    cameraSizes.set(j, cameraSizes.get(j + 1));
                    cameraSizes.set(j + 1, tmp);
                }
            }
        }
    }

    /**
     * stopPreview comes before release, and the field is cleared so every public method does
     * nothing until the next surfaceCreated.
     */
    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Runs one autofocus pass in auto mode. On success it cancels the pass and switches to
     * continuous-picture focus, except on one device model matched by Build.MODEL, which stays in
     * auto mode. A failed pass leaves the camera in auto mode.
     */
    public void focus() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        camera.cancelAutoFocus();
                        Camera.Parameters parameters = camera.getParameters();
                        if (!android.os.Build.MODEL.equals("KORIDY H30")) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            camera.setParameters(parameters);
                        } else {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            camera.setParameters(parameters);
                        }
                    }
                }
            });
        }
    }

    /**
     * Toggles between off and torch and returns true only when torch was turned on. Any mode other
     * than off is switched to off; a camera without flash support is left alone.
     */
    public boolean switchFlashLight() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getFlashMode() == null) {
            return false;
        }

        if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            return true;
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            return false;
        }
    }

    /**
     * Only the JPEG callback is passed, with no shutter or raw callback. The Camera API stops the
     * preview after a picture, so callers must call startPreview to see live frames again.
     */
    public void takePhoto(Camera.PictureCallback pictureCallback) {
        if (camera != null) {
            camera.takePicture(null, null, pictureCallback);
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Adds 90 to the given degree and wraps at 360 to get the JPEG rotation: 0 gives 90, 90 gives
     * 180, and 270 gives 0.
     */
    public void setOritationDegree(int degree) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation((degree + 90) % 360);
            camera.setParameters(parameters);
        }
    }

    /**
     * minSide is read only by getBestSize during surfaceCreated, so a new value affects sizes only
     * when the surface is next created.
     */
    public void setMinSideSize(int minSideSize) {
        this.minSide = minSideSize;
    }
}
