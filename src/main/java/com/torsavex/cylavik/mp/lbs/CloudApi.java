package com.torsavex.cylavik.mp.lbs;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.LbsService;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The declared return type is Response rather than a Retrofit Call, so this is run synchronously
 * from the repository's onProcess.
 */
public interface CloudApi {

    /**
     * 查询城市的中心城区及附近城市
     */
    @GET("car-source/city/districts")
    Response<Model<LbsService.CityDistrictAndNearModel>> getCityDistricts(@Query("city_id") String cityId);
}
