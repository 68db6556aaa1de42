/*
 * Repository whose request returns the seller new-site call on the inherited api.
 */
package com.cylavik.h5;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetSellerNewSite extends H5ApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getSellerNewSite();
    }
}
