/*
 * Declares the Retrofit banner endpoint: a GET to api/banner/ad whose query string comes from the
 * map, returning ad lists keyed by string.
 */
package com.cylavik.framework.service.banner;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api {
    @GET("api/banner/ad")
    Response<Model<Map<String, List<BannerService.AdModel>>>> fetchBannerAds(@QueryMap Map<String, String> params);
}
