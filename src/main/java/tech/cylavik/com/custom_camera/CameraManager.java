/*
 * A single shared instance configures the SelectorFinal image selector and opens CameraActivity
 * once runtime permissions are granted. Callers run initPhotoSelectConfig, or init, which sets
 * only the authority, before openCamera. openCamera checks readiness through isInitSelector,
 * stores the minimum side size, requests camera and storage permissions, and on grant starts
 * CameraActivity with the mask type, take flag and title as extras. Validation failures are not
 * thrown: they go to the registered CameraImageCallback's onHandlerFailure, and nothing happens
 * when no callback is set.
 */
package tech.cylavik.com.custom_camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

import me.nereo.multi_image_selector.SelectorFinal;
import me.nereo.multi_image_selector.config.CoreConfig;
import me.nereo.multi_image_selector.config.FunctionConfig;
import me.nereo.multi_image_selector.config.ThemeConfig;

import tech.cylavik.com.custom_camera.listener.CameraImageCallback;
import tech.cylavik.com.custom_camera.utils.image.PicassoImageLoader;
import tech.cylavik.com.custom_camera.utils.permission.ActivityResultPermissionUtils;
import tech.cylavik.com.custom_camera.utils.permission.Listener;
import tech.cylavik.com.custom_camera.view.CameraActivity;

public class CameraManager {
    private static CameraManager mInstance;

    // 相机相关权限信息
    private static final String[] mCameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Starts at 1200 and is overwritten by every openCamera call that gets past its checks; the
     * shorter overload also passes 1200.
     */
    private int minSideSize = 1200;
    private String authority;
    /**
     * initPhotoSelectConfig sets this, but isInitSelector recomputes it on every call, so the
     * stored value does not decide whether openCamera proceeds.
     */
    private boolean isInitPhotoSelect = false;
    public boolean isInitSelector() {
        // Both conditions must hold: the selector chain must yield a value above zero and an
        // authority must be stored; an empty or null authority makes this false whatever the
        // selector reports.
        isInitPhotoSelect = SelectorFinal.a().c().c() > 0 && !TextUtils.isEmpty(authority);
        return isInitPhotoSelect;
    }

    private CameraImageCallback mCallback;

    public CameraImageCallback getCallback() {
        return mCallback;
    }

    public void setCallback(CameraImageCallback mCallback) {
        this.mCallback = mCallback;
    }

    private CameraManager() {
    }

    /**
     * Lazy creation under the class lock; the second null check stops two threads that both saw
     * null from each building an instance.
     */
    public static CameraManager getInstance() {
        if (mInstance == null)
            synchronized (CameraManager.class) {
                if (mInstance == null)
                    mInstance = new CameraManager();
            }
        return mInstance;
    }

    /**
     * A count below 1 or an empty authority is reported through showErrorMessage, and the method
     * returns before the stored authority or the selector is touched. On success the authority is
     * stored and handed to SelectorFinal first, then the function and core configs are built from
     * the config's values.
     */
    public void initPhotoSelectConfig(GZPhotoConfig photoConfig) {
        if (null != photoConfig) {
            if (photoConfig.getCount() < 1) {
                showErrorMessage("采集的图片的数据不能为小于1");
                return;
            }
            if (TextUtils.isEmpty(photoConfig.getAuthority())) {
                showErrorMessage("初始化参数authority不能为空");
                return;
            }
        }
        authority = photoConfig.getAuthority();
        SelectorFinal.a(authority);
        FunctionConfig mFunctionConfig = new FunctionConfig.Builder()
                .a();
        mFunctionConfig.c(photoConfig.isShowOriginCamera());
        mFunctionConfig.a(photoConfig.getCount());
        mFunctionConfig.b(photoConfig.isPreview());
        mFunctionConfig.d(photoConfig.isShowOrigin());
        // The four colour getters feed ThemeConfig.Builder, and the resulting theme, a
        // PicassoImageLoader and the function config built above make the CoreConfig passed to
        // SelectorFinal.
        CoreConfig coreConfig = new CoreConfig.Builder(new PicassoImageLoader(), new ThemeConfig.Builder()
                .b(photoConfig.getTitleBackgroudColor())
                .a(photoConfig.getTitleTextColor())
                .c(photoConfig.getCheckedColor())
                .d(photoConfig.getCheckedSelectColor())
                .a())
                .a(false)
                .a(mFunctionConfig)
                .a();
        SelectorFinal.a().a(coreConfig);
        isInitPhotoSelect = true;

        Log.d("CameraManager", "init photo selec success");
    }

    /**
     * Stores the authority and passes it to SelectorFinal without building any theme or function
     * config.
     */
    public void init(String authority) {
        this.authority = authority;
        SelectorFinal.a(this.authority);
    }

    public void openCamera(Activity activity, int maskType, boolean takeOk, String title) {
        openCamera(activity, maskType, takeOk, title, 1200);
    }

    /**
     * A null activity returns silently, with no callback. minSize is stored before permissions are
     * requested, so it is already in place when the permission result arrives, even if permission
     * is then denied.
     */
    public void openCamera(Activity activity, int maskType, boolean takeOk, String title, int minSize) {
        if (activity == null)
            return;
        SelectorFinal.a().c().a(1);
        if (!isInitSelector()) {
            showErrorMessage("未做相册的初始化");
            return;
        }
        minSideSize = minSize;
        ActivityResultPermissionUtils.requestPermissions(activity, mCameraPermissions)
                .permissions(new Listener.PermissionResultListener() {
                    @Override
                    public void permissionDenied(String permission, boolean neverTip) {
                        // One toast is shown for each denied permission, naming the permission
                        // string.
                        Toast.makeText(activity, String.format(Locale.CHINA, "%s权限被拒绝，请授予方可正常使用", permission), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionGranted() {
                        // maskType, takeOk and title travel only as extras under these fixed
                        // string keys, so renaming a key here breaks any reader that still uses
                        // the old one.
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("mask_type", maskType);
                        intent.putExtra("take_ok", takeOk);
                        intent.putExtra("title", title);
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * 错误提示调用
     */
    private void showErrorMessage(String errStr) {
        // With no callback registered, an error message is dropped.
        if (getCallback() != null)
            getCallback().onHandlerFailure(errStr);
    }

    public int getMinSideSize() {
        return minSideSize;
    }

    /**
     * 释放
     */
    public void destory() {
        // Only the callback is cleared; the instance, authority and min side size remain, so later
        // errors go unreported until setCallback is called again.
        mCallback = null;
    }
}
