package com.torsavex.cylavik.bls.page.ab;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.PageAbService;

import retrofit2.http.GET;

/**
 * Retrofit endpoint of the page A/B repository: the path config that maps pages to experiments.
 */
@AutoCreateRepository
public interface Api {

    /**
     * Name of the Retrofit binding this Api is built from.
     */
    String API_NAME = "pageAb";

    @GET("/app/page/config")
    Response<Model<PageAbService.PathConfigModel>> getPageConfig();
}
