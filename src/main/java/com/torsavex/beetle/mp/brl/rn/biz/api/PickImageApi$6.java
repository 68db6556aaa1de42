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
     * Names follow the javac inner-class form: this$0 is the outer API, and val$ fields are
     * captured values.
     */
    final PickImageApi this$0;

    final Context val$context;

    final Callback val$callback;

    final boolean val$frontFacing;
    final UploadParamsV2 uploadParams;
    /**
     * Answers before dismissing the loading dialog, so the caller gets its result even if the
     * dismissal throws or is skipped.
     */
    private void respondSuccess(List<String> identifyList, boolean frontFacing, Callback callback2, Context context2) {
        WritableMap result = Arguments.createMap();
        result.putArray("files", Arguments.fromList(new ArrayList<>()));
        result.putArray("identify", Arguments.fromList(identifyList));
        result.putInt("cameraFacing", frontFacing ? 1 : 0);
        GrnApiResponse.invokeSuccessWithData(callback2, result);
        try {
            if (context2 instanceof Activity && !((Activity) context2).isFinishing() && !((Activity) context2).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(this$0) != null
                        && PickImageApi.getLoadingDialog(this$0).isShowing()) {
                    PickImageApi.getLoadingDialog(this$0).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Every upload or URL lookup failure is sent as -40002.
     */
    private void respondFailure(Callback callback1, String errorMsg, Context context1) {
        GrnApiResponse.invokeError(callback1, -40002, errorMsg);
        try {
            if (context1 instanceof Activity && !((Activity) context1).isFinishing() && !((Activity) context1).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(this$0) != null
                        && PickImageApi.getLoadingDialog(this$0).isShowing()) {
                    PickImageApi.getLoadingDialog(this$0).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    static void reportFailure(PickImageApi$6 uploadCallback, String errorMsg) {
        uploadCallback.postFailure(errorMsg);
    }

    /**
     * Callbacks may arrive off the main thread, so the response and the dialog dismissal are
     * posted to it.
     */
    private void postFailure(String errorMsg) {
        Utils.runOnMainThread(() -> respondFailure(val$callback, errorMsg, val$context));
    }

    PickImageApi$6(PickImageApi this$0, UploadParamsV2 uploadParams, boolean frontFacing, Callback callback, Context context) {
        this.this$0 = this$0;
        this.uploadParams = uploadParams;
        this.val$frontFacing = frontFacing;
        this.val$callback = callback;
        this.val$context = context;
    }

    @Override
    public void onSuccess(final List<GzUploadResultModel> list) {
        // Results without a file identifier are dropped. If none are left, the whole upload counts
        // as failed even when the service said it succeeded.
        List<String> identifyList = new ArrayList<>();
        for (GzUploadResultModel resultBean : list) {
            if (!TextUtils.isEmpty(resultBean.fileIdentifier)) {
                identifyList.add(resultBean.fileIdentifier);
            }
        }
        if (CollectionUtil.isEmpty(identifyList)) {
            postFailure("Failed to upload all of the files.");
            return;
        }
        // isNeedUrl adds a second request to turn identifiers into URLs before answering.
        if (PickImageApi.getPickParams(this$0).isNeedUrl) {
            UploadServiceV2.getInstance().show2(uploadParams, identifyList, null, new PickImageApi$6$1(this, identifyList));
        } else {
            Utils.runOnMainThread(() -> respondSuccess(identifyList, val$frontFacing, val$callback, val$context));
        }
    }

    @Override
    public void onFailure(List<GzUploadResultModel> list, List<GzUploadResultModel> list1, int i, String errorMsg) {
        postFailure(errorMsg);
    }
}
