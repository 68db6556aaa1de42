/*
 * Retrofit interface with two POST endpoints, "tracking" and "tk", that each take a raw JSON
 * request body and return a BaseResponse call; StatisticRequest chooses between them by
 * environment.
 */
package com.torsavex.awesome.growing2.network;

import com.torsavex.awesome.network.fastjson.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StatisticApiService {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("tracking")
    Call<BaseResponse> uploadTracking(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("tk")
    Call<BaseResponse> uploadTk(@Body RequestBody body);
}
