/*
 * Repository for the user active IP query: loadActiveIp wraps the caller's LiveData in a
 * NetworkRequest, keeps it in request and passes it to load, and onProcess supplies the response
 * of api.getUserActiveIp.
 */
package com.torsavex.cylavik.mp.ipv6;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public final class RepositoryGetUserActiveIp extends Ipv6ApiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getUserActiveIp();
    }

    public void loadActiveIp(MutableLiveData<Resource<Model<ActiveIpModel>>> result) {
        request = new NetworkRequest(result);
        load(request);
    }
}
