package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the URL lookup after upload. identifyList is the list of identifiers that were uploaded.
 */
class PickImageApi$6$1 implements GZFileShowCallback {
    final PickImageApi$6 this$1;
    final List<String> identifyList;
    /**
     * "files" holds URLs in the order of the service's success array, which need not match
     * "identify" one for one if some lookups fail.
     */
    private void respondWithFiles(List<String> fileUrls, List<String> identify, boolean frontFacing, Callback callback1, Context context1) {
        WritableMap result = Arguments.createMap();
        result.putArray("files", Arguments.fromList(fileUrls));
        result.putArray("identify", Arguments.fromList(identify));
        result.putInt("cameraFacing", frontFacing ? 1 : 0);
        GrnApiResponse.invokeSuccessWithData(callback1, result);
        try {
            if (context1 instanceof Activity && !((Activity) context1).isFinishing() && !((Activity) context1).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(this$1.this$0) != null
                        && PickImageApi.getLoadingDialog(this$1.this$0).isShowing()) {
                    PickImageApi.getLoadingDialog(this$1.this$0).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onFail(String s) {
        // A failed lookup fails the whole call with -40002, even though the upload itself
        // succeeded.
        PickImageApi$6.reportFailure(this$1, s);
    }

    PickImageApi$6$1(PickImageApi$6 this$1, List list) {
        this.this$1 = this$1;
        this.identifyList = list;
    }

    @Override
    public void onSuccess(GZFileShowHandler gzFileShowHandler) {
        List<String> fileUrls = new ArrayList<>();
        for (int i = 0; i < gzFileShowHandler.getSuccessArray().size(); i++) {
            fileUrls.add(((GZShowFileModel) gzFileShowHandler.getSuccessArray().get(i)).getFileUrl());
        }
        List<String> list1 = identifyList;
        // Copied into locals so the posted lambda does not read the outer callback's fields later.
        boolean frontFacing = this$1.val$frontFacing;
        Callback callback1 = this$1.val$callback;
        Context context1 = this$1.val$context;
        Utils.runOnMainThread(() -> respondWithFiles(fileUrls, list1, frontFacing, callback1, context1));
    }
}
