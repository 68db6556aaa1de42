/*
 * Runs the pickVideoV2 bridge action: the page gets a video from the album picker or the camera
 * recorder, the app uploads it along with a JPEG of its first frame, and URLs, keys and metadata
 * go back through the stored callback. checkParams must run first to fill Params and the
 * pickAlbum/pickCamera flags. asyncExecute then saves the activity and callback and checks
 * permissions. It either launches at once or waits for the permission service to call back into
 * handlePermissionResult. A chosen video moves through processSelectedVideo, uploadVideo,
 * extractVideoInfo and finishPicking, each filling the shared result object, and every reply to
 * the page goes through writeResponse.
 */
package com.cylavik.h5.action;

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
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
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
 * Implements the permission listener so that the outcome of a permission request made with this
 * object comes back through g and d.
 */
@AutoRegister
@Target
public class PickVideoActionV3 extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    // PermissionUtils.e returns 1 when the permission is granted
    private static final int PERMISSION_GRANTED = 1;

    /**
     * Created lazily by showLoading and set back to null when dismissed, so a later pick builds a
     * fresh dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in asyncExecute and later cast to Activity and FragmentActivity, so it must be assigned
     * before any permission check or launch.
     */
    private Context context;
    /**
     * The only channel back to the page; writeResponse silently skips replying when this is null.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    /**
     * Both flags are recomputed in checkParams and at least one is true afterwards; the code
     * branches on album-only versus any camera use.
     */
    private boolean pickAlbum = false;
    private boolean pickCamera = false;
    /**
     * Matched as substrings of sourceType, so a value such as "album,camera" enables both sources.
     */
    private final String albumType = "album";
    private final String cameraType = "camera";
    /**
     * One Result is reused for every call and filled in place step by step, so fields from an
     * earlier pick stay until a later step overwrites them.
     */
    private final Result result = new Result();
    private Params params = new Params();

    @Override
    public String getActionName() {
        return "pickVideoV2";
    }

    @Override
    public boolean checkParams(Object json) {
        // Params is rebuilt per call so values from an earlier request do not carry over.
        params = new Params();
        try {
            JSONObject jsonObject = (JSONObject) json;
            // org.json optString returns an empty string for a missing key, so the flags are
            // always recomputed; an empty or unknown type matches neither word and falls through
            // to enabling both.
            params.sourceType = jsonObject.optString("sourceType");
            if (params.sourceType != null) {
                pickAlbum = params.sourceType.contains(albumType);
                pickCamera = params.sourceType.contains(cameraType);
            }
            if (!pickAlbum && !pickCamera) {
                pickAlbum = true;
                pickCamera = true;
            }
            // optInt gives 0 for a missing or non-numeric value, so anything not positive becomes
            // the 15-second default; for example, a missing key gives 15 and 30 stays 30.
            params.maxDuration = jsonObject.optInt("maxDuration");
            params.useLocalVideo = jsonObject.optInt("useLocalVideo") != 0;
            if (params.maxDuration <= 0) {
                params.maxDuration = 15;
            }
            // Any non-zero integer counts as true, for example isCover 2 gives true, while a
            // missing key gives false.
            params.isCover = jsonObject.optInt("isCover") != 0;
            params.isPrivate = jsonObject.optInt("isPrivate") != 0;
            params.bizId = jsonObject.optString("bizId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // verify always returns true, so every input is accepted.
        return params.verify();
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        this.context = activity;
        this.responseCallback = responseCallback;
        // May launch the picker synchronously when permissions are already held, or leave the rest
        // to the permission listener.
        requestPermissions(activity);
        Response.b(1, "executing", null);
    }

    /**
     * 用于获取相应的权限
     */
    private void requestPermissions(Activity context) {
        //相册、相机、麦克风权限的判断
        int storage = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "STORAGE"));
        int camera = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "CAMERA"));
        int microphone = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "MICROPHONE"));
        // Album-only needs just the storage permission; any camera use asks for storage, camera
        // and microphone together, and the request is made only when the activity is a
        // FragmentActivity.
        if (pickAlbum && !pickCamera) {
            if (storage == PERMISSION_GRANTED) {
                launchPicker(false);
            } else {
                String[] permissions = new String[1];
                String storagePermission = PermissionUtils.i(this.context, "STORAGE");
                permissions[0] = storagePermission;
                if (context instanceof FragmentActivity) {
                    // This object is passed as the listener, so the result arrives in g or d and
                    // then handlePermissionResult.
                    Common.d1(GzPermissionService.class).B1((FragmentActivity) context, permissions, this);
                }
            }
        } else if (pickCamera) {
            // After checkParams this branch covers both camera-only and album-plus-camera
            // requests.
            if (storage == PERMISSION_GRANTED &&
                    camera == PERMISSION_GRANTED && microphone == PERMISSION_GRANTED) {
                launchPicker(true);
            } else {
                String[] permissions = new String[3];
                String storagePermission = PermissionUtils.i(this.context, "STORAGE");
                permissions[0] = storagePermission;
                String cameraPermission = PermissionUtils.i(this.context, "CAMERA");
                permissions[1] = cameraPermission;
                String microphonePermission = PermissionUtils.i(this.context, "MICROPHONE");
                permissions[2] = microphonePermission;
                if (context instanceof FragmentActivity) {
                    Common.d1(GzPermissionService.class).B1((FragmentActivity)context, permissions, this);
                }
            }

        }
    }
    /**
     * 用于获取全部权限后拉起相关页面
     *
     * @param pickCamera 是否需要在拉起的页面中显示相机按钮
     */
    private void launchPicker(final boolean pickCamera) {
        // The field, not the parameter, picks the screen: with album enabled the selector opens
        // and the parameter only controls its camera button; camera-only goes straight to the
        // recorder.
        if (this.pickAlbum) {
            final ImageSelectService service = ImageSelectService.c();
            service.f(1);
            service.g(true);
            // maxDuration is already at least 15 after checkParams, so the limit passed here is
            // that value, e.g. 15 seconds when the page sent none.
            final int duration = params.maxDuration <= 0 ? 60 : params.maxDuration;
            service.i(duration, true);
            service.e(pickCamera);
            service.b(context, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void onFailure(int errCode, String errMsg) {
                    // Any selector failure is reported to the page as a cancel with code -1000.
                    writeResponse(Response.a(-1000, "cancel"));
                }

                @Override
                public void a(boolean isFromCamera, final List<String> paths) {
                    // A null or empty selection answers -20002 "no video"; otherwise only the
                    // first path is used later.
                    if (paths == null || paths.isEmpty()) {
                        writeResponse(Response.a(-20002, "no video"));
                    } else {
                        PickVideoActionV3.this.processSelectedVideo(paths);
                    }
                }
            });
        } else {
            // Static Camera2Config fields are written before the intent is built, so they hold
            // these values when the recorder activity starts.
            Camera2Config.a = params.maxDuration;
            Camera2Config.b = 1;
            Intent i = new Intent(this.context, Camera2RecordActivity.class);
            i.putExtra("video_width", 720);
            i.putExtra("video_frame_rate", 20);
            i.putExtra("video_bitrate_ratio", 1.0);
            Activity activity = (Activity) this.context;
            // The recorder's result code and intent are delivered to onCameraResult through the
            // method reference.
            ActivityLauncher.d(activity).c(i, this::onCameraResult);
        }
    }

    /**
     * With goSetting true a dialog is shown whose confirm tries to open settings and whose cancel
     * answers -1001; with false the content is ignored and -1001 is sent at once.
     */
    private void showPermissionDialog(String content, boolean goSetting) {
        if (goSetting) {
            new SimpleDialog.Builder(this.context, false).o("提示")
                    .j(content)
                    .l(this::onPermissionDialogConfirm)
                    .h(this::onPermissionDialogCancel)
                    .a().show();
        } else {
            writeResponse(Response.a(-1001, "execute none permission"));
        }
    }

    private void processSelectedVideo(List<String> paths) {
        // The loading dialog is requested before the size is read and the upload starts.
        Utils.n(this::showLoading);
        // Size is derived from the first path's local file and stored as a string before upload
        // begins.
        this.result.size = Utils.c(Utils.f(new File(paths.get(0))));
        uploadVideo(paths);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.a("");
        loadingDialog.show();

    }

    /**
     * Uploads the video, then exchanges the returned identifiers for file URLs, then hands off to
     * extractVideoInfo.
     */
    private void uploadVideo(final List<String> paths) {
        // paramsV2 is final because the URL lookup below reuses it; the video is sent with
        // fileType 2 and loginType 2.
        final UploadParamsV2 paramsV2 = new UploadParamsV2.Builder()
                .bizId(params.bizId)
                .token(Common.d1(UserService.class).getToken())
                .isPrivate(params.isPrivate)
                .loginType(2)
                .fileType(2)
                .cover(params.isCover)
                .fileNames(paths)
                .build();
        UploadServiceV2.o().n(new UploadServiceV2.UploadConfig.Builder(context, paramsV2, new GZFileUploadResultCallback() {
            // Shared failure path for both upload stages: answers -40005 with the message and
            // closes the loading dialog.
            private void fail(String msg) {
                writeResponse(Response.a(-40005, msg));
                Utils.n(this::dismissLoading);
            }

            private void dismissLoading() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onFailure(List<GzUploadResultModel> successFileArray, List<GzUploadResultModel> failFileArray,
                                  int categoryCode, String errMsg) {
                fail(errMsg);
            }

            @Override
            public void onSuccess(List<GzUploadResultModel> successFileArray) {
                // Only results with a non-empty fileIdentifier count, so a non-empty success list
                // whose identifiers are all blank still ends in failure.
                final List<String> temp = new ArrayList<>();
                for (GzUploadResultModel item : successFileArray) {
                    if (!TextUtils.isEmpty(item.fileIdentifier)) {
                        temp.add(item.fileIdentifier);
                    }
                }
                if (CollectionUtil.b(temp)) {
                    fail("Failed to upload all of the files.");
                } else {
                    // The second call turns the identifiers into file URLs using the same upload
                    // parameters.
                    UploadServiceV2.o().F(paramsV2, temp, null, new GZFileShowCallback() {
                        // Passes the local path and the first remote URL; the path only decides
                        // where the preview JPEG is written.
                        private void onFileUrlsReady(List paths, GZFileShowHandler handler) {
                            PickVideoActionV3.this.extractVideoInfo((String) paths.get(0),
                                    ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileUrl());
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            fail(errorMsg);
                        }

                        @Override
                        public void onSuccess(GZFileShowHandler handler) {
                            if (CollectionUtil.b(handler.getSuccessArray())) {
                                fail("Failed to upload the video file.");
                            } else {
                                // file and fileKey are stored now so the final success reply
                                // includes them even though later steps fill the rest.
                                result.file = ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileUrl();
                                result.fileKey = ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileIdentifier();
                                // Metadata extraction is passed to Utils.m instead of running
                                // inline in this callback.
                                Utils.m(() -> onFileUrlsReady(paths, handler));
                            }
                        }
                    });
                }
            }
        }).f());
    }

    /**
     * Reads duration and size from the uploaded URL, saves the first frame as a JPEG beside the
     * local video, uploads that image and finishes; any exception here ends the pick with -40005.
     */
    private void extractVideoInfo(String videoPath, String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUrl != null) {
                Map<String, String> headers = new ArrayMap<>();
                headers.put(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                );
                // Metadata is read over the network from the uploaded URL, with a fixed User-Agent
                // header, rather than from the local file.
                retriever.setDataSource(videoUrl, headers);
            }

            // Duration is in milliseconds and integer division drops the remainder, e.g. 15800
            // becomes 15; a missing key yields null and Integer.valueOf then throws into the catch
            // below.
            result.duration = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000; // ms to s
            result.width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            result.height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // getFrameAtTime takes microseconds, so 0 asks for the frame at the very start.
            Bitmap firstFrame = retriever.getFrameAtTime(0);
            if (firstFrame != null && !firstFrame.isRecycled()) {
                File targetFile = new File(videoPath);
                // The parent folder is created if missing so the preview can be written next to
                // the video.
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }

                // A fixed file name means each pick overwrites the previous preview in the same
                // folder.
                File previewFile = new File(targetFile.getParentFile(), "videoFirstFrame.jpg");
                FileOutputStream fos = new FileOutputStream(previewFile);
                // Written as JPEG at quality 85; the bitmap is recycled only after the stream is
                // closed.
                firstFrame.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
                fos.close();
                firstFrame.recycle();
            }

            // The preview path is rebuilt outside the frame check, and the upload below uses it
            // either way.
            File previewImgFile = new File(new File(videoPath).getParentFile(), "videoFirstFrame.jpg");
            List<String> previewImgFiles = new ArrayList<>(1);
            previewImgFiles.add(previewImgFile.getAbsolutePath());
            // Same settings as the video upload except fileType 1; the local name shadows the
            // field, hence this.params.
            UploadParamsV2 params = new UploadParamsV2.Builder()
                    .bizId(this.params.bizId)
                    .token(Common.d1(UserService.class).getToken())
                    .isPrivate(this.params.isPrivate)
                    .loginType(2)
                    .fileType(1)
                    .cover(this.params.isCover)
                    .fileNames(previewImgFiles)
                    .build();
            UploadServiceV2.o().n(new UploadServiceV2.UploadConfig.Builder(context, params, new GZFileUploadResultCallback() {
                private void fail(String msg) {
                    writeResponse(Response.a(-40005, msg));
                    Utils.n(this::dismissLoading);
                }

                private void dismissLoading() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }

                @Override
                public void onFailure(List<GzUploadResultModel> successFileArray, List<GzUploadResultModel> failFileArray,
                                      int categoryCode, String errMsg) {
                    fail(errMsg);
                }

                @Override
                public void onSuccess(List<GzUploadResultModel> successFileArray) {
                    final List<String> temp = new ArrayList<>();
                    for (GzUploadResultModel item : successFileArray) {
                        if (!TextUtils.isEmpty(item.fileIdentifier)) {
                            temp.add(item.fileIdentifier);
                        }
                    }
                    // Same filtering rule as the video upload: no non-empty identifier means
                    // failure.
                    if (CollectionUtil.b(temp)) {
                        fail("Failed to upload all of the files.");
                    } else {
                        UploadServiceV2.o().F(params, temp, null, new GZFileShowCallback() {
                            @Override
                            public void onFail(String errorMsg) {
                                fail(errorMsg);
                            }

                            @Override
                            public void onSuccess(GZFileShowHandler handler) {
                                if (CollectionUtil.b(handler.getSuccessArray())) {
                                    fail("Failed to upload the preview image file.");
                                } else {
                                    // Preview URL and key complete the result, after which the
                                    // success reply is sent.
                                    result.previewImgUrl = ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileUrl();
                                    result.previewImgKey = ((GZShowFileModel) handler.getSuccessArray().get(0)).getFileIdentifier();
                                    finishPicking();
                                }
                            }
                        });
                    }
                }
            }).f());

        } catch (Exception e) {
            // Any exception is logged and reported as -40005 carrying its message.
            e.printStackTrace();
            writeResponse(Response.a(-40005, e.getMessage()));
            Utils.n(this::dismissLoading);
        } finally {
            try {
                // release() declares IOException here; it is rethrown unchecked.
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Sends the filled result as the success reply, then closes the loading dialog.
     */
    private void finishPicking() {
        writeResponse(Response.d(result));
        Utils.n(this::dismissLoading);
    }

    private void onCameraResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The recorded file path is read from the extra named by Camera2Config.f. Non-OK
            // results are reported to the page as a cancel.
            String data = intent.getStringExtra(Camera2Config.f);
            final List<String> paths = new ArrayList<>(1);
            paths.add(data);
            if (paths.isEmpty()) {
                writeResponse(Response.a(-20002, "no video"));
            } else {
                processSelectedVideo(paths);
            }
        } else {
            writeResponse(Response.a(-1000, "cancel"));
        }
    }

    /**
     * Builds the page payload: code and msg from the response, and data from the shared result.
     */
    private void writeResponse(Response response) {
        // A null response writes nothing.
        if (response == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("code", response.code);
            result.put("msg", response.msg);
            JSONObject data = new JSONObject();
            // Data fields are copied from this.result, not from response.data; when the response
            // has no data the data object stays empty.
            if (response.data != null && this.result != null) {
                data.put("duration", this.result.duration);
                data.put("file", this.result.file);
                data.put("size", this.result.size);
                data.put("width", this.result.width);
                data.put("height", this.result.height);
                data.put("previewImgUrl", this.result.previewImgUrl);
                data.put("fileKey", this.result.fileKey);
                data.put("previewImgKey", this.result.previewImgKey);
            }
            result.put("data", data);
            if (this.responseCallback != null) {
                this.responseCallback.callback(result);
            }
        } catch (Exception e) {
            // JSON or callback errors are only logged and no reply is retried.
            e.printStackTrace();
        }
    }

    /**
     * Inner class so its sourceType default can read the outer cameraType; checkParams overwrites
     * that default with the parsed value.
     */
    public class Params extends Request {
        public String sourceType = cameraType;
        public int maxDuration;
        public boolean useLocalVideo;
        public boolean isCover;
        public String bizId;
        public boolean isPrivate;

        @Override
        public boolean verify() {
            return true;
        }
    }

    /**
     * Fields are copied into the reply by writeResponse; duration is in seconds and size is a
     * string.
     */
    public class Result extends Model {
        public int duration;
        public String file;
        public String size;
        public int width;
        public int height;
        public String previewImgUrl;
        public String fileKey;
        public String previewImgKey;
    }

    /**
     * Both listener callbacks ignore the lists and pass token 10000; handlePermissionResult
     * re-reads the actual permission state.
     */
    @Override
    public void g(@NonNull String[] permissions, List<String> deniedList) {
        handlePermissionResult(10000);
    }

    @Override
    public void d(@NonNull String[] permissions, List<String> deniedList, List<String> notShowDeniedList) {
        handlePermissionResult(10000);
    }

    /**
     * 权限回调，根据权限开始启动任务
     */
    public void handlePermissionResult(Object token) {
        // Any token that is not an Integer is ignored.
        if (!(token instanceof Integer)) return;
        int platformVersion = Build.VERSION.SDK_INT;
        boolean isTiramisu = false;
        // The API level only changes the dialog wording, which names the album permission instead
        // of storage on API 33 and above.
        if (platformVersion >= Build.VERSION_CODES.TIRAMISU) {
            isTiramisu = true;
        }
        if (((Integer) token ==10000)) {//第一次权限弹框回调
            //相册、相机、麦克风权限的状态
            int storage = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "STORAGE"));
            int camera = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "CAMERA"));
            int microphone = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "MICROPHONE"));
            if (pickAlbum && !pickCamera) {//只获取相册的权限
                //用户给了允许权限了
                if (storage == PERMISSION_GRANTED) launchPicker(false);
                else {//判断有没有永久拒绝
                    String storagePermission = PermissionUtils.i(this.context, "STORAGE");
                    // shouldShowRequestPermissionRationale is true after a plain denial, giving
                    // -1001 without a dialog; false, as after a "don't ask again" denial, offers
                    // the settings dialog.
                    boolean storageDenied = ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.context, storagePermission);
                    String dialogContent = isTiramisu ? "选择视频，需要【相册】权限，请在设置中开启" : "选择视频，需要【存储】权限，请在设置中开启";
                    showPermissionDialog(dialogContent, !storageDenied);
                }
            } else if (pickCamera) {//相册+录制+视频+麦克风的权限
                //用户给了允许权限了
                if (storage == PERMISSION_GRANTED && camera == PERMISSION_GRANTED && microphone == PERMISSION_GRANTED) {
                    launchPicker(true);
                } else {//判断有没有永久拒绝
                    String storagePermission = PermissionUtils.i(this.context, "STORAGE");
                    // Here the values are negated, so each flag means no rationale would be shown
                    // for that permission.
                    boolean storageDenied = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.context, storagePermission);
                    String cameraPermission = PermissionUtils.i(this.context, "CAMERA");
                    boolean cameraDenied = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.context, cameraPermission);
                    String microphonePermission = PermissionUtils.i(this.context, "MICROPHONE");
                    boolean microphoneDenied = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.context, microphonePermission);
                    String dialogContent = isTiramisu ? "选择视频，需要【相册】、【相机】以及【录音】权限，请在设置中开启" : "选择视频，需要【存储】、【相机】以及【录音】权限，请在设置中开启";
                    // The settings dialog is offered if any missing permission has no rationale,
                    // e.g. camera granted but microphone permanently denied gives true.
                    showPermissionDialog(dialogContent, storage != PERMISSION_GRANTED && storageDenied || camera != PERMISSION_GRANTED && cameraDenied || microphone != PERMISSION_GRANTED && microphoneDenied);
                }
            } else {
                // Reached only if neither flag is set, and then answers -1001.
                showPermissionDialog("", false);
            }
        }
        // Token 4096 matches the value onPermissionDialogConfirm passes; here no dialog is shown,
        // and any missing permission answers -1001.
        if (((Integer) token ==4096)) {//从应用详情页面进来之后
            int storage = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "STORAGE"));
            int camera = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "CAMERA"));
            int microphone = PermissionUtils.e(this.context, PermissionUtils.i(this.context, "MICROPHONE"));
            if (pickAlbum && !pickCamera) {
                if (storage == PERMISSION_GRANTED) {
                    launchPicker(false);
                } else {
                    writeResponse(Response.a(-1001, "execute none permission"));
                }
            } else if (pickCamera) {
                if (storage == PERMISSION_GRANTED && camera == PERMISSION_GRANTED && microphone == PERMISSION_GRANTED) {
                    launchPicker(true);
                } else {
                    writeResponse(Response.a(-1001, "execute none permission"));
                }
            }
        }
    }

    private void onPermissionDialogConfirm(View view) {
        // When PermissionUtils.h returns false the page gets -1001 now; when it returns true
        // nothing is written here.
        if (!PermissionUtils.h(this.context, 4096)) {
            writeResponse(Response.a(-1001, "execute none permission"));
        }
    }

    private void onPermissionDialogCancel(View view) {
        // Dismissing the dialog counts as a refusal and answers -1001.
        writeResponse(Response.a(-1001, "execute none permission"));
    }

    /**
     * Used by finishPicking and the catch in extractVideoInfo; nulling the field makes showLoading
     * build a new dialog next time.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
