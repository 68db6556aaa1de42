/*
 * Implements the bridge API that lets a script pick images from the album or the camera and
 * returns them as Base64 data or as uploaded file identifiers and optional URLs. checkParams
 * parses the request into PickParams and sets allowAlbum and allowCamera, which every later step
 * reads, so it must run before any permission or pick method. From execute, control goes through a
 * permission check and request, then the album picker, the custom camera or the system camera, and
 * ends in resolvePickResult. That method either builds the result map directly or uploads the
 * files and builds it in the upload callbacks. Each outcome reports to the same bridge Callback
 * through GrnApiResponse, with a negative error code on failure.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.GZPhotoConfig;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.torsavex.awesome.choosefile.internal.utils.MediaStoreCompat;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.grn.model.PickParams;
import com.torsavex.awesome.grn.utils.BitmapUtils;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ToastUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * Holds per-request state in instance fields, so withContext hands each bridge context its own
 * instance rather than sharing one.
 */
public class PickImageApi implements ICHDNativeApiInfo {

    /**
     * Context whose current activity hosts the permission prompts and pickers; it is null on
     * instances made with the no-argument constructor.
     */
    private ReactApplicationContext reactContext;
    /**
     * Starts as an empty PickParams so that fields can be read if parsing in checkParams throws
     * before it assigns a new value.
     */
    private PickParams pickParams = new PickParams();
    /**
     * Copied from the parsed params and passed to the custom camera config to show or hide its
     * front/back switch.
     */
    private boolean showCameraFacing;
    /**
     * Created lazily by showLoading and reused for later uploads; it stays null if showLoading
     * never had a live Activity, which is why every dismiss checks for null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Both source flags are reset and recomputed on each checkParams call; after it returns, at
     * least one of them is true.
     */
    private boolean allowAlbum = false;
    private boolean allowCamera = false;
    /**
     * Entries matched against the request's sourceType list; other entries are ignored.
     */
    private final String albumSourceType = "album";
    private final String cameraSourceType = "camera";

    public PickImageApi() {
    }

    public PickImageApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Converts the bridge map to JSON and back into PickParams, then derives the source flags,
     * returning whatever PickParams.verify reports.
     */
    @Override
    public boolean checkParams(ReadableMap map) {
        try {
            // A parse exception is swallowed, so pickParams keeps its previous value instead of
            // failing the call here.
            pickParams = JSON.parseObject(JSON.toJSONString(map), PickParams.class);
            if (pickParams != null) {
                showCameraFacing = pickParams.showCameraFacing;
            }
        } catch (Exception ignored) {
        }
        allowAlbum = false;
        allowCamera = false;

        // Example: sourceType ["camera"] gives allowAlbum false and allowCamera true;
        // ["album","camera"] gives both true.
        if(pickParams.sourceType != null && pickParams.sourceType.size() > 0){
            allowAlbum = pickParams.sourceType.contains(albumSourceType);
            allowCamera = pickParams.sourceType.contains(cameraSourceType);
        }

        // An empty, missing or unrecognised sourceType list, such as ["video"], falls back to
        // allowing both sources.
        if(!allowAlbum && !allowCamera){
            allowAlbum = true;
            allowCamera = true;
        }

        return pickParams.verify();
    }

    /**
     * Returns a fresh instance bound to the given context, so each instance's parsed params and
     * flags are separate from other instances.
     */
    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new PickImageApi(reactApplicationContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Invalid or missing params end the call with error -10004 before any permission work
        // starts.
        if (params == null || !checkParams(params)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        // Permission handling decides between picking at once and requesting permissions first.
        requestPickPermissions(reactContext.getCurrentActivity(), callback);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public String getName() {
        return "pickImage";
    }

    /**
     * Static accessor used by the anonymous upload callback to read the outer instance's current
     * dialog at the moment it responds.
     */
    private static LoadingDialog getLoadingDialog(PickImageApi api) {
        return api.loadingDialog;
    }

    /**
     * Skips showing when the context is not a live Activity, because a dialog cannot be attached
     * to a finishing or destroyed window.
     */
    private void showLoading(Context context) {
        if (!(context instanceof Activity)
                || ((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * Runs after a permission request reports a grant: it picks at once if the needed permission
     * is now at level 1, otherwise it decides whether to offer the system settings page or fail
     * with -1001.
     */
    public void checkPermissionAndPrompt(Context context, Callback callback) {
        String title = "提示";
        String message = "选择图片，需要【相册】权限，请在设置中开启";
        boolean shouldOpenSetting;

        // 0：直接用Storage权限;1:用VIDEO和IMAGES权限
        int storageVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 1 : 0;

        // Level 1 is the only value this class treats as granted; with both sources allowed, only
        // the storage level decides whether picking can proceed.
        int storagePermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
        int cameraPermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));

        // With both sources allowed, the album is opened with its capture option enabled, so the
        // camera is reached through the album.
        if(allowAlbum && !allowCamera){
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, false, callback);
                return;
            }
        } else if(!allowAlbum && allowCamera){
            if(cameraPermissionLevel == 1){
                launchCamera(context, callback);
                return;
            }
        } else if(allowAlbum && allowCamera){
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, true, callback);
                return;
            }
        }

        // From here on no pick happened, so the rationale flags decide between the settings dialog
        // and an immediate error.
        Activity activity = (Activity) context;

        //检查是否应该申请权限限制
        boolean storageRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, PermissionUtils.getPermission(context, "STORAGE"));
        boolean cameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, PermissionUtils.getPermission(context, "CAMERA"));

        // The prompt text names the storage permission below Android 13 and the album permission
        // from Android 13 on.
        if(allowAlbum && !allowCamera){
            if(storageVersion == 0){
                message = "选择图片，需要【存储】权限，请在设置中开启";
            }
            shouldOpenSetting = !storageRationale;
        } else if(!allowAlbum && allowCamera){
            message = "选择图片，需要【相机】权限，请在设置中开启";
            shouldOpenSetting = !cameraRationale;
        } else if(allowAlbum && allowCamera){
            if(storageVersion == 0){
                message = "选择图片，需要【存储】权限，请在设置中开启";
            }
            // The storage level is already known not to be 1 here, because that case returned
            // above, so this reduces to the negated rationale flag.
            shouldOpenSetting = !(storagePermissionLevel == 1 || storageRationale);
        } else {
            message = "";
            shouldOpenSetting = false;
        }

        // The settings dialog is offered only when no rationale would be shown; otherwise the call
        // fails at once with -1001.
        if (shouldOpenSetting) {
            //如果没有权限，提示用户去设置
            new SimpleDialog.Builder(context, false).setTitle(title).setMessage(message).setPositiveListener(view -> {
                // On return from the settings page the permissions are checked again without
                // prompting, so the dialog cannot loop.
                boolean isSuccess = launchAppSettings((FragmentActivity) context, result -> {
                    recheckPermissions(context, callback, result);
                });

                // A settings page that fails to open ends the call with the same -1001 error as
                // the cancel button.
                if (!isSuccess) {
                    GrnApiResponse.invokeError(callback, -1001, "execute none permission");
                }
            }).setNegativeListener(v -> {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }).build().show();
        } else {
            GrnApiResponse.invokeError(callback, -1001, "execute none permission");
        }
    }

    /**
     * 从 {@link Settings#ACTION_APPLICATION_DETAILS_SETTINGS} 返回后，重新检查权限
     */
    private void recheckPermissions(Context context, Callback callback, ActivityResult result) {
        // The settings result itself is ignored; only the permission state read on return matters.
        pickIfPermitted(context, callback);
    }

    /**
     * 直接选择图片
     */
    public void pickIfPermitted(Context context, Callback callback) {
        // Uses the same source and permission checks as checkPermissionAndPrompt, but reports
        // -1001 instead of prompting when the permission is still missing.
        int storagePermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
        int cameraPermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));

        // No final else is needed because checkParams always leaves at least one source allowed.
        if(allowAlbum && !allowCamera){
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, false, callback);
            } else {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }
        } else if(!allowAlbum && allowCamera){
            if(cameraPermissionLevel == 1){
                launchCamera(context, callback);
            } else {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }
        } else if(allowAlbum && allowCamera){
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, true, callback);
            } else {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }
        }
    }

    /**
     * 尝试打开 APP 应用详情页面，用于修改权限。
     *
     * @return 是否拉起成功
     */
    public static boolean launchAppSettings(FragmentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // A new launcher is registered on every call with the activity's result registry, which
        // works in any lifecycle state; it is unregistered once the result arrives or the launch
        // fails, which returns false.
        AtomicReference<ActivityResultLauncher<Intent>> launcherRef = new AtomicReference<>();
        // The key includes System.nanoTime so that each call registers under its own key and
        // repeated calls do not collide in the registry.
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                "pickImage_settings_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcherRef.get().unregister();
                    callback.onActivityResult(result);
                }
        );
        // The result lambda reads the launcher through this holder, because the launcher does not
        // exist yet while the lambda is being built.
        launcherRef.set(launcher);
        try {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", activity.getPackageName(), null));
            launcher.launch(i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Unregisters right away on failure, because no result will arrive to trigger the
            // unregister in the result lambda.
            launcher.unregister();
            return false;
        }
    }

    private void requestPickPermissions(Context context, Callback callback) {
        // Chooses the permissions to request from the allowed sources and the API level, or picks
        // at once when the needed permission is already at level 1.
        String[] pickPermissions = null;

        // 0：直接用Storage权限;1:用VIDEO和IMAGES权限
        int storageVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 1 : 0;

        int storagePermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
        int cameraPermissionLevel = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));

        // Example on Android 13 with album only and no grant: the request asks for the VIDEO and
        // IMAGES permissions together; on Android 12 it asks for STORAGE alone.
        if(allowAlbum && !allowCamera){
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, false, callback);
            } else {
                if(storageVersion == 0){
                    pickPermissions = new String[]{PermissionUtils.getPermission(context, "STORAGE")};
                } else {
                    pickPermissions = new String[]{PermissionUtils.getPermission(context, "VIDEO"), PermissionUtils.getPermission(context, "IMAGES")};
                }
                requestStoragePermissions((FragmentActivity) context, pickPermissions, callback);
            }
        } else if(!allowAlbum && allowCamera){
            if(cameraPermissionLevel == 1){
                launchCamera(context, callback);
            } else {
                // Camera-only requests ask for CAMERA alone, going through the same request helper
                // as storage.
                pickPermissions = new String[]{PermissionUtils.getPermission(context, "CAMERA")};
                requestStoragePermissions((FragmentActivity) context, pickPermissions, callback);
            }
        } else if(allowAlbum && allowCamera){
            // When both sources are allowed, only storage permissions are requested; the camera
            // permission is not requested here.
            if(storagePermissionLevel == 1){
                pickFromAlbum(context, true, callback);
            } else {
                if(storageVersion == 0){
                    pickPermissions = new String[]{PermissionUtils.getPermission(context, "STORAGE")};
                } else {
                    pickPermissions = new String[]{PermissionUtils.getPermission(context, "VIDEO"), PermissionUtils.getPermission(context, "IMAGES")};
                }
                requestStoragePermissions((FragmentActivity) context, pickPermissions, callback);
            }
        }
    }

    /**
     * Shared request helper for both storage and camera permissions; each outcome ends in a pick,
     * the settings dialog or a bridge error.
     */
    private void requestStoragePermissions(FragmentActivity activity, String[] pickPermissions, Callback callback) {
        PermissionRequestManager.getInstance().requestPermissions(activity, pickPermissions, new PermissionRequestManager.RequestPermissionListener() {
            @Override
            public void onGranted(@NonNull String[] strings, List<String> list, List<String> list1) {
                // Continues only when the listener's third list is empty, and then re-reads
                // permission levels in checkPermissionAndPrompt instead of trusting the grant
                // arrays.
                if (EmptyUtil.isEmpty(list1)) {
                    checkPermissionAndPrompt(activity, callback);
                } else {
                    fail();
                }
            }

            @Override
            public void onDenied(@NonNull String[] strings, List<String> list) {
                fail();
            }

            // Both the denied path and a grant with a non-empty third list report -30001.
            private void fail() {
                GrnApiResponse.invokeError(callback, -30001, "权限申请失败");
            }
        });
    }

    /**
     * Configures the shared ImageSelectService singleton before each pick, so these settings
     * replace whatever the previous request set.
     */
    private void pickFromAlbum(Context context, boolean isMulti, Callback callback) {
        ImageSelectService service = ImageSelectService.getInstance();
        // A count of 0 means the default limit: count 0 allows 9 images, count 3 allows 3.
        service.setMaxCount(pickParams.count == 0 ? 9 : pickParams.count);
        service.setCompressed(pickParams.compressed);
        // isMulti enables the picker's capture option; the callers pass true only when the camera
        // is also allowed.
        service.setCaptureEnabled(isMulti);

        service.pick(context, new ImageSelectService.OnPickMediaListener() {
            @Override
            public void onPicked(boolean b, List<String> list) {
                // Album results never report a front-facing camera, so cameraFacing is always 0
                // for them.
                resolvePickResult(context, list, false, callback);
            }

            @Override
            public void onFailure(int i, String s) {
                // Picker failures use code -1000 and append the picker's message.
                GrnApiResponse.invokeError(callback, -1000, "img select fail, " + s);
            }
        });
    }

    /**
     * Uses the custom CameraManager flow unless the request asks for the system camera, in which
     * case it hands off to captureWithCamera.
     */
    private void launchCamera(Context context, Callback callback) {
        if (!pickParams.useSystemCamera) {
            // Configures a single-shot camera with no album entry and no watermark, limited to one
            // photo.
            GZPhotoConfig localPhotoConfig = (new GZPhotoConfig.Builder())
                    .setSingleMode(true)
                    .setShowAlbum(false)
                    .setShowWatermark(false)
                    .setShowCameraFacing(showCameraFacing)
                    .setMaxCount(1).build();
            CameraManager.getInstance().setPhotoConfig(context, localPhotoConfig);
            // The callback is set on the shared CameraManager singleton, so it replaces any
            // callback set by an earlier request.
            CameraManager.getInstance().setImageCallback(new CameraImageCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Error code -2 is reported as -1000, the same code used for a cancelled or
                    // failed pick; every other camera error becomes -40001.
                    if (errorCode == -2) {
                        GrnApiResponse.invokeError(callback, -1000, msg);
                    } else {
                        GrnApiResponse.invokeError(callback, -40001, msg);
                    }
                }

                @Override
                public void onImagesTaken(List<String> list, boolean deleteZipAndSourceFile, boolean isFacingFront) {
                    // Only this path passes the camera's reported facing through to the result.
                    resolvePickResult(context, list, isFacingFront, callback);
                }
            });

            CameraManager.getInstance().startCamera((Activity) context, 0, true, "", 1200, false);
        } else {
            captureWithCamera(context, callback);
        }
    }

    /**
     * Captures through the system camera app into a file managed by MediaStoreCompat, corrects
     * EXIF rotation, then registers the photo in the media store before resolving it.
     */
    private void captureWithCamera(Context context, Callback callback) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;

        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(activity);
        // Photos are written under the given directory and shared through the app's fileprovider
        // authority, built from the package name.
        CaptureStrategy strategy = new CaptureStrategy(
                false,
                context.getPackageName() + ".fileprovider", "/cars/.webview/.images/"
        );
        mediaStoreCompat.setCaptureStrategy(strategy);
        // The request code is handed to createCaptureIntent, while the result itself comes back
        // through the registry callback below.
        int CAPTURE_CAMERA_REQUEST = 24;
        Intent intent = mediaStoreCompat.createCaptureIntent(context, CAPTURE_CAMERA_REQUEST, false);
        // The launcher is registered here, at call time, with the activity's result registry, and
        // launched immediately; it is unregistered once the result arrives.
        AtomicReference<ActivityResultLauncher<Intent>> launcherRef = new AtomicReference<>();
        launcherRef.set(activity.getActivityResultRegistry().register(
                "pickImage_capture_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcherRef.get().unregister();
                    // Any result other than RESULT_OK, including a cancel, ends the call with
                    // -1000.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        GrnApiResponse.invokeError(callback, -1000, "camera cancel");
                        return;
                    }
                    try {
                        // finishCapture runs before the photo path is read.
                        mediaStoreCompat.finishCapture();
                        String path = mediaStoreCompat.getCurrentPhotoPath();
                        int rotation = BitmapUtils.getExifRotation(path);
                        // Example: an EXIF rotation of 90 rotates the decoded bitmap by 90
                        // degrees, swapping its width and height, and saves the rotated copy,
                        // whose path replaces the original.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            try {
                                // Decode or rotate failures, including OutOfMemoryError, are only
                                // logged, and the saved path then decides whether to continue.
                                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth()
                                        , bitmap.getHeight(), matrix, true);
                                path = BitmapUtils.saveCompressedBitmap(path, bitmap1);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty path after rotation shows a toast and returns without
                            // calling the bridge callback.
                            if (TextUtils.isEmpty(path)) {
                                ToastUtil.makeText(activity, "照片拍摄失败，请重新拍摄！", 3000).show();
                                return;
                            }
                        }
                        ArrayList<String> selected = new ArrayList<>();
                        // Below API 30 the photo is saved and resolved synchronously; from API 30
                        // on, the save is asynchronous and resolution happens in onFinish.
                        if (Build.VERSION.SDK_INT < 30) {
                            mediaStoreCompat.saveToMediaStore(context.getContentResolver(), new File(path));
                            if (path != null) selected.add(path);
                            resolvePickResult(context, selected, false, callback);
                        } else {
                            mediaStoreCompat.saveToMediaStoreAsync(
                                    activity,
                                    new File(path),
                                    new MediaStoreCompat.OnFileSaveFinish() {
                                                @Override
                                                public void onFinish(String filePath) {
                                                    // A null path from the async save still resolves,
                                                    // with an empty list, so the caller gets a success
                                                    // carrying no images.
                                                    if (filePath != null) {
                                                        selected.add(filePath);
                                                    }
                                                    resolvePickResult(context, selected, false, callback);
                                                }

                                    }
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        GrnApiResponse.invokeError(callback, -40001, "camera capture fail, " + e.getMessage());
                    }
                }
        ));
        launcherRef.get().launch(intent);
    }

    /**
     * Builds the bridge result: with autoUpload the files are uploaded first; otherwise each file
     * is decoded and sent back as Base64.
     */
    private void resolvePickResult(Context context, List<String> files, boolean isFacingFront, Callback callback) {
        if (this.pickParams.autoUpload) {
            uploadPickedFiles(context, files, isFacingFront, callback);
        } else {
            List<String> base64Result = new ArrayList<>();
            // Example: two picked files give an identify array of two Base64 strings and an empty
            // files array.
            for (int i = 0; i < files.size(); i++) {
                base64Result.add(BitmapUtils.bitmapToBase64(BitmapFactory.decodeFile(files.get(i))));
            }
            WritableMap writableMap = Arguments.createMap();
            writableMap.putArray("files", Arguments.fromList(new ArrayList<>()));
            writableMap.putArray("identify", Arguments.fromList(base64Result));
            // cameraFacing is 1 for a front-facing capture and 0 otherwise.
            writableMap.putInt("cameraFacing", isFacingFront ? 1 : 0);
            GrnApiResponse.invokeSuccessWithData(callback, writableMap);
        }
    }

    /**
     * Uploads the picked paths, then replies with upload identifiers in identify and, when
     * isNeedUrl is set, their URLs in files.
     */
    private void uploadPickedFiles(Context context, List<String> files, boolean isFacingFront, Callback callback) {
        String loginType = pickParams.loginType;
        String token = pickParams.token;
        // An empty token in the request falls back to the SDK's current token.
        if (TextUtils.isEmpty(token)) {
            token = GRNSdk.getInstance().getToken();
        }

        UploadParamsV2 uploadParams = (new UploadParamsV2.Builder())
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(loginType)
                .fileType(1)
                .compressed(pickParams.compressed)
                .fileNames(files)
                .isPrivate(pickParams.isPrivate)
                .build();
        // The loading dialog is shown on the UI thread before the upload can dismiss it.
        Utils.runOnUiThread(() -> showLoading(context));
        // Each reply below is posted to the UI thread and dismisses the loading dialog after
        // invoking the callback.
        UploadServiceV2.getInstance()
                .upload(
                        new UploadServiceV2.UploadConfig.Builder(
                                context,
                                uploadParams,
                                new GZFileUploadResultCallback() {

                                    @Override
                                    public void onSuccess(List<GzUploadResultModel> successArray) {
                                        // Only results with a non-empty fileIdentifier are kept;
                                        // if none remain, the whole upload is reported as failed.
                                        List<String> pickFiles = new ArrayList<>();
                                        for (GzUploadResultModel resultModel : successArray) {
                                            if (!TextUtils.isEmpty(resultModel.fileIdentifier)) {
                                                pickFiles.add(resultModel.fileIdentifier);
                                            }
                                        }
                                        if (CollectionUtil.isEmpty(pickFiles)) {
                                            showUploadError("Failed to upload all of the files.");
                                            return;
                                        }
                                        // With isNeedUrl, a second request resolves the
                                        // identifiers into URLs before replying; a failure there
                                        // is reported like an upload failure.
                                        if (pickParams.isNeedUrl) {
                                            UploadServiceV2.getInstance().show2(uploadParams, pickFiles, null, new GZFileShowCallback() {
                                                @Override
                                                public void onSuccess(GZFileShowHandler gzShowResult) {
                                                    List<String> attachmentFiles = new ArrayList<>();

                                                    // URLs are taken in the order of the show result's
                                                    // success array, which the code does not match
                                                    // against pickFiles.
                                                    for (int i = 0; i < gzShowResult.getSuccessArray().size(); i++) {
                                                        attachmentFiles.add(gzShowResult.getSuccessArray().get(i).getFileUrl());
                                                    }
                                                    Utils.runOnUiThread(() -> respondWithFiles(attachmentFiles, pickFiles, isFacingFront, callback));
                                                }

                                                @Override
                                                public void onFail(String errMsg) {
                                                    showUploadError(errMsg);
                                                }
                                            });

                                        } else {
                                            // Without isNeedUrl the files array is empty and only
                                            // identifiers are returned.
                                            Utils.runOnUiThread(() -> resolveUploadedFiles(pickFiles, isFacingFront, callback));
                                        }
                                    }

                                    @Override
                                    public void onFailure(List<GzUploadResultModel> failureArray, List<GzUploadResultModel> successArray, int errCode, String errMsg) {
                                        // Only the message is reported; the partial success array
                                        // passed to onFailure is not returned to the caller.
                                        showUploadError(errMsg);
                                    }

                                    // Every upload failure reaches the caller as -40002 on the UI
                                    // thread, together with dismissing the dialog.
                                    private void showUploadError(String e) {
                                        Utils.runOnUiThread(() -> rejectWithError(callback, e));
                                    }

                                    private void rejectWithError(Callback callback, String e) {
                                        GrnApiResponse.invokeError(callback, -40002, e);
                                        // Reads the dialog through the outer instance at reply
                                        // time, because showLoading may have created it after this
                                        // callback was built.
                                        if (getLoadingDialog(PickImageApi.this) != null && getLoadingDialog(PickImageApi.this).isShowing()) {
                                            getLoadingDialog(PickImageApi.this).dismiss();
                                        }
                                    }

                                    // Builds the reply for uploads without URLs: identifiers in
                                    // identify and an empty files array.
                                    private void resolveUploadedFiles(List<String> files, boolean isFacingFront, Callback callback) {
                                        WritableMap resultMap = Arguments.createMap();
                                        resultMap.putArray("files", Arguments.fromList(new ArrayList<>()));
                                        resultMap.putArray("identify", Arguments.fromList(files));
                                        resultMap.putInt("cameraFacing", isFacingFront ? 1 : 0);
                                        GrnApiResponse.invokeSuccessWithData(callback, resultMap);
                                        if (getLoadingDialog(PickImageApi.this) != null && getLoadingDialog(PickImageApi.this).isShowing()) {
                                            getLoadingDialog(PickImageApi.this).dismiss();
                                        }
                                    }

                                    // Builds the reply for uploads with URLs: URLs in files and
                                    // identifiers in identify, each list in its own order.
                                    private void respondWithFiles(List<String> attachmentFiles, List<String> files, boolean isFacingFront, Callback callback) {
                                        WritableMap writableMap = Arguments.createMap();
                                        writableMap.putArray("files", Arguments.fromList(attachmentFiles));
                                        writableMap.putArray("identify", Arguments.fromList(files));
                                        writableMap.putInt("cameraFacing", isFacingFront ? 1 : 0);
                                        GrnApiResponse.invokeSuccessWithData(callback, writableMap);
                                        if (getLoadingDialog(PickImageApi.this) != null && getLoadingDialog(PickImageApi.this).isShowing()) {
                                            getLoadingDialog(PickImageApi.this).dismiss();
                                        }
                                    }
                                }).build());
    }

}
