/*
 * Declares two form-encoded POST calls for face verification: one fetches a business token for a
 * live type and business id, the other cancels verification for a business id; both wrap their
 * model in Model and Response.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the face-verification repositories; every call is form-encoded.
 */
public interface KongApi {

    @POST("/econtract/esign/megvii/bizToken")
    @FormUrlEncoded
    Response<Model<MegLiveTokenModel>> requestBizToken(@Field("liveType") String liveType, @Field("bizId") String bizId);

    @POST("/econtract/esign/megvii/cancelVerify")
    @FormUrlEncoded
    Response<Model<MegLiveVerifyModel>> requestCancelVerify(@Field("bizId") String bizId);
}
