/*
 * Repository used by Ipv6ActiveServiceImpl.checkIpv6: load wraps the caller's LiveData in a
 * NetworkRequest, keeps it in request and starts it, while performRequest supplies the
 * api.pushActiveIp call for the base repository to run.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

public final class RepositoryPushActiveIp extends Ipv6ApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> r) {
        return api.pushActiveIp();
    }

    public void load( MutableLiveData<Resource<Model<ActiveIpModel>>> liveData) {
        request = new NetworkRequest(liveData);
        startRequest(request);
    }

}
