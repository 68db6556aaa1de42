/*
 * Declares three form-encoded POST endpoints of the face verification flow, each returning the raw
 * response text as Call<String>. Form encoding gives a FormBody whose fields
 * BasicParamsInterceptor sorts into the signature.
 */
package com.torsavex.beetle.mp.cbl.face.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpApi {

    @POST("/econtract/esign/megvii/bizToken")
    @FormUrlEncoded
    Call<String> requestBizToken(@Field("liveType") String liveType, @Field("bizId") String bizId);

    @POST("/econtract/esign/megvii/cancelVerify")
    @FormUrlEncoded
    Call<String> cancelVerify(@Field("bizId") String bizId);

    @POST("/econtract/esign/megvii/verifyFaceData")
    @FormUrlEncoded
    Call<String> verifyFaceData(@Field("bizToken") String bizToken,
            @Field("bizId") String bizId,
            @Field("extra") String extra,
            @Field("megliveDataStr") String megliveDataStr);
}
