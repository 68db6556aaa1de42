/*
 * Calls api.getSearchSuggestion with the keyword, source and sid entries of a request's parameter
 * map, which the caller must fill before loading.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetSearchSuggestion extends WaresApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        // A key absent from the map yields null from get, and that null is passed through.
        return api.getSearchSuggestion(
                networkRequest.mParams.get("keyword"),
                networkRequest.mParams.get("source"),
                networkRequest.mParams.get("sid"));
    }


}
