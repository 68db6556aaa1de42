/*
 * Declares two Retrofit GET endpoints under car-source/city: one returns location data for a
 * lat/lng pair, the other returns the district model for a city id.
 */
package com.cylavik.lbs.city;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.LocationBasedService;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudApi {

    /**
     * 根据lat lng获取该位置数据
     */
    @GET(value = "car-source/city/location")
    Response<Model<CityLocationModel>> getLocation(@Query(value = "lat") String lat,
                                                   @Query(value = "lng") String lng);

    /**
     * Returns the same model type that CityInfoHelper.getNearAndDistrict supplies in the city
     * activity.
     */
    @GET(value = "car-source/city/districts")
    Response<Model<LocationBasedService.CityDistrictAndNearModel>> getDistricts(@Query(value = "city_id") String city_id);
}
