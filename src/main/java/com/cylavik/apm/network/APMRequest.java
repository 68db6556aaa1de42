/*
 * Runs APM's HTTP calls synchronously through one Retrofit service, held by a lazily built
 * singleton. setBaseUrl picks the test or production host and drops the singleton when the host
 * changes, so the next getInstance builds a service for the new host. upload decodes the body as a
 * protobuf ResponseParams, while getRegion returns the Gson-converted result as it is. Both return
 * null when the call throws.
 */
package com.cylavik.apm.network;

import appcommon.BaseParams.ResponseParams;

import com.cylavik.apm.APMManager;
import com.cylavik.apm.bean.CommonResult;
import com.cylavik.apm.bean.GettingRegionResult;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * APM上报和定位城市的同步请求，在APMManager的工作线程上调用；失败时返回null
 */
public class APMRequest {

    private static final String BASE_URL_ONLINE = "https://apm.example/";
    private static final String BASE_URL_TEST = "https://apm-test.example/";

    /**
     * Read only when getInstance builds the instance, so a later change does not affect an
     * instance that already exists.
     */
    private static volatile String sBaseUrl = BASE_URL_ONLINE;
    private static volatile APMRequest sInstance;

    private final APMApi mService;

    private APMRequest(String baseUrl) {
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APMApi.class);
    }

    /**
     * Double-checked locking on the class lock, which is the same lock setBaseUrl holds, so a
     * reset and a rebuild cannot interleave. Callers that kept an earlier instance keep its old
     * host.
     */
    public static APMRequest getInstance() {
        if (sInstance == null) {
            synchronized (APMRequest.class) {
                if (sInstance == null) {
                    sInstance = new APMRequest(sBaseUrl);
                }
            }
        }
        return sInstance;
    }

    /**
     * 切换上报环境：APMManager.TEST为测试环境，其他为正式环境
     */
    public static synchronized void setBaseUrl(int env) {
        String url = env == APMManager.TEST ? BASE_URL_TEST : BASE_URL_ONLINE;
        // Resetting only on a real change keeps the existing service when the same environment is
        // set again.
        if (!url.equals(sBaseUrl)) {
            sBaseUrl = url;
            sInstance = null;
        }
    }

    public Response<ResponseParams> upload(RequestBody body) {
        try {
            // execute blocks the calling thread until the response arrives, so this must not run
            // on the main thread.
            Response<ResponseBody> response = mService.upload(body).execute();
            if (!response.isSuccessful()) {
                // A non-2xx status is passed on as an error Response that carries the raw
                // response, so callers can read the code; errorBody is not parsed.
                return Response.error(response.errorBody(), response.raw());
            }
            ResponseBody responseBody = response.body();
            // An empty body gives a success Response whose body is null. Bytes that are not a
            // valid ResponseParams throw an IOException subclass and end in the null return.
            ResponseParams params = responseBody == null ? null : ResponseParams.parseFrom(responseBody.bytes());
            return Response.success(params, response.raw());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Response<CommonResult> getRegion(double longitude, double latitude) {
        try {
            // The raw cast widens the Gson-typed CommonResult<GettingRegionResult> response to
            // Response<CommonResult>; the body object itself is not converted.
            return (Response) mService.getRegion(longitude, latitude).execute();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    interface APMApi {

        @POST("apm/upload")
        Call<ResponseBody> upload(@Body RequestBody body);

        @GET("apm/region")
        Call<CommonResult<GettingRegionResult>> getRegion(@Query("longitude") double longitude,
                                                          @Query("latitude") double latitude);
    }
}
