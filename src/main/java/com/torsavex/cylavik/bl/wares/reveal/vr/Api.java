package com.torsavex.cylavik.bl.wares.reveal.vr;

import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrInfoModel;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The VR module's API, created by Retrofit in VrApiRetrofitModule; calls return synchronously.
 */
public interface Api {

    /**
     * The VR view data of one car.
     */
    @GET("clientc/vr/getVrInfo")
    Response<Model<VrInfoModel>> getVrInfo(@Query("clueId") String clueId);
}
