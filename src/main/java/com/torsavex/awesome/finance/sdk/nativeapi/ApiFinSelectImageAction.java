/*
 * Serves "fin_selectImage" by letting the user pick images from the gallery and uploading them.
 * execute asks for storage read and write permissions and only opens the picker once they are
 * granted. pickImage configures the shared ImageSelectService singleton and starts the picker.
 * Picked paths go to UploadEngine, and its result or error is sent through the callback stored by
 * setCallback. A denied permission or a failed pick shows a Toast and sends nothing to that
 * callback.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.finance.aqvideo2.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo2.permission.Listener;
import com.torsavex.awesome.finance.sdk.upload.UploadEngine;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.List;

/**
 * 选择图片 nativeapi
 */
@Target
@AutoRegister
public class ApiFinSelectImageAction implements NativeApi {
    /**
     * Set in execute and used later by the permission, picker and upload callbacks.
     */
    private Activity mActivity;

    // 图片上传Engine
    private UploadEngine mUploadEngine;

    private NativeApi.ResponseCallback mCallback;

    @Override
    public boolean init(String jsonParam) {
        // Unlike the camera action, parsing failures are not caught here, so any exception leaves
        // init rather than returning false.
        mUploadEngine = UploadEngine.newInstance((Object) jsonParam);
        mUploadEngine.parseParams(jsonParam);
        return true;
    }

    @Override
    public String getName() {
        return "fin_selectImage";
    }

    @Override
    public Response execute(Context context) {
        mActivity = (Activity) context;
        // The permission result comes back asynchronously, so execute returns before any image is
        // picked.
        ActivityResultPermissionUtils
                .requestPermissions(
                        mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .permissions(new Listener.PermissionResultListener() {
                    @Override
                    public void permissionGranted() {
                        pickImage();
                    }

                    @Override
                    public void permissionDenied(String failedPermission, boolean isNeverAskAgain) {
                        // A denied permission only shows a Toast; the never-ask-again flag and the
                        // permission name are not used.
                        Toast.makeText(
                                mActivity,
                                "权限被拒绝不能正常访问",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                });
        // Code 1 marks the request as in progress; the upload result is delivered later through
        // mCallback.
        return Response.of(1, "executing", null);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.mCallback = callback;
    }

    private void pickImage() {
        //至少选择一张图片
        if (mUploadEngine.maxCount < 1) {
            // A maxCount of 0 or less aborts the pick without notifying mCallback, whereas the
            // camera action raises it to 1.
            return;
        }
        // The service is a singleton, so these settings stay on it for later callers until they
        // are changed again.
        ImageSelectService service = ImageSelectService.getInstance();
        // The picker limits the selection to the engine's maxCount; for example, a maxCount of 3
        // allows up to three images.
        service.setMaxCount(mUploadEngine.maxCount);
        service.setShowCamera(true);
        service.setMultiSelect(true);
        // This check runs after the singleton is configured, so an early return here still leaves
        // those settings applied.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        service.pickImages(mActivity,
                new ImageSelectService.OnPickMediaListener() {
                    @Override
                    public void onPicked(boolean success, List<String> list) {
                        //选取图片回调
                        if (list == null || list.isEmpty()) {
                            // The success flag is not checked; an empty or null list ends the flow
                            // without any response.
                            return;
                        }

                        // All picked paths are uploaded together as one batch of images.
                        mUploadEngine.upload(
                                mActivity,
                                list,
                                true,
                                new UploadEngine.OnUploadCallback() {
                                    @Override
                                    public void onSuccess(List<UploadFileModel> list) {
                                        //多张图片上传完成回调，对应多张图片
                                        mCallback.callback(Response.success(UploadEngine.buildResult(list)));
                                    }

                                    @Override
                                    public void onFailure(
                                            UploadFileModel uploadFileModel,
                                            int code,
                                            String retMsg) {
                                        //图片上传失败,对应多张图片
                                        mCallback.callback(Response.error(
                                                -32002,
                                                "上传失败:" + retMsg)
                                        );
                                    }
                                },
                                UploadEngine.GZCloudUploadFileType.IMAGE);
                    }

                    @Override
                    public void onError(int code, String retMsg) {
                        // Errors are shown only when they carry a message; the error code is
                        // ignored.
                        if (!TextUtils.isEmpty(retMsg)) {
                            Toast.makeText(mActivity, retMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
