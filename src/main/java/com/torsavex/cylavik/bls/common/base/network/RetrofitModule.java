/*
 * Builds one Retrofit client per backend host for Dagger and turns every service call into a
 * com.torsavex.awesome.common.base.Response instead of an exception. Each provider pairs an
 * injected OkHttpClient with a base URL from HostManager, FastJson conversion and
 * ResponseCallAdapterFactory.INSTANCE. That factory wraps each service method in a
 * ResponseCallAdapter. Its adapt() runs the call synchronously, checks the HTTP status and the
 * body's code field, and maps each failure to a negative error code. All adapters share one static
 * timestamp that limits the frequent-request tip to one per minute.
 */
package com.torsavex.cylavik.bls.common.base.network;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.CylavikModel;
import com.torsavex.awesome.network.ext.Manually;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Retrofit Module
 */
@Module
public final class RetrofitModule {
    private RetrofitModule() {
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideMApiRetrofit(@Named OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL whose path does not end in '/' by throwing
        // IllegalArgumentException from baseUrl(). The adapter factory added here returns an
        // adapter for every return type, so every service method on this instance goes through
        // ResponseCallAdapter.
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.MAPI))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    /**
     * Every provider from here down repeats the MAPI construction and differs only in the
     * HostManager.Host constant it passes.
     */
    @Singleton
    @Provides
    @Named
    public static Retrofit provideImCardRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.IM_CARD))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideMockRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.MOCK))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideKongRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.KONG))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideIpActiveRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.IP_ACTIVE))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideMessageCenterRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.MESSAGE_CENTER))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideSellMarketRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.SELL_MARKET))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideShortLinkRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.SHORT_LINK))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideUserCenterRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.USER_CENTER))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideUserBusinessRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.USER_BUSINESS))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideMegLiveRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.MEG_LIVE))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideWxRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.WX))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideImLiveRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.IM_LIVE))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideRtcLiveRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.RTC_LIVE))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    @Singleton
    @Provides
    @Named
    public static Retrofit provideAiAgentRetrofit(@Named OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(HostManager.getInstance().getHostUrl(HostManager.Host.AI_AGENT))
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(ResponseCallAdapterFactory.INSTANCE)
                .build();
    }

    /**
     * Synchronous: the Response it returns already holds the result, so a service method using it
     * blocks its calling thread for the whole request and must be called off the Android main
     * thread, where network access is rejected.
     */
    public static class ResponseCallAdapter implements CallAdapter<CylavikModel, Response> {
        /**
         * The type the converter deserializes the body into, e.g. ModelString<X> for a method
         * returning Response<ModelString<X>>; adapt() reads its type arguments.
         */
        private final Type type;
        /**
         * Static, so one window is shared by every adapter and every Retrofit instance; it starts
         * at 0 and is measured in SystemClock.uptimeMillis().
         */
        private static long lastTipTime;  // 连续请求次数过多提示间隔, 防止触发频繁提示

        ResponseCallAdapter(Type responseType) {
            this.type = responseType;
        }

        @Override
        public Type responseType() {
            return type;
        }

        @Override
        public Response adapt(Call<CylavikModel> call) {
            // Each failing check sets code and msg before throwing IllegalStateException. Any
            // IllegalStateException raised in this try block keeps the values last set, which is 0
            // and an empty string if none was set.
            int code = 0;
            String msg = "";
            try {
                // Blocks the current thread. A timeout ends as -10002, and any other IOException
                // or conversion failure ends as -1.
                retrofit2.Response<CylavikModel> cylavikModelResponse = call.execute();
                if (cylavikModelResponse == null) {
                    code = -20001;
                    msg = "response == null";
                    throw new IllegalStateException();
                }
                // isSuccessful() is true for HTTP 200-299, so a 203 passes here and is handled
                // below; other statuses give -20002 with the HTTP reason phrase.
                if (!cylavikModelResponse.isSuccessful()) {
                    code = -20002;
                    msg = cylavikModelResponse.message();
                    throw new IllegalStateException();
                }
                // The 203 check below runs before the null-body check, so a 203 with no body still
                // shows a tip, with an empty message, and a 203 whose code is 0 still returns
                // success.
                CylavikModel model = cylavikModelResponse.body();
                // 参数请求次数过多
                if (cylavikModelResponse.raw() != null
                        && cylavikModelResponse.raw().code() == 203
                        && SystemClock.uptimeMillis() - lastTipTime >= 60_000) {
                    // Stamping first skips any further 203 within 60 000 ms. Example: a tip at
                    // uptime 120 000 sets lastTipTime; a 203 at 150 000 gives 30 000 < 60 000 and
                    // shows nothing; one at 180 000 shows again. While lastTipTime is still 0, no
                    // tip shows during the first 60 s of uptime.
                    lastTipTime = SystemClock.uptimeMillis();
                    String message = model == null ? "" : model.message;
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    Common.getService(OpenAPIService.class).callWithRequestCode("/tip/frequentRequests", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // -20003 covers a response with no body, e.g. HTTP 204, for which Retrofit gives a
                // null body.
                if (model == null) {
                    code = -20003;
                    msg = "body == null";
                    throw new IllegalStateException();
                } else if (model.code == 0) {
                    // For a Model, the payload must be non-null even on code 0; a null data gives
                    // -20004 with msg still empty.
                    if (model instanceof Model) {
                        if (((Model) model).data == null) {
                            code = -20004;
                            throw new IllegalStateException();
                        }
                    } else if (model instanceof ModelString) {
                        // Each type argument of the response type is instantiated by reflection,
                        // and one that implements Manually is stored in object and fed
                        // modelString.data; with several, each is fed in turn and the last stays
                        // in object. A raw ModelString, a parameterized argument, or a class
                        // without an accessible no-arg constructor throws here and ends as -1.
                        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                        ModelString modelString = (ModelString) model;
                        for (Type type : types) {
                            Object o = ((Class<?>) type).newInstance();
                            if (o instanceof Manually) {
                                modelString.object = (Manually) o;
                                modelString.object.manually(modelString.data);
                            }
                        }
                    }
                    // Any other CylavikModel subclass with code 0 is returned without payload
                    // checks.
                    return Response.success(model);
                } else {
                    code = model.code;
                    msg = model.message;
                    // For a logged-in user, -2005 also calls UserService.setPhone with a marker
                    // string before the error is returned; for a logged-out user it is only
                    // returned.
                    if (code == -2005 && Common.getService(UserService.class).getUserData().isLogin()) {
                        Common.getService(UserService.class).setPhone("native_api_2005");
                    }
                    throw new IllegalStateException();
                }
            } catch (SocketTimeoutException e) {
                // Caught before the generic Exception, so timeouts keep their own code.
                msg = e.getMessage();
                code = -10002;
            } catch (IllegalStateException e) {
                //do nothing
            } catch (Exception e) {
                // Everything else, including reflection and conversion failures, becomes -1 with
                // the exception message.
                msg = e.getMessage();
                code = -1;
            }
            // A null server or exception message is sent as the string "null", so the message
            // passed to Response.error is never null.
            return Response.error(code, msg == null ? "null" : msg);
        }
    }

    /**
     * get() never returns null, so on every Retrofit built above this factory claims every service
     * method, and Retrofit's built-in adapters are not consulted.
     */
    public static class ResponseCallAdapterFactory extends CallAdapter.Factory {

        public static final ResponseCallAdapterFactory INSTANCE = new ResponseCallAdapterFactory();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // The response type is the upper bound of the first type argument, e.g. Response<?
            // extends Model<X>> gives Model<X>. A non-parameterized return type is used as is, and
            // neither the annotations nor the raw return class are checked.
            Type responseType = returnType;
            if (returnType instanceof ParameterizedType) {
                responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            }
            return new ResponseCallAdapter(responseType);
        }
    }

}
