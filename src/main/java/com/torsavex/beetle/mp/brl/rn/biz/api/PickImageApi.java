/*
 * Implements the React Native "pickImage" call: it reads the JS arguments into a PickParams and
 * lets the user choose images from the album or take a photo. It answers either with base64
 * strings of the images or with the identifiers, and optionally URLs, from an upload. checkParams
 * must run first on the same instance, because it fills pickParams and the album and camera flags
 * that every later step reads; execute does this before posting the work to the UI thread. After
 * permissions are checked, the album picker, the in-app camera or the system camera passes its
 * file paths to handlePickedImages. That method either encodes the files directly or hands them to
 * UploadServiceV2, with PickImageApi$6 as the result callback. The static accessors let
 * PickImageApi$6, PickImageApi$6$1 and the anonymous listeners reach private state and methods.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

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
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.GZPhotoConfig;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.torsavex.awesome.choosefile.internal.utils.MediaStoreCompat;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.awesome.grn.model.PickParams;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.utils.BitmapUtils;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ToastUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 选择图片
 */
@AutoService
@RnApiPriority(1)
public class PickImageApi implements ICHDNativeApiInfo {
    /**
     * Null on an instance built by the no-arg constructor; pickImageOnUi and showPermissionDialog
     * read the current activity from it.
     */
    private ReactApplicationContext reactContext;

    /**
     * Starts as an empty PickParams and is replaced on each checkParams call; the upload callbacks
     * read it through getPickParams when the upload finishes.
     */
    private PickParams pickParams = new PickParams();

    /**
     * Set by checkParams from sourceType. The album takes priority in checkPermissionsAndPick,
     * where the camera flag then only decides whether the album picker offers a camera entry.
     */
    private boolean albumEnabled = false;

    private boolean cameraEnabled = false;
    /**
     * Copied from the parsed params and passed to the in-app camera configuration.
     */
    private boolean showCameraFacing;
    private final String albumSource = "album";

    private final String cameraSource = "camera";
    /**
     * Created lazily on the first showLoading with a live activity and reused afterwards;
     * PickImageApi$6 and PickImageApi$6$1 dismiss it after replying.
     */
    private LoadingDialog loadingDialog;

    public PickImageApi() {
    }

    public PickImageApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    static LoadingDialog getLoadingDialog(PickImageApi api) {
        return api.loadingDialog;
    }

    static PickParams getPickParams(PickImageApi api) {
        return api.pickParams;
    }

    static boolean isCameraEnabled(PickImageApi api) {
        return api.cameraEnabled;
    }

    static void launchCameraPicker(PickImageApi api, Context context, Callback callback) {
        api.openCameraPicker(context, callback);
    }

    static void launchAlbumPicker(PickImageApi api, Context context, boolean cameraEnabled, Callback callback) {
        api.pickFromAlbum(context, cameraEnabled, callback);
    }

    static void showPermissionTip(PickImageApi api, String tips, Callback callback) {
        api.showPermissionDialog(tips, callback);
    }

    static void notifyPickedImages(PickImageApi api, Context context, List<String> pathList, boolean frontFacing, Callback callback) {
        api.handlePickedImages(context, pathList, frontFacing, callback);
    }

    /**
     * Round-trips the JS map through fastjson: toHashMap, then JSONObject, then a string, which is
     * parsed into PickParams; a parsing exception makes the check fail with false.
     */
    @Override
    public boolean checkParams(ReadableMap readableMap) {
        PickParams pickImageParams;
        try {
            pickImageParams = JSON.parseObject(new JSONObject(readableMap.toHashMap()).toString(), PickParams.class);
            pickParams = pickImageParams;
            if (pickImageParams != null) {
                showCameraFacing = pickImageParams.showCameraFacing;
            }
        } catch (Exception ignore) {
            return false;
        }
        // The flags are reset on every call, so an empty or absent sourceType enables both.
        albumEnabled = false;
        cameraEnabled = false;
        // Example: sourceType ["camera"] gives album false and camera true, while ["video"]
        // matches neither name and so ends with both enabled.
        if (pickImageParams.sourceType != null && pickImageParams.sourceType.size() > 0) {
            albumEnabled = pickParams.sourceType.contains(albumSource);
            cameraEnabled = pickParams.sourceType.contains(cameraSource);
        }
        if (!albumEnabled && !cameraEnabled) {
            albumEnabled = true;
            cameraEnabled = true;
        }
        return pickParams.verify();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new PickImageApi(reactApplicationContext);
    }


    @Override
    public void execute(ReadableMap readableMap, final Callback callback) {
        // A null map or any failed check gives -10004; otherwise the pick runs on the UI thread
        // because it shows pickers and dialogs.
        if (readableMap == null || !checkParams(readableMap)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        ThreadManager.runOnUi(() -> pickImageOnUi(callback));
    }

    private void openCameraPicker(Context activity, Callback callback) {
        // With useSystemCamera the system camera app is launched through startCameraCapture
        // instead of the in-app camera.
        if (pickParams.useSystemCamera) {
            startCameraCapture(activity, callback);
            return;
        }
        // Single-shot capture of at most one photo, with no album access and no flash toggle; the
        // front/back camera switch is shown only if the caller asked for it.
        GZPhotoConfig config = new GZPhotoConfig.Builder().setSingleShot(true).setShowAlbum(false).setShowFlash(false).showCameraFacing(showCameraFacing).maxCount(1).build();
        CameraManager.getInstance().init(activity, config);
        CameraManager.getInstance().setImageCallback(new CameraImageCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {
                // Code -2 from the camera is answered as -1000, the same code used for a cancelled
                // system camera or album pick; every other error becomes -40001.
                if (code == -2) {
                    GrnApiResponse.invokeError(callback, -1000, message);
                } else {
                    GrnApiResponse.invokeError(callback, -40001, message);
                }
            }

            @Override
            public void onSuccess(List<String> list, boolean original, boolean frontFacing) {
                // The camera reports which lens was used, and that frontFacing value travels
                // through to the cameraFacing field of the answer.
                notifyPickedImages(PickImageApi.this, activity, list, frontFacing, callback);
            }
        });
        CameraManager.getInstance().openCameraWithSize((Activity) activity, 0, true, "", 1200, false);
    }

    private void pickImageOnUi(final Callback callback) {
        // Uses the React context's current activity as the Context for permission checks and
        // pickers.
        checkPermissionsAndPick(reactContext.getCurrentActivity(), callback);
    }

    /**
     * 无权限时，跳转系统。权限设置
     */
    private static void openAppSettings(DialogInterface dialog, int which) {
        // Opens the system settings page for this app's package, taken from the current activity;
        // NEW_TASK is added to the intent before starting it.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Common.getInstance().getCurrentActivity().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Runs when the system camera returns. A result other than RESULT_OK is answered as a cancel
     * with -1000, and any exception is answered as a camera failure.
     */
    private void handleCameraResult(final MediaStoreCompat mediaStoreCompat, final FragmentActivity fragmentActivity, final Context activity, final Callback callback, final ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            GrnApiResponse.invokeError(callback, -1000, "camera cancel");
            return;
        }
        try {
            mediaStoreCompat.finishCapture();
            String savePath = mediaStoreCompat.getCurrentPhotoPath();
            // When the saved photo reports a non-zero rotation, it is decoded, rotated by that
            // many degrees and saved again; if saving throws, savePath keeps the unrotated
            // original.
            int rotationDegrees = BitmapUtils.readPictureDegree(savePath);
            if (rotationDegrees != 0) {
                final Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                try {
                    savePath = BitmapUtils.saveBitmap(savePath, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only an empty path returned by saveBitmap reaches this branch; the user sees a
                // toast and the method returns here.
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtil.makeText(fragmentActivity, "照片拍摄失败，请重新拍摄！", 3000).show();
                    return;
                }
            }
            final ArrayList<String> files = new ArrayList<>();
            // Before Android 11 the file is inserted into the media store and answered at once.
            // From Android 11 on, saveToMediaStore reports the stored path asynchronously and the
            // answer is sent from onFinish.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                mediaStoreCompat.insertToMediaStore(activity.getContentResolver(), new File(savePath));
                if (savePath != null) {
                    files.add(savePath);
                }
                handlePickedImages(activity, files, false, callback);
            } else {
                mediaStoreCompat.saveToMediaStore(fragmentActivity, new File(savePath), new MediaStoreCompat.OnFileSaveFinish() {
                    @Override
                    public void onFinish(String path) {
                        // A null path leaves the list empty, so the caller still receives an
                        // answer, with no images.
                        if (path != null) {
                            files.add(path);
                        }
                        notifyPickedImages(PickImageApi.this, activity, files, false, callback);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            GrnApiResponse.invokeError(callback, -40001, "camera capture fail, " + e.getMessage());
        }
    }

    /**
     * Does nothing unless the context is an Activity that is neither finishing nor destroyed and
     * has an Application; any exception while showing is ignored.
     */
    private void showLoading(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity.getApplication() == null) {
                        return;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(activity);
                    }
                    loadingDialog.setMessage("");
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Both permission states are read up front, and a value of 1 lets the code go straight to the
     * picker. The album branch wins when both sources are enabled; the camera branch runs only for
     * camera-only requests.
     */
    private void checkPermissionsAndPick(Context context, final Callback callback) {
        int sReadStorage = PermissionUtils.checkPermissions(context, PermissionUtils.getPermissions(context, "STORAGE"));
        int sCameraStorage = PermissionUtils.checkPermissions(context, PermissionUtils.getPermissions(context, "CAMERA"));
        if (albumEnabled) {
            if (sReadStorage == 1) {
                pickFromAlbum(context, cameraEnabled, callback);
            } else {
                String[] permissions;
                // Android 13 and later ask for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; older
                // versions ask for WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                // The context is cast to FragmentActivity, which the permission service requires.
                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener() {
                    @Override
                    public void onRequestResult(@NonNull String[] permissions, List<String> reqPermissions, List<String> denyPermissions) {
                        // Proceeds only when no permission was denied; a partial denial is handled
                        // the same way as a full one, with the settings dialog and -1001.
                        if (EmptyUtil.isEmpty(denyPermissions)) {
                            // Reads the camera flag through the accessor at result time rather
                            // than using the value seen when the request started.
                            launchAlbumPicker(PickImageApi.this, context, isCameraEnabled(PickImageApi.this), callback);
                        } else {
                            showPermissionHint();
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] permissions, List<String> reqPermissions) {
                        showPermissionHint();
                    }

                    private void showPermissionHint() {
                        showPermissionTip(PickImageApi.this, "此场景需要您授予'相册'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！", callback);
                    }
                });
            }
        } else if (cameraEnabled) {
            if (sCameraStorage == 1) {
                openCameraPicker(context, callback);
            } else {
                // Camera-only requests need just the CAMERA permission; the outcome is handled
                // like the album branch, with its own hint text.
                String[] permissions = {Manifest.permission.CAMERA};
                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener() {
                    @Override
                    public void onRequestResult(@NonNull String[] permissions, List<String> reqPermissions, List<String> denyPermissions) {
                        if (EmptyUtil.isEmpty(denyPermissions)) {
                            launchCameraPicker(PickImageApi.this, context, callback);
                        } else {
                            showPermissionHint();
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] permissions, List<String> reqPermissions) {
                        showPermissionHint();
                    }

                    private void showPermissionHint() {
                        showPermissionTip(PickImageApi.this, "此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！", callback);
                    }
                });
            }
        }
    }

    private void pickFromAlbum(Context context, boolean cameraEnabled, Callback callback) {
        ImageSelectService imageSelectService = ImageSelectService.getInstance();
        // A count of 0 means the default of 9 selectable images; for example, count 3 allows 3.
        imageSelectService.setMaxSelectable(pickParams.count == 0 ? 9 : pickParams.count);
        imageSelectService.setCountable(pickParams.compressed);
        imageSelectService.setCameraEnabled(cameraEnabled);
        imageSelectService.pickImages(context, new ImageSelectService.OnPickMediaListener() {
            @Override
            public void onResult(boolean original, List<String> pathList) {
                // Album picks never report a front camera, so cameraFacing is always 0 on this
                // path.
                notifyPickedImages(PickImageApi.this, context, pathList, false, callback);
            }

            @Override
            public void onError(int code, String message) {
                // Picker errors are answered with -1000, with the picker's message appended.
                GrnApiResponse.invokeError(callback, -1000, "img select fail, " + message);
            }
        });
    }

    private void showPermissionDialog(String tips, final Callback callback) {
        Activity context = reactContext.getCurrentActivity();
        // Throws NullPointerException when there is no current activity, before any dialog is
        // built or any answer sent.
        Objects.requireNonNull(context);
        new AlertDialog.Builder(context)
                .setMessage(tips)
                .setPositiveButton("去开启", (dialog, which) -> PickImageApi.openAppSettings(dialog, which)).create().show();
        // The -1001 answer is sent right after the dialog is shown, without waiting for the user
        // to tap the button.
        GrnApiResponse.invokeError(callback, -1001, "execute none permission");
    }

    private void startCameraCapture(final Context activity, final Callback callback) {
        // Only a FragmentActivity can host the result registry, so for any other context no
        // capture is started.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            final MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(fragmentActivity);
            mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(false, activity.getPackageName() + ".fileprovider", "/cars/.webview/.images/"));
            // A new result launcher is registered on each capture with the activity's result
            // registry, which works in any lifecycle state; it is unregistered once the result
            // arrives.
            Intent cameraIntent = mediaStoreCompat.createCaptureIntent(activity, 24, false);
            // The result lambda needs the launcher that register returns, so the launcher is
            // passed through an AtomicReference that is set right after registration; the nanoTime
            // suffix keeps the key unique per capture.
            AtomicReference<ActivityResultLauncher<Intent>> launcherRef = new AtomicReference<>();
            launcherRef.set(fragmentActivity.getActivityResultRegistry().register(
                    "pickImage_capture_" + System.nanoTime(),
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        launcherRef.get().unregister();
                        handleCameraResult(mediaStoreCompat, fragmentActivity, activity, callback, result);
                    }
            ));
            launcherRef.get().launch(cameraIntent);
        }
    }

    private void handlePickedImages(final Context context, List<String> pathList, final boolean frontFacing, final Callback callback) {
        // With autoUpload the paths go to the upload service; otherwise each file is decoded and
        // encoded to base64 here.
        if (pickParams.autoUpload) {
            uploadImages(context, pathList, frontFacing, callback);
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                String pathBitmap = pathList.get(i);
                // The base64 strings go under "identify" and "files" stays empty; the upload path
                // uses these same keys for identifiers and URLs. Example: two picked paths give
                // two base64 strings in "identify".
                list.add(BitmapUtils.bitmapToBase64(BitmapFactory.decodeFile(pathBitmap)));
            }
            WritableMap result = Arguments.createMap();
            result.putArray("files", Arguments.fromList(new ArrayList<>()));
            result.putArray("identify", Arguments.fromList(list));
            result.putInt("cameraFacing", frontFacing ? 1 : 0);
            GrnApiResponse.invokeSuccessWithData(callback, result);
        }
    }

    private void uploadImages(final Context context, List<String> pathList, final boolean frontFacing, final Callback callback) {
        String token = pickParams.token;
        // A token in the params wins; an empty one falls back to the SDK-wide token.
        if (TextUtils.isEmpty(token)) {
            token = GRNSdk.getInstance().getToken();
        }
        final UploadParamsV2 uploadParams = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(pickParams.loginType)
                .fileType(1)
                .compressed(pickParams.compressed)
                .fileNames(pathList)
                .isPrivate(pickParams.isPrivate).build();
        // The loading dialog is shown on the main thread before the upload callback can dismiss
        // it.
        Utils.runOnMainThread(() -> showLoading(context));
        // PickImageApi$6 receives this instance so it can dismiss the same loadingDialog and read
        // pickParams when the upload finishes.
        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(context, uploadParams,
                new PickImageApi$6(this, uploadParams, frontFacing, callback, context)).build());
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "pickImage";
    }

}
