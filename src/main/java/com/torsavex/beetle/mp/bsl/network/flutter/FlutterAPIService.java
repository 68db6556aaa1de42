/*
 * Declares three Retrofit calls. Each takes a full or relative URL at call time and returns the
 * raw response body without decoding it.
 */
package com.torsavex.beetle.mp.bsl.network.flutter;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FlutterAPIService {
    @GET
    Call<ResponseBody> getQuery(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Each map entry is sent as a url-encoded form field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Call<ResponseBody> postBody(@Url String url, @Body Object object);
}
