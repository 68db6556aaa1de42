/*
 * Handles the fin_openCamera call. checkParams parses the camera options and builds an upload
 * engine from the same params. asyncExecute keeps the activity and JS callback, then opens the
 * camera. Image paths returned by the camera go to the upload engine, whose ImageUploadCallback
 * replies to the page. Camera cancel and error leave the JS call unanswered. State passes between
 * the steps through instance fields, so checkParams must run first.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.app.Activity;

import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.finance.sdk.model.SelectPhotoModel;
import com.torsavex.awesome.finance.sdk.upload.UploadEngine;

import java.util.List;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinOpenCameraAction extends FinAsyncBaseJsAction {

    /**
     * parse never returns null, so this is set after any checkParams that gets past its first
     * line.
     */
    SelectPhotoModel selectPhotoModel;

    private UploadEngine uploadEngine;

    @Override
    public boolean checkParams(Object params) {
        // Parse failures are logged and the call is rejected, so openCamera always has an
        // upload engine.
        try {
            selectPhotoModel = SelectPhotoModel.parse(params.toString());
            uploadEngine = UploadEngine.createEngine(params);
            uploadEngine.parseParams(params);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private Activity activity;

    WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activity = activity;
        this.callback = callback;
        openCamera();
    }

    private void openCamera() {

        // A count below 1 is raised to 1, so 0 or -2 becomes 1.
        if (uploadEngine.count < 1) {
            uploadEngine.count = 1;
        }
        // With no activity, or one that is finishing, the camera is not opened and the JS call
        // gets no reply.
        if (selectPhotoModel != null && activity != null && !activity.isFinishing()) {
            CameraManager.getInstance().setCallback(new CameraImageCallback() {
                @Override
                public void onSuccess(List<String> result, boolean isFromAlbum) {
                    uploadEngine.upload(
                            activity,
                            result,
                            true,
                            new UploadEngine.ImageUploadCallback(callback),
                            UploadEngine.GZCloudUploadFileType.IMAGE
                    );
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
            // The mode, confirm step, title and minimum side all come from the parsed model.
            CameraManager.getInstance().openCameraWithSize(
                    this.activity,
                    selectPhotoModel.selectPhotoMode,
                    selectPhotoModel.confirm,
                    selectPhotoModel.selectPhotoTitle,
                    selectPhotoModel.takePhotoMinSide,
                    true);
        }
    }

    @Override
    public String getActionSuffix() {
        return "openCamera";
    }

}
