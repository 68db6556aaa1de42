/*
 * Declares the Retrofit calls of the upload service: fetching a token, creating a bucket, and
 * creating and completing a multipart task. Every call is form-encoded, so its body is a FormBody
 * whose fields SignInterceptor reads and signs. Token creation has a fixed path, while the other
 * three take the path from the caller through @Url, such as one of the RELATIVE_URL constants.
 */
package com.torsavex.awesome.file.upload.spectre.network;

import com.torsavex.awesome.file.upload.spectre.model.BucketModel;
import com.torsavex.awesome.file.upload.spectre.model.MultipartCreatModel;
import com.torsavex.awesome.file.upload.spectre.model.UploadTokenModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 云存储上传接口
 */
public interface CylavikCloudApi {
    String RELATIVE_URL_CREATE_PART = "/api/multipart/create";
    String RELATIVE_URL_CREATE_BUCKET = "/api/buckets";
    String RELATIVE_URL_COMPLETE_PART = "/api/multipart/complete";
    String RELATIVE_URL_UPLOAD = "/api/multipart/upload";

    // 获取上传凭证
    @FormUrlEncoded
    @POST("/api/token/create")
    Call<UploadTokenModel> postTokenCreate(@Field("expired_at") long expired_at);

    // 创建Bucket
    @FormUrlEncoded
    @POST
    Call<BucketModel> createBucket(@Url String url, @FieldMap HashMap<String,String> params);

    // 分段任务创建
    @FormUrlEncoded
    @POST
    Call<MultipartCreatModel> createMultipart(@Url String url, @FieldMap HashMap<String,String> params);

    // 分段任务完成
    @FormUrlEncoded
    @POST
    Call<String> completeMulipart(@Url String url, @FieldMap HashMap<String, String> params);
}
