package com.cylavik.startup;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;

import retrofit2.http.POST;

/**
 * Retrofit endpoints of the startup module.
 */
public interface Api {

    /**
     * 激活接口
     */
    @POST("clientc/app/activate")
    Response<ModelNoData> activateApp();
}
