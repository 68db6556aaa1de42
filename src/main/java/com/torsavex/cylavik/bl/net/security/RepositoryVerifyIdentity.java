/*
 * Repository whose request body goes to Api.verifyIdentity; unlike RepositoryVerifyIdentityNew, it
 * has no helper that builds the request.
 */
package com.torsavex.cylavik.bl.net.security;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryVerifyIdentity extends SecurityApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.verifyIdentity(request.mBody);
    }

}
