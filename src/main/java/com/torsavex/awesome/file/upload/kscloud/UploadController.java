/*
 * Gets upload signatures for a batch of file keys and hands the batch to a cloud-specific
 * executor. uploadWithRetry posts the keys through StorageRequest and retries the token request
 * when the body or its data is missing. It then picks QnUploadExecutor when the returned channel
 * is 2 and KsUploadExecutor otherwise. It returns the executor's File-to-URL map or null, and
 * records each failure in the caller's errors map.
 */
package com.torsavex.awesome.file.upload.kscloud;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

/**
 * Description : 上传控制器
 */
public class UploadController {
    /**
     * 重试次数
     */
    private volatile int remainingRetries = 5;

    public Map<File, String> uploadFiles(int channel, long timeoutSeconds, Map<File, String> target, Map<Integer, String> errors, OnUploadCallback onUploadCallback) {
        return uploadWithRetry(channel, timeoutSeconds, "", true, "0", target, errors, onUploadCallback);
    }

    public Map<File, String> uploadWithRetry(int channel, long timeoutSeconds,
                                             String setAcl,
                                             boolean showUrl,
                                             String expire,
                                             Map<File, String> target, Map<Integer, String> errors, OnUploadCallback onUploadCallback) {
        try {
            logger().info("[sync()] prepare request upload token {target=" + target.toString() + "}");
            // Keys go out as target.values() while the executor later gets target.keySet(); both
            // iterate the same unchanged map in one order, which is what lets sign i match file i.
            Response<BaseResponse<UploadTokenEntity>> response = StorageRequest.getInstance()
                .requestUploadToken(channel, setAcl, showUrl, expire,
                    target.values().toArray(new String[0]))
                .execute();
            // Only a missing body or data is retried, four times one second apart, five requests
            // in all; after that null is returned.
            if (response == null || response.body() == null || response.body().data == null) {
                recordResponseError(-4000006, errors, response);
                logger().warn("[sync()] get UploadTokenEntity fail");
                if (remainingRetries-- > 1) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // The recursion reuses this controller, so remainingRetries keeps counting
                    // down.
                    return uploadWithRetry(channel, timeoutSeconds, setAcl, showUrl, expire, target, errors, onUploadCallback);
                }
                return null;
            }
            UploadTokenEntity tokenEntity = response.body().data;
            logger().info("[sync()] response upload token {channel=" + tokenEntity.channel + ", upload_url=" + tokenEntity.uploadUrl + "}");
            // An empty sign list is final: -4000005 is recorded and null returned without a retry.
            if (tokenEntity.signs == null || tokenEntity.signs.isEmpty()) {
                String errorMessage = "[sync()] <Warning! signs is empty.>" + JSON.toJSONString(tokenEntity);
                if (errors != null) {
                    errors.put(-4000005, errorMessage);
                }
                logger().warn(errorMessage);
                return null;
            }
            UploadExecutor executor;
            Map<File, String> result = null;
            logger().info("[sync()] begin upload file to cloud server {channel=" + tokenEntity.channel + ", upload_url=" + tokenEntity.uploadUrl + "}");
            // Channel 2 from the server selects QnUploadExecutor; every other value, including 0,
            // uses KsUploadExecutor with the caller's timeout.
            if (tokenEntity.channel == 2) {
                executor = new QnUploadExecutor();
                result = executor.upload(new ArrayList<>(target.keySet()), tokenEntity, errors, onUploadCallback);
            } else {
                executor = new KsUploadExecutor(timeoutSeconds);
                result = executor.upload(new ArrayList<>(target.keySet()), tokenEntity, errors, onUploadCallback);
            }
            logger().info("[sync()] end upload file to cloud server {" + result + "}");
            return result;
        } catch (Exception ex) {
            recordException(-4000002, errors, ex);
            logger().error("[sync()] Warning: sync error {" + ex + "}", ex);
            return null;
        }
    }

    private void recordException(int code, Map<Integer, String> errors, Exception ex) {
        if (errors == null) {
            return;
        }
        // The exception message may be null and is stored as is.
        errors.put(code, ex.getMessage());
    }

    private void recordResponseError(int code, Map<Integer, String> errors, Response<BaseResponse<UploadTokenEntity>> response) {
        if (errors == null) {
            return;
        }
        if (response == null) {
            errors.put(code, "The response is null.");
            return;
        }
        // The passed code is used only for a null response; otherwise the key comes from the
        // server body or, with no body, from the HTTP status, so a 500 without a body is stored
        // under 500 with its status message.
        if (response.body() != null) {
            errors.put(response.body().code, response.body().message);
        } else {
            errors.put(response.code(), response.message());
        }
    }

    public IUploadLogger logger() {
        UploadLoggerManager manager = UploadLoggerManager.getInstance();
        return manager.getLogger();
    }
}
