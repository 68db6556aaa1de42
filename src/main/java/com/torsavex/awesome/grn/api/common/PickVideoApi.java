/*
 * Serves the "pickVideo" call from React Native. The user picks a video in the album picker or
 * records one, the video is uploaded, and the answer carries its identifier, size, width, height,
 * duration and, on request, its URL. execute runs checkParams first, which sets params and the
 * allowAlbum/allowCamera flags that every later step reads. The storage permission is then
 * checked, requested, or sent through the settings page before launchPicker runs. A chosen path
 * goes through prepareUpload, uploadFiles and show2, then extractVideoInfo reads metadata on a
 * background thread, and respondAndDismiss answers on the UI thread; result and loadingDialog are
 * shared by all these callbacks.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.grn.model.PickParams;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pick video API implementation
 */
public class PickVideoApi implements ICHDNativeApiInfo {
    private final String albumSource = "album";
    private final String cameraSource = "camera";
    /**
     * checkParams replaces this on each call; if parsing throws, the previous value stays in
     * place.
     */
    private PickParams params = new PickParams();
    /**
     * Set by checkParams; when sourceType names neither source, both flags end up true.
     */
    private boolean allowAlbum = false;
    private boolean allowCamera = false;
    ReactApplicationContext reactContext;
    /**
     * Filled in steps: size in prepareUpload, then duration, width, height, file and identify in
     * extractVideoInfo. It is never cleared, so a field that is not set during a call keeps its
     * earlier value.
     */
    private final Result result = new Result();
    /**
     * Created lazily by showLoading and reused. The success and error paths dismiss it and set it
     * to null, while the show callback only dismisses it.
     */
    private LoadingDialog loadingDialog;

    public PickVideoApi() {
    }

    /**
     * withContext uses this constructor; the no-arg one leaves reactContext null, which execute
     * cannot work with.
     */
    public PickVideoApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    /**
     * 上传视频文件，上传完成后获取文件地址
     *
     * @param fileList
     */
    private void uploadFiles(final Context context, List<String> fileList, Callback callback) {
        // An empty token in the request falls back to the token held by the SDK.
        String token = params.token;
        if (TextUtils.isEmpty(token)) {
            token = GRNSdk.getInstance().getToken();
        }
        UploadParamsV2 uploadParams = new UploadParamsV2.Builder()
                .bizId(params.bizId)
                .token(token)
                .loginType(params.loginType)
                .fileType(2)
                .compressed(params.compressed)
                .fileNames(fileList)
                .isPrivate(params.isPrivate)
                .build();
        // Every failure below goes through reportError, which posts sendError to the UI thread, so
        // the React Native error and the dialog dismissal happen there.
        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(context,
                        uploadParams,
                        new GZFileUploadResultCallback() {
                            @Override
                            public void onFailure(List<GzUploadResultModel> successArray, List<GzUploadResultModel> failArray, int code, String message) {
                                // Partial success counts as failure here: successArray is ignored
                                // and the call answers -40005 with the upload message.
                                reportError(message);
                            }

                            @Override
                            public void onSuccess(List<GzUploadResultModel> uploadModels) {
                                // Only non-empty identifiers are kept. For example, two uploads
                                // where one has no identifier leave one entry; if all are empty,
                                // the call ends in an error.
                                List<String> identify = new ArrayList<>();
                                for (GzUploadResultModel model : uploadModels) {
                                    if (!TextUtils.isEmpty(model.fileIdentifier)) {
                                        identify.add(model.fileIdentifier);
                                    }
                                }
                                if (CollectionUtil.isEmpty(identify)) {
                                    reportError("Failed to upload all of the files.");
                                } else {
                                    // show2 turns the identifiers into show models, and the first
                                    // one supplies the file URL passed on to extractVideoInfo.
                                    UploadServiceV2.getInstance().show2(uploadParams, identify, null, new GZFileShowCallback() {
                                        @Override
                                        public void onFail(String message) {
                                            reportError(message);
                                        }

                                        @Override
                                        public void onSuccess(GZFileShowHandler handler) {
                                            if (CollectionUtil.isEmpty(handler.getSuccessArray())) {
                                                reportError("Failed to show the files.");
                                            } else {
                                                // Metadata is read off the UI thread because
                                                // setDataSource with a URL reads from the network;
                                                // the answer is posted back to the UI thread
                                                // afterwards.
                                                Utils.runOnBackground(() -> extractFirstVideo(context, identify, handler, callback));
                                            }
                                            // Runs in both branches. It dismisses the dialog but
                                            // keeps the object, which showLoading reuses next
                                            // time.
                                            Utils.runOnUiThread(() -> dismissLoading());
                                        }

                                        private void extractFirstVideo(Context context, List list, GZFileShowHandler handler, Callback callback) {
                                            // Only the first identifier and the first show model
                                            // are used, so with several picked videos the answer
                                            // describes one of them.
                                            String identify = (String) list.get(0);
                                            extractVideoInfo(context, identify, ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileUrl(), callback);
                                        }

                                        private void dismissLoading() {
                                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                                loadingDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }

                            // Wraps every failure in this callback so the error reaches React
                            // Native on the UI thread.
                            private void reportError(String message) {
                                Utils.runOnUiThread(() -> sendError(callback, message));
                            }

                            private void sendError(Callback callback, String message) {
                                // All upload and show failures use code -40005. The dialog is
                                // dismissed and dropped, so the next showLoading builds a new one.
                                GrnApiResponse.invokeError(callback, -40005, message);
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                    loadingDialog = null;
                                }
                            }

                        })
                .build());
    }

    /**
     * prepare files for uploading
     *
     * @param context
     * @param filePaths
     */
    private void prepareUpload(Context context, List<String> filePaths, Callback callback) {
        // The dialog is shown before the upload starts; showLoading checks that the activity is
        // still alive at that point.
        Utils.runOnUiThread(() -> showLoading(context));
        // The size comes from the first path only and is stored as a formatted string before the
        // upload starts.
        result.size = Utils.formatFileSize(Utils.getFileSize(new File(filePaths.get(0))));
        uploadFiles(context, filePaths, callback);
    }

    /**
     * fetch video file metadata.
     */
    private void extractVideoInfo(final Context context, final String identify, String url, Callback callback) {

        // Called on the background thread started in the show callback, after the upload and show2
        // have succeeded.
        MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();

        // Metadata failures are swallowed, such as a missing key that makes Integer.valueOf throw.
        // The call still answers success with whatever values result holds.
        try {
            // With a null URL no data source is set, so extraction throws and the catch leaves
            // duration, width and height unchanged.
            if (url != null) {
                Map<String, String> headers = null;
                headers = new ArrayMap<>();
                // The request to the file URL carries this fixed User-Agent header.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mMediaMetadataRetriever.setDataSource(url, headers);
            }
            // Duration metadata is in milliseconds, and integer division truncates it to whole
            // seconds; for example, "12345" becomes 12.
            result.duration = Integer.valueOf(mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            result.width = Integer.valueOf(mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            result.height = Integer.valueOf(mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
        } finally {
            try {
                // release runs whether or not extraction succeeded; an IOException from it is
                // rethrown unchecked on the background thread.
                mMediaMetadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // The URL is returned only when the request set isNeedUrl. Otherwise file keeps its
        // previous value, which is null on a fresh instance.
        if (params.isNeedUrl) {
            result.file = url;
        }
        result.identify = identify;
        // The React Native callback is invoked on the UI thread, where the dialog is also touched.
        Utils.runOnUiThread(() -> respondAndDismiss(callback));
    }

    private void respondAndDismiss(Callback callback) {
        // Success path: sends the Result map, then dismisses and drops the dialog.
        GrnApiResponse.invokeSuccessWithData(callback, result.toWritableMap());
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 从设置页面回来之后再检查权限，不用对结果进行任何处理
     */
    private void onSettingsResult(Context context, Callback callback, ActivityResult result) {
        // After the settings page the permission is only rechecked, not requested again; if it is
        // still missing, the call fails with -1001.
        checkStorageAndPick(context, callback); // 从设置页回来时才执行选择器代码
    }

    private void onPermissionDialogConfirm(Context context, Callback callback, View view) {
        // 第六步：打开App的设置页面，并在App从设置页返回时再进行权限检查
        boolean status = openAppSettingsForResult((FragmentActivity) context, (result) -> onSettingsResult(context, callback, result));
        // false means the settings page could not be launched, so onSettingsResult will never run
        // for this call.
        if (!status) {
            GrnApiResponse.invokeError(callback, -1001, "execute none permission");
        }
    }

    private static void onPermissionDialogCancel(Callback callback, View view) {
        // Cancelling the dialog answers with the same -1001 code as a failed settings launch.
        GrnApiResponse.invokeError(callback, -1001, "execute none permission");
    }

    /**
     * 拍摄视频之后的回调
     *
     * @param context
     * @param callback
     * @param result
     */
    private void onCameraResult(Context context, Callback callback, ActivityResult result) {
        // When recording is cancelled (not RESULT_OK), the RN callback gets -1000.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // On RESULT_OK the recorder returns the saved file path in the
            // Camera2Config.INTENT_PATH_SAVE_VIDEO extra.
            String videoPath = result.getData().getStringExtra(Camera2Config.INTENT_PATH_SAVE_VIDEO);
            List<String> filePaths = new ArrayList<>(1);
            filePaths.add(videoPath);

            if (!filePaths.isEmpty()) {
                prepareUpload(context, filePaths, callback);
            } else {
                GrnApiResponse.invokeError(callback, -20002, "no video");
            }
        } else {
            GrnApiResponse.invokeError(callback, -1000, "cancel");
        }
    }

    /**
     * Registers directly with the activity's ActivityResultRegistry under a key instead of a
     * lifecycle owner. That allows registration after the activity has started, and it leaves
     * unregistering to this code.
     */
    private static ActivityResultLauncher<Intent> registerOneShot(FragmentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // The launcher exists only after register returns, so the result callback reads it from
        // this one-element holder.
        final List<ActivityResultLauncher<Intent>> holder = new ArrayList<>(1);
        // The nanoTime suffix gives each registration its own key, so a settings launcher and a
        // recorder launcher do not collide.
        ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register("pickVideo_" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), (result) -> {
                    // Unregisters before forwarding, so each launcher delivers one result and does
                    // not stay in the registry.
                    holder.get(0).unregister();
                    callback.onActivityResult(result);
                });
        holder.add(launcher);
        return launcher;
    }

    private void showLoading(Context context) {
        // Only a live Activity can host the dialog; otherwise the upload continues without a
        // loading indicator.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A held dialog is reused, for example after the show callback dismissed it without
        // clearing the field.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * 打开APP设置页
     *
     * @param activity
     * @param callback
     * @return
     */
    public static boolean openAppSettingsForResult(FragmentActivity activity, ActivityResultCallback<ActivityResult> callback) {
        // The launcher is registered with the activity's result registry at launch time and
        // unregistered once its result arrives or the launch fails.
        ActivityResultLauncher<Intent> launcher = registerOneShot(activity, callback);
        try {
            // Opens this app's details page in system settings; the package URI selects the app.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            launcher.launch(intent);
            // true only means the launch was handed off; the settings result later reaches
            // callback through the one-shot launcher.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the registration, which will never receive a result, so its key does not
            // linger in the registry.
            launcher.unregister();
        }
        return false;
    }

    /**
     * 第一步：检查权限，有权限继续，否则就请求权限
     *
     * @param context
     * @param callback
     */
    private void checkPermissions(Context context, Callback callback) {
        // Only checkPermissionResult decides what happens below, and storage is the only
        // permission requested on this path.
        String permissionRecord = PermissionUtils.getPermission(context, "STORAGE");
        int checkPermissionResult = PermissionUtils.checkPermission(context, permissionRecord);

        String cameraRecord = PermissionUtils.getPermission(context, "CAMERA");
        int checkCameraResult = PermissionUtils.checkPermission(context, cameraRecord);

        String microphoneRecord = PermissionUtils.getPermission(context, "MICROPHONE");
        int checkMicroResult = PermissionUtils.checkPermission(context, microphoneRecord);

        // Album-only calls open the picker without a camera option. Any call allowing the camera
        // passes true: for album plus camera this shows a camera entry in the picker, and for
        // camera only it opens the recorder.
        if (allowAlbum && !allowCamera) {
            if (checkPermissionResult == 1) {
                launchPicker(context, false, callback);
            } else {
                String permission = PermissionUtils.getPermission(context, "STORAGE");
                // The cast needs the current activity to be a FragmentActivity.
                requestPermissions((FragmentActivity) context, new String[]{permission}, callback);
            }
        } else if (allowCamera) {
            if (checkPermissionResult == 1) {
                launchPicker(context, true, callback);
            } else {
                String permission = PermissionUtils.getPermission(context, "STORAGE");
                requestPermissions((FragmentActivity) context, new String[]{permission}, callback);
            }
        }
    }

    /**
     * 显示文件选择器，选择文件，或者拍摄视频
     *
     * @param context
     * @param camera  true 时允许拍摄视频
     */
    private void launchPicker(Context context, boolean camera, Callback callback) {
        // allowAlbum selects the library picker even when camera is true; in that case camera only
        // toggles the picker's camera entry.
        if (allowAlbum) {
            ImageSelectService service = ImageSelectService.getInstance();
            // A count of 0 is treated as unset and becomes 9.
            service.setMaxCount(params.count == 0 ? 9 : params.count);
            service.setCompressed(params.compressed);
            // An unset value or "back" passes true; any other value passes false.
            boolean isBackCamera = TextUtils.isEmpty(params.camera) || "back".equals(params.camera);
            // A maxDuration of 0 or less falls back to 60 here.
            service.setVideoConfig(params.maxDuration <= 0 ? 60 : params.maxDuration, isBackCamera);
            service.setShowCamera(camera);
            service.pickMedia(context, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void onPickSuccess(boolean isVideo, List<String> uriList) {
                    if (uriList != null && !uriList.isEmpty()) {
                        prepareUpload(context, uriList, callback);
                    } else {
                        GrnApiResponse.invokeError(callback, -20002, "no video");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Every picker failure, whatever its code, is reported as a -1000 cancel.
                    GrnApiResponse.invokeError(callback, -1000, "cancel");
                }
            });
        } else {
            // These are static fields, so the limits stay set for any later recorder launch in the
            // process. maxDuration is used as given here, without the 60 fallback the picker
            // applies.
            Camera2Config.RECORD_MAX_TIME = params.maxDuration;
            Camera2Config.RECORD_MIN_TIME = 1;
            Intent intent = new Intent(context, Camera2RecordActivity.class);
            intent.putExtra("video_width", 720);
            intent.putExtra("video_frame_rate", 20);
            intent.putExtra("video_bitrate_ratio", 1.0);
            // Uses a one-shot registration, so the recorder can be launched at this point and its
            // result is delivered once to onCameraResult.
            registerOneShot((FragmentActivity) context,
                    (result) -> onCameraResult(context, callback, result)).launch(intent);
        }
    }

    /**
     * （第三步：）申请权限
     */
    private void requestPermissions(FragmentActivity activity, String[] permissions, Callback callback) {
        // When every permission is granted, control passes back into requestPickPermission, which
        // rechecks and either launches the picker or shows the settings dialog.
        PermissionRequestManager.getInstance().requestPermissions(activity, permissions, new PermissionRequestManager.RequestPermissionListener() {
            @Override
            public void onGranted(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
                // 第四步：判断是否是所有权限都申请成功
                if (EmptyUtil.isEmpty(deniedPermissions)) {
                    // 第五步：允许 判断并开启权限
                    requestPickPermission(activity, callback);
                } else {
                    // 第五步：拒绝 返回权限申请失败
                    reportDenied();
                }
            }

            private void reportDenied() {
                // Any denied permission answers -30001, through either callback.
                GrnApiResponse.invokeError(callback, -30001, "权限申请失败");
            }

            @Override
            public void onDenied(@NonNull String[] permissions, List<String> deniedPermissions) {
                // 第五步：拒绝 返回权限申请失败
                reportDenied();
            }
        });
    }

    /**
     * 验证存储权限，然后执行选择文件或者拍摄视频
     *
     * @param context
     * @param callback
     */
    public void checkStorageAndPick(Context context, Callback callback) {
        // Makes the same decision as checkPermissions but requests nothing; it is the re-entry
        // point after the settings page.
        String permission = PermissionUtils.getPermission(context, "STORAGE");
        int checkStorageResult = PermissionUtils.checkPermission(context, permission);
        if (allowAlbum && !allowCamera) {
            if (checkStorageResult == 1) {
                launchPicker(context, false, callback);
            } else {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }
        } else if (allowCamera) {
            if (checkStorageResult == 1) {
                launchPicker(context, true, callback);
            } else {
                GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            }
        }
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        try {
            // The ReadableMap is converted through a JSON string so fastjson can bind it to
            // PickParams.
            this.params = JSON.parseObject(JSON.toJSONString(params), PickParams.class);
            // The flags are reset first, so a null or empty sourceType makes the check below allow
            // both sources.
            this.allowAlbum = false;
            this.allowCamera = false;
            // Example: sourceType ["camera"] gives album false and camera true; ["video"] matches
            // neither, so both become true.
            if (this.params.sourceType != null && this.params.sourceType.size() > 0) {
                this.allowAlbum = this.params.sourceType.contains( albumSource);
                this.allowCamera = this.params.sourceType.contains(cameraSource);
            }
            if (!allowAlbum && !allowCamera) {
                this.allowAlbum = true;
                this.allowCamera = true;
            }
        } catch (Exception e) {
        }
        // If parsing failed, verify runs on the previous params object.
        return this.params.verify();
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        // Returns a new instance per context, so params, flags, result and dialog are not shared
        // with the instance that created it.
        return new PickVideoApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // Null or failing params answer -10004 before any permission work starts.
        if (params == null || !checkParams(params)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        // The later casts require the current activity to be a FragmentActivity.
        checkPermissions(reactContext.getCurrentActivity(), callback);
    }

    @Override
    public void injectApis(HashMap injectApis) {
        ICHDNativeApiInfo.super.injectApis(injectApis);
    }

    @Override
    public String getName() {
        // The name under which React Native calls this API.
        return "pickVideo";
    }

    /**
     * 第二步：有存储权限则直接选择，否则弹窗提示用户去设置页开启
     *
     * @param context
     * @param callback
     */
    public void requestPickPermission(Context context, Callback callback) {
        // （1）定义标识常量
        // Android13
        boolean isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

        // （2）业务代码处理
        // ①获取到映射后的权限名
        // 获取存储映射后的权限名
        String permissionRecord = PermissionUtils.getPermission(context, "STORAGE");
        // 获取相机映射后的权限名
        String cameraRecord = PermissionUtils.getPermission(context, "CAMERA");
        // 获取录音映射后的权限名
        String microphoneRecord = PermissionUtils.getPermission(context, "MICROPHONE");
        // ②调用权限获取接口
        // 判断是否已经拥有了存储权限
        int checkPermissionResult = PermissionUtils.checkPermission(context, permissionRecord);
        int checkCameraResult = PermissionUtils.checkPermission(context, cameraRecord);
        int checkMicroResult = PermissionUtils.checkPermission(context, microphoneRecord);

        // （3）验证权限成功情况
        if (allowAlbum && !allowCamera) {
            // If storage is already granted, the picker launches directly; the two branches differ
            // only in whether the camera is allowed.
            if (checkPermissionResult == 1) {
                launchPicker(context, false, callback);
                return;
            }
        } else if (allowCamera) {
            if (checkPermissionResult == 1) {
                launchPicker(context, true, callback);
                return;
            }
        }
        // （4）弹窗提示操作
        // 存储权限是否需要展示申请理由
        boolean storageShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissionRecord);
        // 相机权限是否需要展示申请理由
        boolean cameraShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, cameraRecord);
        // 录音权限是否需要展示申请理由
        boolean microShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, microphoneRecord);
        // The Android 13 check only changes the wording of the tip, and both source branches use
        // the same two messages.
        String tipText = ""; // 提示语
        boolean alertStatus = false;// 是否弹窗提示
        if (allowAlbum && !allowCamera) {
            if (!isAndroid13) {
                tipText = "选择视频，需要【存储】权限，请在设置中开启";
            } else {
                tipText = "选择视频，需要【相册】权限，请在设置中开启";
            }
            // shouldShowRequestPermissionRationale is false when the user chose not to be asked
            // again or was never asked. Only then does the dialog appear, pointing to settings.
            alertStatus = !storageShowRequestPermissionRationale;// 是否弹窗提示：不再展示申请理由时
        } else if (allowCamera) {
            if (!isAndroid13) {
                tipText = "选择视频，需要【存储】权限，请在设置中开启";
            } else {
                tipText = "选择视频，需要【相册】权限，请在设置中开启";
            }
            // Storage cannot be granted at this point because of the early return, so this reduces
            // to the album branch's rule.
            alertStatus = checkPermissionResult == 1 || storageShowRequestPermissionRationale ? false : true;// 是否弹窗提示：不再展示申请理由时
        }
        // （5）拒绝处理逻辑
        if (!alertStatus) {
            // When the system could still show its own request, the call fails with -1001 and no
            // dialog is shown.
            GrnApiResponse.invokeError(callback, -1001, "execute none permission");
            return;
        }
        // （6）弹窗提示用户要去设置页开启
        new SimpleDialog.Builder(context, false)
                .setTitle("提示")
                .setMessage(tipText)
                // 确认后打开设置页，走第六步
                .setPositiveListener((view -> onPermissionDialogConfirm(context, callback, view)))
                .setNegativeListener((view) -> onPermissionDialogCancel(callback, view))
                .build()
                .show();
    }

    /**
     * The response payload: duration is in whole seconds, size is a formatted string, and file is
     * set only when the URL was requested.
     */
    private static class Result {
        public int duration;
        public String file;
        public int height;
        public String identify;
        public String size;
        public int width;

        public Result() {
        }

        /**
         * Strings left null go into the map as null, and the ints stay 0 on a fresh instance when
         * metadata extraction failed.
         */
        public WritableMap toWritableMap() {
            WritableMap map = Arguments.createMap();
            map.putString("file", file);
            map.putString("identify", identify);
            map.putString("size", size);
            map.putInt("width", width);
            map.putInt("height", height);
            map.putInt("duration", duration);
            return map;
        }
    }
}
