/*
 * Fetches the city list for a LiveData observer. getCityList wraps the caller's LiveData in a
 * NetworkRequest, keeps it in the public request field and hands it to the inherited load. The
 * overridden onProcess answers with the parameterless getCityList call on cloudApi.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;

public final class RepositoryGetCityList extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return this.cloudApi.getCityList();
    }

    public void getCityList(MutableLiveData<Resource<ModelString>> liveData) {
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }
}
