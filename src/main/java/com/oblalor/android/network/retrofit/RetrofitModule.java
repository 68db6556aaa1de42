/*
 * Builds the app's Retrofit clients and their API service proxies for Dagger, and turns calls made
 * through them into blocking, uniformly shaped results. Each Retrofit provider reads a base URL
 * from a host singleton and pairs it with the injected OkHttpClient, a FastJson converter and the
 * shared ResponseCallAdapterFactory. Each API provider turns a Retrofit into a service proxy. When
 * a service method runs, ResponseCallAdapter executes the request on the calling thread, checks
 * the HTTP status, the body and the business code, and returns Response.success or
 * Response.failure with a numeric code. Failures go to the network error monitor, and successful
 * models are checked on a background thread.
 */
package com.oblalor.android.network.retrofit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.network.CylavikModel;
import com.torsavex.galaxy.network.Manually;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.service.AbTestServiceImpl;
import com.torsavex.cylavik.bls.common.base.network.HostManager;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.oblalor.android.statistic.track.app.NetErrorMonitorTrack;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.core.views.SimpleDialogActivity;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import tech.cylavik.component.internetenvsetting.HostChangedManager;

@Module
public final class RetrofitModule {
    /**
     * Static, so Dagger can call it without a module instance. retrofit.create yields a proxy
     * whose methods send requests through the given Retrofit and return what ResponseCallAdapter
     * produces.
     */
    @Provides
    @Singleton
    public static CylavikApi provideCylavikApi(@Named Retrofit retrofit) {
        return retrofit.create(CylavikApi.class);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideLoginFreeRetrofit(@Named OkHttpClient okHttpClient) {
        // The host is read once, when this singleton is built, and the resulting Retrofit keeps
        // that base URL for every request it makes.
        return new Retrofit.Builder().baseUrl(HostChangedManager.getInstance().getHost()).client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create()).addCallAdapterFactory(ResponseCallAdapterFactory.instance).build();
    }

    @Provides
    @Singleton
    public static WuxianFreeApi provideWuxianFreeApi(@Named Retrofit retrofit) {
        return retrofit.create(WuxianFreeApi.class);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideWuxianRetrofit(@Named OkHttpClient okHttpClient) {
        // WuxianApiWrapper supplies the base URL. The converter and call adapter match the other
        // providers, so responses here pass the same status and code checks.
        return new Retrofit.Builder().baseUrl(WuxianApiWrapper.getInstance().getBaseUrl()).client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create()).addCallAdapterFactory(ResponseCallAdapterFactory.instance).build();
    }

    @Provides
    @Singleton
    public static NewCylavikApi provideNewCylavikApi(@Named Retrofit retrofit) {
        return retrofit.create(NewCylavikApi.class);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideNewCylavikRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(NewCylavikApiWrapper.getInstance().getBaseUrl()).client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create()).addCallAdapterFactory(ResponseCallAdapterFactory.instance).build();
    }

    @Provides
    @Singleton
    public static CylavikCloudApi provideCylavikCloudApi(@Named Retrofit retrofit) {
        return retrofit.create(CylavikCloudApi.class);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideCylavikCloudRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(CylavikCloudWrapper.getInstance().getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.instance)
                .build();
    }

    @Provides
    @Singleton
    public static UserCenterApi provideUserCenterApi(@Named Retrofit retrofit) {
        return retrofit.create(UserCenterApi.class);
    }

    @Provides
    @Singleton
    public static GzImApi provideGzImApi(@Named Retrofit retrofit) {
        return retrofit.create(GzImApi.class);
    }

    @Provides
    @Singleton
    public static GzMsgApi provideGzMsgApi(@Named Retrofit retrofit) {
        return retrofit.create(GzMsgApi.class);
    }

    @Provides
    @Singleton
    public static GzBusinessApi provideGzBusinessApi(@Named Retrofit retrofit) {
        return retrofit.create(GzBusinessApi.class);
    }

    /**
     * The next providers build one Retrofit per host of the shared HostManager (the host follows
     * the current environment), with the same converter and call adapter as the ones above.
     */
    @Provides
    @Named
    @Singleton
    public static Retrofit provideGzImLiveRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.IM_LIVE, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideGzRtcLiveRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.RTC_LIVE, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideIMCardRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.IM_CARD, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideMApiRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.MAPI, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideMEGRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.KONG, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideMessageCenterRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.MESSAGE_CENTER, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideUserBusinessRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.USER_BUSINESS, okHttpClient);
    }

    /**
     * GzBusinessApi serves the user business host.
     */
    @Provides
    @Named
    @Singleton
    public static Retrofit provideGzBusinessRetrofit(@Named OkHttpClient okHttpClient) {
        // Uses the same host as provideUserBusinessRetrofit but builds a second, separate Retrofit
        // object.
        return buildHostRetrofit(HostManager.Host.USER_BUSINESS, okHttpClient);
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideWXRetrofit(@Named OkHttpClient okHttpClient) {
        return buildHostRetrofit(HostManager.Host.WX, okHttpClient);
    }

    /**
     * GzMsgApi serves the message center, so it uses the message center host.
     */
    @Provides
    @Named
    @Singleton
    public static Retrofit provideGzMsgRetrofit(@Named OkHttpClient okHttpClient) {
        // Uses the same host as provideMessageCenterRetrofit but builds its own Retrofit instance.
        return buildHostRetrofit(HostManager.Host.MESSAGE_CENTER, okHttpClient);
    }

    /**
     * Shared builder for the HostManager-backed providers. getHostUrl(host) is resolved when the
     * provider first runs, and each call builds a new Retrofit, even for a host that is already in
     * use.
     */
    private static Retrofit buildHostRetrofit(HostManager.Host host, OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(HostManager.getInstance().getHostUrl(host))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.instance)
                .build();
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideUserCenterRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(UserCenterWrapper.getInstance().getBaseUrl())
                                    .client(okHttpClient)
                                    .addConverterFactory(FastJsonConverterFactory.create())
                                    .addCallAdapterFactory(ResponseCallAdapterFactory.instance)
                                    .build();
    }

    @Provides
    @Named
    @Singleton
    public static Retrofit provideGzImRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(GzImWrapper.getInstance().getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.instance)
                .build();
    }

    /**
     * Registered on every Retrofit in this module. get never returns null, so it takes every
     * service method whatever its declared wrapper type.
     */
    public static class ResponseCallAdapterFactory extends CallAdapter.Factory {
        public static final ResponseCallAdapterFactory instance = new ResponseCallAdapterFactory();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Type responsetype = returnType;
            if (returnType instanceof ParameterizedType) {
                // For a declared type like Response<Model<ClientServiceModel>>, argument 0 is
                // Model<ClientServiceModel>, and Retrofit asks the FastJson converter to parse the
                // body into that type. A return type without parameters is used as it is.
                Type type = getParameterUpperBound(0, (ParameterizedType) returnType);
                responsetype = type;
            }
            return new ResponseCallAdapter(responsetype);
        }
    }

    /**
     * A raw CallAdapter: adapt returns Object, and adaptCall assumes the converted body is a
     * CylavikModel.
     */
    public static class ResponseCallAdapter implements CallAdapter {
        /**
         * The body type handed to the converter. The ModelString branch also reads its type
         * arguments.
         */
        private final Type responseType;

        @Override
        public Object adapt(Call call) {
            // Runs the request at once instead of wrapping it, so the service method itself blocks
            // and returns the finished Response.
            return adaptCall(call);
        }

        ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        /**
         * Maps every outcome to a Response. Each check sets code, and sometimes message, then
         * throws IllegalStateException so that one catch collects them all. The codes are -20001
         * for a null response, -20002 for an HTTP failure, -20003 for an empty body, the server's
         * code when model.code is non-zero, -20004 for a Model without data, -10002 for a socket
         * timeout and -1 for any other exception.
         */
        public Response adaptCall(final Call<CylavikModel> call) {
            // Stays 0 when an IllegalStateException comes from somewhere other than the checks
            // below, such as execute() itself. Such a failure is reported with code 0 and an empty
            // message.
            int code = 0;
            String message = "";
            try {
                // Synchronous: blocks the calling thread until the response has arrived and been
                // converted.
                retrofit2.Response<CylavikModel> response = call.execute();
                if (response == null) {
                    code = -20001;
                    throw new IllegalStateException();
                }

                if (!response.isSuccessful()) {
                    // http请求失败
                    code = -20002;
                    // The HTTP reason phrase, so a non-2xx reply carries its status text into the
                    // failure.
                    message = response.message();
                    throw new IllegalStateException();
                }

                CylavikModel model = response.body();

                // 请求相应的数据模型
                if (response.raw() != null && response.raw().code() == 203) {
                    // Runs before the null-body check, so an HTTP 203 opens the dialog even when
                    // the body is null (with an empty message) or later fails the business-code
                    // check.
                    SimpleDialogActivity.start(model == null ? "" : model.message);

                }
                if (model == null) {
                    code = -20003;
                    throw new IllegalStateException();
                }

                // 业务code不正确
                if (model.code != 0) {
                    // The server's own values pass through unchanged: a body with code 3 and
                    // message m ends as Response.failure(3, m).
                    code = model.code;
                    message = model.message;
                    throw new IllegalStateException();
                }

                // A Model must carry data, while a ModelString is post-processed instead. Any
                // other CylavikModel subtype passes with only the code check.
                if (model instanceof Model) {
                    if (((Model) model).data == null) {
                        code = -20004;
                        throw new IllegalStateException();
                    }
                } else if (model instanceof ModelString) {
                    // Requires responseType to be parameterized, for example ModelString<Foo>. A
                    // raw ModelString throws ClassCastException here and ends as code -1.
                    Type[] types = ((ParameterizedType) responseType)
                        .getActualTypeArguments();
                    ModelString modelString = (ModelString) model;
                    for (Type type : types) {
                        // Each type argument must be a plain class with an accessible no-arg
                        // constructor. For ModelString<Foo>, a new Foo is created and, if it
                        // implements Manually, stored in modelString.object and fed
                        // modelString.data. With several Manually arguments, the last one stays in
                        // object.
                        Object object = ((Class) type).newInstance();
                        if (object instanceof Manually) {
                            modelString.object = (Manually) object;

                            modelString.object
                                .manually(modelString.data);
                        }
                    }
                }

                // Verification is queued before returning and neither delays nor changes the
                // success result.
                verifyInBackground(call, model);

                return Response.success(model);
            } catch (IllegalStateException e) {
                // 错误码已在抛出前设置

            } catch (SocketTimeoutException e) {
                // This catch must come before the generic Exception catch to take effect. The
                // message is the exception's own text.
                code = -10002;
                message = e.getMessage();
            } catch (Exception e) {
                code = -1;
                message = e.getMessage();
            }

            // 发送网络异常监控
            try {
                // Reached on every failure path. Any exception while reporting is swallowed, so
                // the failure result is still returned.
                String url = call.request().url().toString();
                new NetErrorMonitorTrack(url, code, message).commit();
                StatisticUtil.reportIfNetworkAvailable();

            } catch (Exception e) {
            }
            // message stays empty for -20001, -20003 and -20004, and for an IllegalStateException
            // raised outside the checks.
            return Response.failure(code, message);
        }

        private void verifyInBackground(final Call call, final CylavikModel model) {
            // The lambda captures call and model, and verifyModel reads call.request() later on a
            // background thread.
            ThreadManager.runInBackground(() -> {
                verifyModel(model, call);
            });
        }

        /**
         * 校验接口返回是否异常
         */
        private void verifyModel(CylavikModel model, Call call) {
            try {
                // Gated by an AB-test switch. When it is off, nothing is checked or sent.
                if (AbTestServiceImpl.getInstance().isApiVerifyEnabled()) {
                    // When verify() returns false, the event carries the URL, the request as JSON
                    // from requestToJson and the whole model serialized by FastJson.
                    if (!model.verify()) { //接口返回异常
                        Map<String, String> map = new HashMap<>();
                        map.put("url", call.request().url().toString());
                        map.put("request", requestToJson(call.request()));
                        map.put("response", JSON.toJSONString(model));

                        SentryTrack.trackEvent("接口异常", "api", map);
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Serializes a request into an object with "get", "post" and "header" keys. A null request
         * gives an empty string.
         */
        private String requestToJson(Request request) {
            if (request == null) {
                return "";
            }

            JSONObject jsonObject = new JSONObject();

            HttpUrl httpUrl = request.url();
            if (httpUrl != null) {//有get参数
                JSONObject getParams = new JSONObject();
                // Repeated query names overwrite each other, so ?a=1&a=2 gives {"a":"2"}.
                for (int i = 0; i < httpUrl.querySize(); i++) {
                    getParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
                }

                if (!TextUtils.isEmpty(getParams.toJSONString())) {
                    jsonObject.put("get", getParams);
                }
            }

            // Only form-encoded bodies are captured. A JSON or multipart body adds no "post" key.
            if (request.body() instanceof FormBody) {//有post参数
                JSONObject postParams = new JSONObject();
                FormBody formBody = (FormBody) request.body();

                for (int i = 0; i < formBody.size(); i++) {
                    postParams.put(formBody.name(i), formBody.value(i));
                }

                if (!TextUtils.isEmpty(postParams.toJSONString())) {
                    jsonObject.put("post", postParams);
                }
            }

            Headers headers = request.headers();
            if (headers != null && headers.size() > 0) {//有http头
                JSONObject httpHeader = new JSONObject();

                // headers.get(key) returns one value per name, so a header name sent twice yields
                // a single entry.
                for (int i = 0; i < headers.size(); i++) {
                    String key = headers.name(i);
                    httpHeader.put(key, headers.get(key));
                }

                if (!TextUtils.isEmpty(httpHeader.toJSONString())) {
                    jsonObject.put("header", httpHeader);
                }
            }

            return jsonObject.toJSONString();
        }
    }
}
