package com.cylavik.h5;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.HybridService;
import com.oblalor.android.network.model.sell.SellNewSiteModel;

import retrofit2.http.GET;

/**
 * Requests of the H5 module on the app API host, run synchronously by the repositories through the
 * network extension's call adapter.
 */
public interface Api {

    /**
     * Domains whose pages open without the safety tips page, and the service phone shown on it.
     */
    @GET("hybrid/whiteList")
    Response<Model<HybridService.WhiteListModel>> getWhiteList();

    /**
     * The sell-car page address configured for the user's city.
     */
    @GET("sell/newSite")
    Response<Model<SellNewSiteModel>> getSellerNewSite();
}
