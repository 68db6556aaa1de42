/*
 * Retrofit description of the config endpoint: one GET call whose query string is built from the
 * given map and whose body is parsed into a BaseResponse wrapping CloudConfigModel.
 */
package com.torsavex.awesome.cloudconfig.network;

import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CloudConfigApiService {

    @GET("v3/cylavik/config/get_all_config")
    Call<BaseResponse<CloudConfigModel>> getAllConfig(@QueryMap Map<String, String> param);

}
