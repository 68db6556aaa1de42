/*
 * Declares four Retrofit GET endpoints: launch configuration, tab configuration, a guid and
 * activation attribution. Each one sends every entry of its Map as a query parameter and returns
 * the parsed body as a Response wrapping a Model.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.GrowthService;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface AttributionApi {
    @GET("/api/configure/launch")
    Response<Model<GrowthService.LaunchConfigModel>> fetchLaunchConfig(@QueryMap Map<String, String> map);

    @GET("/api/configure/tabUndertake")
    Response<Model<GrowthService.TabUndertakeModel>> fetchTabUndertake(@QueryMap Map<String, String> map);

    @GET("/api/top/getGuid")
    Response<Model<GuidModel>> fetchGuid(@QueryMap Map<String, String> map);

    /**
     * The body carries an AttributionModel, whose two fields form the source and sub-channel pair.
     */
    @GET("api/top/active")
    Response<Model<AttributionModel>> fetchActiveAttribution(@QueryMap Map<String, String> map);
}
