/*
 * Retrofit endpoints for multipart uploads and bucket creation. Each takes a @Url and posts the
 * map as form fields, so SignInterceptor finds them in a FormBody and includes them in the
 * signature.
 */
package com.torsavex.crm.tech.spectre.network;

import com.torsavex.crm.tech.spectre.model.BucketModel;
import com.torsavex.crm.tech.spectre.model.MultipartCreatModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UploadApiService {

    /**
     * These paths start with "/", so Retrofit resolves them from the host root of the base URL
     * chosen in UploadRequest.
     */
    String RELATIVE_URL_UPLOAD = "/api/multipart/upload";
    String RELATIVE_URL_CREATE_PART = "/api/multipart/create";
    String RELATIVE_URL_COMPLETE_PART = "/api/multipart/complete";
    String RELATIVE_URL_CREATE_BUCKET = "/api/buckets";

    /**
     * 创建多部分上传任务
     */
    @FormUrlEncoded
    @POST
    Call<MultipartCreatModel> createMultipart(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * 完成多部分上传任务
     */
    @FormUrlEncoded
    @POST
    Call<String> completeMulipart(@Url String url, @FieldMap HashMap<String, String> params);

    /**
     * 创建一个bucket实例
     */
    @FormUrlEncoded
    @POST
    Call<BucketModel> createBucket(@Url String url, @FieldMap HashMap<String, String> params);
}
