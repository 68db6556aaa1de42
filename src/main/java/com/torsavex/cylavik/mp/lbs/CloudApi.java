/*
 * Declares the Retrofit endpoints for city and location data. These cover a city's districts and
 * nearby cities, the user's city info, popup tickets, city lookup by location, the full city list
 * and plate-city submission. Each method returns the framework Response wrapper instead of a Call,
 * and the repositories' onProcess passes it back directly.
 */
package com.torsavex.cylavik.mp.lbs;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.lbs.model.CityLocationModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CloudApi {

    /**
     * 查询城市的中心城区及附近城市
     */
    @GET("car-source/city/districts")
    Response<Model<LbsService.CityDistrictAndNearModel>> getCityDistricts(@Query("city_id") String cityId);

    @GET("car-source/city/getUserCityInfo")
    Response<Model<LbsService.UserCityInfo>> getUserCityInfo();

    /**
     * Grants the ticket of the popup templates; the answer tells where to jump or what to toast.
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/userPopup/grantTicket")
    Response<Model<LbsService.PopupGrantTicketModel>> getTabDecorationList(@Field("templateIds") String templateIds);

    /**
     * Same path as getCityInfoByLocation, but every query parameter comes from the map, so the
     * caller picks the keys.
     */
    @GET("car-source/city/location")
    Response<Model<CityLocationModel>> getLocationCityInfo(@QueryMap Map<String, String> options);

    /**
     * All cities, as the raw JSON string.
     */
    @GET("api/site/all")
    Response<ModelString> getCityList();

    /**
     * Form fields are taken whole from the map, and the answer's data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/uniformPop/V3/popups")
    Response<Model<String>> getPlateCityPopup(@FieldMap Map<String, String> uniformPopup);

    /**
     * Both values travel as query parameters of a GET, and the reply carries no data body.
     */
    @GET("car-source/logistics/city/submit")
    Response<ModelNoData> submitPlateAddress(@Query("token") String token, @Query("plateCityId") String plateCityId);

    /**
     * The city at the given coordinates.
     */
    @GET("car-source/city/location")
    Response<Model<CityLocationModel>> getCityInfoByLocation(@Query("lat") String lat, @Query("lng") String lng);
}
