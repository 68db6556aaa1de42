/*
 * Fetches upload signatures asynchronously. It builds the sign URL from the base URL, the SIGN_V2
 * path and values taken from UploadParamsV2, then posts the local file names as a multipart form
 * with the caller's cookie. The response is checked in layers: the HTTP status, then the business
 * code, then a non-empty paramsDict. Each outcome is reported through GZFileUploadSignCallback
 * with a negative error code and a message. The nested models only hold data, and requestSign does
 * not use them.
 */
package com.torsavex.awesome.file.upload2.upload;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadSignCallback;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.file.upload2.model.UploadSignsV2;
import com.torsavex.awesome.file.upload2.network.UploadRequestV2;
import com.torsavex.awesome.utils.CollectionUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拿签名，上传
 */
public class AllUploadExecutorV2Post implements UploadExecutorV2, UploadLogger {
    public static final MediaType MEDIA_TYPE =
            MediaType.parse("");

    /**
     * OkHttp's enqueue returns at once and runs the callback on a background dispatcher thread, so
     * callers that touch UI must switch threads themselves.
     */
    public void requestSign(@NotNull final UploadParamsV2 paramsV2, final GZFileUploadSignCallback callback) {
        // Both maps go only to buildUrlWithParams, so neither becomes an HTTP header in this
        // method, despite the name.
        Map<String, String> headers = new HashMap<>();
        Map<String, String> others = new HashMap<>();
        headers.put("login_type", String.valueOf(paramsV2.getLoginType()));
        headers.put("private", paramsV2.getPrivate());
        headers.put("app_id", paramsV2.getBizId());
        headers.put("cover", paramsV2.getCover());
        others.put("expire", String.valueOf(paramsV2.getExpire()));
        others.put("persistent_ops", paramsV2.getPersistentOps());
        others.put("persistent_notify_url", paramsV2.getPersistentNotifyUrl());
        others.put("channel", paramsV2.getChannel());
        others.put("token", paramsV2.getToken());

        String url = UploadRequestV2.buildUrlWithParams(UploadRequestV2.getInstance().getBaseUrl() +
                UploadRequestV2.URL_PATH.SIGN_V2.path, headers, others);

        // The file names to sign travel in the single form field localFileNames, taken from
        // getSignFileString().
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("localFileNames", paramsV2.getSignFileString())
                .build();

        // getCookie() must not be null, because OkHttp's header() rejects null values and the
        // request would never be built.
        Request request = new Request.Builder()
                .url(url)
                .header("cookie", paramsV2.getCookie())
                .post(multipartBody)
                .build();

        UploadRequestV2.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure with no response uses -4000006, the same code as a business
                // rejection; only the message prefix tells them apart.
                callback.onFailure(-4000006, String.format("[signV2()-onFailure] error:%s", e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // isSuccessful() accepts any 2xx, but the extra check allows only 200. For
                    // example, a 204 falls through to the httpCode branch.
                    if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                        // string() reads and closes the body, so it can be consumed only once
                        // here.
                        JSON jo = JSON.parseObject(response.body().string());
                        Map<String, Object> map = JSON.parseObject(jo.toJSONString(), new TypeReference<Map<String, Object>>() {
                        });
                        // Parsing through String.valueOf lets both a numeric 200 and the text
                        // "200" pass. A missing code becomes "null", which throws
                        // NumberFormatException and ends in the catch with -4000002.
                        if (Integer.valueOf(String.valueOf(map.get("code"))).equals(200)) {
                            // The data value is turned into text and parsed a second time into
                            // UploadSignsV2.
                            UploadSignsV2 ud = JSON.parseObject(
                                    String.valueOf(map.get("data")), UploadSignsV2.class);
                            // An empty paramsDict shares -4000004 with HTTP failures, so the
                            // message is what separates them.
                            if (CollectionUtil.isEmpty(ud.paramsDict)) {
                                callback.onFailure(-4000004, String.format("[signV2()] paramsDict is empty, sign:%s", ud));
                            } else {
                                callback.onSuccess(ud);
                            }
                        } else {
                            callback.onFailure(-4000006, String.format("[signV2()] bizCode:%s, jo:%s", map.get("code"), jo));
                        }
                    } else {
                        callback.onFailure(-4000004, String.format("[signV2()] httpCode:%s", response.code()));
                    }
                } catch (Exception e) {
                    // Any parse error, bad code value or null field thrown above ends here.
                    callback.onFailure(-4000002, String.format("[signV2()-catch] error:%s", e.getMessage()));
                }
            }
        });
    }



    /**
     * Pairs a local file path with the sign entry that belongs to it.
     */
    private static final class FileSignModel {
        private final String filePath;
        private final UploadSignsV2.AvatarPngEntry entry;

        public FileSignModel(String filePath, UploadSignsV2.AvatarPngEntry entry) {
            this.filePath = filePath;
            this.entry = entry;
        }
    }

    private static final class FileSignMonitorModel {
        private final String dbKey;
        private final String message;

        public FileSignMonitorModel(String dbKey, String message) {
            this.dbKey = dbKey;
            this.message = message;
        }

        @NotNull
        @Override
        public String toString() {
            // If put throws, the exception is swallowed and whatever was already added is
            // returned. A null message is written as an empty string.
            JSONObject jo = new JSONObject();
            try {
                jo.put("dbKey", dbKey);
                jo.put("message", message == null ? "" : message);
            } catch (JSONException ignore) {
            }
            return jo.toString();
        }
    }

    private static class UploadResultSyncModel {

        private boolean success;
        private String message;

        public UploadResultSyncModel() {
            // A result counts as a failure, with a null message, until the two-argument
            // constructor sets it.
            success = false;
        }

        @Override
        public String toString() {
            return "UploadResultSyncModel{" +
                    "success=" + success +
                    ", message='" + message + '\'' +
                    '}';
        }

        public UploadResultSyncModel(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
