/*
 * Resolves displayable URLs for stored files and delivers them as one GZFileShowHandler through an
 * RxJava Observable. getAddressableUrl2 defers the work until subscription. emitAddressableUrls
 * then strips host prefixes, folds the operation list into the request and asks fetchUrls for a
 * map of file key to URL. fetchUrls either builds that map locally through DealImageUtils or calls
 * the remote show endpoint, depending on the gray model and the kind of the first key. Errors also
 * arrive as a handler through onNext, followed by onComplete, instead of through onError.
 */
package com.torsavex.awesome.file.upload2.show;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.file.upload2.callback.GetPrivateUrlCallback;
import com.torsavex.awesome.file.upload2.common.DealImageUtils;
import com.torsavex.awesome.file.upload2.common.FilePrefixNameEnum;
import com.torsavex.awesome.file.upload2.log.IUploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLoggerProvider;
import com.torsavex.awesome.file.upload2.model.GZFileShowConfigModel;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
import com.torsavex.awesome.file.upload2.model.GrayModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.file.upload2.network.UploadRequestV2;
import com.torsavex.awesome.utils.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 展示
 */
public class ShowExecutorV2 implements UploadLogger {
    /**
     * Only the first key decides the route, so all files are treated as the same kind. The gray
     * flags are checked first: migrated wins over upload-to-BOS, and a null grayModel counts as
     * neither. The Gz image URL check reads the first raw entry of params.getFileNames() instead
     * of the stripped key. An empty https value becomes "0" for the locally built URLs. Local
     * builds call iCallback synchronously on the subscribing thread, while requestRemoteUrls
     * answers later on an OkHttp thread.
     */
    private void fetchUrls(
            @Nullable GrayModel grayModel,
            UploadParamsV2 params,
            List<String> formatFiles,
            GetPrivateUrlCallback iCallback
    ) {
        String httpsKey = TextUtils.isEmpty(params.getHttps()) ? "0" : params.getHttps();
        boolean isAllBdMigrated = grayModel != null && grayModel.isMigrated();
        boolean isAllUpload2Bos = grayModel != null && grayModel.isUploadToBos();
        String file0 = formatFiles.get(0);
        // When migrated, only Qn Bdp keys are built locally; every other kind goes to the remote
        // endpoint.
        if (isAllBdMigrated) {
            if (!DealImageUtils.isQnBdpKey(file0)) {
                requestRemoteUrls(params, formatFiles, iCallback);
            } else {
                iCallback.onSuccess(DealImageUtils.buildPublicOperationUrlMap(params, formatFiles, httpsKey));
            }
        } else if (isAllUpload2Bos) {
            if (DealImageUtils.isQnPublicKey(file0)) {
                iCallback.onSuccess(DealImageUtils.buildQnUrlMap(params.getOperation(), formatFiles, httpsKey));
            } else if (DealImageUtils.isQnBdpKey(file0)) {
                iCallback.onSuccess(DealImageUtils.buildPublicOperationUrlMap(params, formatFiles, httpsKey));
            } else {
                requestRemoteUrls(params, formatFiles, iCallback);
            }
        } else if (DealImageUtils.isGzImageUrl(params.getFileNames().get(0))) {
            // 特殊地址拼接gz公开数据空间地址 + operation参数
            iCallback.onSuccess(DealImageUtils.buildGzUrlMap(params.getOperation(), formatFiles, httpsKey));
        } else if (DealImageUtils.isGzPublicKey(file0) || DealImageUtils.isQsPublicKey(file0)) {
            requestRemoteUrls(params, formatFiles, iCallback);
        } else if (DealImageUtils.isQsPrivateKey(file0) || DealImageUtils.isGzPrivateKey(file0)) {
            // GZ公开、私有请求展示接口
            requestRemoteUrls(params, formatFiles, iCallback);
        } else if (DealImageUtils.isQnPublicKey(file0)) {
            // Qn公开拼接域名 + key
            iCallback.onSuccess(DealImageUtils.buildQnUrlMap(params.getOperation(), formatFiles, httpsKey));
        } else if (DealImageUtils.isQnBdpKey(file0)) {
            iCallback.onSuccess(DealImageUtils.buildPublicOperationUrlMap(params, formatFiles, httpsKey));
        } else {
            // Keys that match none of the checks fall back to the remote endpoint.
            requestRemoteUrls(params, formatFiles, iCallback);
        }
    }

    /**
     * Runs once for each subscription. An empty files list fails at get(0), and Observable.create
     * passes that exception to the subscriber's onError. A non-empty operations list overwrites
     * the request's operation, joined using the first stripped key and the private flag. The same
     * UploadParamsV2 object then carries that value into fetchUrls, requestRemoteUrls and the
     * config model. Otherwise the request keeps its existing operation.
     */
    private void emitAddressableUrls(
            List files, List operations, UploadParamsV2 request, GrayModel grayModel, ObservableEmitter<GZFileShowHandler> subscriber
    ) throws Exception {
        // The stripped keys are used for the key-type checks, the operation and fetchUrls below.
        List<String> formatFiles = DealImageUtils.stripHostPrefixes(files);
        String file0 = formatFiles.get(0);
        if (!CollectionUtil.isEmpty(operations)) {
            String operation = DealImageUtils.joinBdOperations(operations, file0, request.isPrivate());
            request.setOperation(operation);
        }
        getLogger().info(String.format("[getAddressableUrl()] operations:%s, covert-operations:%s", operations, request.getOperation()));
        fetchUrls(grayModel, request, formatFiles, new GetPrivateUrlCallback() {
            @Override
            public void onSuccess(Map<String, String> urlsMap) {
                final List<GZShowFileModel> fileModels = new ArrayList<>();
                final List<GZShowFileModel> failedFileModels = new ArrayList<>();
                final GZFileShowHandler showHandler = new GZFileShowHandler();
                // Each entry lands in exactly one list: a null or empty URL goes to failures with
                // a reason, and any other URL goes to successes. For example, {a: url, b: ""}
                // gives one success and one failure.
                for (String fileKey : urlsMap.keySet()) {
                    String prefixName = FilePrefixNameEnum.checkPrefixName(fileKey);
                    String fileUrl = urlsMap.get(fileKey);
                    if (TextUtils.isEmpty(fileUrl)) {
                        failedFileModels.add(createFileModel(request, fileKey, fileUrl, prefixName, "fileUrl is nullOrEmpty", grayModel));
                    } else {
                        fileModels.add(createFileModel(request, fileKey, fileUrl, prefixName, "", grayModel));
                    }
                }
                showHandler.setSuccessArray(fileModels);
                showHandler.setFailureArray(failedFileModels);
                showHandler.setGzFileShowConfigModel(new GZFileShowConfigModel(request));
                subscriber.onNext(showHandler);
                subscriber.onComplete();
            }

            @Override
            public void onFail(String errMsg) {
                // The error travels as an ordinary item that holds errMsg, so subscribers must
                // inspect the handler instead of relying on onError.
                subscriber.onNext(new GZFileShowHandler(errMsg));
                subscriber.onComplete();
            }
        });
    }

    /**
     * Joins the keys with commas, so [a, b] gives "a,b". The trailing comma is cut by substring,
     * which needs a non-empty list. Callers reach this only after get(0) has succeeded.
     */
    private String joinFiles(List<String> files) {
        StringBuilder builder = new StringBuilder();
        for (String file : files) {
            builder.append(file).append(",");
        }
        String concatedFiles = builder.substring(0, builder.length() - 1);
        return concatedFiles;
    }

    /**
     * The https flag is true only for the exact string "1" in the request, not for the "0" default
     * used in fetchUrls. A null grayModel makes both gray flags false.
     */
    private GZShowFileModel createFileModel(UploadParamsV2 request, String fileName, String url,
                                            String prefixName, String reason, GrayModel currentGrayModel) {
        return new GZShowFileModel(
                fileName,
                prefixName,
                url,
                "1".equals(request.getHttps()),
                reason,
                currentGrayModel != null && currentGrayModel.isMigrated(),
                currentGrayModel != null && currentGrayModel.isUploadToBos()
        );
    }

    /**
     * 请求远程展示接口
     *
     * @param request  请求参数
     * @param files    训求图片
     * @param callback 回调
     */
    private void requestRemoteUrls(UploadParamsV2 request, List<String> files, GetPrivateUrlCallback callback) {
        // Every parameter travels in the query string of a GET to the show path on the
        // environment's base URL. login_type, app_id and files are always added.
        // buildUrlWithParams drops the other values when they are null or empty, and operation
        // first passes through encodeTextWatermark.
        final String concatedFiles = joinFiles(files);
        Map<String, String> urlParam = new HashMap<>();
        Map<String, String> bodyParams = new HashMap<>();
        urlParam.put("login_type", String.valueOf(request.getLoginType()));
        urlParam.put("app_id", request.getBizId());
        urlParam.put("files", concatedFiles);
        bodyParams.put("operation", DealImageUtils.encodeTextWatermark(request.getOperation()));
        bodyParams.put("expire", String.valueOf(request.getExpire()));
        bodyParams.put("redirect", request.getRedirect());
        bodyParams.put("https", request.getHttps());
        bodyParams.put("signature", request.getSignature());
        bodyParams.put("appKey", request.getAppKey());

        String absoluteUrl = UploadRequestV2.buildUrlWithParams(
                UploadRequestV2.getInstance().getBaseUrl() + UploadRequestV2.URL_PATH.SHOW_V2.path,
                urlParam,
                bodyParams
        );
        // OkHttp's header() rejects a null value, so request.getCookie() must not be null here.
        Request req = new Request.Builder()
                .url(absoluteUrl)
                .header("cookie", request.getCookie())
                .get()
                .build();
        // enqueue returns at once; later exactly one of the two callbacks below runs on an OkHttp
        // dispatcher thread and reports through callback.
        UploadRequestV2.getInstance().getClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFail(String.format("[requestRemoteUrl-onFailure] error:%s", Log.getStackTraceString(e)));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Any status other than 200, even another 2xx, counts as an HTTP error.
                    if (!response.isSuccessful() || response.code() != 200 || response.body() == null) {
                        callback.onFail(String.format("[requestRemoteUrl] httpError message:%s", TextUtils.isEmpty(response.message()) ? "unknown" : response.message()));
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // The body is parsed, serialised again and parsed into a plain map. Comparing
                    // String.valueOf(code) with "200" accepts the code as either a number or a
                    // string.
                    Map<String, Object> map = JSON.parseObject(jsonObject.toJSONString(), new TypeReference<Map<String, Object>>() {
                    });
                    if (String.valueOf(map.get("code")).equals("200")) {
                        Map<String, String> dataMap = JSON.parseObject(String.valueOf(map.get("data")), new TypeReference<Map<String, String>>() {
                        });
                        // onSuccess runs inside the try, so an exception thrown by the success
                        // handler is caught below and also reported through onFail.
                        callback.onSuccess(dataMap);
                    } else {
                        callback.onFail(String.format("[requestRemoteUrl] bizError bizCode:%s", map.get("code")));
                    }
                } catch (Exception e) {
                    callback.onFail(String.format("[requestRemoteUrl-catch] error: %s", Log.getStackTraceString(e)));
                }
            }
        });
    }

    /**
     * @param files      获取的文件
     * @param operations 水印参数
     * @return 地址
     */
    public Observable<GZFileShowHandler> getAddressableUrl2(
            @NonNull UploadParamsV2 request,
            List<String> files,
            List<Map<String, Object>> operations,
            GrayModel grayModel
    ) {
        // Observable.create is cold: nothing runs until subscription, and each new subscriber
        // repeats the whole lookup, including any network request.
        Observable<GZFileShowHandler> observable = Observable.create(
                subscriber -> emitAddressableUrls(files, operations, request, grayModel, subscriber)
        );
        return observable;
    }

    public IUploadLogger getLogger() {
        return UploadLoggerProvider.provide(this);
    }

}
