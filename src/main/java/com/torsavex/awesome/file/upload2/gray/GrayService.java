/*
 * Fetches a gray-release status model for each app id from a remote endpoint and caches it in
 * memory. getGray2 is the entry point: it answers from the cache when the app id is present,
 * otherwise requestGray sends an asynchronous OkHttp GET. On a successful parse, the model is
 * stored before it is passed on. GrayConfig carries the app id, login token and callback, and the
 * service reads them through GrayConfig's static accessors.
 */
package com.torsavex.awesome.file.upload2.gray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.file.upload2.callback.GetGrayCallBack;
import com.torsavex.awesome.file.upload2.log.IUploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLoggerProvider;
import com.torsavex.awesome.file.upload2.model.GrayModel;
import com.torsavex.awesome.file.upload2.network.UploadRequestV2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GrayService implements UploadLogger {

    /**
     * Keyed by app id, and entries are only ever added. Once a model is stored for an app id,
     * later getGray2 calls for it send no request. Failures are not stored, so a failed lookup is
     * retried on the next call.
     */
    private final Map<String, GrayModel> models = new HashMap<>();

    /**
     * 获取灰度接口
     */
    private void requestGray(GrayConfig grayConfig, GetGrayCallBack callBack) {

        //获取基础设施请求参数
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // Login type and app id go in as query parameters, while appKey and signature go into a
        // separate headers map. Both maps are passed to buildUrlWithParams, whose result replaces
        // url.
        paramsMap.put("login_type", String.valueOf(GrayConfig.getLoginType(grayConfig)));
        paramsMap.put("app_id", GrayConfig.getAppId(grayConfig));
        headers.put("appKey", GrayConfig.getAppKey(grayConfig));
        headers.put("signature", GrayConfig.getSignature(grayConfig));
        String url = UploadRequestV2.getInstance().getBaseUrl() + UploadRequestV2.URL_PATH.UPLOAD_BOS_Status.path;

        url = UploadRequestV2.buildUrlWithParams(url, paramsMap, headers);

        //获取参数请求体
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("cookie", grayConfig.getCookie())
                .get()
                .build();

        // The login token travels as a cookie header built by getCookie. enqueue returns at once,
        // and OkHttp invokes the Callback on its own worker thread, not on the caller's thread.
        Call call = UploadRequestV2.getInstance().getClient().newCall(request);

        //发送请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 异步返回失败
                callBack.onFail(String.format("[getGray-onFailure] error:%s", e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                try {
                    // isSuccessful alone would accept any 2xx status, but the code must be exactly
                    // 200. A 204 therefore lands in the else branch and is reported with its
                    // status code, without the body being read.
                    if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                        String originData = response.body().string();
                        Map<String, Object> result = JSON.parseObject(originData, new TypeReference<Map<String, Object>>() {
                        });

                        getLogger().info(String.format("[getGray()] originData:%s", originData));
                        //从map中获取code
                        boolean isSuccess = Objects.equals(Integer.valueOf(String.valueOf(result.get("code"))), 200);
                        if (isSuccess) {
                            //从map中获取data，并将其转换为GrayModel
                            GrayModel grayModel = JSON.parseObject(String.valueOf(result.get("data")), GrayModel.class);
                            models.put(GrayConfig.getAppId(grayConfig), grayModel);
                            callBack.onSuccess(grayModel);
                        } else {
                            callBack.onFail(String.format("[getGray] 调用uploadBosStatus接口失败, originData:%s", originData));
                        }
                    } else {
                        callBack.onFail(String.format("[getGray] 调用uploadBosStatus接口失败, httpCode(%s)", response.code()));
                    }
                } catch (Exception e) {
                    callBack.onFail(String.format("[getGray-catch] 调用uploadBosStatus接口失败. error:%s", e.getMessage()));
                }

            }
        });
    }

    /**
     * The holder class is initialized, creating INSTANCE, only on the first call, and class
     * initialization ensures a single instance.
     */
    public static GrayService getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 灰度服务单例持有者
     */
    private static final class SingletonHolder {

        private static final GrayService INSTANCE = new GrayService();

        static GrayService getInstance() {
            return INSTANCE;
        }
    }

    private GrayService() {
    }


    /**
     * Substituted by Builder.build when no callback is set. Both methods do nothing, so results
     * are discarded, although the cache is still filled.
     */
    private static class DefaultGrayCallback implements GetGrayCallBack {
        @Override
        public void onSuccess(@Nullable GrayModel GrayModel) {

        }

        @Override
        public void onFail(String message) {

        }
    }

    public static class GrayConfig {

        private final String appId;
        private final String ssoToken;
        private final String appKey;
        private final String signature;
        private final int loginType;
        private final GetGrayCallBack callback;

        public GrayConfig(String appId, String ssoToken, String appKey, String signature, int loginType, GetGrayCallBack callback) {
            this.appId = appId;
            this.ssoToken = ssoToken;
            this.appKey = appKey;
            this.signature = signature;
            this.loginType = loginType;
            this.callback = callback;
        }

        public static class Builder {
            private String appId;
            private String ssoToken;
            private String appKey;
            private String signature;
            private int loginType;
            private GetGrayCallBack callback;

            public Builder(@NonNull String appId, String ssoToken, int loginType) {
                this.appId = appId;
                this.ssoToken = ssoToken;
                this.loginType = loginType;
            }

            public Builder setCallback(GetGrayCallBack callback) {
                this.callback = callback;
                return this;
            }

            public GrayConfig build() {
                // A missing callback is replaced with a no-op, so getGray2 can invoke the callback
                // without checking for null.
                return new GrayConfig(appId, ssoToken, appKey, signature, loginType, callback == null ? new DefaultGrayCallback() : callback);
            }
        }

        /**
         * Login types 1 and 2 prefix the token with a fixed cookie name and "="; any other type
         * sends the token unchanged, so type 3 with token abc sends just abc.
         */
        public String getCookie() {
            if (loginType == 1) {
                return "GUAZISSO=" + ssoToken;
            } else if (loginType == 2) {
                return "CHDSSO=" + ssoToken;
            } else {
                return ssoToken;
            }
        }

        static String getAppKey(GrayConfig grayConfig) {
            return grayConfig.appKey;
        }

        static String getAppId(GrayConfig grayConfig) {
            return grayConfig.appId;
        }

        static GetGrayCallBack getCallback(GrayConfig grayConfig) {
            return grayConfig.callback;
        }

        static int getLoginType(GrayConfig grayConfig) {
            return grayConfig.loginType;
        }

        static String getSignature(GrayConfig grayConfig) {
            return grayConfig.signature;
        }
    }

    /**
     * On a cache hit the callback runs synchronously on the caller's thread. On a miss it runs
     * later on an OkHttp worker thread, so callers must handle both cases. The wrapper only
     * forwards to the config's callback.
     */
    public void getGray2(GrayConfig config) {
        GrayModel model1 = models.get(GrayConfig.getAppId(config));
        if (model1 != null) {
            GrayConfig.getCallback(config).onSuccess(model1);
        } else {
            requestGray(config, new GetGrayCallBack() {
                @Override
                public void onSuccess(@Nullable GrayModel model) {
                    GrayConfig.getCallback(config).onSuccess(model);
                }

                @Override
                public void onFail(String message) {
                    GrayConfig.getCallback(config).onFail(message);
                }
            });
        }
    }

    /**
     * Asks UploadLoggerProvider on every call rather than holding a logger.
     */
    public IUploadLogger getLogger() {
        return UploadLoggerProvider.getLogger(this);
    }
}
