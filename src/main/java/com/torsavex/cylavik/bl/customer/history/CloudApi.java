/*
 * Declares two Retrofit endpoints that each POST one form-encoded field, clueIds, and return a
 * Response wrapping a Model of BrowseRecordModel; the repositories in this package call them from
 * performRequest.
 */
package com.torsavex.cylavik.bl.customer.history;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@AutoCreateRepository
public interface CloudApi {

    /**
     * Differs from fetchCarList only in the path it posts to.
     */
    @FormUrlEncoded
    @POST("car-source/history/hotCarList")
    Response<Model<BrowseRecordModel>> fetchHotCarList(@Field("clueIds") String clueIds);

    @FormUrlEncoded
    @POST("car-source/history/carList")
    Response<Model<BrowseRecordModel>> fetchCarList(@Field("clueIds") String clueIds);

}
