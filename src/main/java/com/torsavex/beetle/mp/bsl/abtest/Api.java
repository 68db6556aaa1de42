package com.torsavex.beetle.mp.bsl.abtest;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;

import retrofit2.http.GET;

/**
 * Retrofit endpoint of the A/B test repository: the experiments the server assigns to this user.
 */
@AutoCreateRepository
public interface Api {

    @GET("/app/abtest")
    Response<Model<AbTestModel>> getAbTest();
}
