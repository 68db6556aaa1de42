/*
 * Declares the Retrofit calls for bucket creation, multipart creation and multipart completion.
 * Each call posts the map's form fields to a relative URL given at call time, usually one of the
 * constants below. The form encoding produces the FormBody that SignInterceptor reads when
 * signing.
 */
package com.torsavex.galaxy.spectre.network;

import com.torsavex.galaxy.spectre.model.BucketModel;
import com.torsavex.galaxy.spectre.model.MultipartCreatModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 上传文件接口
 *
 */
public interface UploadApiService {

    //创建 bucket
    String RELATIVE_URL_CREATE_BUCKET = "/api/buckets";
    //创建 分块上传任务
    String RELATIVE_URL_CREATE_PART = "/api/multipart/create";
    //上传文件
    String RELATIVE_URL_UPLOAD = "/api/multipart/upload";
    //完成分块上传
    String RELATIVE_URL_COMPLETE_PART = "/api/multipart/complete";

    @POST
    @FormUrlEncoded
    Call<BucketModel> createBucket(@Url String relativeUrl, @FieldMap HashMap<String, String> map);

    @POST
    @FormUrlEncoded
    Call<MultipartCreatModel> createMultipart(@Url String relativeUrl, @FieldMap HashMap<String, String> map);

    @POST
    @FormUrlEncoded
    Call<String> completeMulipart(@Url String relativeUrl, @FieldMap HashMap<String, String> map);

}
