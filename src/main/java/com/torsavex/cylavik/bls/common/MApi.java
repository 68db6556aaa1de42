package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import retrofit2.http.GET;

/**
 * The common module's main API, created by Retrofit in CommonMApiRetrofitModule. Calls return
 * synchronously; repositories run them on their executor.
 */
public interface MApi {

    /**
     * 获取配置信息
     */
    @GET("configure/config")
    Response<Model<ConfigureModel>> getConfigure();
}
