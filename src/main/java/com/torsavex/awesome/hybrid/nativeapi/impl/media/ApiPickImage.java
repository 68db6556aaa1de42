/*
 * Implements the "pickImage" native API, which gets images from the album, the camera or both, and
 * hands back either base64 strings or the URLs of uploaded files. parseParams must run first to
 * set the source flags, and setResponseCallback must be set before execute, because every final
 * result arrives through that callback. execute returns an interim "executing" response at once.
 * When a permission is missing, the class requests it with code 10000 and listens on the bridge
 * for "request_permission_finish". accept then either launches the picker or camera, offers a
 * settings dialog whose return comes back as code 4096, or fails with -1001.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.GZPhotoConfig;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.file.compress.FileCompressor;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.Params;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.UploadParams;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.utils.BitmapUtils;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @DESC: 选取图片的native api实现类
 */
@AutoRegister
@Target
public class ApiPickImage implements NativeApi, Consumer {
    /**
     * Used in every permission request path and in accept, so it must be filled in before execute
     * runs.
     */
    @Inject
    public WebViewWrapper webViewWrapper;

    /**
     * Set by execute and cast to Activity for the permission requests and the camera, so callers
     * must pass an Activity.
     */
    private Context context;
    private Params params;
    /**
     * Created on the first upload and reused by later calls on this instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Receives every success and failure. execute's own return value is only an interim status.
     */
    private ResponseCallback responseCallback;


    /**
     * After a successful parse at least one of these is true, which selects one of the three
     * branches in requestPermissionsAndPick and accept.
     */
    private boolean useAlbum;
    private boolean useCamera;
    private final String albumType = "album";
    private final String cameraType = "camera";

    public ApiPickImage() {
        params = new Params();
        useAlbum = false;
        useCamera = false;
    }

    @Override
    public String getName() {
        return "pickImage";
    }

    /**
     * Params that do not parse are refused.
     */
    @Override
    public boolean parseParams(String params) {
        try {
            // A null parse result falls back to default Params, while a parse exception rejects
            // the input before the flags are touched.
            this.params = JSONObject.parseObject(params, Params.class);
            if (this.params == null) {
                this.params = new Params();
            }
        } catch (Exception e) {
            return false;
        }
        useAlbum = false;
        useCamera = false;
        // The flags come from sourceType. For example, ["camera"] gives useAlbum false and
        // useCamera true, and ["album","camera"] sets both.
        if (null != this.params.sourceType && this.params.sourceType.size() > 0) {
            useAlbum = this.params.sourceType.contains(albumType);
            useCamera = this.params.sourceType.contains(cameraType);
        }
        //默认兼容老版本，策略为如果图片来源字段为空，则视为图片需要用户有相机+存储权限
        if (!useAlbum && !useCamera) {
            useAlbum = true;
            useCamera = true;
        }
        // The flags are already set at this point, but whether the call is accepted depends on
        // Params.verify.
        return this.params.verify();
    }

    @Override
    public Response execute(Context context) {
        this.context = context;
        requestPermissionsAndPick();
        // Status 1 only means the request is in progress. The real result comes later through
        // responseCallback.
        return Response.of(1, "executing", null);
    }

    @Override
    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    private void requestPermissionsAndPick() {
        // Both states are read up front. Throughout this class a state of 1 is treated as granted.
        int storagePermissionState = PermissionUtils.checkPermission(this.context, PermissionUtils.getPermissionName(this.context, "STORAGE"));
        int cameraPermissionState = PermissionUtils.checkPermission(this.context, PermissionUtils.getPermissionName(this.context, "CAMERA"));

        // Album-only needs storage, camera-only needs the camera, and both need both permissions.
        // In the last case a single picker with a camera entry serves both sources.
        if (useAlbum && !useCamera) {
            if (storagePermissionState == 1) {
                launchImagePicker(false);
            } else {
                //跳原生申请存储权限
                String permission = PermissionUtils.getPermissionName(this.context, "STORAGE");
                // 10000 is the request code that accept matches. Registering for the bridge event
                // is what routes the permission outcome back into accept.
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{permission}, 10000);
                webViewWrapper.getBridge().registerEvent("request_permission_finish", this);
            }
        } else if (!useAlbum && useCamera) {
            if (cameraPermissionState == 1) {
                launchCamera();
            } else {
                //跳原生申请相机权限
                String permission = PermissionUtils.getPermissionName(this.context, "CAMERA");
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{permission}, 10000);
                webViewWrapper.getBridge().registerEvent("request_permission_finish", this);
            }
        } else if (useAlbum && useCamera) {
            if (storagePermissionState == 1 && cameraPermissionState == 1) {
                launchImagePicker(true);
            } else {
                //跳原生申请存储和相机权限
                String storagePermission = PermissionUtils.getPermissionName(this.context, "STORAGE");
                String cameraPermission = PermissionUtils.getPermissionName(this.context, "CAMERA");
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{storagePermission, cameraPermission}, 10000);
                webViewWrapper.getBridge().registerEvent("request_permission_finish", this);
            }
        }
    }

    private void launchImagePicker(boolean enableCamera) {
        ImageSelectService imageSelectService = ImageSelectService.getInstance();
        // A count of 0 falls back to a limit of 9. For example, count 3 allows at most three
        // images.
        imageSelectService.setMaxSelectable(params.count == 0 ? 9 : params.count);
        imageSelectService.setCountable(params.compressed);
        imageSelectService.setCameraEnabled(enableCamera);
        // Picked paths go straight to processPickedImages, and picker errors are reported as code
        // -1000.
        imageSelectService.pickImages(context, new ImageSelectService.OnPickMediaListener() {
            @Override
            public void onResult(boolean cancel, List<String> paths) {
                processPickedImages(paths);
            }

            @Override
            public void onError(int code, String errorMsg) {
                responseCallback.callback(Response.fail(-1000, "img select fail, " + errorMsg));
            }
        });
    }

    private void launchCamera() {
        // Camera-only capture takes one photo with cropping and no album view.
        GZPhotoConfig.Builder config = new GZPhotoConfig.Builder()
                .setNeedCrop(true)
                .setMultiSelect(false)
                .setShowAlbum(false)
                .setMaxSelectCount(1);

        CameraManager.getInstance().init(context, config.build());

        CameraManager.getInstance().setCallback(new CameraImageCallback() {
            @Override
            public void onSuccess(List<String> paths, boolean original) {
                processPickedImages(paths);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int code, String message) {
                // Error code -2 is reported as -1000. Every other camera error is reported as
                // -40001.
                if(code == -2) {
                    responseCallback.callback(Response.fail(-1000, message));
                }else{
                    responseCallback.callback(Response.fail(-40001, message));
                }

            }
        });
        CameraManager.getInstance().openCameraWithSize((Activity) context, 0,
                true, "", 1200, false);
    }

    /**
     * Wraps the list returned in a success response: base64 strings when nothing is uploaded,
     * otherwise download URLs.
     */
    private class Result extends Model {
        public List<String> files;

        public Result(List<String> files) {
            this.files = files;
        }
    }

    private void processPickedImages(List<String> paths) {
        // With autoUpload on, the credential fields are copied into UploadParams and serialized to
        // a JSON string, which UploadService receives as its token info.
        if (params.autoUpload) {
            UploadParams uploadParams = new UploadParams();
            uploadParams.accessKey = params.accessKey;
            uploadParams.bucket = params.bucket;
            uploadParams.secretKey = params.secretKey;
            uploadParams.acl = params.acl;
            uploadParams.channel = params.channel;

            String tokenInfo = JSONObject.toJSONString(uploadParams);
            // When compression is on, compressing and uploading are handed to
            // Utils.runOnNativeThread. Otherwise the upload starts on the calling thread.
            if (params.compressed) {
                Utils.runOnNativeThread(() -> {
                    compressAndUpload(paths, tokenInfo);
                });
            } else {
                uploadImages(paths, tokenInfo);
            }
        } else {
            // Each file is decoded and encoded in order, so the base64 entry at index i belongs to
            // path i.
            List<String> base64Result = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                Bitmap bmp = BitmapFactory.decodeFile(paths.get(i));
                base64Result.add(BitmapUtils.bitmapToBase64(bmp));
            }
            responseCallback.callback(Response.success(new Result(base64Result)));
        }
    }

    private void compressAndUpload(List<String> paths, String tokenInfo) {
        // The upload uses the paths returned by the compressor instead of the original files.
        List<String> compressedResult = FileCompressor.getInstance(context).compressImages(paths);
        uploadImages(compressedResult, tokenInfo);
    }

    private void uploadImages(List<String> paths, String tokenInfo) {
        // The dialog is shown through runOnMainThread because this method can be reached from the
        // compression thread.
        Utils.runOnMainThread(() -> {
            showLoadingDialog();
        });
        UploadService.getInstance().upload(context, paths,
                tokenInfo, new OnUploadCallback() {
                    @Override
                    public void onProgress(int current, int total) {

                    }

                    @Override
                    public void onUploadResult(UploadFileModel fileModel, int paramError,
                                               String errorMessage) {
                        // An error result is reported as -40002 with the upload's message and then
                        // the loading dialog is closed.
                        responseCallback.callback(Response.fail(-40002, errorMessage));
                        Utils.runOnMainThread(() -> {
                            dismissLoadingAfterError();
                        });
                    }

                    @Override
                    public void onUploadFinished(List<UploadFileModel> files) {
                        // URLs are collected in the order of the finished file list.
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < files.size(); i++) {
                            urls.add(files.get(i).downloadUrl);
                        }
                        responseCallback.callback(Response.success(new Result(urls)));
                        Utils.runOnMainThread(() -> {
                            dismissLoadingAfterFinish();
                        });
                    }

                    private void dismissLoadingAfterError() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    private void dismissLoadingAfterFinish() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
        );
    }

    private void showLoadingDialog() {
        // One dialog is reused across uploads. Its message is reset to empty on every show.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * Receives bridge events. Non-Integer values are ignored, 10000 follows the runtime permission
     * prompt, and 4096 follows a return from the settings screen.
     */
    @Override
    public void accept(Object o) {
        if(!(o instanceof Integer)){
            return;
        }
        if ((int) o == 10000) {
            // Unregistering first keeps a later permission event from running this flow again.
            webViewWrapper.getBridge().unregisterEvent("request_permission_finish", this);
            int storagePermission = PermissionUtils.checkPermission(this.context, PermissionUtils.getPermissionName(this.context, "STORAGE"));
            int camaraPermission = PermissionUtils.checkPermission(this.context, PermissionUtils.getPermissionName(this.context, "CAMERA"));

            // If the permissions needed for the mode are now granted, the matching launcher runs
            // and the method returns. Otherwise control falls through to the dialog decision.
            if (useAlbum && !useCamera) {
                if (storagePermission == 1) {
                    launchImagePicker(false);
                    return;
                }
            } else if (!useAlbum && useCamera) {
                if (camaraPermission == 1) {
                    launchCamera();
                    return;
                }
            } else if (useAlbum && useCamera) {
                if (storagePermission == 1 && camaraPermission == 1) {
                    launchImagePicker(true);
                    return;
                }
            }
            //权限有缺失，按需弹对话框
            String storage = PermissionUtils.getPermissionName(context, "STORAGE");
            // shouldShowRequestPermissionRationale is true after a denial where Android would
            // still show the prompt. The dialog is offered only when it is false for a missing
            // permission.
            boolean storagePermissionForbidden = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, storage);
            String camera = PermissionUtils.getPermissionName(context, "CAMERA");
            boolean cameraPermissionForbidden = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, camera);

            boolean showPermissionDialog = false;
            String alertText = "";
            // Registered before the dialog so that a return from settings reaches accept as 4096.
            // Every path that gives up unregisters it again.
            webViewWrapper.getBridge().registerEvent("request_settings_finish", ApiPickImage.this);
            if (useAlbum && !useCamera) {
                showPermissionDialog = !storagePermissionForbidden;
                alertText = "选择图片，需要【存储】权限，请在设置中开启";
            } else if (!useAlbum && useCamera) {
                showPermissionDialog = !cameraPermissionForbidden;
                alertText = "选择图片，需要【相机】权限，请在设置中开启";
            } else if (useAlbum && useCamera) {
                // In both-source mode, only the missing permissions count. For example, if storage
                // is granted and the camera is denied with rationale false, the dialog is shown;
                // if the camera rationale is true, the call fails with -1001.
                showPermissionDialog = (storagePermission != 1 && !storagePermissionForbidden)
                        || (camaraPermission != 1 && !cameraPermissionForbidden);
                alertText = "选择图片，需要【存储】和【相机】权限，请在设置中开启";
            }
            if (showPermissionDialog) {
                new SimpleDialog.Builder(context, false).setTitle("提示")
                        .setMessage(alertText)
                        .setRightButtonListener(this::onGoToSettingsClick)
                        .setLeftButtonListener(this::onSettingsCancelClick)
                        .create()
                        .show();
            } else {
                webViewWrapper.getBridge().unregisterEvent("request_settings_finish", this);
                responseCallback.callback(Response.fail(-1001, "execute none permission"));
            }
        } else if ((int) o == 4096) {
            webViewWrapper.getBridge().unregisterEvent("request_settings_finish", this);
            // This is the final check after settings. A missing permission here ends with -1001,
            // and no further dialog is offered.
            int storagePermission = PermissionUtils.checkStoragePermission(this.context);
            int camaraPermission = PermissionUtils.checkPermission(this.context, PermissionUtils.getPermissionName(this.context, "CAMERA"));
            if (useAlbum && !useCamera) {
                if (storagePermission == 1) {
                    //存储权限获得
                    launchImagePicker(false);
                } else {
                    //存储权限没有获得
                    responseCallback.callback(Response.fail(-1001, "execute none permission"));
                }
            } else if (!useAlbum && useCamera) {
                if (camaraPermission == 1) {
                    //相机权限获得
                    launchCamera();
                } else {
                    //相机权限没有获得
                    responseCallback.callback(Response.fail(-1001, "execute none permission"));
                }
            } else if (useAlbum && useCamera) {
                if (storagePermission == 1 && camaraPermission == 1) {
                    //都获得了权限
                    launchImagePicker(true);
                } else {
                    //没有都获得
                    responseCallback.callback(Response.fail(-1001, "execute none permission"));
                }
            }
        }
    }

    /**
     * Settings are opened with code 4096. If they cannot be opened, the listener is removed and
     * the call fails, so the web side still gets an answer.
     */
    private void onGoToSettingsClick(View v) {
        //跳转到权限设置界面
        if (!PermissionUtils.openSettings(context, 4096)) {
            webViewWrapper.getBridge().unregisterEvent("request_settings_finish", ApiPickImage.this);
            responseCallback.callback(Response.fail(-1001, "execute none permission"));
        }
    }

    /**
     * Declining the dialog removes the settings listener and reports a -1001 failure.
     */
    private void onSettingsCancelClick(View v) {
        webViewWrapper.getBridge().unregisterEvent("request_settings_finish", ApiPickImage.this);
        responseCallback.callback(Response.fail(-1001, "execute none permission"));
    }
}
