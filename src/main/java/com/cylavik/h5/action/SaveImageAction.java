/*
 * Saves the image at a URL given as a string argument into a timestamped JPEG under the h5img
 * storage folder and tells the media scanner, answering the page with a numeric code. The bitmap
 * is loaded through FrescoImageLoader. onSuccess keeps it and then writes at once on SDK 33 and
 * later, or first asks for WRITE_EXTERNAL_STORAGE through GzPermissionService. The file is written
 * on a background thread; the scan broadcast and reply happen on the main thread. Codes are 0 for
 * a saved file, -1 for a missing URL, failed load, failed write or cancel, and -2 when the user
 * confirms the permission dialog.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.component.imageloader.FrescoImageLoader;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.views.SimpleDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class SaveImageAction extends AsyncBaseJsAction implements
        GzPermissionService.RequestPermissionListener,
        FrescoImageLoader.FrescoBitmapCallback<Bitmap> {
    private String imageUrl;
    /**
     * Held weakly so a pending load or permission request does not keep the activity alive; the
     * callbacks return without answering once it is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set by onSuccess and read later by the background write.
     */
    private Bitmap bitmap;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.responseCallback = callback;
        if (!TextUtils.isEmpty(imageUrl)) {
            FrescoImageLoader.getInstance().loadBitmap(imageUrl, this);
        } else {
            responseCallback(-1);
        }
    }

    @Override
    public boolean checkParams(Object args) {
        // Only a String argument is taken as the URL; anything else leaves imageUrl unchanged, and
        // asyncExecute answers -1 when it is empty.
        if (args instanceof String) {
            imageUrl = (String) args;
        }
        return true;
    }

    private void responseSuccess() {
        if (responseCallback != null) {
            responseCallback.callback(0);
        }
    }

    private void responseCallback(int code) {
        if (responseCallback != null) {
            responseCallback.callback(code);
        }
    }

    /**
     * Moves the file write off the main thread; its result is posted back to the main thread.
     */
    private void resume() {
        ThreadManager.runInBackground(() -> {
            writeBitmapAndNotify();
        });
    }

    private void writeBitmapAndNotify() {
        File file = writeBitmapToFile(bitmap);
        ThreadManager.runOnMainThread(() -> {
            notifyAlbumUpdate(file);
        });
    }

    private void notifyAlbumUpdate(File file) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (file != null) {
            Uri uri = Uri.fromFile(file);
            // The scan broadcast adds the saved file to the media store before success is
            // reported.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            activity.sendBroadcast(intent);
            responseSuccess();
        } else {
            responseCallback(-1);
        }
    }

    private File writeBitmapToFile(final Bitmap bitmap) {
        File file = null;
        if (bitmap == null) {
            return null;
        }
        File dir = SDCardUtil.getStorageFile("h5img");
        SDCardUtil.ensureDirectory(dir);
        // Named by the current time in milliseconds so each save makes a new file.
        File f = new File(dir, System.currentTimeMillis() + ".JPEG");
        try {
            FileOutputStream fos = new FileOutputStream(f);
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (result) {
                file = f;
            }
        } catch (IOException e) {
        }
        // A failed compress or an IOException leaves file null, which notifyAlbumUpdate answers
        // with -1.
        return file;
    }

    @Override
    public void onCancelled(Uri uri) {
        responseCallback(-1);
    }

    /**
     * A load failure or cancel answers -1.
     */
    @Override
    public void onFailure(Uri uri, Throwable e) {
        responseCallback(-1);
    }

    @Override
    public void onSuccess(Uri uri, Bitmap bitmap) {
        this.bitmap = bitmap;
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // On API 33 and later the write goes ahead without asking for WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            resume();
            return;
        }
        String s = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requestStoragePermission(activity, new String[]{s});
    }

    @Override
    public void onPermissionsResult(String[] fullPermissionsArr, List<String> grant, List<String> deny) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Writing starts only when the grant list is non-empty; an all-denied result sends no
        // reply from here.
        if (!EmptyUtil.isEmpty(grant)) {
            resume();
        }
    }

    /**
     * Shows a dialog asking for storage access. Confirm opens this app's details settings when
     * permApplys lacks the storage permission, or requests it again otherwise, and answers -2
     * right away in both cases; cancel answers -1.
     */
    @Override
    public void onPermissionsGranted(String[] fullPermissionsArr, List<String> permApplys) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        final Boolean openSettings = !permApplys.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String message = "请授权小橙存储访问权限";
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        builder.setType(2)
                .setMessage(message).setPositiveButton("设置", new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (openSettings) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The settings screen is started from the application context, so
                    // FLAG_ACTIVITY_NEW_TASK is needed; a failed launch is ignored and -2 is still
                    // sent.
                    intent.setData(Uri.fromParts("package", Common.getInstance().getAppContext().getPackageName(), null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        Common.getInstance().getAppContext().startActivity(intent);
                    } catch (Exception e) {
                        // no-op
                    }
                } else {
                    String s = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    requestStoragePermission(activity, new String[]{s});
                }
                responseCallback(-2);
            }
        }).setNegativeButton("取消", new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                responseCallback(-1);
            }
        })
                .create()
                .show();
    }

    /**
     * 获取某一权限
     */
    public void requestStoragePermission(Activity activity, String[] permission) {
        // Only a FragmentActivity can be passed to GzPermissionService; for any other activity no
        // request is made.
        if (activity instanceof FragmentActivity) {
            Common.getInstance().getService(GzPermissionService.class)
                    .requestPermissions((FragmentActivity) activity, permission, false, "", SaveImageAction.this);
        }
    }

    @Override
    public String getActionName() {
        return "saveAlbum";
    }
}
