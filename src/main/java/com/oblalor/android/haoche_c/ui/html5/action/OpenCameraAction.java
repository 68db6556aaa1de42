/*
 * Takes a photo with the system camera for a page's openCamera call and uploads it, replying with
 * the image URL or an error code. asyncExecute stores the callback and asks the hosting activity
 * for storage and camera permissions. onSuccess then probes the camera and launches a capture
 * intent that writes to a temp file under the public Pictures folder. The upload starts only when
 * uploadCameraImage is called; it reads the cameraImagePath set at launch. An UploadTask then
 * uploads in the background, and onUploadResult replies through the stored callback.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ToastUtil;

import common.base.PermissionsCallback;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class OpenCameraAction extends AsyncBaseJsAction implements PermissionsCallback {

    private static final String TAG = "OpenCameraAction";
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    private String cameraImagePath;
    private ProgressDialog progressDialog;
    private Activity activity;

    public OpenCameraAction(Activity activity) {
        this.activity = activity;
        // Initialises the shared UploadImageController with the application context, falling back
        // to the activity itself when that is null. activity must therefore be non-null here.
        UploadImageController.getInstance().init(activity.getApplicationContext() != null ? activity.getApplicationContext() : activity);
    }

    @Override
    public void asyncExecute(Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // There is no activity null check here. Any activity type other than GZBaseActivity or
        // BaseActivity gets no permission request and no reply.
        if (activity instanceof GZBaseActivity) {
            ((GZBaseActivity) activity).checkPermissions(1, this, permissions);
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkPermissions(1, this, permissions);
        }
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> grantMap) {
        // A null or empty grantMap means nothing was refused. If the map has entries, the user is
        // sent to the app's settings, and no reply goes to the page in that branch.
        if (grantMap == null || grantMap.isEmpty()) {
            // 没有禁用授权相机和存储权限
            if (hasCamera()) {
                checkAndLaunchCamera();
            } else {
                showPermissionDialog();
            }
        } else {

            // 禁用授权相机和存储权限
            new AlertDialog.Builder(activity)
                    .setMessage("请开启存储和相机权限，为您提供更好的服务！")
                    .setPositiveButton("开启", (dialog, which) -> openAppSettings(dialog, which))
                    .create().show();
        }
    }

    private void openAppSettings(DialogInterface dia, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<packageName>, which addresses this app's details page
        // in system settings.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Shown when hasCamera cannot open the camera. Back presses and outside touches do not close
     * it, and the cancel handler does nothing.
     */
    private void showPermissionDialog() {
        new SimpleDialog.Builder(activity)
                .setType(2)
                .setCancelable(false)
                .setTitle("开启摄像头权限")
                .setMessage("需要您打开摄像头权限")
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("去设置", view -> goToSettings(view))
                .setNegativeButton("取消", view -> onCancelClicked(view))
                .build()
                .show();
    }

    private static void onCancelClicked(View v) {

    }

    /**
     * Same target as openAppSettings but without FLAG_ACTIVITY_NEW_TASK.
     */
    private void goToSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Probes the hardware by actually opening the default camera and writing its own parameters
     * back. Any exception gives false, including a camera held by another app, or the null that
     * Camera.open returns when there is no back-facing camera. The camera is released in both
     * cases so that the capture app can open it afterwards.
     */
    public static boolean hasCamera() {
        boolean flag;
        Camera camera = null;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        if (camera != null) {
            camera.release();
        }
        return flag;
    }

    /**
     * 上传拍照生成的图片
     */
    public void uploadCameraImage() {
        if (DLog.DEBUG) {
            Log.d(TAG, "mCameraImagePath : " + cameraImagePath);
        }
        // When no capture file was ever created, nothing is uploaded and the page gets no reply.
        if (cameraImagePath == null) {
            return;
        }
        File file = new File(cameraImagePath);
        // The limit is 10 * 1024 * 1024 = 10485760 bytes. A missing file skips the size check and
        // still goes on to the upload.
        if (file.exists() && file.isFile()) { // 存在该文件且是文件
            if (file.length() > 10 * 1024 * 1024) { // 大于10M
                responseCallback.callback(buildErrorJson("-31001", "文件超过10M最大限制"));
                return;
            }
        }
        // 上传数据
        UploadTask task = new UploadTask(this);
        task.execute(new String[]{cameraImagePath});
    }

    /**
     * 释放
     */
    public void release() {
        // Later upload results still reply to the page but skip the toasts, and a new capture
        // returns early in checkAndLaunchCamera.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        activity = null;
    }

    /**
     * Needs both an app that handles ACTION_IMAGE_CAPTURE and mounted external storage. Otherwise
     * a toast names what is missing, and the page gets no reply.
     */
    private void checkAndLaunchCamera() {
        if (activity == null) {
            return;
        }
        boolean hasCameraApp = hasCameraApp(activity);
        if (hasCameraApp) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                startCameraIntent();
            } else {
                ToastUtil.showToast("没有储存卡");
            }
        } else {
            ToastUtil.showToast("没有可用的照相机");
        }
    }

    /**
     * If the temp file cannot be created, the intent is discarded and no camera opens. Otherwise
     * the path is kept for uploadCameraImage, and a content URI from the file provider is passed
     * as EXTRA_OUTPUT with read permission, so the camera app writes there. Request code 11 marks
     * the result for the activity.
     */
    private void startCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mCameraImageFile = null;
        try {
            mCameraImageFile = createImageFile(); // 创建存储图片的文件
        } catch (IOException e) {
            Log.i(TAG, "create file error: " + getPictureDirectory());
        }
        if (mCameraImageFile != null) { // 当且仅当 mCameraImageFile不为空时，才加入到Intent中
            cameraImagePath = mCameraImageFile.getAbsolutePath();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this.activity, getFileProviderAuthority(), mCameraImageFile));
        } else {
            intent = null;
        }
        if (intent != null) {
            activity.startActivityForResult(intent, 11);
        }
    }

    /**
     * Must match a FileProvider authority declared for this package, such as
     * "<packageName>.fileprovider"; otherwise getUriForFile throws.
     */
    public String getFileProviderAuthority() {
        return activity.getPackageName() + ".fileprovider";
    }

    public String getPictureDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    private File createImageFile() throws IOException {
        String imageFileName = "cylavik_app_photo_" + System.currentTimeMillis();//保存的图片名字
        File storageDir = new File(getPictureDirectory());//保存路径
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile puts a random number between the timestamp prefix and ".jpg", so each
        // call yields a new file. The mkdirs above creates the Pictures folder when it is absent.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private boolean hasCameraApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only activities matching MATCH_DEFAULT_ONLY are counted, the same set an implicit
        // startActivityForResult can reach.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void showProgressDialog() {
        // Reuses one dialog per action: it is created indeterminate and non-cancelable the first
        // time, then shown again on later uploads.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, "提示", "正在上传请稍候...", true, false);
        }
        progressDialog.show();
    }

    @Override
    public void onFailure(@NonNull String[] permissions, int code, String reason) {

    }

    /**
     * 拍照结果
     */
    private static class UploadTask extends AsyncTask {

        /**
         * Weak link to the action so that a pending upload does not keep it alive; every step
         * checks for null before using it.
         */
        private final WeakReference<OpenCameraAction> activityRef;

        public UploadTask(OpenCameraAction activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Runs on the UI thread before the background work, so the dialog is visible before the
         * upload starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            OpenCameraAction activity = activityRef.get();
            if (activity != null) {
                activity.showProgressDialog();
            }
        }

        @Override
        protected UploadImageController.UploadImageResult doInBackground(Object[] params) {
            // execute received a single String[], which Java passes as the varargs array itself,
            // so the cast recovers it.
            String[] src = (String[]) params;
            return upload(src);
        }

        protected UploadImageController.UploadImageResult upload(String... paths) {
            OpenCameraAction activity = activityRef.get();
            if (activity != null) {
                // The controller takes the paths, the callback and the compress flag; the older form's two numbers and "img" have no counterpart in it.
                return UploadImageController.getInstance().uploadImages(
                        Arrays.asList(paths), activity.uploadCallback, true);
            }
            // Null means the action was collected; onUploadResult then never runs, so no reply is
            // sent.
            return null;
        }

        /**
         * Back on the UI thread. The raw AsyncTask delivers an Object, which is cast to the result
         * type.
         */
        @Override
        protected void onPostExecute(Object result) {
            handleResult((UploadImageController.UploadImageResult) result);
        }

        protected void handleResult(UploadImageController.UploadImageResult result) {
            super.onPostExecute(result);
            OpenCameraAction activity = activityRef.get();
            if (activity != null) {
                activity.onUploadResult(result);
            }
        }

    }

    public void onUploadResult(UploadImageController.UploadImageResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only UploadImageController.SUCCESS counts as success; a null result (action collected)
        // and every other code report "-1" with an upload failure message.
        if (result != null && result.resultCode == UploadImageController.SUCCESS) {
            // Only the first URL is reported; a null or empty one gets the same "-1" error and a
            // toast.
            String pic = result.succeedUrlList.get(0);
            if (!TextUtils.isEmpty(pic)) {
                JSONObject successObject = buildSuccessJson(pic);
                if (DLog.DEBUG) {
                    Log.d(TAG, "successObject : " + successObject);
                }
                responseCallback.callback(successObject);
            } else {
                if (activity != null) {
                    activity.runOnUiThread(() -> showUploadFailedToast());
                }
                responseCallback.callback(buildErrorJson("-1", "上传失败"));
            }
        } else {
            // The retry toast appears only while the activity is attached and a capture path
            // exists; the error reply is sent either way.
            if (activity != null && !TextUtils.isEmpty(cameraImagePath)) {
                activity.runOnUiThread(() -> showUploadRetryToast());
            }
            responseCallback.callback(buildErrorJson("-1", "上传失败"));
        }
    }

    private static void showUploadFailedToast() {
        ToastUtil.showToast("上传图片失败，请重新上传");
    }

    private static void showUploadRetryToast() {
        ToastUtil.showToast("上传图片失败，请重新上传");
    }

    /**
     * Produces {"code":"0","imgUrls":[url]}. On a failure the exception is logged and the object
     * as filled so far is returned.
     */
    private JSONObject buildSuccessJson(String url) {
        JSONObject successJson = null;
        try {
            successJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(url);
            successJson.put("code", "0");
            successJson.put("imgUrls", jsonArray);
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return successJson;
    }

    /**
     * Produces {"code": code, "message": message}, for example "-31001" with a size message for an
     * oversized file.
     */
    private JSONObject buildErrorJson(String code, String message) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("code", code);
            errorJson.put("message", message);
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        }
        return errorJson;
    }

    private static void onUploadProgress(int size, int index) {
        if (DLog.DEBUG) {
            Log.d(TAG, "UploadImageCallback size : " + size + ", index : " + index);
        }
    }

    /**
     * Passed to every upload from UploadTask; it only logs progress, and only when DLog.DEBUG is
     * set.
     */
    private UploadImageController.UploadImageCallback uploadCallback = (size, index) -> {
        onUploadProgress(size, index);
    };

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public String getActionName() {
        return "openCamera";
    }

}
