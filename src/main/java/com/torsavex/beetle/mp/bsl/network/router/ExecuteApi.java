/*
 * Retrofit service that posts a request body to a URL given per call and returns the response as a
 * String call.
 */
package com.torsavex.beetle.mp.bsl.network.router;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ExecuteApi {
    @POST
    Call<String> post(@Url String url, @Body RequestBody body);
}
