/*
 * Retrofit interface that posts a request body to the full URL given with each call and reads the
 * reply as a SongSTTModel.
 */
package com.torsavex.awesome.finance.stt.http;

import com.torsavex.awesome.finance.stt.model.SongSTTModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SttService {
    @POST
    Call<SongSTTModel> postToUrl(@Url String apiUrl, @Body RequestBody body);
}
