package com.torsavex.cylavik.bl.net.security;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.net.security.model.VerifyIdentityData;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The security module's API, created by Retrofit in SecurityApiRetrofitModule. The request body
 * is sent as it is given; calls return synchronously.
 */
public interface Api {

    @POST("clientc/security/verifyIdentity")
    Response<Model<VerifyIdentityData>> verifyIdentity(@Body Object body);

    @POST("clientc/security/verifyIdentityNew")
    Response<Model<VerifyIdentityData>> verifyIdentityNew(@Body Object body);
}
