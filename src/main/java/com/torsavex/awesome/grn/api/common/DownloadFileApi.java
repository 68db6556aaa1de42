/*
 * Downloads a remote file for a React Native caller in two stages and returns its local path and
 * size. checkParams turns the request map into DownloadParams through fastjson and must run before
 * startDownload, which reads that field. The file name is first passed to UploadServiceV2.show2
 * with the business id, token and login type to obtain a fetchable address. The first address
 * returned is then downloaded with DownLoadManager. Download outcomes are posted to the UI thread
 * and mapped to error -30001 or -10002, or to a success map built from ResultModel.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.IDownLoadCallBack;
import com.torsavex.awesome.file.download.protocol.Response;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadFileApi implements ICHDNativeApiInfo {

    /**
     * Prefixed to every log message, with the message appended directly and no separator.
     */
    private static final String logTag = DownloadFileApi.class.getSimpleName();
    static String getLogTag() {
        return logTag;
    }

    /**
     * Maps request keys through JSONField names, so the request key "file" lands in fileUrl.
     */
    public static class DownloadParams {
        @JSONField(name = "file")
        public String fileUrl;

        @JSONField(name = "bizId")
        public String bizId;

        @JSONField(name = "token")
        public String token;

        @JSONField(name = "isPrivate")
        public boolean isPrivate;

        /**
         * Stays 2 when the request has no loginType key, because fastjson sets only the fields
         * present in the JSON.
         */
        @JSONField(name = "loginType")
        public int loginType = 2;

    }

    /**
     * Shapes the success payload; totalSize is a string, so a size of 2048 bytes is sent as
     * "2048".
     */
    public static class ResultModel {
        @JSONField(name = "path")
        public String path;

        @JSONField(name = "totalSize")
        public String totalSize;

        public WritableMap toWritableMap() {
            WritableMap data = Arguments.createMap();
            data.putString("path", path);
            data.putString("totalSize", totalSize);
            return data;
        }
    }

    /**
     * Set by checkParams and read by startDownload and its callbacks; each checkParams call
     * replaces it.
     */
    private DownloadParams downloadParams;
    private ReactApplicationContext reactContext;

    public DownloadFileApi() {
    }

    public DownloadFileApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        // Round-trips the React map through JSON so fastjson can bind it to DownloadParams; a
        // request without a "file" value leaves fileUrl null, and the method returns false.
        HashMap<String, Object> map = params.toHashMap();
        JSONObject jsonObject = new JSONObject(map);
        downloadParams = JSON.parseObject(jsonObject.toString(), DownloadParams.class);
        return !TextUtils.isEmpty(downloadParams.fileUrl);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new DownloadFileApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback success) {
        // params is checked for null first because checkParams dereferences it.
        if (params == null || !checkParams(params)) {
            GrnApiResponse.invokeError(success, -10004, "参数为空");
            return;
        }
        Activity activity = reactContext.getCurrentActivity();
        startDownload(activity, success);
    }

    public void startDownload(Context context, Callback callback) {
        // A single-element list, used both as the file names in the upload parameters and as the
        // list of files to resolve.
        List<String> urlList = new ArrayList<>();
        urlList.add(downloadParams.fileUrl);

        UploadParamsV2 uploadParams = new UploadParamsV2.Builder()
                .bizId(downloadParams.bizId)
                .token(downloadParams.token)
                .loginType(downloadParams.loginType)
                .fileNames(urlList)
                .build();

        // Resolve the downloadable address first, then fetch the file from it
        UploadServiceV2.getInstance().show2(uploadParams, urlList, null, new GZFileShowCallback() {
            @Override
            public void onFail(String msg) {
                ThreadManager.runOnUiThread(() -> {
                    onUploadFailed(callback, msg);
                });
            }

            @Override
            public void onSuccess(GZFileShowHandler handler) {
                // An empty success list fails with -30001 and an empty message; this reply is sent
                // on the callback's own thread rather than posted to the UI thread.
                if (CollectionUtil.isEmpty(handler.getSuccessArray())) {
                    GrnApiResponse.invokeError(callback, -30001, "");
                    return;
                }
                DownLoadManager downLoadManager = DownLoadManager.getInstance();
                // Only the first resolved address is downloaded, even if several come back.
                downLoadManager.download(context, handler.getSuccessArray().get(0).getFileUrl(), new IDownLoadCallBack() {
                    @Override
                    public void onStart() {
                        IDownLoadCallBack.super.onStart();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String... params) {
                        HybridLog.log(getLogTag() + "Download file error, code : " + errorCode + ", msg : " + errorMsg);
                        ThreadManager.runOnUiThread(() -> {
                            onDownloadFailMessage(callback, errorMsg);
                        });
                    }

                    @Override
                    public void onStateChanged(Response.State state, int downLoadId, int downloadPercent, long loadedSize, long totalSize, String localUri, String... params) {
                        HybridLog.log(getLogTag() + "Download file state : " + state + ", downLoadId : " + downLoadId + ", downloadPercent : " + downloadPercent + ", localUri : " + localUri);
                        // REQUEST_FAILED and BAD_URL map to -10002, every other state except OK
                        // maps to -30001, and OK reports nothing here, leaving the reply to
                        // onComplete.
                        if (state == Response.State.REQUEST_FAILED || state == Response.State.BAD_URL) {
                            ThreadManager.runOnUiThread(() -> {
                                onDownloadRequestFailed(callback, state);
                            });
                        } else if (state != Response.State.OK) {
                            ThreadManager.runOnUiThread(() -> {
                                onDownloadStateFailed(callback, state);
                            });
                        }
                    }

                    @Override
                    public void onComplete(int downLoadId, long totalSize, String localUri) {
                        HybridLog.log(getLogTag() + "Download file success, downloadId : " + downLoadId + ", totalSize : " + totalSize + ", localUri : " + localUri);
                        // totalSize is turned into a string before the hop to the UI thread; for
                        // example, 1048576 becomes "1048576".
                        ResultModel model = new ResultModel();
                        model.path = localUri;
                        model.totalSize = String.valueOf(totalSize);
                        ThreadManager.runOnUiThread(() ->  {
                            onDownloadSuccessResult(callback, model);
                        });
                    }
                });
            }
        });

    }

    /**
     * A failure to resolve the address is reported with -30001 and the service's own message.
     */
    private static void onUploadFailed(Callback callback, String msg) {
        GrnApiResponse.invokeError(callback, -30001, msg);
    }

    private static void onDownloadFailMessage(Callback callback, String msg) {
        GrnApiResponse.invokeError(callback, -30001, msg);
    }

    private static void onDownloadRequestFailed(Callback callback, Response.State state) {
        GrnApiResponse.invokeError(callback, -10002, "Download file failed, state : " + state);
    }

    private static void onDownloadStateFailed(Callback callback, Response.State state) {
        GrnApiResponse.invokeError(callback, -30001, "Download file failed, state : " + state);
    }

    private static void onDownloadSuccessResult(Callback callback, ResultModel model) {
        GrnApiResponse.invokeSuccessWithData(callback, model.toWritableMap());
    }

    @Override
    public void injectApis(HashMap<String, ICHDNativeApiInfo> params) {
        ICHDNativeApiInfo.super.injectApis(params);
    }

    @Override
    public String getName() {
        return "downloadFile";
    }
}
