/*
 * Same shape as the query repository, but onProcess returns api.pushActiveIp; loadActiveIp wraps
 * the given LiveData in a NetworkRequest, stores it in request and passes it to load.
 */
package com.torsavex.cylavik.mp.ipv6;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public final class RepositoryPushActiveIp extends Ipv6ApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.pushActiveIp();
    }

    public void loadActiveIp(MutableLiveData<Resource<Model<ActiveIpModel>>> result) {
        request = new NetworkRequest(result);
        load(request);
    }
}
