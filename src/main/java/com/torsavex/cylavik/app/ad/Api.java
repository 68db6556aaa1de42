package com.torsavex.cylavik.app.ad;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.SplashService;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the ad repositories: the image check of splash art and the theme banner of a
 * city (the show history goes as the body).
 */
@AutoCreateRepository
public interface Api {

    @GET("/app/ad/checkImgInfo")
    Response<Model<ImgCheckModel>> checkImgInfo(@Query("urls") String urls);

    @POST("/app/ad/themeBanner")
    Response<Model<SplashService.ThemeBannerModel>> getThemeBanner(@Query("city") String city, @Body Object body);
}
