/*
 * Handles the web bridge action "saveAlbum": it loads the image at the URL the page supplies, asks
 * for storage write permission, writes the bitmap as a JPEG file and asks the media scanner to
 * index it. Control passes from checkParams to asyncExecute, then to the image loader's
 * onBitmapLoaded, then to the permission result in onSuccess, and finally to saveToAlbum.
 * saveToAlbum writes the file on a background thread and reports on the UI thread. Fields set in
 * earlier steps (URL, activity, callback, bitmap) are read by later ones. The page receives 0 on
 * success, -1 on an empty URL, failure or cancel, and -2 after the settings button in the
 * permission dialog.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.FrescoImageLoader;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

import common.base.Common;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.view.BaseActivity;
import common.utils.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 保存图片到相册
 *
 */
public class SaveImageAction extends AsyncBaseJsAction implements PermissionsCallback,
        FrescoImageLoader.FrescoBitmapCallback<Bitmap> {
    /**
     * Set by checkParams only when the parameter is a String; when it is null or empty,
     * asyncExecute reports -1 at once.
     */
    private String imageUrl;
    /**
     * Held weakly so the pending download and permission steps do not keep a closed activity
     * alive; each later step stops quietly once it has been cleared.
     */
    private WeakReference<Activity> activityRef;
    private WVJBWebViewClient.WVJBResponseCallback callback;
    /**
     * Stored by onBitmapLoaded and read later by saveToAlbum, after the permission step has
     * finished.
     */
    private Bitmap bitmap;


    private void saveToAlbum() {
        // The file write runs off the UI thread; the broadcast and the status callback are posted
        // back to the UI thread.
        ThreadManager.runInBackground(() -> {
            File destFile = saveBitmapToFile(bitmap);
            ThreadManager.runOnUiThread(() -> {
                WeakReference<Activity> activityRef1 = this.activityRef;
                // If the activity is gone by this point, the file may already exist, but no
                // broadcast is sent and the page gets no status.
                if (activityRef1 != null && activityRef1.get() != null) {
                    Activity activity = this.activityRef.get();
                    if (activity == null) {
                        return;
                    }
                    if (destFile != null) {
                        // A media scan broadcast for the file URI lets gallery apps list the new
                        // image.
                        Uri uri = Uri.fromFile(destFile);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        notifySuccess();
                    } else {
                        invokeCallback(-1);
                    }
                }
            });
        });
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.callback(0);
        }
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;

        // Loading is asynchronous; the loader reports back to this object through onBitmapLoaded,
        // onCancel or onFailure.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            FrescoImageLoader.getInstance().loadBitmap(imageUrl, this);
        } else {
            invokeCallback(-1);
        }
    }


    @Override
    public boolean checkParams(Object params) {
        // Parameters that are not Strings are still accepted, so the empty URL check in
        // asyncExecute is what turns them into a -1 status.
        if (params instanceof String) {
            this.imageUrl = (String) params;
        }
        return true;
    }

    @Override
    public void onSuccess(@NonNull String[] requestPermissions, @Nullable Map<String, Boolean> grantResults) {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // An absent or empty result map is treated as permission granted, so saving starts
        // directly.
        if (grantResults == null || grantResults.isEmpty()) {
            saveToAlbum();
        } else {
            // True when the map records the write storage entry as false; in that case the
            // settings button opens the app's system details page, otherwise it asks for the
            // permission again.
            Boolean isNeverAsk = !grantResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE).booleanValue();
            SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
            builder.setType(2);
            builder.setTitle("请授权示例存储访问权限");
            builder.setPositiveButton("设置", new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    if (isNeverAsk != null && isNeverAsk) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI naming this app opens the settings screen at its details
                        // page; NEW_TASK is set because the application context, not an activity,
                        // starts it.
                        Uri uri = Uri.fromParts("package",
                                Common.getInstance().getContext().getPackageName(), null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            Common.getInstance().getContext().startActivity(intent);
                        } catch (Exception e) {
                            // ignored
                        }

                    } else {
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).checkPermissions(1, SaveImageAction.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                    // -2 is sent as soon as the button is tapped, before any new permission result
                    // can arrive.
                    invokeCallback(-2);
                }
            });
            builder.setNegativeButton("取消", new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    invokeCallback(-1);
                }
            });
            builder.build().show();
        }
    }

    private void invokeCallback(int status) {
        if (callback != null) {
            callback.callback(status);
        }
    }

    @Override
    public String getActionName() {
        return "saveAlbum";
    }

    /**
     * 将bitmap存入文件中
     *
     * @param bitmap 输入的bitmap
     * @return 生成的文件
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }

        File file = null;
        File dcimDir = DirUtils.getDirectory("h5img");
        DirUtils.ensureDirectory(dcimDir);

        // The name is the current time in milliseconds plus ".JPEG"; for example, a clock value of
        // 1234 gives 1234.JPEG inside the h5img directory.
        file = new File(dcimDir, System.currentTimeMillis() + ".JPEG");

        boolean result = false;
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; compress returns false when encoding fails,
            // which leads to a null result.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException ignore) {
        }

        // A null result, from an IOException or a failed compress, makes saveToAlbum report -1.
        if (result) {
            return file;
        } else {
            return null;
        }
    }

    @Override
    public void onBitmapLoaded(Uri uri, Bitmap bitmap) {
        this.bitmap = bitmap;
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // Permission is requested with code 1, and only from a BaseActivity; the result comes back
        // to onSuccess on this object.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkPermissions(1, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCancel(Uri uri) {
        // Cancelled and failed loads both report -1 to the page.
        invokeCallback(-1);
    }

    @Override
    public void onFailure(Uri uri, Throwable throwable) {
        invokeCallback(-1);
    }
}
