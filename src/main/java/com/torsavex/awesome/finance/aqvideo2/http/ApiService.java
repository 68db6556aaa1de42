/*
 * Declares three Retrofit calls: setting up the questions for an application, fetching a temporary
 * upload token, and submitting the recorded video with a caller-built body; each URL is supplied
 * in full.
 */
package com.torsavex.awesome.finance.aqvideo2.http;

import com.torsavex.awesome.finance.aqvideo2.model.AQRecordInitmodel;
import com.torsavex.awesome.finance.aqvideo2.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo2.model.GZCloudModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Endpoints of the video-record backend; every call takes the full URL.
 */
public interface ApiService {

    /**
     * colorHex goes out as the color query parameter; Retrofit percent-encodes both values and
     * drops a parameter whose value is null.
     */
    @GET
    Call<AQRecordInitmodel> initQuestion(@Url String url, @Query("applyId") String applyId, @Query("color") String colorHex);

    @GET
    Call<GZCloudModel> getTemporaryToken(@Url String url);

    @POST
    Call<BaseApiModel> submitVideo(@Url String url, @Body RequestBody body);
}
