package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.bls.growth.AttributionModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Growth launch config, device guid and activation attribution; every call passes its parameters
 * as a flat query map.
 */
public interface AttributionApi {

    @GET("/api/configure/launch")
    Response<Model<GrowthService.LaunchConfigModel>> getLaunchConfig(@QueryMap Map<String, String> map);

    @GET("/api/top/getGuid")
    Response<Model<GuidModel>> getGuid(@QueryMap Map<String, String> map);

    @GET("api/top/active")
    Response<Model<AttributionModel>> activate(@QueryMap Map<String, String> map);
}
