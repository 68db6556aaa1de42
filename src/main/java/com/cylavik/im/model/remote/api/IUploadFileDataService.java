/*
 * Declares a multipart POST that uploads a log file together with extra named parts.
 */
package com.cylavik.im.model.remote.api;

import com.cylavik.im.imhttplib.response.RemoteResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface IUploadFileDataService {

    /**
     * Each map entry becomes a part named by its key. filePart carries its own name and headers.
     * The reply payload is a String.
     */
    @Multipart
    @POST("logs/upload")
    Call<RemoteResponse<String>> uploadLog(@PartMap HashMap<String, RequestBody> params,
                                    @Part MultipartBody.Part filePart);
}
