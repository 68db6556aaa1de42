/*
 * Singleton Retrofit client for the APM server that supplies BaseRequest's base-URL and converter
 * hooks. Event upload sends and receives raw protobuf bytes, while the region and strategy queries
 * answer in JSON that Gson decodes into CommonResult. Because every call blocks, callers must run
 * them off Android's main thread, where a network call throws; that RuntimeException is also
 * caught and ends in null.
 */
package com.torsavex.awesome.apm.network;

import appcommon.BaseParams;

import com.torsavex.awesome.apm.bean.ApmStrategyResult;
import com.torsavex.awesome.apm.bean.CommonResult;
import com.torsavex.awesome.apm.model.GettingRegionResult;
import com.torsavex.awesome.network.BaseRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * APM 网络请求: uploads the cached events (protobuf body), asks the region of a location and the
 * collection strategy. All calls run synchronously on the calling thread and return null when the
 * request fails.
 */
public class APMRequest extends BaseRequest {

    private static final String BASE_URL_ONLINE = "https://apm.example/";
    private static final String BASE_URL_TEST = "https://apm-test.example/";

    private final APMApi mService;

    /**
     * Holder idiom: class initialisation creates the instance exactly once, on the first
     * getInstance call rather than when APMRequest itself loads.
     */
    private static class Holder {
        private static final APMRequest INSTANCE = new APMRequest();
    }

    public static APMRequest getInstance() {
        return Holder.INSTANCE;
    }

    private APMRequest() {
        mService = createService(APMApi.class);
    }

    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL_ONLINE;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL_TEST;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        // Only Gson is added; RequestBody and ResponseBody pass through Retrofit's built-in
        // converters, which is how uploadEvents carries protobuf bytes without conversion.
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create());
        return factories;
    }

    /**
     * Posts the serialized RequestParams; a successful body is parsed as ResponseParams.
     */
    public Response<BaseParams.ResponseParams> uploadEvents(RequestBody body) {
        try {
            Response<ResponseBody> response = mService.uploadEvents(body).execute();
            if (!response.isSuccessful()) {
                // A non-2xx answer is rewrapped with the same raw response and error body, so the
                // caller sees the server's code and no parse is attempted.
                return Response.error(response.errorBody(), response.raw());
            }
            ResponseBody responseBody = response.body();
            // bytes() reads and closes the whole body. Malformed protobuf throws
            // InvalidProtocolBufferException, which is an IOException, so it lands in the catch
            // and the method returns null; a missing body yields a success with null params.
            BaseParams.ResponseParams params = responseBody == null ? null
                    : BaseParams.ResponseParams.parseFrom(responseBody.bytes());
            return Response.success(params, response.raw());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        // Null means the call or the parsing failed, while an HTTP error still comes back as a
        // Response, so callers check for null first and then isSuccessful.
        return null;
    }

    public Response<CommonResult<GettingRegionResult>> getRegion(double longitude, double latitude) {
        try {
            // Retrofit's response is returned unchanged, HTTP errors included; only exceptions
            // turn into null.
            return mService.getRegion(longitude, latitude).execute();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Response<CommonResult<ApmStrategyResult>> getStrategy(int type, String version, String deviceId,
                                                                 String manufacturer, String model,
                                                                 String platform, String osVersion) {
        try {
            // Arguments pass straight through, and Retrofit leaves a @Query parameter out of the
            // URL when its String value is null.
            return mService.getStrategy(type, version, deviceId, manufacturer, model, platform, osVersion).execute();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    interface APMApi {

        @POST("apm/upload")
        Call<ResponseBody> uploadEvents(@Body RequestBody body);

        @GET("apm/region")
        Call<CommonResult<GettingRegionResult>> getRegion(@Query("longitude") double longitude,
                                                          @Query("latitude") double latitude);

        @GET("apm/strategy")
        Call<CommonResult<ApmStrategyResult>> getStrategy(@Query("type") int type,
                                                          @Query("version") String version,
                                                          @Query("device_id") String deviceId,
                                                          @Query("manufacturer") String manufacturer,
                                                          @Query("model") String model,
                                                          @Query("platform") String platform,
                                                          @Query("os_version") String osVersion);
    }
}
