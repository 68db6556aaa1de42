/*
 * Declares four Retrofit calls of the video-record backend: fetching the question list, fetching a
 * temporary upload token, submitting a video and updating an order color. Each returns a Call that
 * the caller enqueues or executes.
 */
package com.torsavex.awesome.finance.aqvideo.http;

import com.torsavex.awesome.finance.aqvideo.model.BaseApiModel;
import com.torsavex.awesome.finance.aqvideo.model.GZCloudModel;
import com.torsavex.awesome.finance.aqvideo.model.QuestionListModel;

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
     * businessNo is marked encoded, so Retrofit sends it as given without percent-encoding it,
     * while serviceType is encoded as usual.
     */
    @GET
    Call<QuestionListModel> getQuestionList(@Url String url, @Query("serviceType") String serviceType, @Query(value = "businessNo", encoded = true) String businessNo);

    @GET
    Call<GZCloudModel> getTemporaryToken(@Url String url);

    /**
     * The body is sent exactly as the caller built it, including its media type.
     */
    @POST
    Call<BaseApiModel> submitVideo(@Url String url, @Body RequestBody body);

    @POST
    Call<BaseApiModel> updateOrderColor(@Url String url, @Body RequestBody body);
}
