/*
 * Handles the H5 "openCamera" bridge call. asyncExecute stores the response callback and requests
 * storage and camera permissions. onPermissionsResult then probes the camera and launches the
 * system capture intent, with a FileProvider URI pointing to a new file in the public Pictures
 * directory. The file's path is kept in cameraImagePath, which startUpload later reads to
 * size-check the photo and hand it to an UploadTask. The task uploads off the UI thread and ends
 * in onUploadResult, which answers the web page with a JSON success or error object through the
 * stored callback.
 */
package com.cylavik.h5.action;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.views.SimpleDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * 调用相机
 */
public class OpenCameraAction extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    private static final String TAG = OpenCameraAction.class.getSimpleName();
    // 调起拍照时的图片路径
    private String cameraImagePath;
    /**
     * Set in asyncExecute and used by startUpload and onUploadResult to answer the page, so those
     * methods rely on asyncExecute having run first.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    /**
     * Created lazily by showUploadProgress and reused for later uploads; dismissed by
     * onUploadResult and release.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed to every upload as the progress listener; it only logs size and index in debug
     * builds.
     */
    private final UploadImageController.UploadImageCallback uploadCallback = OpenCameraAction::logUploadCallback;
    /**
     * Cleared by release; launchCamera and onUploadResult check it for null, while the dialog and
     * settings methods dereference it directly.
     */
    private Activity activity;

    public OpenCameraAction(Activity activity) {
        this.activity = activity;
        Context c=activity.getApplicationContext();
        // Initialises the shared upload controller with the application context when available,
        // falling back to the activity itself.
        UploadImageController.getInstance().init(c!=null? c:activity);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.responseCallback = callback;
        // Write and read storage cover the photo file in the public Pictures directory, and camera
        // covers the capture; this object is passed as the listener that receives the outcome.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // The permission service takes a FragmentActivity; for any other activity nothing is
        // requested and the page gets no reply.
        if (activity instanceof FragmentActivity) {
            Common.getInstance().getService(GzPermissionService.class).requestPermissions((FragmentActivity) activity, permissions, false, "", this);
        }
    }

    private void showPermissionDialog() {
        // Non-cancelable dialog: the positive button opens this app's system settings page, and
        // the negative handler is empty.
        new SimpleDialog.Builder(activity)
                .setType(2)
                .setTitleHidden(false)
                .setTitle("开启摄像头权限")
                .setMessage("需要您打开摄像头权限")
                .setCancelable(false)
                .setPositiveButton("去设置", this::openAppSettings)
                .setNegativeButton("取消", OpenCameraAction::onCancelClicked)
                .create()
                .show();
    }

    private void openAppSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's own package name makes the details screen show
        // this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static boolean canOpenCamera() {
        boolean result = true;
        Camera camera = null;
        try {
            // Probes the default camera. Camera.open returns null when there is no back-facing
            // camera, so the next call throws and is caught as well; any failure, including a busy
            // camera, yields false.
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            result = false;
        }
        // The camera is released whenever it was opened, even if reading or setting parameters
        // failed, so the probe leaves it free for the capture app.
        if (camera != null) {
            camera.release();
        }
        return result;
    }

    public void startUpload() {
        if (DLog.DEBUG) {
            Log.d(TAG, "mCameraImagePath : " + cameraImagePath);
        }

        // Null before any capture was started, for example when file creation failed; then there
        // is no upload and no reply.
        if (cameraImagePath == null) {
            return;
        }
        File f = new File(cameraImagePath);
        if (f.exists() && f.isFile()) {
            long length = f.length();
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, so a 12 MB photo is answered with
            // code -31001 and never uploaded.
            if (length > 10 * 1024 * 1024) {
                responseCallback.callback(buildErrorResult("-31001", "文件超过10M最大限制"));
                return;
            }
        }

        // The task holds this action only weakly. It shows the progress dialog before starting and
        // passes its result to onUploadResult on the UI thread.
        UploadTask uploadTask = new UploadTask(this);
        uploadTask.execute(cameraImagePath);
    }

    public void release() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // After release, launchCamera returns early and onUploadResult skips its toasts but still
        // replies.
        activity = null;
    }

    private void launchCamera() {
        if (activity == null) {
            return;
        }
        // Checks in order that a capture app exists and then that external storage is mounted;
        // each failure shows its own toast and launches nothing.
        if (hasCameraApp(activity)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                startCameraIntent();
            } else {
                ToastUtil.showFail("没有储存卡");
            }
        } else {
            ToastUtil.showFail("没有可用的照相机");
        }
    }

    private void startCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File cameraFile = null;
        try {
            // On IOException only the target directory is logged, and the capture is not started.
            cameraFile = createImageFile();
        } catch (IOException e) {
            Log.i(TAG, "create file error: " + getPictureDirectoryPath());
        }
        if (cameraFile != null) {
            // Recorded before launching so that startUpload can find the photo after the capture.
            cameraImagePath = cameraFile.getAbsolutePath();
            // Grants the receiving capture app read access to the content URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri cameraFileUri;
            // 注意 FileProvider 配置
            cameraFileUri = FileProvider.getUriForFile(activity, getFileProviderAuthority(), cameraFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        } else {
            cameraIntent = null;
        }
        if (cameraIntent != null) {
            // Request code 11; the capture result is delivered to the activity's onActivityResult,
            // not to this class.
            activity.startActivityForResult(cameraIntent, 11);
        }
    }

    public String getFileProviderAuthority() {
        // For example, package "com.example.app" gives the authority
        // "com.example.app.fileprovider".
        return activity.getPackageName() + ".fileprovider";
    }

    public String getPictureDirectoryPath() {
        File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return publicDirectory.getAbsolutePath();
    }

    /**
     * 在公共图片目录下创建拍照用的临时文件
     */
    private File createImageFile() throws IOException {
        // The prefix carries a millisecond timestamp; createTempFile appends further characters
        // and the ".jpg" suffix, so captures within the same millisecond still get distinct files.
        String imageFileName = "cylavik_app_photo_" + System.currentTimeMillis();
        String picDirectoryPath1 = getPictureDirectoryPath();
        File image;
        {
            File storageDir = new File(picDirectoryPath1);
            // The mkdirs result is not checked; if the directory is still missing, createTempFile
            // throws IOException.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        }

        return image;
    }

    private boolean hasCameraApp(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MATCH_DEFAULT_ONLY limits the query to activities that can take the implicit intent, as
        // startActivity would resolve it.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    private void showUploadProgress() {
        if (progressDialog == null) {
            // Indeterminate and not cancelable, so it stays up until onUploadResult or release
            // dismisses it.
            progressDialog = ProgressDialog.show(activity, "提示", "正在上传请稍候...", true, false);
        }
        progressDialog.show();
    }

    public void onUploadResult(UploadImageController.UploadImageResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Success needs a non-null result with RESULT_OK, and only the first URL is returned, e.g.
        // {"code":"0","imgUrls":["<url>"]}.
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            String imageUrl = result.succeedUrlList.get(0);
            if (!TextUtils.isEmpty(imageUrl)) {
                JSONObject successObject = buildSuccessResult(imageUrl);
                if (DLog.DEBUG) {
                    Log.d(TAG, "successObject : " + successObject);
                }
                responseCallback.callback(successObject);
            } else {
                if (activity != null) {
                    // Toasts go through runOnUiThread, and the JSON reply is sent whether or not
                    // the activity is still set.
                    activity.runOnUiThread(OpenCameraAction::showUploadFailedToast);
                }
                responseCallback.callback(buildErrorResult("-1", "上传失败"));
            }
        } else {
            // A null result also lands here; the toast is shown only when a photo path was
            // recorded.
            if (activity != null && !TextUtils.isEmpty(cameraImagePath)) {
                activity.runOnUiThread(OpenCameraAction::showUploadFailedToastOnUi);
            }
            responseCallback.callback(buildErrorResult("-1", "上传失败"));
        }
    }

    private static void showUploadFailedToast() {
        ToastUtil.showFail("上传图片失败，请重新上传");
    }

    private static void showUploadFailedToastOnUi() {
        ToastUtil.showFail("上传图片失败，请重新上传");
    }

    private JSONObject buildSuccessResult(String imageUrl) {
        // Both puts use fixed non-null keys; any caught exception is only logged, and the object
        // held at that point is returned.
        JSONObject successObject = null;
        try {
            successObject = new JSONObject();
            JSONArray resultArray = new JSONArray();
            resultArray.put(imageUrl);
            successObject.put("code", "0");
            successObject.put("imgUrls", resultArray);
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return successObject;
    }

    private JSONObject buildErrorResult(String code, String msg) {
        // The reply has the shape {"code": code, "message": msg}; the callers use "-1" for upload
        // failure and "-31001" for the size limit.
        JSONObject errorObject = new JSONObject();
        try {
            errorObject.put("code", code);
            errorObject.put("message", msg);
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        }
        return errorObject;
    }

    private static void logUploadCallback(int size, int index) {
        if (DLog.DEBUG) {
            Log.d(TAG, "UploadImageCallback size : " + size + ", index : " + index);
        }
    }

    @Override
    public void onPermissionsResult(String[] requestPermissions, List<String> allowedList, List<String> deniedList) {
        // 符合要求，去打开摄像头
        if (EmptyUtil.isEmpty(deniedList)) {
            if (canOpenCamera()) {
                launchCamera();
            } else {
                // 提示无法打开摄像头，打开设置
                showPermissionDialog();
            }
        } else {
            // 权限被拒绝，提示去设置中开启
            new AlertDialog.Builder(activity)
                    .setMessage("请开启存储和相机权限，为您提供更好的服务！")
                    .setPositiveButton("开启", this::openSettingsFromDialog)
                    .create().show();
        }
    }

    private void openSettingsFromDialog(DialogInterface dialog, int which) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        localIntent.setData(uri);
        // NEW_TASK starts the settings screen in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(localIntent);
    }

    @Override
    public void onPermissionsGranted(String[] requestPermissions, List<String> allGrantedList) {
        // This callback only shows the settings dialog; the capture itself is started from
        // onPermissionsResult.
        showPermissionDialog();
    }

    private static void onCancelClicked(View v) {

    }

    private static class UploadTask extends AsyncTask<String, Void, UploadImageController.UploadImageResult> {
        /**
         * Weak, so a pending upload does not keep the action, and through it the activity,
         * reachable; each step checks for null.
         */
        private final WeakReference<OpenCameraAction> activityRef;

        public UploadTask(OpenCameraAction oca) {
            activityRef = new WeakReference<>(oca);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            OpenCameraAction oca = activityRef.get();
            if (oca != null) {
                oca.showUploadProgress();
            }
        }

        @Override
        protected UploadImageController.UploadImageResult doInBackground(String... params) {
            return upload(params);
        }

        protected UploadImageController.UploadImageResult upload(String... params) {
            OpenCameraAction oca = activityRef.get();
            if (oca != null) {
                // The single path becomes a one-element list, and the controller's result is
                // returned straight from the background thread to onPostExecute.
                return UploadImageController.getInstance().uploadImages(Arrays.asList(params), oca.uploadCallback, true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(UploadImageController.UploadImageResult result) {
            deliverResult(result);
        }

        protected void deliverResult(UploadImageController.UploadImageResult result) {
            // Runs on the UI thread, like onPostExecute, so onUploadResult can dismiss the dialog
            // directly.
            super.onPostExecute(result);
            OpenCameraAction oca = activityRef.get();
            if (oca != null) {
                oca.onUploadResult(result);
            }
        }
    }

    @Override
    public boolean checkParams(Object params) {
        // Accepts any parameters, including null.
        return true;
    }

    @Override
    public String getActionName() {
        return "openCamera";
    }
}
