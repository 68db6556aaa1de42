/*
 * Passes a request's params to api.getCustomerClientUcIm; it has no method of its own that builds
 * or loads a request.
 */
package com.torsavex.cylavik.bls.common;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetCustomerClientUcIm extends CommonMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getCustomerClientUcIm(request.mParams);
    }
}
