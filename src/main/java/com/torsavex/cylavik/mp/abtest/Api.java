package com.torsavex.cylavik.mp.abtest;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.GET;

/**
 * Retrofit endpoint of the AB test repository.
 */
public interface Api {

    @GET("/app/abtest")
    Response<Model<AbTestModel>> getAbTest();
}
