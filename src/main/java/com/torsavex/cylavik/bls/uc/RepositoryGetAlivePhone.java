/*
 * Repository whose request hook calls fetchAlivePhone with the "token" entry of the request
 * parameters; the class defines no loader, so the caller supplies those parameters.
 */
package com.torsavex.cylavik.bls.uc;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetAlivePhone extends UcApiCloudBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return apiCloud.fetchAlivePhone(networkRequest.mParams.get("token"));
    }
}
