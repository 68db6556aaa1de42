package com.torsavex.cylavik.bls.common;

import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.GET;

/**
 * Requests of the common module that go through the galaxy network stack
 * (see CommonApiRetrofitModule and CommonApiBaseRepository).
 */
public interface Api {

    /**
     * 同意联系授权
     */
    @GET("user/auth/agree")
    Response<Model<UserService.ModelWithOneToast>> agreeUserContactAuth();
}
