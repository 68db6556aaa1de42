/*
 * Posts a verification body to Api.verifyIdentityNew. requestVerify wraps the caller's LiveData in
 * a NetworkRequest, stores the body on it and hands it to the inherited load; performRequest sends
 * that request's mBody.
 */
package com.torsavex.cylavik.bl.net.security;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.net.security.model.VerifyIdentityData;

public final class RepositoryVerifyIdentityNew extends SecurityApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.verifyIdentityNew(request.mBody);
    }

    public void requestVerify(MutableLiveData<Resource<Model<VerifyIdentityData>>> liveData, Object body) {

        // The raw cast lets the typed LiveData fit NetworkRequest's constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // Kept on the public field, so the latest request stays reachable from this repository.
        this.request = request;
        request.mBody = body;
        load(request);
    }
}
