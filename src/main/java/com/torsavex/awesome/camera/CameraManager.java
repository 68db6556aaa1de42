/*
 * Process-wide entry point for the camera page. init copies picker limits from a GZPhotoConfig
 * into ImageSelectService and keeps the album flag. openCamera and openCameraWithSize store the
 * requested image size and start CameraActivity with the mask type, OK-button flag, title and
 * album flag as extras, asking for camera and storage permissions first when told to. The result
 * callback is stored through setCallback or setImageCallback and handed out by getCallback until
 * clearCallback drops it.
 */
package com.torsavex.awesome.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.finance.aqvideo.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo.permission.Listener;
import com.torsavex.awesome.camera.view.CameraActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;

import java.util.Locale;

public class CameraManager {
    private static CameraManager instance = null;
    /**
     * Replaced by each openCameraWithSize call; getImageSize returns 1200 until then.
     */
    private int imageSize = 1200;
    /**
     * Default true; only init with a non-null config changes it.
     */
    private boolean showAlbum =true;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private CameraManager() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static CameraManager getInstance() {
        if (instance == null) {
            synchronized (CameraManager.class) {
                if (instance == null) {
                    instance = new CameraManager();
                }
            }
        }
        return instance;
    }


    /**
     * 回调
     */
    private CameraImageCallback callback;


    public CameraImageCallback getCallback() {
        return callback;
    }


    /**
     * Same as setCallback.
     */
    public void setImageCallback(CameraImageCallback callback) {
        setCallback(callback);
    }

    public void setCallback(CameraImageCallback callback) {
        this.callback = callback;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context, GZPhotoConfig photoConfig) {
        // Grid columns are set to 10 even when photoConfig is null.
        ImageSelectService.getInstance().setGridColumns(10);
        // A null config leaves the selection service's other settings and showAlbum as they were.
        if (photoConfig!=null){
            ImageSelectService.getInstance().setMaxSelectable(photoConfig.getMaxSelectCount()); // 最大可选择图片数量
            ImageSelectService.getInstance().setCameraEnabled(photoConfig.getMultiSelect()); // 是否允许多选
            ImageSelectService.getInstance().setCountable(photoConfig.getNeedCrop());//是否需要裁剪功能
            showAlbum = photoConfig.getShowAlbum(); //是否打开相册


        }
        Log.d("CameraManager", "init photo selec success");

    }

    public void openCamera(Activity activity,
                           int maskType,
                           boolean isShowOk,
                           String title) {

        // Always requests permissions first; the album setting is sent separately as an extra.
        openCameraWithSize(activity, maskType, isShowOk, title, 1200, true);
    }

    public void openCameraWithSize(
            Activity activity,
            int maskType,
            boolean isShowOk,
            String title,
            int imageSize,
            boolean isShowPermission) {
        if (activity == null) {
            return;
        }
        // Stored before the permission request, so the size is kept even if permission is denied
        // and no page opens.
        this.imageSize = imageSize;

        if (isShowPermission) {
            ActivityResultPermissionUtils.with(activity, PERMISSIONS)
                    .request(new Listener.PermissionResultListener() {
                        @Override
                        public void onDenied(String permission, boolean showRequestPermission) {
                            // A denial shows a short toast naming the permission, and
                            // CameraActivity is not started.
                            String error = String.format(Locale.CHINA, "%s权限被拒绝，请授予方可正常使用", permission);
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra("mask_type", maskType);
                            intent.putExtra("take_ok", isShowOk);
                            intent.putExtra("title", title);
                            // showAlbum is read here, when permission is granted, so an init call
                            // made in between changes what the page receives.
                            intent.putExtra("show_album", showAlbum);
                            activity.startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("mask_type", maskType);
            intent.putExtra("take_ok", isShowOk);
            intent.putExtra("title", title);
            intent.putExtra("show_album", showAlbum);
            activity.startActivity(intent);
        }
    }

    public int getImageSize() {
        return imageSize;
    }

    public void clearCallback(){
        callback = null;
    }
}
