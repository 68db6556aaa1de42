/*
 * Calls api.requestCounselUrl with the clueId and pos entries of a request's parameter map; with
 * no loader here, the caller must fill both before loading.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryRequestCounselUrl extends WaresApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.requestCounselUrl(
                networkRequest.mParams.get("clueId"),
                networkRequest.mParams.get("pos"));
    }

}
