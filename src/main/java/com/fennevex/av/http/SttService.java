/*
 * Retrofit declaration of the single recognition call, where the caller supplies the full endpoint
 * URL and a multipart body.
 */
package com.fennevex.av.http;

import com.torsavex.awesome.finance.stt.model.SongSTTModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SttService {
    @POST
    Call<SongSTTModel> postRecognition(@Url String url, @Body RequestBody body);
}
