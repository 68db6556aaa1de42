/*
 * Calls api.getNativeImUri with a request's whole parameter map; with no loader here, whoever
 * builds the NetworkRequest must fill mParams first.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetNativeImUri extends WaresApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getNativeImUri(networkRequest.mParams);
    }
}
