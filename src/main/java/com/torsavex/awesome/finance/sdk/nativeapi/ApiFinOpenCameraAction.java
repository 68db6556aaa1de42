/*
 * Bridges a "fin_openCamera" request to the camera and then uploads the taken photos. init parses
 * the JSON into a photo model and an upload engine, setCallback stores where results go, and
 * execute needs an Activity as its context. openCamera registers an image callback on the shared
 * CameraManager before opening the camera. When images arrive they go to UploadEngine, whose
 * success or failure is reported through the stored callback.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.finance.sdk.model.SelectPhotoModel;
import com.torsavex.awesome.finance.sdk.upload.UploadEngine;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.List;

/**
 * 打开相机拍照
 *
 */
@Target
@AutoRegister
public class ApiFinOpenCameraAction implements NativeApi {

    /**
     * Taken from the context in execute; the camera launch and the upload both need it.
     */
    private Activity mActivity;

    //拍照参数的model
    private SelectPhotoModel mPhotoModel;

    //图片上传Engine
    private UploadEngine mUploadEngine;

    /**
     * Receives the final upload result, which may come well after execute has returned.
     */
    private NativeApi.ResponseCallback mCallback;


    /**
     * init reports failure when parsing throws or the upload engine cannot be created, so
     * openCamera can read mUploadEngine.maxCount without a null check.
     */
    @Override
    public boolean init(String jsonParam) {
        try {
            mPhotoModel = SelectPhotoModel.parse(jsonParam);
            mUploadEngine = UploadEngine.newInstance((Object) jsonParam);
            mUploadEngine.parseParams(jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public Response execute(Context context) {
        // The cast throws ClassCastException if the host passes a Context that is not an Activity.
        mActivity = (Activity) context;
        openCamera();
        // Code 1 only means the request was accepted; the real result reaches mCallback later from
        // the upload callbacks.
        return Response.of(1, "executing", null);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public String getName() {
        return "fin_openCamera";
    }


    /**
     * 打开相机照相
     */
    private void openCamera() {
        //至少拍摄一张照片
        if (mUploadEngine.maxCount < 1) {
            // The count is raised to 1 before the guards below, so even an aborted call leaves
            // maxCount at 1 or more.
            mUploadEngine.maxCount = 1;
        }
        if (null == mPhotoModel
                || mActivity == null
                || mActivity.isFinishing()) {
            // Returning here sends nothing to mCallback, so the caller gets only the earlier
            // "executing" response.
            return;
        }
        //拍照
        CameraManager.getInstance().setImageCallback(new CameraImageCallback() {
            @Override
            public void onCancel() {

            }

            // The boolean argument is ignored; every path in the list is uploaded as an image.
            @Override
            public void onImagesTaken(List<String> list, boolean b) {
                mUploadEngine.upload(
                        mActivity, list, true,
                        new UploadEngine.OnUploadCallback() {
                            @Override
                            public void onSuccess(List<UploadFileModel> list) {
                                // buildResult turns the uploaded file models into the success
                                // payload for the whole batch.
                                mCallback.callback(Response.success(UploadEngine.buildResult(list)));
                            }

                            @Override
                            public void onFailure(UploadFileModel uploadFileModel, int code, String retMsg) {
                                // The error code is fixed at -32002 for any upload failure, and
                                // the engine's message is appended after the prefix.
                                mCallback.callback(Response.error(-32002, "上传失败" + retMsg));
                            }
                        }, UploadEngine.GZCloudUploadFileType.IMAGE);
            }

            @Override
            public void onError(int i, String s) {

            }

        });
        //调起相机
        CameraManager.getInstance().openCamera(mActivity, mPhotoModel.cameraType, mPhotoModel.photoCount,
                mPhotoModel.cameraFacing, mPhotoModel.tipText, true);
    }


}
