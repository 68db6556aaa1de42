/*
 * Lets a web page pick or record a video, uploads it, and returns its metadata. checkParams parses
 * the request into pickParams and the album/camera flags, then execute stores the context and
 * starts the permission flow. That flow leads either to the gallery picker or to the recording
 * activity, and both end in processSelectedFiles. From there uploadFiles uploads the files and
 * resolves their URLs, readVideoMetadata reads duration and size from the first URL, and the
 * single shared result object is sent through responseCallback. checkParams must run before
 * execute, and setCallback must be called before any pick finishes.
 */
package com.cylavik.h5.nativeapi;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.camera2record.Camera2Config;
import com.torsavex.awesome.camera2record.camera.Camera2RecordActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher.ActivityLauncher;
import com.torsavex.awesome.hybrid.nativeapi.impl.media.model.PickParams;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 视频选择
 */
@Target
@AutoRegister
public class ApiGzPickVideo implements NativeApi
{
    /**
     * Supplies the logged-in user; execute reads it once per call, and its token is used only when
     * the page sends none.
     */
    @Inject
    public Provider<UserInfo> userInfoProvider;
    /**
     * Receives every final success or error, since execute itself returns only an "executing"
     * status.
     */
    @NonNull
    private ResponseCallback responseCallback;

    /**
     * Payload sent back to the page: duration is in seconds, size is a formatted string, and file
     * is filled only when the page asks for the URL.
     */
    private class Result extends Model
    {
        public String file;
        public String size;
        public int duration;
        public int width;
        public int height;
        /**
         * File identifier returned by the upload service for the first uploaded file.
         */
        public String identify;
    }

    /**
     * Kept between calls and reused by showLoadingDialog; it is cleared only by finishWithResult
     * or reportFailure.
     */
    private LoadingDialog loadingDialog;
    private final String albumSourceType = "album";// 相册
    private final String cameraSourceType = "camera";// 摄像
    /**
     * Replaced by each checkParams call; if parsing throws, the previous value is kept.
     */
    private PickParams pickParams = new PickParams();
    private UserInfo userInfo;
    /**
     * Both flags are recomputed from sourceType in checkParams and drive which branch the
     * permission flow and startPicker take.
     */
    private boolean allowAlbum = false;
    private boolean allowCamera = false;
    /**
     * One instance is reused across calls, so any field that is not overwritten keeps its value
     * from an earlier pick.
     */
    private final Result result = new Result();
    /**
     * Set in execute and used for dialogs, permission requests and launching activities, so it
     * must be an Activity (a FragmentActivity for permission requests).
     */
    private Context context;

    /**
     * Runs on a background thread, opens the remote video URL with a custom User-Agent header,
     * reads duration, width and height, then hands result to the UI thread.
     */
    private void readVideoMetadata(String identify, String filePath)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            if (filePath != null)
            {
                java.util.Map<String, String> headers = new ArrayMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(filePath, headers);
            }

            // 获取视频时长，单位是毫秒
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Converts milliseconds to whole seconds by integer division: 65400 ms gives 65, and
            // anything under 1000 ms gives 0.
            result.duration = 0 == Integer.valueOf(duration) ? 0 : Integer.valueOf(duration) / 1000;
            result.width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // A missing or non-numeric value makes Integer.valueOf throw; the catch below swallows
            // this, and the remaining fields keep their earlier values.
            result.height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored)
        {
        } finally
        {
            try
            {
                // release() can declare IOException, so it is rethrown unchecked rather than
                // changing this method's signature.
                retriever.release();
            } catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
        if (pickParams.isNeedUrl)
        {
            result.file = filePath;
        }
        result.identify = identify;
        // The callback and dialog must be touched on the UI thread, while this method is reached
        // from Utils.runInBackground.
        Utils.runOnUiThread(this::finishWithResult);
    }

    /**
     * Sends result to the page first, then dismisses the loading dialog and drops it so the next
     * call creates a new one.
     */
    private void finishWithResult()
    {
        responseCallback.onResponse(Response.success(result));
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Handles the recording activity's result: RESULT_OK takes the saved path from
     * Camera2Config.saveVideoPathExtra, and any other code reports -1000 "cancel".
     */
    private void onRecordResult(int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            String path = data.getStringExtra(Camera2Config.saveVideoPathExtra);
            // The single path is wrapped in a list so a recorded video follows the same
            // processSelectedFiles path as picker results.
            List<String> filePathList = new ArrayList<>(1);
            filePathList.add(path);
            if (!filePathList.isEmpty())
            {
                processSelectedFiles(filePathList);
            } else
            {
                responseCallback.onResponse(Response.error(-20002, "no video"));
            }

        } else
        {
            responseCallback.onResponse(Response.error(-1000, "cancel"));
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as the dialog
     * button handler; it opens this app's system details screen so the user can grant permissions.
     */
    private static void openAppSettings(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", Common.getInstance().getCurrentActivity().getPackageName(), null));
        // Needed because startActivity may be called from a context outside the current task
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getCurrentActivity().startActivity(intent);
    }

    private void showLoadingDialog()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
    }

    /**
     * Chooses which runtime permissions to request from the allow flags, then calls startPicker,
     * or shows the denied dialog on refusal.
     */
    private void requestPermissionsThenPick()
    {
        int storagePermissionByState = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissionGroup(context, "STORAGE"));
        if (allowAlbum)
        {
            final boolean mayNeedCamera;
            final String[] permissions;
            // A state of 1 is treated as already granted, so the picker starts without any prompt.
            if (storagePermissionByState == 1)
            {
                startPicker(allowCamera);
            } else
            {
                String[] needCamGroup = {Manifest.permission.CAMERA};
                // On API 33 and above the media-read permissions are requested, followed by a
                // separate camera request if the camera is allowed. Below API 33 only
                // WRITE_EXTERNAL_STORAGE is requested and the camera is never prompted for here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    String photoPermission = Manifest.permission.READ_MEDIA_IMAGES;
                    String videoPermission = Manifest.permission.READ_MEDIA_VIDEO;
                    permissions = new String[]{photoPermission, videoPermission};
                    mayNeedCamera = allowCamera;
                } else
                {
                    String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    permissions = new String[]{storagePermission};
                    mayNeedCamera = false;
                }
                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener()
                {
                    @Override
                    public void onRequestResult(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions)
                    {
                        // Camera access is asked only after all media permissions succeed, so at
                        // most one request dialog is on screen at a time.
                        if (EmptyUtil.isEmpty(deniedPermissions))
                        {
                            if (mayNeedCamera)
                            {
                                Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, needCamGroup, new IPermissionService.RequestPermissionListener()
                                {
                                    @Override
                                    public void onRequestResult(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions)
                                    {
                                        if (EmptyUtil.isEmpty(deniedPermissions))
                                        {
                                            startPicker(allowCamera);
                                        } else
                                        {
                                            showPermissionHint(true);
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions)
                                    {
                                        showPermissionHint(true);
                                    }
                                });
                            } else
                            {
                                startPicker(allowCamera);
                            }
                        } else
                        {
                            showPermissionHint(false);
                        }
                    }

                    @Override
                    public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions)
                    {
                        showPermissionHint(false);
                    }

                    // isCamera picks which denied message to show: true for the camera prompt,
                    // false for the album prompt.
                    private void showPermissionHint(boolean isCamera)
                    {
                        showPermissionDeniedDialog(isCamera
                                ? "此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！"
                                : "此场景需要您授予'相册'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！");
                    }
                });
            }
        } else if (allowCamera)
        {
            final boolean gotMic;
            final boolean gotCamera;
            int cameraPermissionByState = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissionGroup(context, "CAMERA"));
            int micPermissionByState = PermissionUtils.getPermissionState(context, PermissionUtils.getPermissionGroup(context, "MICROPHONE"));
            gotCamera = cameraPermissionByState == 1;
            gotMic = micPermissionByState == 1;
            // Both groups are already in state 1, so recording starts at once and no request is
            // shown.
            if (gotCamera && gotMic)
            {
                startPicker(true);
                return;
            }
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, permissions, new IPermissionService.RequestPermissionListener()
            {
                @Override
                public void onRequestResult(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions)
                {
                    if (EmptyUtil.isEmpty(deniedPermissions))
                      startPicker(true);
                    else
                        showCameraPermissionHint();
                }

                @Override
                public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions)
                {
                    showCameraPermissionHint();
                }

                private void showCameraPermissionHint()
                {
                    showPermissionDeniedDialog("此场景需要您授予'相机'权限，请前往设置手动开启相关权限，以便我们更好为您提供服务！");
                }
            });
        }
    }

    /**
     * Start pick activity with specific pickParams.
     *
     * @param allowCamera Allow shooting mode.
     */
    private void startPicker(final boolean allowCamera)
    {
        if (allowAlbum)
        {
            final ImageSelectService service = ImageSelectService.getInstance();
            // A count of 0 means the default of 9 selectable items, while any other value such as
            // 3 is used as given.
            service.setMaxSelectable(pickParams.count == 0 ? 9 : pickParams.count);
            service.setCountable(pickParams.compressed);
            // A maxDuration of 0 or less falls back to 60; the boolean is true when camera is
            // empty or "back".
            service.setItemSelected(pickParams.maxDuration <= 0 ? 60 : pickParams.maxDuration, TextUtils.isEmpty(pickParams.camera) || "back".equals(pickParams.camera));
            service.setCameraEnabled(allowCamera);
            service.pickVideos(context, new ImageSelectService.OnPickMediaListener()
            {
                @Override
                public void onResult(boolean isOrigin, List<String> origin)
                {
                    if (origin != null && !origin.isEmpty())
                    {
                        processSelectedFiles(origin);
                    } else
                    {
                        // An empty or null selection is reported as -20002 "no video" rather than
                        // as a cancel.
                        responseCallback.onResponse(Response.error(-20002, "no video"));
                    }
                }

                @Override
                public void onError(int code, String msg)
                {
                    responseCallback.onResponse(Response.error(-1000, "cancel"));
                }
            });
        } else
        {
            // These are static fields, so the limits also apply to any other recorder started
            // later. A minimum of 1000 ms rejects shorter clips.
            Camera2Config.maxRecordSeconds = pickParams.maxDuration;
            Camera2Config.minRecordMillis = 1000;
            Intent intent = new Intent(context, Camera2RecordActivity.class);
            intent.putExtra("video_width", 720);
            intent.putExtra("video_frame_rate", 20);
            intent.putExtra("video_bitrate_ratio", 1.0);
            // Requires the context to be an Activity; the result is routed back to onRecordResult.
            ActivityLauncher.of((Activity) context).
                    startForResult(intent, this::onRecordResult);
        }
    }

    /**
     * Shows the prompt on the current foreground activity and at once reports -1001 to the page,
     * without waiting for the user to press the button.
     */
    private void showPermissionDeniedDialog(String msg)
    {
        new AlertDialog.Builder(Common.getInstance().getCurrentActivity())
                .setMessage(msg)
                .setPositiveButton("去开启", ApiGzPickVideo::openAppSettings)
                .create().show();
        responseCallback.onResponse(Response.error(-1001, "execute none permission"));
    }

    private void uploadFiles(final List<String> filePaths)
    {
        // token is first from target pickParams:
        String token = pickParams.token;
        // A token from the page wins; the user's token is used only when the page's token is empty
        // and a user is present.
        if (TextUtils.isEmpty(token) && userInfo != null)
        {
            token = userInfo.token;
        }

        final UploadParamsV2 uploadParams = new UploadParamsV2.Builder()
                .bizId(pickParams.bizId)
                .token(token)
                .loginType(pickParams.loginType)
                .fileType(2)
                .compressed(pickParams.compressed)
                .fileNames(filePaths)
                .isPrivate(pickParams.isPrivate)
                .build();

        UploadServiceV2.UploadConfig.Builder builder = new UploadServiceV2.UploadConfig.Builder(context, uploadParams,
                new GZFileUploadResultCallback()
                {
                    @Override
                    public void onSuccess(List<GzUploadResultModel> list)
                    {
                        // Only results with a non-empty identifier are kept; if none remain, the
                        // whole upload is reported as failed.
                        final List<String> identifiers = new ArrayList<>();
                        for (GzUploadResultModel model : list)
                        {
                            if (!TextUtils.isEmpty(model.fileIdentifier))
                            {
                                identifiers.add(model.fileIdentifier);
                            }
                        }

                        if (CollectionUtil.isEmpty(identifiers))
                        {
                            postFailure("Failed to upload all of the files.");
                        } else
                        {
                            GZFileShowCallback fileShowCallback = new GZFileShowCallback()
                            {
                                @Override
                                public void onSuccess(GZFileShowHandler handler)
                                {
                                    if (CollectionUtil.isEmpty(handler.getSuccessArray()))
                                    {
                                        postFailure("Failed to show the files.");
                                    } else
                                    {
                                        // Reading metadata opens a network URL, so it runs off the
                                        // UI thread. Only the first identifier and the first
                                        // resolved URL are used, even when several files were
                                        // uploaded.
                                        Utils.runInBackground(() -> applyFileUrl(identifiers, handler));
                                    }
                                    // Runs in both branches, so the dialog is hidden even after
                                    // postFailure has been posted.
                                    Utils.runOnUiThread(() -> dismissLoadingDialog());
                                }

                                @Override
                                public void onFail(String fileIdentifier)
                                {
                                    // The failing file identifier is passed on as the error
                                    // message.
                                    postFailure(fileIdentifier);
                                }

                                private void applyFileUrl(List<String> identifiers, GZFileShowHandler handler)
                                {
                                    String fileIdentifier = identifiers.get(0);
                                    String fileUrl = handler.getSuccessArray().get(0).getFileUrl();
                                    readVideoMetadata(fileIdentifier, fileUrl);
                                }

                                private void dismissLoadingDialog()
                                {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                    {
                                        loadingDialog.dismiss();
                                    }
                                }
                            };
                            // The second step resolves each uploaded identifier to a viewable URL
                            // before metadata can be read.
                            UploadServiceV2.getInstance().show2(uploadParams, identifiers, null, fileShowCallback);
                        }
                    }

                    @Override
                    public void onFailure(List<GzUploadResultModel> success, List<GzUploadResultModel> failed, int errorCode, String message)
                    {
                        postFailure(message);
                    }

                    // Failures may arrive on a worker thread, so the response is posted to the UI
                    // thread.
                    private void postFailure(String message)
                    {
                        Utils.runOnUiThread(() -> reportFailure(message));
                    }

                    private void reportFailure(String message)
                    {
                        // Every upload or show failure reaches the page with code -40005 and the
                        // service's message.
                        responseCallback.onResponse(Response.error(-40005, message));
                        if (loadingDialog != null && loadingDialog.isShowing())
                        {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });
        UploadServiceV2.UploadConfig uploadConfig = builder.build();
        UploadServiceV2.getInstance().upload(uploadConfig);
    }


    /**
     * Always resets both flags before reading sourceType, so a previous request cannot leak into
     * this one. For example, ["camera"] gives camera only, ["album"] gives album only, and an
     * empty list or unknown values such as ["video"] enable both.
     */
    @Override
    public boolean checkParams(String params)
    {
        try
        {
            pickParams = JSON.parseObject(params, PickParams.class);
            if (pickParams == null)
            {
                pickParams = new PickParams();
            }
            allowAlbum = false;
            allowCamera = false;
            List<String> sourceType = pickParams.sourceType;
            if (sourceType != null && sourceType.size() > 0)
            {
                allowAlbum = pickParams.sourceType.contains(albumSourceType);
                allowCamera = pickParams.sourceType.contains(cameraSourceType);
            }
            // sourceType contain !album && camera => 只能摄像
            // sourceType contain album && !camera => 只能相册
            // sourceType contain !album && !camera => 默认相册和摄像类型都可以选择
            // sourceType contain album && camera => 相册和摄像类型都可以选择
            if (!allowAlbum && !allowCamera)
            {
                allowAlbum = true;
                allowCamera = true;
            }
        } catch (Exception ignored)
        {

        }
        // Validation is delegated to PickParams.verify, which also runs on the fallback instance
        // when the JSON is null.
        return pickParams.verify();
    }

    /**
     * Shows the loading dialog and records the formatted size of the first file only, then uploads
     * every path in the list. The caller must pass a non-empty list.
     */
    private void processSelectedFiles(List<String> origin)
    {
        Utils.runOnUiThread(this::showLoadingDialog);
        File file = new File(origin.get(0));
        float size = Utils.getFileSize(file);
        result.size = Utils.formatFileSize((long) size);
        uploadFiles(origin);
    }

    /**
     * Returns status 1 "executing" immediately; the real outcome is delivered later through
     * responseCallback.
     */
    @Override
    public Response execute(Context context, @NonNull IWebProxy webView, String url, @Nullable String method, @Nullable String params, @Nullable Map<String, Object> originHeaders)
    {
        this.context = context;
        // The provider is read fresh on each call, so a login or logout between calls is seen.
        if (userInfoProvider != null && userInfoProvider.get() != null)
        {
            userInfo = userInfoProvider.get();
        } else
        {
            userInfo = null;
        }
        requestPermissionsThenPick();
        return Response.create(1, "executing", null);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback)
    {
        this.responseCallback = responseCallback;
    }

    @Override
    public boolean isAsync()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return "pickVideo";
    }
}
