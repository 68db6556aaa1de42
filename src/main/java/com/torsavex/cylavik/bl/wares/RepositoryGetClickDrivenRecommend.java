/*
 * Passes a request's whole parameter map to api.getClickDrivenRecommend; this class has no method
 * of its own that builds the request.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetClickDrivenRecommend extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getClickDrivenRecommend(request.mParams);
    }
}
