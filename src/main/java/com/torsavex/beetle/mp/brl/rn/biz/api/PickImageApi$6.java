/*
 * Handles the outcome of the image upload that PickImageApi starts when autoUpload is set. A
 * successful upload is reduced to its non-empty file identifiers. With none left it is treated as
 * a failure; with isNeedUrl set it chains to UploadServiceV2.show2 and PickImageApi$6$1 to fetch
 * URLs; otherwise it answers with the identifiers alone. Every reply is posted to the main thread
 * and then closes the loading dialog that PickImageApi showed before the upload, reached through
 * its static accessor.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.utils.CollectionUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传接口
 */
class PickImageApi$6 implements GZFileUploadResultCallback {
    /**
     * The owning API object; its pickParams and loadingDialog are read at reply time, not copied
     * at construction.
     */
    final PickImageApi pickImageApi;

    final Context context;

    final Callback callback;

    final boolean frontFacing;
    /**
     * Kept so that the URL lookup in show2 runs with the same bizId, token and other settings as
     * the upload.
     */
    final UploadParamsV2 uploadParams;
    /**
     * "files" is always empty on this path because no URL lookup was requested.
     */
    private void respondSuccess(List<String> identifyList, boolean frontFacing, Callback callback, Context context) {
        WritableMap result = Arguments.createMap();
        result.putArray("files", Arguments.fromList(new ArrayList<>()));
        result.putArray("identify", Arguments.fromList(identifyList));
        result.putInt("cameraFacing", frontFacing ? 1 : 0);
        GrnApiResponse.invokeSuccessWithData(callback, result);
        try {
            if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(pickImageApi) != null
                        && PickImageApi.getLoadingDialog(pickImageApi).isShowing()) {
                    PickImageApi.getLoadingDialog(pickImageApi).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Always answers -40002 with the given message, whatever the upload's own error code was.
     */
    private void respondFailure(Callback callback, String errorMsg, Context context) {
        GrnApiResponse.invokeError(callback, -40002, errorMsg);
        try {
            if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(pickImageApi) != null
                        && PickImageApi.getLoadingDialog(pickImageApi).isShowing()) {
                    PickImageApi.getLoadingDialog(pickImageApi).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Static entry point so that PickImageApi$6$1 can reach the private failure path.
     */
    static void reportFailure(PickImageApi$6 uploadCallback, String errorMsg) {
        uploadCallback.postFailure(errorMsg);
    }

    private void postFailure(String errorMsg) {
        Utils.runOnMainThread(() -> respondFailure(callback, errorMsg, context));
    }

    PickImageApi$6(PickImageApi pickImageApi, UploadParamsV2 uploadParams, boolean frontFacing, Callback callback, Context context) {
        this.pickImageApi = pickImageApi;
        this.uploadParams = uploadParams;
        this.frontFacing = frontFacing;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(final List<GzUploadResultModel> list) {
        List<String> identifyList = new ArrayList<>();
        // Example: results with identifiers "a", "" and "b" give ["a", "b"]; entries with an empty
        // or null identifier are dropped.
        for (GzUploadResultModel resultBean : list) {
            if (!TextUtils.isEmpty(resultBean.fileIdentifier)) {
                identifyList.add(resultBean.fileIdentifier);
            }
        }
        if (CollectionUtil.isEmpty(identifyList)) {
            postFailure("Failed to upload all of the files.");
            return;
        }
        if (PickImageApi.getPickParams(pickImageApi).isNeedUrl) {
            UploadServiceV2.getInstance().show2(uploadParams, identifyList, null, new PickImageApi$6$1(this, identifyList));
        } else {
            Utils.runOnMainThread(() -> respondSuccess(identifyList, frontFacing, callback, context));
        }
    }

    @Override
    public void onFailure(List<GzUploadResultModel> successFiles, List<GzUploadResultModel> failFiles, int code, String errorMsg) {
        // The partial success list, the failure list and the code are not forwarded; JS only sees
        // errorMsg.
        postFailure(errorMsg);
    }
}
