package com.cylavik.home;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.HomeDataModel;

import retrofit2.http.GET;

public interface Api {
    @GET("api/home/index")
    Response<Model<HomeDataModel>> getHomeData();

    /**
     * The first screen's modules only, asked for before the full home data.
     */
    @GET("api/home/fastIndex")
    Response<Model<HomeDataModel>> getFastIndex();
}
