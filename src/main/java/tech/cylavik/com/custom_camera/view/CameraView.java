/*
 * Camera screen view that sizes a 3:4 (width:height) preview to fit between the status bar, title
 * and bottom bar, and routes button taps to flash, focus, capture, gallery, confirm and cancel. A
 * capture hides the shooting controls and stops the preview. The JPEG bytes are written to a temp
 * file on a worker thread. Back on the main thread, it either shows a scaled and rotated copy with
 * confirm and cancel buttons, or hands the file straight to the listener. An orientation receiver,
 * registered in onStart and removed in onStop, keeps the current quarter-turn, which is used both
 * when capturing and when rotating the shown result.
 */
package tech.cylavik.com.custom_camera.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import tech.cylavik.com.custom_camera.CameraManager;
import tech.cylavik.com.custom_camera.R;
import tech.cylavik.com.custom_camera.listener.CameraViewListener;
import tech.cylavik.com.custom_camera.model.MaskEntity;
import tech.cylavik.com.custom_camera.utils.BitmapUtils;
import tech.cylavik.com.custom_camera.utils.DisplayUtil;
import tech.cylavik.com.custom_camera.utils.ExifInterfaceCompat;
import tech.cylavik.com.custom_camera.utils.FastClickHelper;
import tech.cylavik.com.custom_camera.utils.FileUtils;
import tech.cylavik.com.custom_camera.utils.MyAnimationUtils;
import tech.cylavik.com.custom_camera.utils.detector.ScreenOrientationDetectorHelper;
import tech.cylavik.com.custom_camera.utils.detector.ScreenOrientationReceiver;

public class CameraView extends FrameLayout implements View.OnClickListener {

    private CameraPreview cameraSurface;
    private FrameLayout maskRoot;
    private View takeOptions;
    private View takeResultOptions;
    private File tempFile;
    private ImageView resultImage;
    private Handler handler;
    private CameraViewListener listener;
    private int previewWidth;
    private int previewHeight;
    private MaskEntity mask;
    private View photoView;
    private ImageView cameraFlash;
    /**
     * Preview aspect in parts: height 4 to width 3, used by initViews to size the preview box.
     */
    int heiPer = 4;// 高 比率
    int widPer = 3;
    /**
     * True shows the photo with confirm and cancel after a capture; false passes the file to the
     * listener and finishes at once.
     */
    private boolean isTakeOk = true;

    public CameraView(Context context) {
        super(context);
        // Bound to the main looper so the worker threads that save and decode the photo can post
        // view updates back to the UI thread.
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    private int currentRotation = 0;
    private ObjectAnimator objectAnimatorPhoto;
    private ObjectAnimator objectAnimatorFlash;

    private void updatePageView() {
        if (Math.abs(curentOrientation - lastOrientation) == 0) {
            //  同一方向,不需要刷新
            return;
        }
        if (cameraSurface != null) {
            cameraSurface.setOritationDegree(curentOrientation);
        }
        if (photoView != null) {
            if (objectAnimatorPhoto != null && objectAnimatorPhoto.isRunning()) {
                objectAnimatorPhoto.cancel();
                photoView.setRotation(360 - lastOrientation);
            }
            objectAnimatorPhoto = MyAnimationUtils.getRotationAnimator(photoView, lastOrientation, curentOrientation);
            objectAnimatorPhoto.start();
        }
        if (cameraFlash != null) {
            if (objectAnimatorFlash != null && objectAnimatorFlash.isRunning()) {
                objectAnimatorFlash.cancel();
                cameraFlash.setRotation(360 - lastOrientation);
            }
            objectAnimatorFlash = MyAnimationUtils.getRotationAnimator(cameraFlash, lastOrientation, curentOrientation);
            objectAnimatorFlash.start();
        }
        lastOrientation = curentOrientation;
    }

    private void init() {
        // Inflated without attaching, then added by hand once initViews has read and resized its
        // children. It starts in the shooting state with the result hidden.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_camera, this, false);
        initViews(inflate);
        addView(inflate);
        takeStatusShow(true);
        takeResultShow(false);
        cameraSurface.setMinSideSize(CameraManager.getInstance().getMinSideSize());
        cameraFlash.setImageResource(R.drawable.ic_flash_close);
    }

    private void initViews(View root) {
        cameraFlash = root.findViewById(R.id.camera_flash);
        cameraSurface = root.findViewById(R.id.camera_surface);
        maskRoot = root.findViewById(R.id.mask_root);
        takeOptions = root.findViewById(R.id.take_options);
        takeResultOptions = root.findViewById(R.id.take_result_options);

        resultImage = root.findViewById(R.id.result_image);
        photoView = root.findViewById(R.id.camera_photo);

        // Pivots are set from the declared layout width and height, so rotation turns these icons
        // about their centre only when the layout gives them exact pixel sizes.
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        photoView.setPivotX(layoutParams.width / 2f);
        photoView.setPivotY(layoutParams.height / 2f);
        photoView.setLayoutParams(layoutParams);

        layoutParams = cameraFlash.getLayoutParams();
        cameraFlash.setPivotX(layoutParams.width / 2f);
        cameraFlash.setPivotY(layoutParams.height / 2f);
        cameraFlash.setLayoutParams(layoutParams);

        cameraFlash.setOnClickListener(this);
        maskRoot.setOnClickListener(this);
        photoView.setOnClickListener(this);
        root.findViewById(R.id.camera_take).setOnClickListener(this);
        root.findViewById(R.id.camera_result_cancel).setOnClickListener(this);
        root.findViewById(R.id.camera_result_ok).setOnClickListener(this);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;


        int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height);
        int bottomHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height);
        int titleTapHeight = DisplayUtil.getStatusBarHeight(getContext());
        // Height left for the preview once the status bar, title and bottom bar are taken from the
        // screen height.
        int canShowHeight = screenHeight - titleTapHeight - titleHeight - bottomHeight;
        // If that space is taller than 4:3, the preview fills the width. For example, 1080 wide
        // with 1810 free gives 1.68 > 1.33, so the preview is 1080x1440. Otherwise the height is
        // the limit: 1200 free gives 1.11, so the preview is 900x1200.
        if (canShowHeight / (float) screenWidth > heiPer / (float) widPer) {// 可用高度比屏幕宽度比值大的
            previewWidth = screenWidth;
            previewHeight = previewWidth * heiPer / widPer;
        } else {
            previewHeight = canShowHeight;
            previewWidth = previewHeight * widPer / heiPer;
        }
        FrameLayout.LayoutParams lp = (LayoutParams) cameraSurface.getLayoutParams();
        // 水平方向全屏显示
        lp.width = previewWidth;
        lp.height = previewHeight;
        cameraSurface.setLayoutParams(lp);
        // The result image gets exactly the preview's size, so the captured photo covers the
        // preview in place.
        FrameLayout.LayoutParams layoutParams1 = (LayoutParams) resultImage.getLayoutParams();
        layoutParams1.height = lp.height;
        layoutParams1.width = lp.width;
        resultImage.setLayoutParams(layoutParams1);
    }

    /**
     * Created lazily; one instance is used by the take, confirm and gallery buttons.
     */
    private FastClickHelper fastClickHelper;

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_flash) {
            // switchFlashLight returns the new flash state, and the icon is set to match it.
            boolean isFlashOpen = cameraSurface.switchFlashLight();
            cameraFlash.setImageResource(isFlashOpen ? R.drawable.ic_flash_open : R.drawable.ic_flash_close);
        } else if (id == R.id.camera_take) {
            if (fastClickHelper == null) {
                fastClickHelper = new FastClickHelper();
            }
            if (fastClickHelper.isEffectiveClick()) {
                takePicture();
            }
        } else if (id == R.id.camera_result_cancel) {
            takeCancel();
        } else if (id == R.id.camera_result_ok) {
            if (fastClickHelper == null) {
                fastClickHelper = new FastClickHelper();
            }
            if (fastClickHelper.isEffectiveClick()) {
                // Delivery needs both a listener and a saved file.
                if (listener != null && tempFile != null) {
                    listener.takeResult(tempFile);
                    // Cleared after delivery so that a later takeCancel cannot delete the file the
                    // listener now holds.
                    tempFile = null;
                    listener.finishPage();
                }
            }

        } else if (id == R.id.camera_photo) {//去相册选择图片
            if (fastClickHelper == null) {
                fastClickHelper = new FastClickHelper();
            }
            if (fastClickHelper.isEffectiveClick()) {
                if (listener != null) {
                    listener.openGallery();
                }
            }

        } else if (id == R.id.mask_root) {
            // Tapping the mask area asks the preview to focus.
            cameraSurface.focus();
        }
    }

    /**
     * 取消结果处理
     */
    private void takeCancel() {
        // Deletes the rejected photo, returns to the shooting controls and restarts the preview
        // that onPictureTaken stopped.
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }

        takeStatusShow(true);
        takeResultShow(false);
        cameraSurface.startPreview();
    }

    /**
     * 拍摄结果显示
     */
    private void takeResultShow(boolean show) {
        resultImage.setVisibility(show ? View.VISIBLE : View.GONE);
        takeResultOptions.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 拍摄界面显示
     */
    private void takeStatusShow(boolean show) {
        maskRoot.setVisibility(show ? VISIBLE : GONE);
        takeOptions.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // Hands the latest quarter-turn from the orientation receiver to the preview just before
        // the shot.
        cameraSurface.setOritationDegree(currentRotation);
        // Each capture gets a new temp file, which replaces the reference to any earlier one.
        tempFile = FileUtils.createTmpFile(getContext());
        // Shooting controls are hidden while capturing, so another take tap cannot start a second
        // capture.
        takeStatusShow(false);
        cameraSurface.takePhoto(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // The preview is stopped so it freezes on the shot; takeCancel starts it again.
                camera.stopPreview();
                pictureSaveAndShow(data);
            }
        });
    }

    /**
     * 保存并显示图片
     */
    private void pictureSaveAndShow(final byte[] data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // File writing runs off the main thread. If it throws, the stack trace is printed
                // and no result is shown or delivered.
                try {
                    FileUtils.writeBitmapToFile(data, tempFile);
                    showTakeResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showTakeResult() {
        // Posted to the main thread because both branches touch views or the listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isTakeOk) {// 先显示图片
                    showImageResult();
                } else {
                    if (listener != null) {
                        listener.takeResult(tempFile);
                        listener.finishPage();
                    }
                }
            }
        });
    }

    /**
     * Decoding, scaling and rotating run on a worker thread, and only setting the bitmap and
     * showing the result buttons are posted back to the UI thread.
     */
    private void showImageResult() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getShowBitmap();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resultImage.setImageBitmap(bitmap);// 背景设置成旋转后的图片
                        takeResultShow(true);
                    }
                });
            }
        }).start();
    }

    private Bitmap getShowBitmap() {
        int bitmapDegree = ExifInterfaceCompat.getBitmapDegree(tempFile.getAbsolutePath());
        Bitmap cacheImg;
        // The first branch runs only when the file has no Exif rotation and currentRotation is not
        // 270. With currentRotation 90 it rotates by 270. With 0 it rotates by 0. With 270, or any
        // nonzero Exif degree, the else branch rotates by 90.
        if (bitmapDegree == 0 && (currentRotation + 90) % 360 - bitmapDegree != 0) {//照片没旋转过,手机旋转,需要手动旋转
            // Scaled with the preview size as the target, so the image fits the result view sized
            // in initViews.
            Bitmap scaleImg = BitmapUtils.efficientScaleImg(tempFile.getAbsolutePath(), previewWidth, previewHeight);
            cacheImg = BitmapUtils.rotate(scaleImg, (360 - currentRotation) % 360);
        } else {
            Bitmap scaleImg = BitmapUtils.efficientScaleImg(tempFile.getAbsolutePath(), previewWidth, previewHeight);
            cacheImg = BitmapUtils.rotate(scaleImg, 90);
        }
        return cacheImg;
    }

    /**
     * 结果回调
     */
    public void setListener(CameraViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each call adds one more overlay child to the mask area. It uses the preview size that
     * initViews already computed in the constructor.
     */
    public void setMask(MaskEntity mask) {
        this.mask = mask;
        // 添加遮罩
        NewMaskView newMaskView = new NewMaskView(getContext());
        newMaskView.updateLightRect(previewWidth, previewHeight, this.mask);
        maskRoot.addView(newMaskView);
    }

    /**
     * 是否拍摄图片后显示图片以及操作
     */
    public void setTakeOk(boolean takeOk) {
        // Read on the main thread once the photo is saved, so it must be set before then to affect
        // that capture.
        isTakeOk = takeOk;
    }

    int lastOrientation = 0;
    int curentOrientation = 0;

    /**
     * Sorts sensor degrees into quarter-turns: 46 to 134 gives 90, 135 to 224 gives 180, 225 to
     * 314 gives 270, and anything else, including exactly 45, gives 0.
     */
    private ScreenOrientationReceiver receiver = new ScreenOrientationReceiver() {
        @Override
        public void onOrientation(int orientation) {
            if (orientation > 45 && orientation < 135) {
                curentOrientation = 90;
            } else if (orientation >= 135 && orientation < 225) {
                curentOrientation = 180;
            } else if (orientation >= 225 && orientation < 315) {
                curentOrientation = 270;
            } else {
                curentOrientation = 0;
            }
            // currentRotation is the copy read by takePicture and getShowBitmap.
            currentRotation = curentOrientation;
        }
    };

    /**
     * 注册旋转事件
     */
    public void onStart() {
        // Must be paired with onStop using the same receiver instance.
        ScreenOrientationDetectorHelper.register(getContext(), receiver);
    }

    public void onStop() {
        ScreenOrientationDetectorHelper.unRegister(getContext(), receiver);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (objectAnimatorPhoto != null) {
            objectAnimatorPhoto.cancel();
            objectAnimatorPhoto = null;
        }
        if (objectAnimatorFlash != null) {
            objectAnimatorFlash.cancel();
            objectAnimatorFlash = null;
        }
        // The receiver reference is dropped on detach, so onStop has to run before detaching for
        // unRegister to get the instance that was registered.
        receiver = null;
        super.onDetachedFromWindow();
    }
}
