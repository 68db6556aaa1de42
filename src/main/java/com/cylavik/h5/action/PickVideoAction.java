/*
 * Handles the pickVideo call. It makes sure storage, camera and microphone permissions are held,
 * records a video in Camera2RecordActivity and uploads it. It then answers the page with the
 * uploaded URL, size, duration, dimensions and a first-frame preview URL. checkParams fills
 * maxDuration, albumSelected, needAllPermissions and params, which asyncExecute and the later
 * steps read, so it has to run first. Control passes through permission callbacks or a settings
 * dialog into openCamera, onCameraResult, handleSelectedVideo, uploadVideo and
 * extractFrameAndUpload, hopping between the main thread and native-thread tasks. The shared
 * result collects fields across these steps, and the loading dialog is closed by the failure and
 * final-result paths.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.file.compress.FileCompressor;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.Params;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.UploadParams;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.launcher.ActivityLauncher;
import com.torsavex.cylavik.mp.api.GzPermissionService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class PickVideoAction extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    /**
     * Values matched against the sourceType argument and stored as the single entry of
     * params.sourceType.
     */
    private final String albumSourceType = "album";
    private final String cameraSourceType = "camera";
    private Context context;
    private Params params = new Params();
    /**
     * albumSelected is set only when sourceType equals "album"; together with needAllPermissions
     * it decides which permissions a denial dialog is about.
     */
    private boolean albumSelected = false;
    private boolean needAllPermissions = false;
    /**
     * Built once per action instance and filled step by step: size, then file, then duration,
     * width and height, then previewImgUrl; respondResult sends it as the data.
     */
    private final Result result = new Result();
    /**
     * Created lazily by showLoading and set back to null whenever it is dismissed, so the next
     * showLoading builds a new one.
     */
    private LoadingDialog loadingDialog;
    private WVJBWebViewClient.WVJBResponseCallback callback;
    /**
     * Recording limit in seconds; it stays 15 when the argument can't be parsed and is copied into
     * Camera2Config.maxRecordSeconds by openCamera.
     */
    private int maxDuration = 15;

    /**
     * Keeps the activity and callback for all later asynchronous steps, then starts the permission
     * check that leads to recording or to a denial response.
     */
    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.context = activity;
        this.callback = callback;
        checkPermissions(activity);
        Response.of(1, "executing", null);
    }

    /**
     * Defaults to camera mode with all three permissions required. The new Params always gets
     * channel 1 and exactly one source type.
     */
    @Override
    public boolean checkParams(Object args) {
        boolean useCamera = true;
        needAllPermissions = true;
        // A missing or non-numeric maxDuration makes parseInt throw, which skips the sourceType
        // check below and leaves useCamera true.
        try {
            JSONObject params = (JSONObject) args;
            // Example: {"maxDuration":"30","sourceType":"album"} gives maxDuration 30,
            // albumSelected true and needAllPermissions false.
            maxDuration = Integer.parseInt(params.optString("maxDuration"));
            // getString throws when sourceType is absent, so a valid maxDuration is kept but the
            // camera source stays.
            if (!TextUtils.isEmpty(params.getString("sourceType")) && TextUtils.equals(albumSourceType, params.getString("sourceType"))) {
                useCamera = false;
                albumSelected = true;
                needAllPermissions = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh Params replaces the previous one on every call.
        this.params = new Params();
        this.params.channel = 1;
        this.params.maxDuration = maxDuration;
        List<String> sourceType = new ArrayList<>(1);
        if (useCamera) {
            sourceType.add(cameraSourceType);
        } else {
            sourceType.add(albumSourceType);
        }
        this.params.sourceType = sourceType;
        return this.params.verify();
    }

    /**
     * All three states must equal 1 to go straight to recording. Otherwise the three permissions
     * are requested together through GzPermissionService with this action as listener, and nothing
     * is requested when the activity is not a FragmentActivity.
     */
    private void checkPermissions(Activity activity) {
        int storageState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
        int cameraState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
        int micState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
        if (storageState == 1 && cameraState == 1 && micState == 1) {
            openCamera();
        } else {
            String storage = PermissionUtils.getPermission(context, "STORAGE");
            String camera = PermissionUtils.getPermission(context, "CAMERA");
            String mic = PermissionUtils.getPermission(context, "MICROPHONE");
            if (activity instanceof FragmentActivity) {
                Common.getInstance().getService(GzPermissionService.class).requestPermissions((FragmentActivity) activity,
                        new String[]{storage, camera, mic}, false, "", PickVideoAction.this);
            }
        }
    }

    /**
     * Camera2Config values are static fields set just before the launch; the extras ask for
     * 720-pixel width, 20 frames per second and a bitrate ratio of 1.0.
     */
    private void openCamera() {
        Camera2Config.maxRecordSeconds = maxDuration;
        Camera2Config.progressSegments = 1;
        Intent intent = new Intent(context, Camera2RecordActivity.class);
        intent.putExtra("video_width", 720);
        intent.putExtra("video_frame_rate", 20);
        intent.putExtra("video_bitrate_ratio", 1.0);
        // The recording's result code and data come back through this lambda.
        ActivityLauncher.create((Activity) context).startForResult(intent, (resultCode, data) -> {
            onCameraResult(resultCode, data);
        });
    }

    /**
     * Results other than RESULT_OK, such as a cancelled recording, are answered as a cancel.
     */
    private void onCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The recorded file's path arrives as a string extra keyed by
            // Camera2Config.saveVideoPathExtra.
            String path = data.getStringExtra(Camera2Config.saveVideoPathExtra);
            List<String> media = new ArrayList<>(1);
            media.add(path);
            if (!media.isEmpty()) {
                handleSelectedVideo(media);
            } else {
                sendResponse(Response.of(-20002, "no video"));
            }
        } else {
            sendResponse(Response.of(-1000, "cancel"));
        }
    }

    /**
     * Only the first path is used; its size is formatted into result.size before the upload
     * starts.
     */
    private void handleSelectedVideo(List<String> media) {
        // The loading dialog is posted to the main thread because this method can also run off the
        // main thread.
        Utils.runOnMainThread(() -> {
            showLoading();
        });
        long fileSize = Utils.getFileSize(new File(media.get(0)));
        this.result.size = Utils.formatFileSize(fileSize);
        // The upload settings are copied from params into UploadParams and serialized with
        // fastjson into the JSON string UploadService takes.
        UploadParams params = new UploadParams();
        params.accessKey = this.params.accessKey;
        params.bucket = this.params.bucket;
        params.secretKey = this.params.secretKey;
        params.acl = this.params.acl;
        params.channel = this.params.channel;
        String uploadParams = com.alibaba.fastjson.JSONObject.toJSONString(params);
        // Compression runs on a native-thread task, and its output paths are uploaded instead of
        // the original.
        if (this.params.compressed) {
            Utils.runOnNativeThread(() -> {
                compressAndUpload(media, uploadParams);
            });
        } else {
            uploadVideo(media, uploadParams);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * compressVideos returns the compressed paths directly, so this blocks its thread;
     * handleSelectedVideo runs it off the main thread for that reason.
     */
    private void compressAndUpload(List media, String uploadParams) {
        FileCompressor compressor = FileCompressor.getInstance(context);
        List<String> compressPath = compressor.compressVideos(media);
        uploadVideo(compressPath, uploadParams);
    }

    /**
     * On success the first uploaded file's download URL becomes result.file and metadata
     * extraction continues on a native-thread task. A null or empty list ends the call with -40005
     * and closes the loading dialog, and onUploadResult always does the same with the service's
     * message, whatever the code.
     */
    private void uploadVideo(final List<String> files, String uploadParams) {
        UploadService.getInstance().upload(context, files, uploadParams, new OnUploadCallback() {
            @Override
            public void onUploadFinished(List<UploadFileModel> uploadedFiles) {
                if (uploadedFiles != null && !uploadedFiles.isEmpty()) {
                    result.file = uploadedFiles.get(0).downloadUrl;
                    // The local file list is passed along so the first frame can be written next
                    // to the local video.
                    Utils.runOnNativeThread(() -> {
                        extractFirstFrame(files);
                    });
                } else {
                    sendResponse(Response.of(-40005, "upload fail"));
                    Utils.runOnMainThread(() -> {
                        dismissLoadingIfShowingNow();
                    });
                }
            }

            private void extractFirstFrame(List<String> files) {
                extractFrameAndUpload(files.get(0), result.file);
            }

            private void dismissLoadingIfShowingNow() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onUploadResult(UploadFileModel file, int code, String msg) {
                sendResponse(Response.of(-40005, msg));
                Utils.runOnMainThread(() -> {
                    dismissLoadingIfShowing();
                });
            }

            private void dismissLoadingIfShowing() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onProgress(int progress, int total) {

            }
        });
    }

    /**
     * imagePath is the local video path, used only to pick the folder for the frame image. place
     * is the uploaded URL that metadata and the frame are read from over the network, sent with a
     * fixed User-Agent header.
     */
    private void extractFrameAndUpload(String imagePath, String place) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (place != null) {
                Map<String, String> headers = new ArrayMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(place, headers);
            }
            // Duration comes in milliseconds and is truncated to whole seconds, e.g. 15400 becomes
            // 15. A null or non-numeric value here or for width or height throws, which skips the
            // preview and responds with what result already holds.
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            result.duration = Integer.valueOf(time) / 1000;
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            result.width = Integer.valueOf(width);
            result.height = Integer.valueOf(height);
            // The frame at time 0 is written as JPEG quality 85 to videoFirstFrame.jpg in the
            // local video's folder, replacing any earlier one, and the bitmap is recycled
            // afterwards.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap != null && !bitmap.isRecycled()) {
                File imageFile = new File(imagePath);
                if (!imageFile.getParentFile().exists()) {
                    imageFile.getParentFile().mkdirs();
                }
                imageFile = new File(imageFile.getParentFile(), "videoFirstFrame.jpg");
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();
                bitmap.recycle();
            }
            // The path is rebuilt outside the block, so the upload is attempted even when no frame
            // was decoded this time.
            File imageFile = new File(new File(imagePath).getParentFile(), "videoFirstFrame.jpg");
            List<String> media = new ArrayList<>(1);
            media.add(imageFile.getAbsolutePath());
            // No upload params are given for the preview. Success and failure both end in
            // respondResult, so previewImgUrl stays unset when this upload fails.
            UploadService.getInstance().upload(context, media, null, new OnUploadCallback() {
                @Override
                public void onUploadFinished(List<UploadFileModel> files) {
                    if (!CollectionUtil.isEmpty(files)) {
                        result.previewImgUrl = files.get(0).downloadUrl;
                    }
                    respondResult();
                }

                @Override
                public void onUploadResult(UploadFileModel file, int code, String msg) {
                    respondResult();
                }

                @Override
                public void onProgress(int progress, int total) {

                }
            });
        } catch (Exception e) {
            // Any failure still answers the page with the partly filled result rather than an
            // error code.
            e.printStackTrace();
            respondResult();
        } finally {
            try {
                // The retriever is released on every path, including right after the preview
                // upload has been started.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends result as a success response and closes the loading dialog on the main thread.
     */
    private void respondResult() {
        sendResponse(Response.of(result));
        Utils.runOnMainThread(() -> {
            dismissLoading();
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Both permission callbacks ignore their lists and route to onPermissionResult(10000), which
     * rechecks the actual permission states.
     */
    @Override
    public void onPermissionsResult(String[] fullPermissionsArr, List<String> grant, List<String> deny) {
        onPermissionResult(10000);
    }

    @Override
    public void onPermissionsGranted(String[] fullPermissionsArr, List<String> permApply) {
        onPermissionResult(10000);
    }

    /**
     * 10000 handles the first request: with all three granted it records, otherwise it chooses
     * between a settings dialog and an immediate -1001. 4096, the code given to openSettings, only
     * rechecks and either records or answers -1001.
     */
    public void onPermissionResult(int requestCode) {
        if (requestCode == 10000) {
            int storageState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
            int cameraState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
            int micState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
            if (storageState == 1 && cameraState == 1 && micState == 1) {
                openCamera();
            } else {
                boolean denial = false;
                String msg = "";
                String storagePermission = PermissionUtils.getPermission(context, "STORAGE");
                // shouldShowRequestPermissionRationale returns false after a denial with "don't
                // ask again" (and before any request), so false here marks a permission the app
                // can no longer ask for.
                boolean storageAlways = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, storagePermission);
                String cameraPermission = PermissionUtils.getPermission(context, "CAMERA");
                boolean cameraAlways = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, cameraPermission);
                String micPermission = PermissionUtils.getPermission(context, "MICROPHONE");
                boolean micAlways = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, micPermission);
                // Album mode looks only at storage; the default mode shows the dialog when any
                // ungranted permission can no longer be requested. Example: camera denied with
                // rationale false gives denial true and the dialog, while denied permissions that
                // all still show a rationale give -1001.
                if (albumSelected && !needAllPermissions) {
                    denial = !storageAlways;
                    msg = "选择视频，需要【存储】权限，请在设置中开启";
                } else if (needAllPermissions) {
                    denial = (storageState != 1 && !storageAlways)
                            || (cameraState != 1 && !cameraAlways)
                            || (micState != 1 && !micAlways);
                    msg = "选择视频，需要【存储】、【相机】以及【录音】权限，请在设置中开启";
                }
                if (denial) {
                    new SimpleDialog.Builder(context, false)
                            .setTitle("提示")
                            .setMessage(msg)
                            .setRightButtonListener(v -> onPermissionDialogConfirm(v))
                            .setLeftButtonListener(v -> onPermissionDialogCancel(v))
                            .create()
                            .show();
                } else {
                    sendResponse(Response.of(-1001, "execute none permission"));
                }
            }
        } else if (requestCode == 4096) {
            int storageState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
            int cameraState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
            int micState = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
            if (storageState == 1 && cameraState == 1 && micState == 1) {
                openCamera();
            } else {
                sendResponse(Response.of(-1001, "execute none permission"));
            }
        }
    }

    /**
     * When settings can't be opened the call ends with -1001; otherwise no response is sent here
     * and the 4096 branch checks the states again.
     */
    private void onPermissionDialogConfirm(View v) {
        if (!PermissionUtils.openSettings(context, 4096)) {
            sendResponse(Response.of(-1001, "execute none permission"));
        }
    }

    private void onPermissionDialogCancel(View v) {
        sendResponse(Response.of(-1001, "execute none permission"));
    }

    @Override
    public String getActionName() {
        return "pickVideo";
    }

    /**
     * Null responses are dropped, and so is every response when no callback was stored. data is
     * serialized with fastjson into a string, so the page receives it as JSON text inside the
     * code/msg/data object.
     */
    private void sendResponse(Response response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("code", response.code);
            object.put("msg", response.msg);
            object.put("data", com.alibaba.fastjson.JSONObject.toJSONString(response.data));
            if (this.callback != null) {
                this.callback.callback(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent by sendResponse as the data of the success response; its public fields are what
     * fastjson serializes.
     */
    private class Result extends Model {
        public String file;
        public int duration;
        public int width;
        public int height;
        public String previewImgUrl;
        public String size;
    }
}
