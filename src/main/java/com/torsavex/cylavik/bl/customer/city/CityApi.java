/*
 * Declares the Retrofit endpoint that fetches city IM content in one batch; the Retrofit module in
 * this package turns this interface into a working client.
 */
package com.torsavex.cylavik.bl.customer.city;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bl.customer.city.model.CityImModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@AutoCreateRepository
public interface CityApi {

    /**
     * 城市im:
     * 路径：/activity/content/batchSearch
     */
    @GET("/activity/content/batchSearch")
    Response<Model<Map<String, List<CityImModel>>>> batchSearch(@QueryMap Map<String, String> params);
}
