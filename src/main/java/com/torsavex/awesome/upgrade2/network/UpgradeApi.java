/*
 * Retrofit endpoints for the upgrade check: one at a fixed path and one at a caller-supplied URL.
 * Both send the given map as query parameters and return a BaseResponse that wraps
 * UpgradeInfoModel.
 */
package com.torsavex.awesome.upgrade2.network;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UpgradeApi {
    @GET(value = "/example/version/check_upgrade")
    Call<BaseResponse<UpgradeInfoModel>> checkUpgrade(@QueryMap Map<String, String> parameters);

    @GET
    Call<BaseResponse<UpgradeInfoModel>> checkUpgradeByUrl(@Url String uri, @QueryMap Map<String, String> parameters);
}
