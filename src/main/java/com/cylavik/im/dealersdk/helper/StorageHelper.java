/*
 * Resolves a stored file URL into one the caller can open and reports the result through a
 * callback. URLs that do not start with one fixed prefix come straight back as successful. URLs
 * under that prefix go to the upload service's show request as a one-element list, and the first
 * returned model's URL is passed on. A failure or an empty result hands back the original URL with
 * ok set to false.
 */
package com.cylavik.im.dealersdk.helper;

import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.cylavik.im.image.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class StorageHelper {

    public interface Callback {
        void onFinished(boolean ok, String url);
    }

    public static void getPrivateUrl(String finalUrl, Callback callback) {
        // finalUrl must not be null, since startsWith is called on it before any other check.
        if (!finalUrl.startsWith("https://image-pri.cdn.example")) {
            callback.onFinished(true, finalUrl);
            return;
        }

        UploadParamsV2 uploadParamsV2 = UploadManager.getInstance().getUploadParamsBuilder().fileType(1).build();
        List<String> urlList = new ArrayList<>(1);
        urlList.add(finalUrl);
        // The request runs asynchronously, so the callback fires later from the upload service
        // rather than before this method returns.
        UploadServiceV2.getInstance().show2(uploadParamsV2, urlList, null, new GZFileShowCallback() {
            @Override
            public void onFail(String fileUrl) {
                callback.onFinished(false, finalUrl);
            }

            @Override
            public void onSuccess(GZFileShowHandler showHandler) {
                List<GZShowFileModel> fileModelList = showHandler.getSuccessArray();
                // Only the first success entry is read, matching the single URL that was sent.
                if (fileModelList.size() > 0) {
                    callback.onFinished(true, fileModelList.get(0).getFileUrl());
                } else {
                    callback.onFinished(false, finalUrl);
                }
            }
        });
    }
}
