/*
 * Implements the web-callable "pickImage" action. checkParams parses the JSON request into
 * pickParams and decides whether album, camera or both are offered. execute then stores the
 * context, takes the injected user info and starts the permission flow, returning a pending
 * response at once while the real result arrives later through responseCallback, so setCallback
 * and checkParams must run before execute. Paths from the album picker, the custom camera or the
 * system camera all reach handleResultList. It either encodes them as base64 or uploads them and
 * reports file identifiers, optionally with URLs fetched afterwards. Instance fields carry the
 * request state across these asynchronous callbacks.
 */
package com.cylavik.h5.nativeapi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.GZPhotoConfig;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.torsavex.awesome.choosefile.internal.utils.MediaStoreCompat;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher.ActivityLauncher;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.PickParams;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.utils.BitmapUtils;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.utils.CameraHolder;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ToastUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 选择图片
 *
 * <p>
 * sourceType 可包含 'album'、'camera'，都未指定时两者都开启；count 为 0 时默认最多 9 张。
 * autoUpload 开启时上传图片并返回文件标识（isNeedUrl 开启时同时返回图片地址），
 * 否则返回图片的 base64 数据。
 * </p>
 */

@Target
@AutoRegister
public class ApiGzPickImage implements NativeApi {

    /**
     * Replaced by each checkParams parse; it starts as a default instance so the source checks
     * have an object even if the first parse throws.
     */
    private PickParams pickParams = new PickParams();

    /**
     * Every outcome path calls this directly, so setCallback must run before any picker, camera or
     * upload result can arrive.
     */
    private @NonNull ResponseCallback responseCallback;
    /**
     * Stored by execute and used for dialogs, pickers and the upload; the camera and permission
     * paths cast it to Activity or FragmentActivity.
     */
    private Context context;
    /**
     * Assigned by the members injector; execute reads it, and a null provider or a null result
     * leaves userInfo null.
     */
    @Inject
    public Provider<UserInfo> userInfoProvider;

    /**
     * Both flags are reset on every checkParams call, so each request starts without sources from
     * an earlier one.
     */
    private boolean useAlbum = false;
    private boolean useCamera = false;
    /**
     * Copied from the request in checkParams and passed to the custom camera config; it keeps its
     * old value when parsing throws.
     */
    private boolean showCameraFacing;

    /**
     * Created on the first showLoading and reused by later uploads; every upload completion path
     * dismisses it if it is showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Snapshot taken in execute; it supplies the upload token only when the request carries none.
     */
    private UserInfo userInfo;
    /**
     * Matched against the sourceType entries in checkParams.
     */
    private final String albumType = "album";
    private final String cameraType = "camera";


    /**
     * Payload of every success response; fastjson serialises the three fields under their
     * annotated names.
     */
    class Result extends Model {
        @JSONField(name = "identify")
        public List<String> identify;

        @JSONField(name = "files")
        public List<String> files;

        @JSONField(name = "cameraFacing")
        public int cameraFacing;

        public Result(List<String> identify, List<String> files, boolean cameraFacing) {
            this.identify = identify;
            this.files = files;
            // Inverts the flag: a front camera gives 0 and anything else gives 1, so album and
            // system camera results, which pass false, report 1.
            this.cameraFacing = cameraFacing ? 0 : 1;
        }
    }

    @Override
    public String getName() {
        // Name under which the web side invokes this action.
        return "pickImage";
    }


    @Override
    public boolean checkParams(String paramsJson) {
        try {
            // A parse failure is swallowed and pickParams keeps its previous value; if the parse
            // returns null, default parameters are used.
            pickParams = JSON.parseObject(paramsJson, PickParams.class);
            if (pickParams == null) {
                pickParams = new PickParams();
            }
            showCameraFacing = pickParams.showCameraFacing;
        } catch (Exception e) {
        }
        useAlbum = false;
        useCamera = false;
        // A list holding neither known value, such as ["video"], leaves both flags false and falls
        // through to the default below.
        if (pickParams.sourceType != null && pickParams.sourceType.size() > 0) {
            useAlbum = pickParams.sourceType.contains(albumType);
            useCamera = pickParams.sourceType.contains(cameraType);
        }
        if (!useAlbum && !useCamera) {
            // 默认相册和相机都开启
            useAlbum = true;
            useCamera = true;
        }

        // The source flags are already set when verify runs, so they are updated even when
        // verification fails.
        return pickParams.verify();
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String paramData, @Nullable String recordKey, @Nullable String sourceUrl, @Nullable Map<String, Object> otherParams) {
        this.context = context;
        if (userInfoProvider != null && userInfoProvider.get() != null) {
            userInfo = userInfoProvider.get();
        } else {
            userInfo = null;
        }
        // Starts the asynchronous flow; the outcome reaches the web side through responseCallback,
        // not through the value returned below.
        requestPermissions();
        // Returned immediately with code 1, before any permission prompt or picker has produced a
        // result.
        return Response.create(1, "executing", null);
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    private void openCamera() {
        // 缺省使用自定义相机
        if (!pickParams.useSystemCamera && !CameraHolder.userSystemCamera) {
            // Configured for one shot with preview, no crop and no upload; any uploading happens
            // later in handleResultList when autoUpload is set.
            GZPhotoConfig mConfig = new GZPhotoConfig.Builder()
                    .needPreview(true)
                    .needCrop(false)
                    .needUpload(false)
                    .showCameraFacing(showCameraFacing)
                    .maxCount(1)
                    .build();
            CameraManager.getInstance().init(context, mConfig);
            CameraManager.getInstance().setCallback(new CameraImageCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // Error code -2 is reported as -1000, the code also used for album errors and
                    // camera cancel; every other camera error becomes -40001.
                    if (errorCode == -2) {
                        responseCallback.onResponse(Response.fail(-1000, errorMsg));
                    } else {
                        responseCallback.onResponse(Response.fail(-40001, errorMsg));
                    }
                }

                @Override
                public void onSuccess(List<String> list, boolean useOriginPicture, boolean isFrontCamera) {
                    // This is the only path that can report a front camera; the flag ends up in
                    // Result.cameraFacing.
                    handleResultList(list, isFrontCamera);
                }
            });
            // Requires context to be an Activity because of the cast.
            CameraManager.getInstance().openCameraWithSize((Activity) context, 0, true, "", 1200, false);
        } else {
            openSystemCamera();
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference;
     * the current activity supplies both the package name for the app details page and the
     * startActivity call.
     */
    private static void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Common.getInstance().getCurrentActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Touches the dialog, so it must run on the UI thread; uploadImages posts it there.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    private void requestPermissions() {

        // A value of 1 is treated as granted in the branches below.
        int storagePermission = PermissionUtils.checkPermissions(context, PermissionUtils.getPermissions(context, "STORAGE"));
        int cameraPermission = PermissionUtils.checkPermissions(context, PermissionUtils.getPermissions(context, "CAMERA"));
        // The album takes precedence: when it is enabled the camera branch is skipped, and the
        // camera is only offered as an option inside the album picker.
        if (useAlbum) {
            if (storagePermission == 1) {
                // With storage already granted, the picker's camera option follows useCamera.
                pickFromAlbum(useCamera);
            } else {
                String[] permissions;
                // From API 33 the media read permissions are requested instead of the legacy
                // storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener() {
                    @Override
                    public void onRequestResult(@NonNull String[] allPermissions, @Nullable List<String> grantedPermissions, @Nullable List<String> deniedPermissions) {
                        // A null or empty denied list counts as full grant; after this request the
                        // picker opens with its camera option off, whatever useCamera says.
                        if (EmptyUtil.isEmpty(deniedPermissions)) {
                            pickFromAlbum(false);
                        } else {
                            showRationale();
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] allPermissions, @Nullable List<String> deniedPermissions) {
                        showRationale();
                    }

                    private void showRationale() {
                        showPermissionRationale("此场景需要您授予'相册'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！");
                    }
                });
            }
        } else if (useCamera) {
            // Camera-only path: opens the camera directly when permitted, after a granted CAMERA
            // request, or otherwise shows the settings rationale.
            if (cameraPermission == 1) {
                openCamera();
            } else {
                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, new String[]{Manifest.permission.CAMERA}, new IPermissionService.RequestPermissionListener() {

                    @Override
                    public void onRequestResult(@NonNull String[] allPermissions, @Nullable List<String> grantedPermissions, @Nullable List<String> deniedPermissions) {
                        if (EmptyUtil.isEmpty(deniedPermissions)) {
                            openCamera();
                        } else {
                            showRationale();
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] allPermissions, @Nullable List<String> deniedPermissions) {
                        showRationale();
                    }

                    private void showRationale() {
                        showPermissionRationale("此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！");
                    }
                });
            }
        }
    }

    private void pickFromAlbum(boolean fromCamera) {
            ImageSelectService mediaSelectService = ImageSelectService.getInstance();
            // A count of 0 falls back to 9, so count 3 allows three images and count 0 allows
            // nine.
            mediaSelectService.setMaxSelectable(pickParams.count == 0 ? 9 : pickParams.count);    // 可以选择几张图片
            // 是否压缩图片
            mediaSelectService.setCountable(pickParams.compressed);
            mediaSelectService.setCameraEnabled(fromCamera);//是否需要相机选项
            mediaSelectService.pickImages(context, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void onResult(boolean backCallback, List<String> paths) {
                    // Album results never report a front camera.
                    handleResultList(paths, false);
                }

                @Override
                public void onError(int code, String msg) {
                    // Picker errors use code -1000 with the picker's message appended.
                    responseCallback.onResponse(Response.fail(-1000, "img select fail, " + msg));
                }
            });
    }

    private void showPermissionRationale(String msg) {
        new AlertDialog.Builder(Common.getInstance().getCurrentActivity())
                .setMessage(msg)
                .setPositiveButton("去开启", ApiGzPickImage :: openAppSettings )
                .create().show();
        // The failure response is sent right after the dialog is shown, without waiting for the
        // user; the button only opens the settings page.
        responseCallback.onResponse(Response.fail(-1001, "execute none permission"));
    }

    private void openSystemCamera() {
        // 使用系统相机，需要 Activity
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // 调用系统相机
            final MediaStoreCompat mStorePic = new MediaStoreCompat(activity);
            // Captures are stored under this relative path through the app's file provider
            // authority.
            final String albumPath = "/cars/.webview/.images/";
            mStorePic.setCaptureStrategy(new CaptureStrategy(false, context.getPackageName() + ".fileprovider", albumPath));
            Intent intent = mStorePic.createCaptureIntent(context, 24, false);
            ActivityLauncher.of(activity).startForResult(intent, new ActivityLauncher.ResultCallback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    // Any non-OK result, including the user backing out of the camera, is reported
                    // as a cancel with code -1000.
                    if (resultCode != Activity.RESULT_OK) {
                        responseCallback.onResponse(Response.fail(-1000, "camera cancel"));
                        return;
                    }
                    // Any exception in this block is printed and reported to the web side as a
                    // camera failure.
                    try {
                        mStorePic.finishCapture();
                        String localPath = mStorePic.getCurrentPhotoPath();
                        // 检查是否需要旋转后保存
                        int degree = BitmapUtils.readPictureDegree(localPath);
                        // A nonzero degree rotates the decoded bitmap by that amount and saves it;
                        // for example 90 rotates by 90 degrees and localPath becomes the saved
                        // file's path.
                        if (degree != 0) {
                            Matrix m = new Matrix();
                            m.postRotate(degree);
                            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                            // 旋转后，有OOM的风险，捕捉异常，防止crash
                            try {
                                // 旋转并且保存到本地
                                localPath = BitmapUtils.saveBitmap(localPath, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), m, true));
                            } catch (OutOfMemoryError error) {
                                // When rotation or saving throws, localPath keeps the unrotated
                                // file path and processing continues with it.
                                error.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only an empty path returned by saveBitmap ends the flow here, with a
                            // toast and a return.
                            if (TextUtils.isEmpty(localPath)) {
                                ToastUtil.makeText(activity, "照片拍摄失败，请重新拍摄！", 3000).show();
                                return;
                            }
                        }

                        final ArrayList<String> files = new ArrayList<>();
                        // Below API 30 the file is inserted into the media store and its own path
                        // is reported; from API 30 the path returned by the media store save is
                        // reported instead.
                        if (Build.VERSION.SDK_INT < 30) {
                            mStorePic.insertToMediaStore(context.getContentResolver(), new File(localPath));
                            if (localPath != null) {
                                files.add(localPath);
                            }
                            handleResultList(files, false);
                        } else {
                            mStorePic.saveToMediaStore(activity, new File(localPath), new MediaStoreCompat.OnFileSaveFinish() {
                                @Override
                                public void onFinish(String path) {
                                    if (path != null) {
                                        files.add(path);
                                    }
                                    // A null path from the save leaves files empty, which is still
                                    // passed on.
                                    handleResultList(files, false);
                                }
                            });
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in capture handling is reported as -40001 with its
                        // message.
                        responseCallback.onResponse(Response.fail(-40001, "camera capture fail, " + e.getMessage()));
                    }


                }
            });

        }

    }

    /**
     * 结果处理
     * @param files 文件路径。
     * @param isFrontCamera 是否前置摄像头。
     */
    private void handleResultList(List<String> files, boolean isFrontCamera) {
        // autoUpload chooses between uploading and local base64 encoding of the same path list.
        if (pickParams.autoUpload) {
            uploadImages(files, isFrontCamera);
        } else {
            // Each file is decoded and encoded in order; the base64 strings go into the identify
            // field and files stays empty.
            List<String> base64Images = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                base64Images.add(BitmapUtils.toBase64(BitmapFactory.decodeFile(files.get(i))));
            }
            responseCallback.onResponse(Response.success(new Result(base64Images, new ArrayList<>(), isFrontCamera)));
        }
    }


    private void uploadImages(List<String> files, boolean isFrontCamera) {
        // The request token wins; the user's token is used only when the request token is empty
        // and user info exists.
        String token = pickParams.token;
        if (TextUtils.isEmpty(token) && userInfo != null) {
            token = userInfo.token;
        }
        UploadParamsV2 params = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(pickParams.loginType)
                .fileType(1)
                .compressed(pickParams.compressed)
                .fileNames(files)
                .isPrivate(pickParams.isPrivate)
                .build();
        // The loading dialog is shown on the UI thread before any completion posted there can
        // dismiss it.
        Utils.runOnUiThread(this::showLoading);
        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(context,
                params,
                new GZFileUploadResultCallback() {
                    @Override
                    public void onSuccess(List<GzUploadResultModel> arrayList) {
                        List<String> urlFiles = new ArrayList<>();
                        for (GzUploadResultModel model : arrayList) {
                            // Results without an identifier are dropped; for example three uploads
                            // with one blank identifier leave two entries.
                            if (!TextUtils.isEmpty(model.fileIdentifier)) {
                                urlFiles.add(model.fileIdentifier);
                            }
                        }
                        // Only when no identifier survives is the upload treated as failed, with
                        // code -40002 through postFailure.
                        if (CollectionUtil.isEmpty(urlFiles)) {
                            postFailure("Failed to upload all of the files.");
                        } else {
                            // isNeedUrl adds a second call that resolves the identifiers to URLs,
                            // taken in order from the handler's success array.
                            if (pickParams.isNeedUrl) {
                                UploadServiceV2.getInstance().
                                        show2(params, urlFiles, null, new GZFileShowCallback() {
                                            @Override
                                            public void onSuccess(GZFileShowHandler gzFileShowHandler) {
                                                List<String> urls = new ArrayList<>();
                                                for (int i = 0; i < gzFileShowHandler.getSuccessArray().size(); i++) {
                                                    urls.add(gzFileShowHandler.getSuccessArray().get(i).getFileUrl());
                                                }
                                                // The success response and the dialog dismissal are
                                                // posted together to the UI thread.
                                                Utils.runOnUiThread(() ->
                                                        sendResult(urlFiles, urls, isFrontCamera));
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                postFailure(msg);
                                            }
                                        });
                            } else {
                                // The response is sent on the callback's thread, while the
                                // dismissal is posted to the UI thread.
                                responseCallback.onResponse(Response.success(new Result(urlFiles, new ArrayList<>(), isFrontCamera)));
                                Utils.runOnUiThread(() -> {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }


                    @Override
                    public void onFailure(List<GzUploadResultModel> arrayList1,
                                          List<GzUploadResultModel> arrayList2,
                                          int code, String message) {
                        postFailure(message);
                    }

                    // Routes every failure, from upload, empty results or URL lookup, to the UI
                    // thread so the response and the dismissal happen there.
                    private void postFailure(String msg) {
                        Utils.runOnUiThread(() -> sendFailureResponse(msg));
                    }

                    private void sendFailureResponse(String msg) {
                        // Code -40002 covers all upload-stage failures.
                        responseCallback.onResponse(Response.fail(-40002, msg));
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    private void sendResult(List<String> urlFiles, List<String> urls,
                                            boolean isFrontCamera) {
                        // identify holds the upload identifiers and files holds the resolved URLs.
                        responseCallback.onResponse(Response.success(new Result(urlFiles, urls, isFrontCamera)));
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }).build());
    }
}
