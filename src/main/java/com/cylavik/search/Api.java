/*
 * Declares the search module's three GET endpoints, and each method parameter becomes a query
 * parameter under the name given in its @Query annotation.
 */
package com.cylavik.search;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchCarSuggestionModel;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The search module's API, created by Retrofit in SearchApiRetrofitModule. Calls return
 * synchronously; the repositories run them on their executor.
 */
public interface Api {

    /**
     * The path is relative and resolved against the Retrofit base URL. A null argument drops that
     * query parameter from the request.
     */
    @GET("clientc/list/suggestion")
    Response<Model<SearchSuggestionModel>> getCarListSuggestion(@Query("city") String city,
                                                                @Query("search_box") String searchBox,
                                                                @Query("field") String field,
                                                                @Query("source") String source);

    /**
     * abResult is sent as the only query parameter.
     */
    @GET("clientc/search/rank")
    Response<Model<SearchRankModel>> getSearchRankInfo(@Query("abResult") String abResult);

    /**
     * keyword, source and sid go out as query parameters, and Retrofit URL-encodes their values.
     */
    @GET("clientc/search/suggestion")
    Response<Model<SearchCarSuggestionModel>> getSearchSuggestion(@Query("keyword") String keyword,
                                                                  @Query("source") String source,
                                                                  @Query("sid") String sid);
}
