/*
 * Declares the Retrofit GET endpoints that load car detail preview images and consult links, each
 * returning a Response that wraps a Model of the body.
 */
package com.cylavik.detail;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicBtnUrlModel;
import com.oblalor.android.network.model.PrePicModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiJava {

    /**
     * Both arguments go into the URL as the clueId and source query parameters.
     */
    @GET("car-source/carDetail/bannerInfo")
    Response<Model<PrePicModel>> getBannerInfo(
            @Query("clueId") String clueId,
            @Query("source") String source);

    /**
     * Every map entry becomes a query parameter, so the caller chooses all the keys.
     */
    @GET("car-source/carDetail/consultUrl")
    Response<Model<PrePicBtnUrlModel>> getConsultUrl(@QueryMap Map<String, String> params);

}
