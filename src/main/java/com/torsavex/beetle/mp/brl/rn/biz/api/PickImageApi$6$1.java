/*
 * Receives the result of turning uploaded file identifiers into file URLs; PickImageApi$6 starts
 * this step when the caller asked for URLs. On success it gathers each success entry's URL and
 * captures the outer callback's camera flag, JS callback and context. It then posts the reply to
 * the main thread. On failure it defers to the outer callback's failure path, which answers
 * -40002.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;
import android.content.Context;

import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

class PickImageApi$6$1 implements GZFileShowCallback {
    final PickImageApi$6 uploadCallback;
    final List<String> identifyList;
    /**
     * Answers JS with "files" (the URLs), "identify" (the identifiers from the upload) and
     * cameraFacing 1 for the front camera, else 0. It then closes the shared loading dialog, but
     * only if the context is an Activity that is still alive; any exception while dismissing is
     * swallowed after the answer has already gone out.
     */
    private void respondWithFiles(List<String> fileUrls, List<String> identify, boolean frontFacing, Callback callback, Context context) {
        WritableMap result = Arguments.createMap();
        result.putArray("files", Arguments.fromList(fileUrls));
        result.putArray("identify", Arguments.fromList(identify));
        result.putInt("cameraFacing", frontFacing ? 1 : 0);
        GrnApiResponse.invokeSuccessWithData(callback, result);
        try {
            if (context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                if (PickImageApi.getLoadingDialog(uploadCallback.pickImageApi) != null
                        && PickImageApi.getLoadingDialog(uploadCallback.pickImageApi).isShowing()) {
                    PickImageApi.getLoadingDialog(uploadCallback.pickImageApi).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onFail(String message) {
        PickImageApi$6.reportFailure(uploadCallback, message);
    }

    PickImageApi$6$1(PickImageApi$6 uploadCallback, List list) {
        this.uploadCallback = uploadCallback;
        this.identifyList = list;
    }

    @Override
    public void onSuccess(GZFileShowHandler gzFileShowHandler) {
        List<String> fileUrls = new ArrayList<>();
        // URLs keep the order of getSuccessArray, while "identify" is the full list given to the
        // constructor, so the two arrays are built independently.
        for (int i = 0; i < gzFileShowHandler.getSuccessArray().size(); i++) {
            fileUrls.add(gzFileShowHandler.getSuccessArray().get(i).getFileUrl());
        }
        List<String> identifiers = identifyList;
        boolean frontFacing = uploadCallback.frontFacing;
        Callback callback = uploadCallback.callback;
        Context context = uploadCallback.context;
        Utils.runOnMainThread(() -> respondWithFiles(fileUrls, identifiers, frontFacing, callback, context));
    }
}
