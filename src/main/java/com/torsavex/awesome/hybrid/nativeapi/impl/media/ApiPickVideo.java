/*
 * Runs the asynchronous pickVideo bridge call. It reads JSON options and asks for storage
 * permission, plus camera and microphone when capture is allowed. It then opens a video picker and
 * uploads the picked file, compressing it first if asked, and reports size, duration and
 * dimensions through the response callback. verifyParams must run before execute: otherwise both
 * allow flags stay false and requestPermissions does nothing. Permission outcomes come back
 * through accept, with code 10000 after the system prompt and 4096 after returning from settings.
 * Each listener is added just before its request and removed when its code arrives. params, result
 * and loadingDialog are instance state shared across these steps and the threads they hop between.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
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
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AutoRegister
@Target
public class ApiPickVideo implements Consumer, NativeApi {
    /**
     * Its bridge holds the "request_permission_finish" and "request_settings_finish" listeners
     * that route results back to accept.
     */
    @Inject
    public WebViewWrapper webViewWrapper;
    /**
     * Set in execute and cast to Activity for every permission and settings call, so it must be an
     * Activity.
     */
    private Context context;
    /**
     * Tokens matched against params.sourceType in verifyParams.
     */
    private final String albumType = "album";
    private final String cameraType = "camera";
    // 接口参数
    private Params params = new Params();
    // 是否允许从相册选择
    private boolean allowAlbum = false;
    // 是否允许从相机拍摄
    private boolean allowCamera = false;

    // 接口返回参数
    private class Result extends Model {
        /**
         * Formatted size of the first picked local file, taken before any compression.
         */
        public String file;
        public String size;
        public int width;
        public int height;
        public int duration; // 时长 单位s
    }

    /**
     * One instance reused for the whole call; file and size are overwritten on each run.
     */
    private final Result result = new Result();
    // 接口回调
    private ResponseCallback responseCallback;

    /**
     * Created lazily by showLoading and set back to null after each dismiss, so the next run
     * builds a fresh dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    public boolean verifyParams(String param) {
        try {
            // Params that do not parse are refused; a null parse gives a fresh Params.
            params = JSONObject.parseObject(param, Params.class);
            if (params == null) {
                params = new Params();
            }
            // Reset first so choices from an earlier call do not carry over.
            allowAlbum = false;
            allowCamera = false;

            if (params.sourceType != null && params.sourceType.size() > 0) {
                allowAlbum = params.sourceType.contains(albumType);
                allowCamera = params.sourceType.contains(cameraType);
            }
            // An empty list or one without either token allows both sources, e.g. ["video"] gives
            // allowAlbum = allowCamera = true.
            if (!allowAlbum && !allowCamera) {
                allowAlbum = true;
                allowCamera = true;
            }
        } catch (Exception e) {
            return false;
        }

        // Parsing succeeded, so the outcome rests on Params.verify alone.
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        this.context = context;
        requestPermissions();
        // Returns at once with code 1; the real outcome is sent later through responseCallback.
        return Response.create(1, "executing", null);
    }

    @Override
    public void setResponseCallback(ResponseCallback callback) {
        responseCallback = callback;
    }

    /**
     * 权限处理规则
     * 询问过程
     * 1 如果没有，弹窗申请 STORAGE (选择图片/视频)、CAMERA + MICROPHONE (拍摄视频)
     * 1.1 如果 拒绝 调用回调，失败信息告知用户没有授权
     * 1.2 如果 同意 获取权限
     * 1.3 如果 本次使用不询问 + 拒绝，弹框提示跳转设置
     *
     * 跳转到设置中开启
     * 1 弹出弹框，选择 确定 跳转设置 选择取消 调用回调，失败信息告知用户没有授权
     *
     * 回调接口
     * 1 # 询问权限和跳转设置后，只要权限中有一个拒绝，就调用失败回调
     */
    private void requestPermissions() {
        // 已有权限时直接执行选择
        boolean hasCallback = false;
        // A value of 1 is treated as granted everywhere in this class.
        int storagePermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
        int cameraPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
        int audioPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
        // Album-only needs just storage; any case with camera allowed needs all three permissions,
        // even if album is allowed too.
        if (allowAlbum && !allowCamera) {
            // 如果有存储权限，执行选择
            if (storagePermissionValue == 1) {
                hasCallback = true;
            } else {
                // 没有存储权限，申请权限，结果在权限回调中处理
                String storagePermission = PermissionUtils.getPermission(context, "STORAGE");
                // 10000 is the code accept matches; the listener is added so the bridge forwards
                // the prompt result here.
                ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission}, 10000);
                webViewWrapper.getBridge().addListener("request_permission_finish", this);
            }
        } else if (allowCamera) {
            // 有存储权限 + 相机权限 + 音频权限
            if (storagePermissionValue == 1 && cameraPermissionValue == 1
                    && audioPermissionValue == 1) {
                // 执行选择
                hasCallback = true;
            } else {
                // 无存储权限 + 相机权限 + 音频权限
                String storagePermission = PermissionUtils.getPermission(context, "STORAGE");
                String cameraPermission = PermissionUtils.getPermission(context, "CAMERA");
                String microPhonePermission = PermissionUtils.getPermission(context, "MICROPHONE");
                ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission, cameraPermission, microPhonePermission}, 10000);
                webViewWrapper.getBridge().addListener("request_permission_finish", this);
            }
        }
        // 已有权限，执行选择
        if (hasCallback) {
            // allowCamera is passed on so the picker offers capture only when the camera source is
            // allowed.
            pickMedia(allowCamera);
        }
    }

    private void pickMedia(boolean enableCamera) {
        // 图片选择器
        ImageSelectService imageSelectService = ImageSelectService.getInstance();
        // 最大可选择数
        imageSelectService.setMaxSelectable(params.count == 0 ? 9 : params.count);
        // 是否可压缩
        imageSelectService.setCountable(params.compressed);
        // 摄像头是否前置后置
        boolean isFront = TextUtils.isEmpty(params.camera) || "back".equals(params.camera);
        // 视频最长时长 默认60s
        imageSelectService.setItemSelected(params.maxDuration > 0 ? params.maxDuration : 60, isFront);
        // 是否拍摄
        imageSelectService.setCameraEnabled(enableCamera);
        imageSelectService.pickVideos(context, new ImageSelectService.OnPickMediaListener() {
            @Override
            public void onResult(boolean isOriginal, List<String> pathList) {
                if (pathList == null || pathList.isEmpty()) {
                    // An empty or null selection ends the call with -20002.
                    responseCallback.callback(Response.error(-20002, "no video"));
                } else {
                    processPickedFiles(pathList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every picker error, whatever its code, is reported as -1000 "cancel".
                responseCallback.callback(Response.error(-1000, "cancel"));
            }
        });
    }

    private void processPickedFiles(List<String> pathList) {
        // 显示Loading
        Utils.runOnMainThread(this::showLoading);
        result.size = Utils.formatFileSize(Utils.getFileSize(new File(pathList.get(0))));
        // 开始上传
        UploadParams uploadParams = new UploadParams();
        uploadParams.accessKey = params.accessKey;
        uploadParams.bucket = params.bucket;
        uploadParams.secretKey = params.secretKey;
        uploadParams.acl = params.acl;
        uploadParams.channel = params.channel;
        // Only the upload credentials and options are copied into the JSON string handed to
        // UploadService.
        String uploadConfig = JSONObject.toJSONString(uploadParams);
        if (params.compressed) {
            // Compression runs on the native thread; without it the upload starts on the current
            // thread.
            Utils.runOnNativeThread(() -> this.compressAndUpload(pathList, uploadConfig));
        } else {
            uploadFiles(pathList, uploadConfig);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    private void compressAndUpload(List paths, String param) {
        // The compressed paths replace the originals, so the upload sends the compressed files.
        List<String> compressed = FileCompressor.getInstance(context).compressVideos(paths);
        uploadFiles(compressed, param);
    }

    private void uploadFiles(List<String> paths, String param) {
        UploadService.getInstance().upload(context, paths, param, new OnUploadCallback() {
            @Override
            public void onUploadFinished(List<UploadFileModel> fileList) {
                // 上传成功
                if (fileList != null && !fileList.isEmpty()) {
                    // Only the first uploaded file's downloadUrl is kept.
                    result.file = fileList.get(0).downloadUrl;
                    // Metadata is read from the uploaded URL over the network, so it runs off the
                    // main thread.
                    Utils.runOnNativeThread(this::extractUploadedMetadata);
                } else {
                    responseCallback.callback(Response.error(-40005, "upload fail"));
                    // The error is sent first, then the dialog is dismissed on the main thread.
                    Utils.runOnMainThread(this::hideLoadingOnFailure);
                }
            }

            private void extractUploadedMetadata() {
                extractVideoMetadata(result.file);
            }

            private void hideLoadingOnFailure() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onUploadResult(UploadFileModel uploadFileModel, int errCode, String errMsg) {
                // Every call to this method is treated as a failure and reported as -40005 with
                // the service's message.
                responseCallback.callback(Response.error(-40005, errMsg));
                Utils.runOnMainThread(this::hideLoadingOnError);
            }

            private void hideLoadingOnError() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            // Progress is ignored; the loading dialog keeps its empty message.
            @Override
            public void onProgress(int complete, int total) {

            }
        });
    }

    // 计算视频元数据
    private void extractVideoMetadata(String videoPath) {
        // The outer catch takes anything thrown, including checked exceptions from release, and
        // rethrows it unchanged through sneakyThrow.
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // A failure while reading metadata is swallowed. duration, width and height then keep
            // whatever result held before, and success is still reported with the uploaded URL.
            try {
                if (videoPath != null) {
                    Map<String, String> headers = new ArrayMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    // The remote URL is opened with a fixed User-Agent request header.
                    mediaMetadataRetriever.setDataSource(videoPath, headers);
                }
                // The duration is in milliseconds and integer division truncates, e.g. "61500"
                // becomes 61 seconds.
                result.duration = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
                result.width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                result.height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception e) {

            } finally {
                // Released on both the success and the failure path.
                mediaMetadataRetriever.release();
            }
            responseCallback.callback(Response.success(result));
            // The success response is sent before the dialog is dismissed.
            Utils.runOnMainThread(this::dismissLoading);
        } catch (Throwable throwable) {
            // release() 可能抛出受检异常，原样抛出
            throw sneakyThrow(throwable);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 权限申请回调
    // 弹出SimpleDialog
    @Override
    public void accept(Object o) {
        // The bridge may deliver other objects; only Integer request codes are handled.
        if (!(o instanceof Integer)) {
            return;
        }
        boolean hasCallback = false;
        int requestCode = (int) o;
        // 权限申请回调结果
        if (requestCode == 10000) {
            // 写代码过程中，不能写太深，保持代码逻辑结构最多两层
            // 判断权限是否通过
            // 不通过看是否勾选了不询问，勾选了不询问，直接弹框提示
            webViewWrapper.getBridge().removeListener("request_permission_finish", this);
            // Permissions are rechecked because the prompt result itself is not passed in.
            int storagePermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
            int cameraPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
            int audioPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
            // 仅有选择图片、视频权限
            if (allowAlbum && !allowCamera) {
                // 如果有存储权限，执行选择
                if (storagePermissionValue == 1) {
                    hasCallback = true;
                }
            } else if (allowCamera) {
                // 有存储权限 + 相机权限 + 音频权限
                if (storagePermissionValue == 1 && cameraPermissionValue == 1
                        && audioPermissionValue == 1) {
                    // 执行选择
                    hasCallback = true;
                }
            }

            if(hasCallback){
                pickMedia(allowCamera);
                return;
            }

            // 判断用户是否禁止询问，禁止询问 + 没有权限，弹出弹框，提示去设置中开启权限
            boolean needToSettings = false;

            String storagePermission = PermissionUtils.getPermission(context, "STORAGE");
            // After a denial, a false rationale flag is taken to mean the user chose not to be
            // asked again.
            boolean isStoragePermissionRejected = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, storagePermission);
            String cameraPermission = PermissionUtils.getPermission(context, "CAMERA");
            boolean isCameraPermissionRejected = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, cameraPermission);
            String microPhonePermission = PermissionUtils.getPermission(context, "MICROPHONE");
            boolean isMicroPhonePermissionRejected = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, microPhonePermission);

            String message = "";
            // Added before the dialog so the return from settings reaches accept with 4096; every
            // path that ends without opening settings removes it again.
            webViewWrapper.getBridge().addListener("request_settings_finish", this);
            // Storage must be ungranted here since hasCallback stayed false, so only its rationale
            // flag decides.
            if (allowAlbum && !allowCamera) {
                message = "选择视频，需要【存储】权限，请在设置中开启";
                // 禁止询问，需要跳转设置
                needToSettings = isStoragePermissionRejected;
            } else if (allowCamera) {
                message = "选择视频，需要【存储】、【相机】以及【录音】权限，请在设置中开启";
                // 任意权限没有授权且禁止询问 -- 就需要跳转设置
                needToSettings = (storagePermissionValue != 1 && isStoragePermissionRejected)
                        || (cameraPermissionValue != 1 && isCameraPermissionRejected)
                        || (audioPermissionValue != 1 && isMicroPhonePermissionRejected);
            }
            // The right button opens settings and the left button ends the call with an error.
            if (needToSettings) {
                SimpleDialog dialog = new SimpleDialog.Builder(context, false)
                        .setTitle("提示").setMessage(message)
                        .setRightButtonListener(this::onSettingsConfirm)
                        .setLeftButtonListener(this::onSettingsCancel)
                        .create();
                dialog.show();
            } else {
                // 用户拒绝了，就直接报错
                webViewWrapper.getBridge().removeListener("request_settings_finish", this);
                // A plain denial that can still be asked again ends the call with -1001.
                responseCallback.callback(Response.error(-1001, "execute none permission"));
            }
        } else if (requestCode == 4096) {
            // 跳转设置回调
            webViewWrapper.getBridge().removeListener("request_settings_finish", this);
            // The values are read again because the user may have changed them in settings.
            int storagePermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "STORAGE"));
            int cameraPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "CAMERA"));
            int audioPermissionValue = PermissionUtils.checkPermission(context, PermissionUtils.getPermission(context, "MICROPHONE"));
            if (allowAlbum && !allowCamera) {
                if (storagePermissionValue == 1) {
                    hasCallback = true;
                } else {
                    responseCallback.callback(Response.error(-1001, "execute none permission"));
                }
            } else if (allowCamera) {
                // 有存储权限 + 相机权限 + 音频权限
                if (storagePermissionValue == 1 && cameraPermissionValue == 1
                        && audioPermissionValue == 1) {
                    // 执行选择
                    hasCallback = true;
                } else {
                    responseCallback.callback(Response.error(-1001, "execute none permission"));
                }
            }
            if (hasCallback) {
                pickMedia(allowCamera);
            }
        }
    }


    private void onSettingsConfirm(View view) {
        // 跳转设置，跳转失败
        boolean toSettings = PermissionUtils.openSettings(context, 4096);
        // If settings cannot be opened, no 4096 result will arrive, so the listener is removed and
        // the error is sent here.
        if (!toSettings) {
            webViewWrapper.getBridge().removeListener("request_settings_finish", this);
            // error
            responseCallback.callback(Response.error(-1001, "execute none permission"));
        }
    }

    private void onSettingsCancel(View view) {
        // Cancelling the dialog ends the call with the same -1001 error as a refusal.
        webViewWrapper.getBridge().removeListener("request_settings_finish", this);
        // error
        responseCallback.callback(Response.error(-1001, "execute none permission"));
    }

    @Override
    public String getName() {
        return "pickVideo";
    }

    @Override
    public boolean isSync() {
        // False because execute only acknowledges the call and the result arrives later through
        // responseCallback.
        return false;
    }

    /**
     * The unchecked cast to the erased T lets a checked Throwable escape without a throws clause;
     * the RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
