/*
 * Retrofit definition of the form-encoded POST that asks the storage server for upload signatures.
 */
package com.torsavex.awesome.file.upload.kscloud;

import com.torsavex.awesome.network.fastjson.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 与API接口定义
 */
interface UploadApi {

    /**
     * Each fileList element becomes its own file_list[] field, in array order, and showUrl is sent
     * as true or false.
     */
    @FormUrlEncoded
    @POST("/newsign.php")
    Call<BaseResponse<UploadTokenEntity>> fetchUploadToken(@Field("channel") int channel,
                                                           @Field("_set_acl") String setAcl,
                                                           @Field("show_url") boolean showUrl,
                                                           @Field("expire") String expire,
                                                           @Field("file_list[]") String... fileList);
}
