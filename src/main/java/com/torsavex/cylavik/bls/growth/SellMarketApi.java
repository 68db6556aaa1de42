/*
 * Retrofit interface for the marketing bottom-navigation config. @QueryMap sends each map entry as
 * a query parameter, and the path starts with "/", so it resolves from the host root.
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
public interface SellMarketApi {
    @GET("/marketing/config/getAppBottomNavigation")
    Response<Model<GrowthService.LaunchConfigModel>> getLaunchConfig(@QueryMap Map<String, String> params);
}
