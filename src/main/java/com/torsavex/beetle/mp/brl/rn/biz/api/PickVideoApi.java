/*
 * Lets a React Native caller pick a video from the album or record one, uploads it, reads its
 * metadata and answers through the callback. Control runs in this order: execute, then
 * checkParams, then startPickWithPermissions on the UI thread, then checkPermissions, then
 * pickMedia (album picker or Camera2RecordActivity), then processPickedVideo. From there an
 * optional thumbnail upload leads to uploadVideo, then extractVideoInfo on the native thread, then
 * sendResult on the UI thread. checkParams must run first, because pickParams and the allow/need
 * flags it sets steer every later step. The result record and loadingDialog are shared fields that
 * the asynchronous callbacks fill in and close in turn. Failures reach the caller as negative
 * error codes.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher.ActivityLauncher;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.PickParams;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.cylavik.im.model.comm.CommonUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@RnApiPriority(1)
@AutoService
public class PickVideoApi implements ICHDNativeApiInfo {

    public static class CustomPickParams extends PickParams {
        @JSONField(name = "isNeedThumbnail") public boolean isNeedThumbnail;
    }

    private final String albumType = "album";
    private final String cameraType = "camera";

    /**
     * Read only by startPickWithPermissions to get the current activity. It stays null on an
     * instance built by the no-arg constructor, so only instances made through withContext can
     * start a pick.
     */
    private ReactApplicationContext reactContext; // 保存 ReactApplicationContext 实例
    /**
     * checkParams replaces this on every successful parse. If parsing throws, the previous value
     * stays and its verify() decides the outcome.
     */
    private CustomPickParams pickParams = new CustomPickParams();
    /**
     * Created lazily by showLoading and reused while the reference is kept. dismissLoading and
     * sendResult null it, so the next showLoading builds a new dialog for the context it is given.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set by checkParams from sourceType. It picks the storage-permission path in checkPermissions
     * and the picker branch in pickMedia.
     */
    private boolean allowAlbum = false;
    /**
     * Also set by checkParams. After parsing, at least one of allowAlbum and allowCamera is true.
     */
    private boolean allowCamera = false;
    /**
     * Copied from CustomPickParams.isNeedThumbnail. When true, processPickedVideo uploads a
     * thumbnail before the video.
     */
    private boolean needThumbnail = false;
    /**
     * Filled in stages during one pick. processPickedVideo sets size and sizeByte, the thumbnail
     * upload sets thumbnailUrl, and extractVideoInfo sets duration, width, height, file and
     * identify. sendResult copies all of them into the callback map. The private constructor means
     * only this class creates it.
     */
    static class Result extends Model implements Serializable {
        // 返回视频地址
        public String file;
        // 文件标识
        public String identify;
        // 视频宽
        public int width;
        // 视频高
        public int height;
        // 大小，加单位
        public String size;
        /**
         * Raw byte count of the first picked file. sendResult sends it as a decimal string, while
         * size holds the formatted text.
         */
        public long sizeByte;
        // 时长 秒
        public int duration;
        // 返回缩略图地址
        public String thumbnailUrl;

        private Result() {
        }
    }

    /**
     * One instance per PickVideoApi, written in place by the asynchronous upload and metadata
     * steps and read last by sendResult.
     */
    private final Result result = new Result();

    /**
     * The instance that does the work; withContext uses this constructor.
     */
    public PickVideoApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    public PickVideoApi() {
    }

    /**
     * Chooses which permissions to request before picking. Album mode checks storage state, and
     * only state 1 goes straight to pickMedia. Otherwise it requests media or storage permissions
     * and, on Android 13 or later with camera allowed, then requests the camera permission in a
     * second step. Camera-only mode needs both camera and microphone. Every denial ends in
     * showSettingsDialog, which also sends -1001. The context is cast to FragmentActivity, so the
     * current activity must be one.
     */
    private void checkPermissions(Context context, Callback callback) {

        int state = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissions(context, "STORAGE"));
        if (allowAlbum) {
            if (state == 1) {
                pickMedia(context, allowCamera, callback);
            } else {
                final String[] cameraPermission = {Manifest.permission.CAMERA};
                String[] storagePermission;
                // Android 13 新增权限
                boolean requestCamera = false;
                // From Android 13 the storage permission is split into image and video media
                // permissions. Only this branch chains a camera request; below 13 only
                // WRITE_EXTERNAL_STORAGE is asked for, then pickMedia runs with allowCamera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    storagePermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                    requestCamera = allowCamera;
                } else {
                    storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                final boolean requestCameraPermission = requestCamera;
                Common.getService(IPermissionService.class)
                        .requestPermissionsSimple((FragmentActivity) context, storagePermission, new IPermissionService.RequestPermissionListener() {
                            @Override
                            public void onRequestResult(@NonNull String[] permissionString, List<String> grantedPermissionList, List<String> deniedPermissionList) {
                                // Success means the denied list is empty. A single denied
                                // permission takes the settings-dialog path, even if others were
                                // granted.
                                if (EmptyUtil.isEmpty(deniedPermissionList)) {
                                    if (requestCameraPermission) {
                                        // 申请相机权限
                                        Common.getService(IPermissionService.class)
                                                .requestPermissionsSimple((FragmentActivity) context, cameraPermission, new IPermissionService.RequestPermissionListener() {
                                                    @Override
                                                    public void onRequestResult(@NonNull String[] permissionString, List<String> grantedPermissionList, List<String> deniedPermissionList) {
                                                        if (EmptyUtil.isEmpty(deniedPermissionList)) {
                                                            // allowCamera is true on this path, so the album
                                                            // picker is opened with its camera entry enabled.
                                                            pickMedia(context, allowCamera, callback);
                                                        } else {
                                                            showPermissionError(true);
                                                        }
                                                    }

                                                    @Override
                                                    public void onPermissionDenied(@NonNull String[] permissionString, List<String> deniedPermissionList) {
                                                        showPermissionError(true);
                                                    }
                                                });
                                    } else {
                                        pickMedia(context, allowCamera, callback);
                                    }
                                } else {
                                    showPermissionError(false);
                                }
                            }

                            @Override
                            public void onPermissionDenied(@NonNull String[] permissionString, List<String> deniedPermissionList) {
                                showPermissionError(false);
                            }

                            // Chooses which settings message to show, camera or album, depending
                            // on which request failed. Both messages lead the user to the app
                            // settings page.
                            private void showPermissionError(boolean showCamera) {
                                if (showCamera) {
                                    showSettingsDialog("此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！", callback);
                                } else {
                                    showSettingsDialog("此场景需要您授予'相册'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！", callback);
                                }
                            }
                        });
            }
        } else if (allowCamera) {
            // Recording needs audio as well, so the camera and microphone states are both checked.
            // Both must be 1 to skip the request.
            int cameraState = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissions(context, "CAMERA"));
            int micState = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissions(context, "MICROPHONE"));
            if (cameraState == 1 && micState == 1) {
                // The true passed here does not change the outcome: with allowAlbum false,
                // pickMedia launches the recorder, which ignores openCamera.
                pickMedia(context, true, callback);
            } else {
                // Camera and microphone are requested together in one call. Any denial opens the
                // camera settings dialog.
                final String[] cameraPermission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                Common.getService(IPermissionService.class)
                        .requestPermissionsSimple((FragmentActivity) context, cameraPermission, new IPermissionService.RequestPermissionListener() {
                            @Override
                            public void onRequestResult(@NonNull String[] permissionString, List<String> grantedPermissionList, List<String> deniedPermissionList) {
                                if (EmptyUtil.isEmpty(deniedPermissionList)) {
                                    pickMedia(context, true, callback);
                                } else {
                                    showSettingsError();
                                }
                            }

                            @Override
                            public void onPermissionDenied(@NonNull String[] permissionString, List<String> deniedPermissionList) {
                                showSettingsError();
                            }

                            private void showSettingsError() {
                                showSettingsDialog("此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！", callback);
                            }
                        });
            }
        }
    }

    /**
     * Branches on allowAlbum, not on openCamera. With the album allowed it configures the shared
     * ImageSelectService singleton and opens the video picker, and openCamera only toggles the
     * picker's camera entry. Otherwise it sets Camera2Config statics and starts the recorder for a
     * result. Both branches end in processPickedVideo or an error callback.
     */
    private void pickMedia(Context context, boolean openCamera, Callback callback) {
        if (allowAlbum) {
            ImageSelectService imageSelectService = ImageSelectService.getInstance();
            int count = pickParams.count;
            // A count of 0 becomes 9; for example, 0 gives 9 and 3 gives 3. Other values pass
            // through unchanged.
            imageSelectService.setMaxSelectable(count == 0 ? 9 : count);
            imageSelectService.setCountable(pickParams.compressed);
            // 录制时长默认限制为60s
            boolean isBackCamera = TextUtils.isEmpty(pickParams.camera) || "back".equals(pickParams.camera);
            int maxDuration = pickParams.maxDuration;
            // maxDuration of 0 or below becomes 60, so 0 gives 60 and 15 stays 15. The camera-side
            // flag is passed in the same call.
            imageSelectService.setItemSelected(maxDuration <= 0 ? 60 : maxDuration, isBackCamera);
            imageSelectService.setCameraEnabled(openCamera);
            // 回调
            imageSelectService.pickVideos(context, new ImageSelectService.OnPickMediaListener() {

                @Override
                public void onResult(boolean isCamera, List<String> urlList) {
                    // A null or empty list is reported as -20002. Later steps read only the first
                    // entry.
                    if (urlList == null || urlList.isEmpty()) {
                        GrnApiResponse.invokeError(callback, -20002, "no video");
                        return;
                    }
                    processPickedVideo(context, urlList, callback);
                }

                @Override
                public void onError(int actionCode, String errorMsg) {
                    // Every picker error, whatever its code, is reported to the caller as a -1000
                    // cancel.
                    GrnApiResponse.invokeError(callback, -1000, "cancel");
                }
            });
        } else {
            // The recorder reads its limits from static Camera2Config fields, so they are set
            // before the intent starts. maxDuration is passed as given here, without the 60-second
            // default used in the album branch.
            Camera2Config.maxRecordSeconds = pickParams.maxDuration;
            Camera2Config.progressSegments = 1;
            Intent intent = new Intent(context, Camera2RecordActivity.class);
            //设置video宽度
            intent.putExtra("video_width", 720);
            //设置视频帧率
            intent.putExtra("video_frame_rate", 20);
            //设置视频比特率参数
            intent.putExtra("video_bitrate_ratio", 1.0);
            // 启动拍摄
            ActivityLauncher.of((Activity) context).startForResult(intent, (resultCode, data) -> handleRecordResult(context, callback, resultCode, data));
        }

    }

    private void handleRecordResult(Context context, Callback callback, int resultCode, Intent data) {
        // A cancelled recording is answered with -1000. The list always holds one element,
        // possibly null, so the inner else branch is never taken.
        if (resultCode == Activity.RESULT_OK) {
            // The recorder returns the saved file path as an intent extra under
            // Camera2Config.saveVideoPathExtra.
            String path = data.getStringExtra(Camera2Config.saveVideoPathExtra);
            List<String> urlList = new ArrayList<>(1);
            urlList.add(path);
            if (!urlList.isEmpty()) {
                processPickedVideo(context, urlList, callback);
            } else {
                GrnApiResponse.invokeError(callback, -20002, "no video");
            }
        } else {
            GrnApiResponse.invokeError(callback, -1000, "cancel");
        }
    }

    private void processPickedVideo(Context context, List<String> urlList, Callback callback) {
        // The loading dialog is shown on the UI thread before a failure posted there can dismiss
        // it.
        Utils.runOnUiThread(() -> showLoading(context));
        // Only the first path counts. For a file of 2,097,152 bytes, sizeByte is that number and
        // size is whatever text Utils.formatFileSize builds from it.
        result.size = Utils.formatFileSize(Utils.getFileSize(new File(urlList.get(0))));
        result.sizeByte = Utils.getFileSize(new File(urlList.get(0)));
        // The thumbnail is generated from the first video and uploaded first. uploadVideo then
        // runs from that upload's success callback, so thumbnailUrl is set before the result is
        // sent.
        if (needThumbnail) {
            String video = CommonUtils.getInstance().getVideoThumbnail(context, urlList.get(0));
            uploadThumbnail(context, video, urlList, callback);
        } else {
            uploadVideo(context, urlList, callback);
        }

    }

    /**
     * Reuses the existing dialog if one is kept and clears its message before showing it.
     */
    private void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * Uploads one image file (fileType 1) built from the thumbnail path, then asks show2 to turn
     * the returned identifiers into URLs. The first URL becomes result.thumbnailUrl and the video
     * upload starts next. Any failure sends -40002 and ends the chain, so the video is not
     * uploaded.
     */
    private void uploadThumbnail(Context context, String video, List<String> urlList, Callback callback) {
        String token = pickParams.token;
        // A null or empty token from the caller falls back to the SDK's current token. uploadVideo
        // applies the same rule.
        token = TextUtils.isEmpty(token) ? GRNSdk.getInstance().getToken() : token;
        List<String> photoUrlList = new ArrayList<>();
        photoUrlList.add(video);
        UploadParamsV2 uploadParamsV2 = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(pickParams.loginType)
                .fileType(1)
                .compressed(pickParams.compressed)
                .fileNames(photoUrlList)
                .isPrivate(pickParams.isPrivate)
                .build();

        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(
                context,
                uploadParamsV2,
                new GZFileUploadResultCallback() {
                    @Override
                    public void onFailure(List<GzUploadResultModel> successFiles, List<GzUploadResultModel> failFiles, int code, String errorMsg) {
                        reportFailure(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<GzUploadResultModel> list) {
                        // Entries with empty identifiers are dropped. If none are left, the call
                        // is treated as a failure even though the upload callback reported
                        // success.
                        List<String> identifyList = new ArrayList<>();
                        for (GzUploadResultModel model : list) {
                            if (!TextUtils.isEmpty(model.fileIdentifier)) {
                                identifyList.add(model.fileIdentifier);
                            }
                        }
                        if (CollectionUtil.isEmpty(identifyList)) {
                            reportFailure("Failed to upload all of the files.");
                            return;
                        }

                        UploadServiceV2.getInstance().show2(uploadParamsV2, identifyList, null, new GZFileShowCallback() {
                            @Override
                            public void onFail(String error) {
                                reportFailure(error);
                            }

                            @Override
                            public void onSuccess(GZFileShowHandler handler) {
                                List<String> thumbnailUrlList = new ArrayList<>();
                                for (int i = 0; i < handler.getSuccessArray().size(); i++) {
                                    thumbnailUrlList.add(handler.getSuccessArray().get(i).getFileUrl());

                                }
                                // When show2 returns no URL, thumbnailUrl is left as it was and
                                // the video upload still goes ahead.
                                if (thumbnailUrlList.size()!=0){
                                    result.thumbnailUrl = thumbnailUrlList.get(0);
                                }
                                uploadVideo(context, urlList, callback);
                            }
                        });

                    }

                    // Posts the error and the dialog dismissal to the UI thread together, so both
                    // run there whichever thread the upload callback used.
                    private void reportFailure(String message) {
                        Utils.runOnUiThread(() -> sendErrorAndDismiss(callback, message, context));
                    }

                    private void sendErrorAndDismiss(Callback callback, String message, Context context) {
                        GrnApiResponse.invokeError(callback, -40002, message);
                        try {
                            // The dialog is dismissed only while the context is an Activity that
                            // is neither finishing nor destroyed, so a window that is already gone
                            // is not touched.
                            if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }).build()
        );
    }

    /**
     * Uploads the picked files as videos (fileType 2), keeps the non-empty identifiers and
     * resolves them to URLs with show2. The metadata of the first one is read on the native
     * thread. Failures send -40005 straight from the callback thread, unlike the thumbnail path,
     * which posts its error to the UI thread.
     */
    private void uploadVideo(Context context, List<String> urlList, Callback callback) {
        String token = pickParams.token;
        token = TextUtils.isEmpty(token) ? GRNSdk.getInstance().getToken() : token;
        UploadParamsV2 uploadParamsV2 = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(pickParams.loginType)
                .fileType(2)
                .compressed(pickParams.compressed)
                .fileNames(urlList)
                .isPrivate(pickParams.isPrivate)
                .build();

        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(
                context,
                uploadParamsV2,
                new GZFileUploadResultCallback() {
                    @Override
                    public void onFailure(List<GzUploadResultModel> successFiles, List<GzUploadResultModel> failFiles, int code, String errorMsg) {
                        reportFailure(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<GzUploadResultModel> list) {
                        List<String> identifyList = new ArrayList<>();
                        for (GzUploadResultModel model : list) {
                            if (!TextUtils.isEmpty(model.fileIdentifier)) {
                                identifyList.add(model.fileIdentifier);
                            }
                        }
                        if (CollectionUtil.isEmpty(identifyList)) {
                            reportFailure("Failed to upload all of the files.");
                            return;
                        }

                        UploadServiceV2.getInstance().show2(uploadParamsV2, identifyList, null, new GZFileShowCallback() {
                            @Override
                            public void onFail(String error) {
                                reportFailure(error);
                            }

                            @Override
                            public void onSuccess(GZFileShowHandler handler) {
                                // show2 can succeed with an empty success list, and that is
                                // reported as a failure.
                                if (CollectionUtil.isEmpty(handler.getSuccessArray())) {
                                    reportFailure("Failed to show the files.");
                                } else {
                                    // MediaMetadataRetriever opens the uploaded file by URL, which
                                    // can block, so extractVideoInfo runs on the native thread
                                    // instead of the UI thread.
                                    Utils.runOnNativeThread(() -> sendFileUrl(identifyList, handler, callback));
                                }
                                // Runs in both branches. hideLoading keeps the dialog reference,
                                // so sendResult's later check finds it no longer showing.
                                Utils.runOnUiThread(() -> hideLoading());
                            }

                            // 在后台读取视频信息
                            private void sendFileUrl(List<String> identifyList, GZFileShowHandler handler, Callback callback) {
                                // Only the first identifier and the first success URL are used,
                                // however many files were uploaded.
                                extractVideoInfo(identifyList.get(0),handler.getSuccessArray().get(0).getFileUrl(),callback);
                            }

                            private void hideLoading() {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });

                    }

                    private void reportFailure(String message) {
                        GrnApiResponse.invokeError(callback, -40005, message);
                        Utils.runOnUiThread(() -> dismissLoading());
                    }

                    // Clears the reference after dismissal so the next pick creates a fresh
                    // dialog.
                    private void dismissLoading() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }).build()
        );
    }

    /**
     * Reads duration and size from the uploaded URL. Duration is milliseconds divided by 1000 in
     * integer math, so 65432 ms gives 65. If compressed is false, readVideoDimensions applies
     * rotation; if true, the raw width and height are stored. Any exception skips the remaining
     * assignments, and those fields keep their earlier values, but the result is still sent.
     */
    private void extractVideoInfo(String identify ,String path,Callback callback) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            if (null != path) {
                Map<String, String> headers = new ArrayMap<>();
                // The fixed User-Agent header goes with the request that reads the remote video.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                metaRetriever.setDataSource(path, headers);
            }
            result.duration = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            if (!pickParams.compressed) {
                readVideoDimensions(metaRetriever);
            } else {
                //获取宽
                result.width = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                //获取高
                result.height = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            }
        } catch (Exception ignore) {
        } finally {
            try {
                // Releasing the retriever frees its native resources. On SDK levels where
                // release() declares IOException, that exception is rethrown unchecked, which ends
                // this task before sendResult is posted.
                metaRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The URL is returned only when isNeedUrl is set. identify is always filled from the first
        // identifier.
        if (pickParams.isNeedUrl) {
            result.file = path;
        }
        result.identify = identify;
        // Posted to the UI thread because sendResult also dismisses the loading dialog.
        Utils.runOnUiThread(() -> sendResult(callback));
    }

    /**
     * Stores display-oriented dimensions. For rotation 90 or 270 the values are swapped, so a
     * 1920×1080 stream tagged 90 gives width 1080 and height 1920; 0 and 180 keep them as stored.
     * If any value fails to parse, including a missing rotation, the catch reads the raw width and
     * height again. An error there propagates to extractVideoInfo.
     */
    public void readVideoDimensions(MediaMetadataRetriever retriever) {
        try {
            //获取宽高及旋转角度
            String wStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String hStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int rotation = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            int width = Integer.valueOf(wStr);
            int height = Integer.valueOf(hStr);
            // 判断旋转角度,视频是否被旋转,返回合适宽高
            if (rotation == 90 || rotation == 270) {
                result.width = height;
                result.height = width;
            } else if (rotation == 180) {
                result.width = width;
                result.height = height;
            } else {
                result.width = width;
                result.height = height;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            result.height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        }
    }

    /**
     * Sends every Result field under its own key, with width, height and duration as ints and
     * sizeByte as a string. Null strings go into the map as nulls. The dialog is then dismissed
     * and released.
     */
    private void sendResult(Callback callback) {
        WritableMap map = Arguments.createMap();
        map.putString("file", result.file);
        map.putString("identify", result.identify);
        map.putString("size", result.size);
        map.putString("sizeByte", String.valueOf(result.sizeByte));
        map.putString("thumbnailUrl", result.thumbnailUrl);
        map.putInt("width", result.width);
        map.putInt("height", result.height);
        map.putInt("duration", result.duration);
        GrnApiResponse.invokeSuccessWithData(callback, map);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Opens this app's system detail settings page, building the package URI from the current
     * activity. FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    private static void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", Common.getInstance().getCurrentActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Shows a one-button dialog that leads to the settings page. The -1001 error is sent as soon
     * as the dialog appears, so the caller does not wait for the user's choice.
     */
    private void showSettingsDialog(String message, Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(Common.getInstance().getCurrentActivity())
                .setMessage(message)
                .setPositiveButton("去开启", (dialog1, which) -> openAppSettings(dialog1, which))
                .create();
        dialog.show();
        GrnApiResponse.invokeError(callback, -1001, "execute none permission");
    }

    /**
     * Passes the React context's current activity, which may be null when no activity is in front.
     */
    private void startPickWithPermissions(Callback callback) {
        checkPermissions(reactContext.getCurrentActivity(), callback);
    }

    /**
     * Converts the ReadableMap to JSON text with fastjson and parses it into CustomPickParams,
     * then derives the source flags. For example, ["camera"] gives album false and camera true,
     * while a missing list, an empty one or ["video"] turns both on. Parse errors are swallowed,
     * and verify() on whatever pickParams then holds gives the answer.
     */
    @Override
    public boolean checkParams(ReadableMap params) {
        try {
            HashMap<String, Object> objectHashMap = params.toHashMap();
            JSONObject jsonObject = new JSONObject(objectHashMap);
            String jsonString = jsonObject.toString();
            pickParams = JSON.parseObject(jsonString, CustomPickParams.class);
            allowAlbum = false;
            allowCamera = false;
            if (pickParams.sourceType != null && pickParams.sourceType.size() > 0) {
                allowAlbum = pickParams.sourceType.contains(albumType);
                allowCamera = pickParams.sourceType.contains(cameraType);
            }
            needThumbnail = pickParams.isNeedThumbnail;
            if (!allowAlbum && !allowCamera) {
                allowAlbum = true;
                allowCamera = true;
            }
        } catch (Exception e) {

        }
        return pickParams.verify();
    }

    /**
     * Returns a new instance bound to the given context; the current instance is not changed.
     */
    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new PickVideoApi(reactApplicationContext);
    }

    /**
     * A null map or failed validation returns -10004 at once. Otherwise the flow moves to the UI
     * thread, where permission requests, dialogs and the picker must start.
     */
    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        if (readableMap != null && checkParams(readableMap)) {
            ThreadManager.runOnUi(() -> startPickWithPermissions(callback));
        } else {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        // The name this API reports through getName.
        return "pickVideo";
    }

}
