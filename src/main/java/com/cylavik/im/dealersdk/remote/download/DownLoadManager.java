/*
 * Singleton that starts file downloads through HttpEngine and can keep their Controllers by id for
 * later lookup or stopping. executeDownLoad builds a FileRequest from the address and local path.
 * When isKsQnPrivate matches the invoke URL, it first fetches a private URL from
 * RemoteDataSourceManager and downloads that instead. Otherwise it flags Spectre-private requests
 * and turns off breakpoint resume for them. executeDownLoadReq hands the request to HttpEngine,
 * forwards each done() result to the IDownLoadCallBack, and stores the Controller only when
 * keepController is true.
 */
package com.cylavik.im.dealersdk.remote.download;

import android.text.TextUtils;

import com.cylavik.im.dealersdk.remote.BusinessApiCallback;
import com.cylavik.im.dealersdk.remote.download.engine.HttpEngine;
import com.cylavik.im.dealersdk.remote.download.protocal.Controller;
import com.cylavik.im.dealersdk.remote.download.protocal.FileRequest;
import com.cylavik.im.dealersdk.remote.download.protocal.FileResponse;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.PrivateUrlBean;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class DownLoadManager {
    private final static String TAG = "DownLoadManager";

    /**
     * Controllers kept by download id; keeping a later download under the same id replaces the
     * earlier entry.
     */
    private Map<Integer, Controller> mControllerMap = new HashMap<>();

    private DownLoadManager() {

    }

    /**
     * Holder-class idiom: the instance is created when DownLoadManagerHolder is first initialized,
     * which the JVM does once.
     */
    public static DownLoadManager getInstance() {
        return DownLoadManagerHolder.sInstance;
    }

    private static class DownLoadManagerHolder {
        private static final DownLoadManager sInstance = new DownLoadManager();
    }

    /**
     * Returns null when no controller was kept for the id, which includes downloads started with
     * keepController false.
     */
    public Controller getController(int downLoadId) {
        return mControllerMap.get(downLoadId);
    }

    /**
     * Stops the controller before removing it, then returns the removed controller, or null if
     * none was kept.
     */
    public Controller clearController(int downLoadId) {
        Controller controller = mControllerMap.get(downLoadId);
        if (controller != null) {
            controller.stop();
        }
        return mControllerMap.remove(downLoadId);
    }

    public void executeDownLoad(String address, String localFilePath, int downLoadId,
                                String invokeUrl, boolean breakPointResume,
                                IDownLoadCallBack callBack) {
        // This overload passes false for keepController.
        executeDownLoad(address, localFilePath, downLoadId, invokeUrl, breakPointResume, false, callBack);
    }

    /**
     * 文件下载
     */
    public void executeDownLoad(final String address, final String localFilePath,
                                final int downLoadId, final String invokeUrl,
                                boolean breakPointResume, final boolean keepController,
                                final IDownLoadCallBack callBack) {
        Log.i(TAG, "downloadFile id: " + downLoadId);
        // The id is set on the request so the observer can report it back through request.getId().
        final FileRequest finalReq = new FileRequest(address, localFilePath);
        finalReq.setId(downLoadId);
        // In this branch the Spectre flag and breakpoint resume are not set on the request, and
        // the download starts only after the private URL arrives asynchronously.
        if (CommonUtils.getInstance().isKsQnPrivate(invokeUrl)) {
            RemoteDataSourceManager.getInstance().getPrivateUrl(address, new BusinessApiCallback<PrivateUrlBean>() {

                @Override
                public void onSuccess(PrivateUrlBean data) {
                    // A null bean or an empty URL starts no download and calls no callback method.
                    if (data != null && !TextUtils.isEmpty(data.url)) {
                        finalReq.setUrl(data.url);
                        executeDownLoadReq(finalReq, downLoadId, callBack, keepController);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // super logs the failure before the caller is told through getPrivateUrlError.
                    super.onFailure(errorCode, errorMsg);
                    callBack.getPrivateUrlError(errorCode, errorMsg);
                }

            });
        } else {
            boolean isSpectrePrivate = CommonUtils.getInstance().isSpectrePrivate(invokeUrl);
            finalReq.setSpectrePrivate(isSpectrePrivate);
            // Example: breakPointResume true with a Spectre-private URL gives resume false; with
            // any other URL it stays true.
            finalReq.setIsSupportBreakpointResume(isSpectrePrivate ? false : breakPointResume);
            executeDownLoadReq(finalReq, downLoadId, callBack, keepController);
        }
    }

    private void executeDownLoadReq(FileRequest req, int downLoadId,
                                    IDownLoadCallBack callBack, boolean keepController) {
        req.getUrl();
        final IDownLoadCallBack finalCallBack = callBack;
        // Each done() call forwards the response state, percent, total size and downloaded size,
        // together with the request id.
        Controller controller = HttpEngine.instance().requestFile(req, new HttpEngine.FileObserver() {
            @Override
            public void done(FileRequest request, FileResponse response) {
                // A null request or response is dropped without notifying the callback.
                if (response == null || request == null) {
                    return;
                }
                Response.State state = response.getResponseState();
                if (finalCallBack != null) {
                    finalCallBack.downloadResult(state, request.getId(), response.getDownloadPercent(),
                            response.getTotalSize(), response.getDownLoadedSize());
                }
                if (request.isSpectrePrivate()) {
                    if (state == Response.State.OK) {
                    }
                }
            }
        });

        // When HttpEngine returns no controller, the method logs and returns without storing
        // anything or calling the callback.
        if (null == controller) {
            Log.i(TAG, "request failed , check your network.");
            return;
        }

        // Only kept controllers can later be found by getController or stopped by clearController.
        if (keepController) {
            mControllerMap.put(downLoadId, controller);
        }
    }

    public boolean isInWhiteList(String downLoadUrl) {
        return false;
    }
}
