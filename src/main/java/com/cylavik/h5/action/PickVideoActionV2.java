/*
 * Registers the web bridge action pickVideoV2, which lets a page get one video from the album or
 * from the camera, upload it, and receive its remote URL, size, duration, dimensions and a preview
 * frame as one JSON reply. checkParams fills params and albumMode, and asyncExecute stores the
 * activity and reply callback before starting the permission check that leads to launchPicker. The
 * album listener and onCameraResult both hand the chosen path to handleSelectedFiles. That method
 * chains uploadSelectedFiles into extractMetadataAndFrame, and each stage fills part of the shared
 * result. Failures reply through invokeCallback with a negative code, and only the final preview
 * upload replies with the filled result.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.launcher.ActivityLauncher;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

/**
 * hybrid api  pickVideoV2
 * 选取视频V2
 * 文件上传使用文件上传组件 uploadv2
 */
@AutoRegister
@Target
public class PickVideoActionV2 extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    /**
     * Request options parsed by checkParams. sourceType starts as camera, and checkParams rewrites
     * it to album whenever the incoming text contains that word.
     */
    public class Params extends Request {
        public String sourceType = SOURCE_TYPE_CAMERA;
        public int maxDuration;
        public boolean useLocalVideo;
        public boolean isCover;
        public boolean isPrivate;
        public String bizId;

        @Override
        public boolean verify() {
            // Every request passes, so checkParams reports success even when parsing stopped early
            // and left some fields at their defaults.
            return true;
        }
    }

    /**
     * Reply payload, filled in stages: size from the local file before upload, file and fileKey
     * from the video link lookup, duration (whole seconds), width and height from metadata, and
     * previewImgUrl and previewImgKey from the frame upload.
     */
    public class Result extends Model {

        public String file;
        public String fileKey;
        public int width;
        public int height;
        public String previewImgUrl;
        public String previewImgKey;
        public String size;
        public int duration;
    }

    private final String SOURCE_TYPE_ALBUM = "album";
    private final String SOURCE_TYPE_CAMERA = "camera";
    /**
     * Holds the activity passed to asyncExecute. launchPicker and the permission checks cast it
     * back to Activity, so it must be an Activity.
     */
    private Context context;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    private Params params = new Params();
    /**
     * Created lazily by showLoading and set to null when dismissed, so the next showLoading builds
     * a new dialog.
     */
    private LoadingDialog loadingDialog;
    private boolean albumMode = false;
    private boolean allowMultiSource = false; // 是否可以从相册和拍摄中选择
    /**
     * One instance per action object. invokeCallback serializes its fields whenever a response
     * carries data.
     */
    private final Result result = new Result();

    @Override
    public String getActionName() {
        return "pickVideoV2";
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // Context and callback are stored before the permission request, because every later step,
        // including the picker and the callbacks, reads them from these fields.
        this.context = activity;
        this.responseCallback = responseCallback;
        requestPickPermissions(activity);
        Response.b(1, "executing", null);
    }

    @Override
    public boolean checkParams(Object data) {
        // Set to true before parsing, so after any checkParams call the permission dialog uses the
        // storage, camera and microphone wording.
        allowMultiSource = true;
        // A fresh Params is built on each call so values from a previous invocation do not leak.
        // albumMode is reset here as well, so a camera request after an album request on the
        // same instance opens the recorder.
        params = new Params();
        albumMode = false;
        try {
            JSONObject jsonParams = (JSONObject) data;
            // optString returns an empty string for a missing key, and the next check turns that
            // into the camera source.
            params.sourceType = jsonParams.optString("sourceType");
            if (TextUtils.isEmpty(params.sourceType)) {
                params.sourceType = SOURCE_TYPE_CAMERA;
            }
            params.maxDuration = jsonParams.optInt("maxDuration");
            // Any non-zero integer enables the flag. A missing or non-numeric value reads as 0.
            params.useLocalVideo = jsonParams.optInt("useLocalVideo") != 0;
            // Covers both a missing key (optInt gives 0) and negative input. For example,
            // maxDuration -5 becomes 15.
            if (params.maxDuration <= 0) {
                //默认15秒
                params.maxDuration = 15;
            }
            params.isCover = jsonParams.optInt("isCover") != 0;
            params.isPrivate = jsonParams.optInt("isPrivate") != 0;
            params.bizId = jsonParams.optString("bizId");

            // This is a substring test, so "album,camera" or "camera_album" both select album
            // mode. sourceType is then normalized to exactly "album".
            if (!TextUtils.isEmpty(params.sourceType) && params.sourceType.contains(SOURCE_TYPE_ALBUM)) {
                params.sourceType = SOURCE_TYPE_ALBUM;
                albumMode = true;
                allowMultiSource = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params.verify();
    }

    /**
     * The dialog is bound to the stored context, and its text is set to an empty string before
     * each show.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.a("");
        loadingDialog.show();
    }

    /**
     * All three permissions are required in both modes. On API 33 and above, video read access
     * replaces general storage access. Below that, each state from PermissionUtils must equal 1.
     * If any permission is missing, the request goes to the permission service with this object as
     * listener, and its callbacks d and g rerun the check.
     */
    private void requestPickPermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            boolean hasStoragePermission = Common.d1(GzPermissionService.class).q3(activity, Manifest.permission.READ_MEDIA_VIDEO);
            boolean hasMicphonePermission = Common.d1(GzPermissionService.class).q3(activity, Manifest.permission.RECORD_AUDIO);
            boolean hasCameraPermission = Common.d1(GzPermissionService.class).q3(activity, Manifest.permission.CAMERA);
            if (hasStoragePermission && hasCameraPermission && hasMicphonePermission) {
                launchPicker();
            } else {
                // When the activity is not a FragmentActivity, nothing is requested and no reply
                // is sent from here.
                if (activity instanceof FragmentActivity) {
                    Common.d1(GzPermissionService.class).B1((FragmentActivity) activity, new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, this);
                }
            }
        } else {
            int storageState = PermissionUtils.e(context, PermissionUtils.i(context, "STORAGE"));
            int cameraState = PermissionUtils.e(context, PermissionUtils.i(context, "CAMERA"));
            int micState = PermissionUtils.e(context, PermissionUtils.i(context, "MICROPHONE"));
            if (storageState == 1 && cameraState == 1 && micState == 1) {
                //有存储和相机的权限
                launchPicker();
            } else {
                if (activity instanceof FragmentActivity) {
                    Common.d1(GzPermissionService.class).B1((FragmentActivity) activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, this);
                }
            }
        }
    }

    /**
     * Branches on albumMode from checkParams. The album path limits the picker to a single video,
     * and the camera path starts the recorder activity.
     */
    private void launchPicker() {
        if (albumMode) {
            ImageSelectService imageSelectService = ImageSelectService.c();
            // 最多选择一个视频
            imageSelectService.f(1);
            // 显示视频
            imageSelectService.g(true);
            // 限制视频时长
            imageSelectService.i(params.maxDuration <= 0 ? 60 : params.maxDuration, true);
            // 允许拍摄
            imageSelectService.e(allowMultiSource);
            imageSelectService.b(context, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void a(boolean isRecord, List<String> list) {
                    // A null or empty selection replies -20002. Otherwise only the first path in
                    // the list is used downstream.
                    if (list == null || list.isEmpty()) {
                        invokeCallback(Response.a(-20002, "no video"));
                    } else {
                        handleSelectedFiles(list);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    // 取消
                    invokeCallback(Response.a(-1000, "cancel"));
                }
            });
        } else {
            // The duration and count go into static Camera2Config state, not into the intent, so
            // they must be assigned before the activity starts.
            Camera2Config.a = params.maxDuration;
            Camera2Config.b = 1;
            Intent videoIntent = new Intent(context, Camera2RecordActivity.class);
            // Recorder settings are fixed: width 720, 20 frames per second, and a bitrate ratio of
            // 1.0.
            videoIntent.putExtra("video_width", 720);
            videoIntent.putExtra("video_frame_rate", 20);
            videoIntent.putExtra("video_bitrate_ratio", 1d);
            // The result arrives through the launcher callback rather than onActivityResult, and
            // is passed straight to onCameraResult.
            ActivityLauncher.d((Activity) context).c(videoIntent, (resultCode, data) -> onCameraResult(resultCode, data));
        }
    }

    /**
     * When useSettings is true, a dialog with the permission text is shown and its two buttons go
     * to onSettingsClick and onCancelClick. When false, it replies -1001 at once with no dialog.
     */
    private void showPermissionDialog(String permission, boolean useSettings) {
        if (useSettings) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(context, false);
            builder.o("提示").j(permission).l(this::onSettingsClick).h(this::onCancelClick).a().show();
        } else {
            invokeCallback(Response.a(-1001, "execute none permission"));
        }
    }

    /**
     * First half of the upload chain. It uploads the video with fileType 2, then asks the same
     * service for links to the stored identifiers, and on success moves on to the metadata and
     * preview step.
     */
    private void uploadSelectedFiles(List<String> list) {
        UploadParamsV2 uploadParamsV2 = new UploadParamsV2.Builder()
                .bizId(params.bizId)
                .token(Common.d1(UserService.class).getToken())
                .isPrivate(params.isPrivate)
                .loginType(2)
                .fileType(2)
                .cover(params.isCover)
                .fileNames(list)
                .build();
        UploadServiceV2.o().n(new UploadServiceV2.UploadConfig.Builder(context, uploadParamsV2, new GZFileUploadResultCallback() {
            @Override
            public void onSuccess(@NonNull List<GzUploadResultModel> array) {
                // Results with empty identifiers are dropped. If the CollectionUtil.b check on the
                // remaining list holds, the whole call is treated as failed.
                List<String> fileIdList = new ArrayList<>();
                for (GzUploadResultModel model : array) {
                    if (!TextUtils.isEmpty(model.fileIdentifier)) {
                        fileIdList.add(model.fileIdentifier);
                    }
                }
                if (CollectionUtil.b(fileIdList)) {
                    handleUploadFailure("Failed to upload all of the files.");
                    return;
                }

                // 获取视频的外链
                UploadServiceV2.o().F(uploadParamsV2, fileIdList, null, new GZFileShowCallback() {
                    @Override
                    public void onSuccess(GZFileShowHandler handler) {
                        if (CollectionUtil.b(handler.getSuccessArray())) {
                            //没有获取到视频url
                            handleUploadFailure("Failed to upload the video file.");
                            return;
                        }
                        // Only the first returned entry is used, which matches the single selected
                        // video.
                        result.file = handler.getSuccessArray().get(0).getFileUrl();
                        result.fileKey = handler.getSuccessArray().get(0).getFileIdentifier();
                        // The remote URL, not the local file, is passed on as the metadata source,
                        // together with the local path that decides where the frame image is
                        // written.
                        Utils.m(() -> notifyVideoUploaded(list, handler));
                    }

                    private void notifyVideoUploaded(List<String> list, GZFileShowHandler handler) {
                        //生成视频截图，并上传
                        extractMetadataAndFrame(list.get(0), handler.getSuccessArray().get(0).getFileUrl());
                    }

                    @Override
                    public void onFail(String msg) {
                        handleUploadFailure(msg);
                    }
                });
            }

            @Override
            public void onFailure(List<GzUploadResultModel> successArray, List<GzUploadResultModel> failArray, int failCount, String message) {
                handleUploadFailure(message);
            }

            // Reports -40005 with the service message and then dismisses the dialog. The same pair
            // of steps appears in the preview upload callback.
            private void handleUploadFailure(String message) {
                invokeCallback(Response.a(-40005, message));
                Utils.n(() -> hideLoadingDialog());
            }

            private void hideLoadingDialog() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }).f());
    }

    /**
     * Only the first path is used. The size string comes from the local file before any upload, so
     * it describes the file as chosen.
     */
    private void handleSelectedFiles(List<String> list) {
        // The loading dialog is shown on the main thread before the upload starts.
        Utils.n(() -> showLoading());
        File videoFile = new File(list.get(0));
        result.size = Utils.c(Utils.f(videoFile));

        uploadSelectedFiles(list);
    }

    /**
     * A null response is ignored. A missing responseCallback means nothing is sent, and JSON
     * errors are only printed.
     */
    private void invokeCallback(Response response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("code", response.code);
            jsonResult.put("msg", response.msg);
            JSONObject data = new JSONObject();
            // Payload fields are copied from the shared result, not from response.data. An error
            // reply therefore carries an empty data object, as long as response.data is null.
            if (response.data != null && result != null) {
                data.put("duration", result.duration);
                data.put("file", result.file);
                data.put("size", result.size);
                data.put("width", result.width);
                data.put("height", result.height);
                data.put("previewImgUrl", result.previewImgUrl);
                data.put("fileKey", result.fileKey);
                data.put("previewImgKey", result.previewImgKey);
            }
            jsonResult.put("data", data);
            if (responseCallback != null) {
                responseCallback.callback(jsonResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only place a reply carries the filled result. It runs after the preview link lookup
     * succeeds, and then closes the loading dialog.
     */
    private void finishSuccess() {
        invokeCallback(Response.d(result));
        Utils.n(() -> dismissLoading());
    }

    /**
     * Reads duration, width and height from the remote video, saves its frame at time 0 as a JPEG,
     * and uploads it with fileType 1 as the preview. All three metadata values must parse, or the
     * catch replies -40005 and the preview upload never starts.
     */
    private void extractMetadataAndFrame(String localVideoFilePath, String host) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Metadata is read over the network, with a fixed mobile browser User-Agent header
            // sent on the request.
            if (host != null) {
                Map<String, String> headers = new ArrayMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                media.setDataSource(host, headers);
            }
            // Duration metadata is in milliseconds and integer division truncates, so 15999 ms
            // gives 15 s. Any missing metadata key makes Integer.valueOf throw, which the catch
            // below reports as a failure before dismissing the loading dialog.
            result.duration = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000; // 秒
            result.width = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            result.height = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The frame is written as videoFirstFrame.jpg in the local video's folder with JPEG
            // quality 85, replacing any earlier file of that name there. The parent folder is
            // created first if it is missing.
            Bitmap frame = media.getFrameAtTime(0);
            if (frame != null && !frame.isRecycled()) {
                File f = new File(localVideoFilePath);
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
                File videoFile = new File(f.getParentFile(), "videoFirstFrame.jpg");
                FileOutputStream fOut = new FileOutputStream(videoFile);
                frame.compress(Bitmap.CompressFormat.JPEG, 85, fOut); //压缩85，保存为jpg图片
                fOut.flush();
                fOut.close();
                frame.recycle();
            }
            // The frame path is rebuilt outside the frame check, so the upload below is attempted
            // even when no frame was written in this call.
            File f = new File(localVideoFilePath);
            File videoFile = new File(f.getParentFile(), "videoFirstFrame.jpg");
            List<String> list = new ArrayList<>(1);
            list.add(videoFile.getAbsolutePath());
            // Same business id, token, privacy and cover flags as the video upload. Only fileType
            // differs, 1 here against 2 for the video.
            UploadParamsV2 uploadParamsV2 = new UploadParamsV2.Builder()
                    .bizId(params.bizId)
                    .token(Common.d1(UserService.class).getToken())
                    .isPrivate(params.isPrivate)
                    .loginType(2)
                    .fileType(1)
                    .cover(params.isCover)
                    .fileNames(list)
                    .build();

            UploadServiceV2.o().n(new UploadServiceV2.UploadConfig.Builder(context, uploadParamsV2, new GZFileUploadResultCallback() {
                private void handleUploadFailure(String message) {
                    invokeCallback(Response.a(-40005, message));
                    Utils.n(() -> hideLoadingDialog());
                }

                private void hideLoadingDialog() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onSuccess(@NonNull List<GzUploadResultModel> array) {
                    List<String> fileIdList = new ArrayList<>();
                    for (GzUploadResultModel model : array) {
                        if (!TextUtils.isEmpty(model.fileIdentifier)) {
                            fileIdList.add(model.fileIdentifier);
                        }
                    }
                    if (CollectionUtil.b(fileIdList)) {
                        handleUploadFailure("Failed to upload all of the files.");
                        return;
                    }

                    // 获取预览图的外链
                    UploadServiceV2.o().F(uploadParamsV2, fileIdList, null, new GZFileShowCallback() {
                        @Override
                        public void onSuccess(GZFileShowHandler handler) {
                            if (CollectionUtil.b(handler.getSuccessArray())) {
                                handleUploadFailure("Failed to upload the preview image file.");
                                return;
                            }
                            // The first link entry gives the preview URL and key. This is the last
                            // field filled before finishSuccess sends the full result.
                            result.previewImgUrl = handler.getSuccessArray().get(0).getFileUrl();
                            result.previewImgKey = handler.getSuccessArray().get(0).getFileIdentifier();
                            finishSuccess();
                        }

                        @Override
                        public void onFail(String msg) {
                            handleUploadFailure(msg);
                        }
                    });
                }

                @Override
                public void onFailure(List<GzUploadResultModel> successArray, List<GzUploadResultModel> failArray, int failCount, String message) {
                    handleUploadFailure(message);
                }
            }).f());
        } catch (Exception e) {
            e.printStackTrace();
            invokeCallback(Response.a(-40005, "Failed to read the video metadata."));
            Utils.n(() -> dismissLoading());
        } finally {
            try {
                // release() is declared to throw IOException on newer API levels. Wrapping it in
                // an unchecked exception means a failed release escapes this method, even after
                // the catch above has reported earlier errors.
                media.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }



    /**
     * Dismissal only happens while the dialog is showing. The field is then cleared so showLoading
     * creates a fresh dialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void onCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The recorded file path is read from the result intent under the key held in
            // Camera2Config.f.
            String path = data.getStringExtra(Camera2Config.f);
            List<String> list = new ArrayList<>(1);
            list.add(path);
            // list always holds one element here, even a null path, so the no-video branch never
            // runs and a null path reaches handleSelectedFiles. A result code other than OK, such
            // as a cancel, sends a cancel callback.
            if (list == null || list.isEmpty()) {
                invokeCallback(Response.a(-20002, "no video"));
            } else {
                handleSelectedFiles(list);
            }
        } else {
            invokeCallback(Response.a(-1000, "cancel"));
        }

    }

    /**
     * The value 0x1000 passed here is the same request code that checkPermissionAndPick handles as
     * its second case. Only a false result from PermissionUtils.h replies -1001 here; otherwise no
     * reply is sent from this handler.
     */
    private void onSettingsClick(View view) {
        if (!PermissionUtils.h(context, 0x1000)) {
            invokeCallback(Response.a(-1001, "execute none permission"));
        }
    }

    /**
     * Closing the dialog with the cancel button ends the request with -1001.
     */
    private void onCancelClick(View view) {
        invokeCallback(Response.a(-1001, "execute none permission"));
    }

    @Override
    public void d(@NonNull String[] strings, List<String> list, List<String> list1) {
        checkPermissionAndPick(10000);
    }

    @Override
    public void g(@NonNull String[] strings, List<String> list) {
        checkPermissionAndPick(10000);
    }

    /**
     * Code 10000 re-checks after a permission request and may show a dialog. Code 0x1000 re-checks
     * without any dialog and either opens the picker or replies -1001. Any other code does
     * nothing.
     */
    public void checkPermissionAndPick(int requestCode) {
        if (requestCode == 10000) {
            if (Build.VERSION.SDK_INT >= 33) {
                boolean hasStoragePermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.READ_MEDIA_VIDEO);
                boolean hasMicPermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.RECORD_AUDIO);
                boolean hasCameraPermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.CAMERA);
                if (hasStoragePermission && hasMicPermission && hasCameraPermission) {
                    launchPicker();
                } else {
                    String dialogTip = "";
                    dialogTip = "选择视频，需要【视频】、【相机】以及【录音】权限，请在设置中开启";
                    boolean useSettings = true;
                    // The settings dialog appears only when none of the three permissions is
                    // granted. For example, with video access granted and the camera denied,
                    // useSettings is false and the reply is -1001 without a dialog.
                    if (hasStoragePermission || hasCameraPermission || hasMicPermission) {
                        useSettings = false;
                    }
                    showPermissionDialog(dialogTip, useSettings);
                }
            } else {
                int storageState = PermissionUtils.e(context, PermissionUtils.i(context, "STORAGE"));
                int cameraState = PermissionUtils.e(context, PermissionUtils.i(context, "CAMERA"));
                int micState = PermissionUtils.e(context, PermissionUtils.i(context, "MICROPHONE"));
                if (storageState == 1 && cameraState == 1 && micState == 1) {
                    //有存储和相机的权限
                    launchPicker();
                } else {
                    boolean storageRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, PermissionUtils.i(context, "STORAGE"));
                    boolean cameraRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, PermissionUtils.i(context, "CAMERA"));
                    boolean micRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, PermissionUtils.i(context, "MICROPHONE"));
                    // A permission counts as no-prompt when it is not granted and the system gives
                    // no rationale for it. For example, a camera state other than 1 with a false
                    // camera rationale sets isCameraNoPrompt.
                    boolean isStorageNoPrompt = storageState != 1 && !storageRationale;
                    boolean isCameraNoPrompt = cameraState != 1 && !cameraRationale;
                    boolean isMicNoPrompt = micState != 1 && !micRationale;
                    String dialogTip = "";
                    boolean useSettings = false;
                    if (albumMode && !allowMultiSource) {
                        dialogTip = "选择视频，需要【存储】权限，请在设置中开启";
                        useSettings = !storageRationale;
                    } else if (allowMultiSource) {
                        dialogTip = "选择视频，需要【存储】、【相机】以及【录音】权限，请在设置中开启";
                        // A single no-prompt permission is enough to open the settings dialog.
                        // When every missing permission still has a rationale, useSettings stays
                        // false and the reply is -1001.
                        useSettings = isCameraNoPrompt || isStorageNoPrompt || isMicNoPrompt;
                    }
                    showPermissionDialog(dialogTip, useSettings);
                }
            }
        } else if (requestCode == 0x1000) {
            // 来自设置页面
            if (Build.VERSION.SDK_INT >= 33) {
                boolean hasStoragePermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.READ_MEDIA_VIDEO);
                boolean hasMicPermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.RECORD_AUDIO);
                boolean hasCameraPermission = Common.d1(GzPermissionService.class).q3(context, Manifest.permission.CAMERA);
                // Back from the settings page, all three must now be granted to open the picker.
                // Any one still missing replies -1001.
                if (hasStoragePermission && hasMicPermission && hasCameraPermission) {
                    launchPicker();
                } else {
                    invokeCallback(Response.a(-1001, "execute none permission"));
                }
            } else {
                int storageState = PermissionUtils.e(context, PermissionUtils.i(context, "STORAGE"));
                int cameraState = PermissionUtils.e(context, PermissionUtils.i(context, "CAMERA"));
                int micState = PermissionUtils.e(context, PermissionUtils.i(context, "MICROPHONE"));
                if (storageState == 1 && cameraState == 1 && micState == 1) {
                    //有存储和相机的权限
                    launchPicker();
                } else {
                    invokeCallback(Response.a(-1001, "execute none permission"));
                }
            }
        }
    }
}
