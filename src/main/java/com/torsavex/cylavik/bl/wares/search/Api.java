/*
 * Declares the search module's HTTP endpoints as a Retrofit interface. Each method is a GET on a
 * path relative to the client's base URL, with its arguments sent as query parameters and the
 * reply wrapped in Model or ModelNoData.
 */
package com.torsavex.cylavik.bl.wares.search;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.cylavik.bls.api.SearchService;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The search module's API, created by Retrofit in SearchApiRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor.
 */
public interface Api {

    /**
     * Sends four query parameters. Retrofit leaves out any parameter whose argument is null, so a
     * null city or field is simply not sent.
     */
    @GET("clientc/list/suggestion")
    Response<Model<SearchService.SearchSuggestionModel>> getCarListSuggestion(@Query("city") String city,
                                                                              @Query("search_box") String searchBox,
                                                                              @Query("field") String field,
                                                                              @Query("source") String source);

    /**
     * abResult is passed through unchanged as the only query parameter.
     */
    @GET("clientc/search/rank")
    Response<Model<SearchService.SearchRankModel>> getSearchRankInfo(@Query("abResult") String abResult);

    /**
     * Uses the same source parameter name as the list suggestion call, but keys the lookup by
     * keyword and sid.
     */
    @GET("clientc/search/suggestion")
    Response<Model<SearchService.SearchCarSuggestionModel>> getSearchSuggestion(@Query("keyword") String keyword,
                                                                                @Query("source") String source,
                                                                                @Query("sid") String sid);

    /**
     * Unlike the other calls, the reply type is ModelNoData, so no SearchService model is parsed.
     */
    @GET("clientc/subscribe/flag")
    Response<ModelNoData> getSubscribeFlag(@Query("subscribeId") String subscribeId);
}
