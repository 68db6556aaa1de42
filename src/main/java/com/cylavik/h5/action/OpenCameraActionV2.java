/*
 * Implements the "openCameraV2" web-bridge action, which takes one photo with the system camera
 * and uploads it. asyncExecute saves the page callback and asks for storage or media permissions
 * plus camera permission. Once every permission is granted and the camera opens, a JPEG file is
 * created and handed to the camera app through a FileProvider URI. uploadCameraImage sends that
 * file with the options checkParams stored in pickParams, then turns the returned file identifiers
 * into URLs with showFiles. onUploadFinished answers the saved callback with either key/url pairs
 * or a failure code. The permission request uses the activity passed to asyncExecute, while
 * dialogs, intents and uploads use the constructor's activity, which release clears.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class OpenCameraActionV2 extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    private static final String TAG = "OpenCameraActionV2";
    /**
     * Until checkParams receives a JSONObject, bizId is null, remain is 0, and cover and isPrivate
     * are false.
     */
    private PickParams pickParams = new PickParams();
    /**
     * Absolute path of the JPEG that the camera app writes into. It is set only in
     * dispatchCameraIntent after the file is created, and uploadCameraImage and onUploadFinished
     * read it.
     */
    private String cameraImagePath;
    /**
     * Saved by asyncExecute. Every upload outcome (size limit, failure, success) answers through
     * it, so asyncExecute must run before uploadCameraImage.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;
    private Activity activity;
    /**
     * Created lazily by showUploadProgress and reused for later uploads. onUploadFinished and
     * release dismiss it.
     */
    private ProgressDialog progressDialog;


    public OpenCameraActionV2(Activity activity) {
        this.activity = activity;
    }


    /**
     * Media permissions replace WRITE_EXTERNAL_STORAGE from API 33 (TIRAMISU) on. The outcome
     * arrives later in onRequestPermissionResult or onPermissionDeniedForever on this object, not
     * as a return value.
     */
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {
        this.callback = wvjbResponseCallback;

        // 请求文件写入权限
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        // Only a FragmentActivity host gets a permission request. For any other host the action
        // stops here and the callback is never answered.
        if (activity instanceof FragmentActivity) {
            Common.getService(GzPermissionService.class).requestPermissions((FragmentActivity) activity, permissions, this);
        }
    }

    /**
     * The capture path is taken only when the denied list is empty; a single denial shows a dialog
     * whose only button opens the app settings. If everything is granted but the camera cannot be
     * opened, the settings dialog for the camera is shown instead.
     */
    @Override
    public void onRequestPermissionResult(@NonNull String[] permissions, List<String> granted,
                  List<String> denied) {
        if (EmptyUtil.isEmpty(denied)) {
            if (isCameraAvailable()) {
                checkStorageAndCapture();
            } else {
                showCameraPermissionDialog();
            }
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("请开启存储和相机权限，为您提供更好的服务！")
                    .setPositiveButton("开启", (dialog, which) -> onPermissionDialogConfirm(dialog,which))
                    .create()
                    .show();
        }
    }

	/**
	 * 点击事件权限申请取消按钮
	 */
    private static void onPermissionDialogCancel(View view) {

    }

	/**
	 * 点击事件权限申请按钮
	 */
    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        // Opens this app's page in system settings. FLAG_ACTIVITY_NEW_TASK is the only difference
        // from openAppSettings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

	/**
	 * 打开应用的详情页，需要用户去设置页面授权
	 */
    private void openAppSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 显示摄像头权限申请弹窗
     */
    private void showCameraPermissionDialog() {
        // Cannot be cancelled by back or by tapping outside, so the user must pick a button. "取消"
        // runs the empty onPermissionDialogCancel, leaving the page callback unanswered.
        new SimpleDialog.Builder(activity)
                .setStyle(2)
                .setCancelable(false)
                .setTitle("开启摄像头权限")
                .setMessage("需要您打开摄像头权限")
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("去设置", this::openAppSettings)
                .setNegativeButton("取消", OpenCameraActionV2::onPermissionDialogCancel)
                .create()
                .show();

    }

    /**
     * Shows the camera dialog whichever permissions were permanently denied.
     */
    @Override
    public void onPermissionDeniedForever(@NonNull String[] permissions, List<String> deniedList) {
        showCameraPermissionDialog();
    }

    /**
     * 检查摄像头是否可用
     */
    public static boolean isCameraAvailable() {
        Camera camera = null;
        boolean isAvailable = false;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            isAvailable = true;
        } catch (Exception e) {
            // ignored
        }

        // The camera is released on both outcomes so the camera app launched afterwards can open
        // it.
        if (camera != null) {
            camera.release();
        }

        return isAvailable;
    }

    private void checkStorageAndCapture() {
        // After release the activity is null, so no capture starts.
        if (activity == null) {
            return;
        }
        try {
            String storage = android.os.Environment.getExternalStorageState();
            // Only a mounted external storage state leads to the camera; any other state shows a
            // toast. Exceptions from the capture path are swallowed here, and the callback then
            // stays unanswered.
            if (storage.equals(Environment.MEDIA_MOUNTED)) {
                dispatchCameraIntent();
            } else {
                ToastUtil.show("没有储存卡");
            }
        } catch (Exception e) {
            // ignored
        }

    }

    private File createImageFile() throws IOException {
        // File.createTempFile appends a random part to the prefix, giving names such as
        // cylavik_app_photo_<millis><digits>.jpg. Equal timestamps therefore still give distinct
        // files.
        String imageFileName = "cylavik_app_photo_" + System.currentTimeMillis();
        File storageDirectory = new File(getPictureDirectory());
        // The result of mkdirs is not checked. If the directory is still missing, createTempFile
        // throws the IOException that dispatchCameraIntent catches.
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDirectory      /* directory */
        );
        return image;
    }

    public String getFileProviderAuthority() {
        // FileProvider.getUriForFile needs a provider declared in the manifest with exactly this
        // authority, or it throws.
        return activity.getPackageName() + ".fileprovider";
    }

    /**
     * 拍照图片的保存目录
     */
    public String getPictureDirectory() {
        // From API 30 (R) the photo goes into the app-specific Pictures directory. Below that it
        // goes into the shared public Pictures directory, which is why WRITE_EXTERNAL_STORAGE is
        // requested there.
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) :
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return file.getAbsolutePath();
    }

    /**
     * The camera app writes the full image to the content URI in EXTRA_OUTPUT, and the read-URI
     * grant lets it use that URI. The result goes to the host activity's onActivityResult with
     * request code 1111.
     */
    private void dispatchCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Log.i(TAG, "create file error: " + getPictureDirectory());
        }

        // Continue only if the File was successfully created
        if (photoFile != null) {
            cameraImagePath = photoFile.getAbsolutePath();
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                    getFileProviderAuthority(), photoFile));
        } else {
            // If the file could not be created, no intent is started and cameraImagePath keeps its
            // earlier value.
            takePictureIntent = null;
        }
        if (takePictureIntent != null) {
            activity.startActivityForResult(takePictureIntent, 1111);
        }
    }

    @Override
    public boolean checkParams(Object params) {
        // Any non-JSONObject input is accepted, and pickParams keeps its current values.
        if (!(params instanceof JSONObject)) {
            return true;
        }
        JSONObject paramsObj = (JSONObject) params;
        if (paramsObj != null) {
            pickParams.bizId = paramsObj.optString("bizId");
            // A missing, zero or negative remain becomes 1; for example "remain":0 gives 1 and
            // "remain":3 gives 3.
            pickParams.remain = paramsObj.optInt("remain") > 0 ? paramsObj.optInt("remain") : 1;
            // Any non-zero int means true, and a missing key reads as 0, meaning false.
            pickParams.cover = (paramsObj.optInt("isCover") != 0);
            pickParams.isPrivate = (paramsObj.optInt("isPrivate") != 0);
        }
        return true;
    }

    @Override
    public String getActionName() {
        return "openCameraV2";
    }

    /**
     * After this, checkStorageAndCapture returns early and onUploadFinished skips the failure
     * toast.
     */
    public void release() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        activity = null;
    }

    /**
     * Builds {"code":"0","imgUrls":[{"key":…,"url":…}]}, skipping null models. The code is the
     * string "0", not a number.
     */
    private JSONObject buildSuccessJson(List<ImageModel> imageModels) {
        JSONObject successObject = null;
        try {
            successObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ImageModel imageModel : imageModels) {
                JSONObject item = new JSONObject();
                if (imageModel != null) {
                    // org.json's put with a null value removes the key, so an item can lack key or
                    // url.
                    item.put("key", imageModel.key);
                    item.put("url", imageModel.url);
                    jsonArray.put(item);
                }
            }
            successObject.put("code", "0");
            successObject.put("imgUrls", jsonArray);
        } catch (JSONException e) {
            // On an error the partly filled object is still returned.
            DLog.e(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.e(TAG, e.getMessage());
        }
        return successObject;
    }

    /**
     * Used for failures: "-31001" for the size limit and "-1" for upload failures.
     */
    private JSONObject buildResultJson(String code, String message) {
        JSONObject failObject = new JSONObject();
        try {
            failObject.put("code", code);
            failObject.put("message", message);
        } catch (JSONException e) {
            DLog.e(TAG, e.getMessage());
        }
        return failObject;
    }

    private void showUploadProgress() {
        if (progressDialog == null) {
            // The dialog is indeterminate and cannot be cancelled, so it stays until
            // onUploadFinished or release dismisses it.
            progressDialog = ProgressDialog.show(activity,
                    "提示",
                    "正在上传请稍候...",
                    true,
                    false);
        }
        progressDialog.show();
    }

    /**
     * 拍照之后直接上传图片
     */
    public void uploadCameraImage() {
        // With no captured path the method returns without calling the callback.
        if (DLog.isDebug) {
            Log.d(TAG, "mCameraImagePath : " + cameraImagePath);
        }
        if (cameraImagePath == null) {
            return;
        }

        File imageFile = new File(cameraImagePath);
        // 104857600 bytes is 100 × 1024 × 1024. A larger file gets code -31001 and is not
        // uploaded, and a missing file is not stopped here.
        if (imageFile.exists() && imageFile.isFile() && imageFile.length() > 104857600L) {
            callback.callback(buildResultJson("-31001", "文件超过100M最大限制"));
            return;
        }

        showUploadProgress();
        List<String> data = new ArrayList<>();
        data.add(cameraImagePath);

        // Each option from the page comes from pickParams, and the token comes from UserService at
        // upload time.
        UploadParamsV2 uploadParams = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(Common.getService(UserService.class).getToken())
                .isPrivate(pickParams.isPrivate)
                .loginType(2)
                .fileType(1)
                .fileNames(data)
                .cover(pickParams.cover)
                .build();

        UploadServiceV2.getInstance().upload(
                new UploadServiceV2.UploadConfig.Builder(activity,
                        uploadParams,
                        new GZFileUploadResultCallback() {
                            @Override
                            public void onFailure(List<GzUploadResultModel> successModels, List<GzUploadResultModel> failedModels, int successCount, String msg) {
                                reportFailure(msg);
                            }

                            // Every failure path ends in onUploadFinished(-1, empty list), so the
                            // page always gets the same "-1"/"上传失败" answer whatever msg says.
                            private void reportFailure(String msg) {
                                onUploadFinished(-1, new ArrayList<ImageModel>());
                            }

                            @Override
                            public void onSuccess(List<GzUploadResultModel> dataList) {
                                List<String> mFileIdList = new ArrayList<>();
                                for (GzUploadResultModel model : dataList) {
                                    // Only results with a non-empty fileIdentifier are passed on
                                    // to showFiles.
                                    if (!TextUtils.isEmpty(model.fileIdentifier)) {
                                        mFileIdList.add(model.fileIdentifier);
                                    }
                                }
                                // 判断是否都是上传失败
                                if (CollectionUtil.isEmpty(mFileIdList)) {
                                    reportFailure("Failed to upload all of the files.");
                                } else {
                                    // 根据 file id 获取文件链接
                                    UploadServiceV2.getInstance().showFiles(uploadParams, mFileIdList, null,
                                            new GZFileShowCallback() {
                                                @Override
                                                public void onFail(String msg) {
                                                    reportFailure(msg);
                                                }

                                                @Override
                                                public void onSuccess(GZFileShowHandler gzFileShowHandler) {
                                                    List<ImageModel> modelList = new ArrayList<>();
                                                    // Each entry of the success array becomes one
                                                    // key/url pair. An empty array gives an empty list,
                                                    // which onUploadFinished treats as failure.
                                                    for (int i = 0; i < gzFileShowHandler.getSuccessArray().size(); i++) {
                                                        ImageModel imageModel = new ImageModel();
                                                        imageModel.key = gzFileShowHandler.getSuccessArray().get(i).getFileIdentifier();
                                                        imageModel.url = gzFileShowHandler.getSuccessArray().get(i).getFileUrl();
                                                        modelList.add(imageModel);
                                                    }
                                                    onUploadFinished(0, modelList);
                                                }
                                            });
                                }
                            }
                        }).build());
    }

    /**
     * 文件上传完成回调
     *
     * @param resultCode 文件上传结果码，获取预览链接成功才认为成功，其他都不成功
     * @param urlList    文件上传结果列表，支持批量，
     *                   上传完成后会调用该回调，并把文件的 URL 返回
     */
    public void onUploadFinished(int resultCode, List<ImageModel> urlList) {
        // Success needs both resultCode 0 and a non-empty list; for example (0, empty list) is
        // reported as "-1".
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (CollectionUtil.isEmpty(urlList)
                || resultCode != 0) {
            if (activity != null && !TextUtils.isEmpty(cameraImagePath)) {
                // The toast is posted to the UI thread because this may run on whatever thread
                // delivers the upload callbacks.
                activity.runOnUiThread(OpenCameraActionV2::showUploadFailedToast);
            }
            callback.callback(buildResultJson("-1", "上传失败"));
        } else {
            JSONObject object = buildSuccessJson(urlList);
            if (DLog.isDebug) {
                Log.d(TAG, "successObject : " + object);
            }
            callback.callback(buildSuccessJson(urlList));
        }
    }

    private static void showUploadFailedToast() {
        ToastUtil.show("上传图片失败，请重新上传");
    }


    /**
     * 为图片上传的时候填写的参数字段
     */
    public static class PickParams {
        /**
         * Page-supplied options for the upload.
         */
        public String bizId;
        /**
         * Set from "remain" with a floor of 1.
         */
        public int remain;
        public boolean cover;
        public boolean isPrivate;
    }

    public static class ImageModel {
        /**
         * fastjson names matching the keys buildSuccessJson writes by hand with org.json.
         */
        @JSONField(name = "key")
        public String key;
        @JSONField(name = "url")
        public String url;
    }
}
