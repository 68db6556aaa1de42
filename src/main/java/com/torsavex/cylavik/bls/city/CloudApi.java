/*
 * Retrofit interface for the city backend. It covers locating the city from query options,
 * fetching the full city list, form-posting uniform popup requests and popup ticket grants,
 * reading user city info, and submitting a logistics plate city. Every method returns the
 * framework's Response wrapper, and each repository class here calls one of them.
 */
package com.torsavex.cylavik.bls.city;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.city.model.CityListModel;
import com.torsavex.cylavik.bls.city.model.CityLocationModel;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface CloudApi {


    @GET("car-source/city/location")
    Response<com.torsavex.awesome.network.ext.Model<CityLocationModel>> getLocationCity(@QueryMap Map<String, String> options);

    @GET("api/site/all")
    Response<com.torsavex.awesome.network.ext.ModelString<CityListModel>> getAllCities();

    @FormUrlEncoded
    @POST("api/uniformPop/V3/popups")
    Response<com.torsavex.awesome.network.ext.Model<String>> requestUniformPopups(@FieldMap Map<String, String> uniformPopup);

    @GET("car-source/city/getUserCityInfo")
    Response<com.torsavex.awesome.network.ext.Model<CityService.UserCityInfo>> getUserCityInfo();

    @GET("car-source/logistics/city/submit")
    Response<com.torsavex.awesome.network.ext.ModelNoData> submitLogisticsCity(@Query("token") String token, @Query("plateCityId") String plateCityId);

    /**
     * The leading slash makes this path absolute from the host root, so unlike the relative paths
     * above it ignores any path segment in the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("/mall-usercenter/userPopup/grantTicket")
    Response<com.torsavex.awesome.network.ext.Model<CityService.PopupGrantTicketModel>> grantPopupTicket(@Field("templateIds") String templateIds);
}
