/*
 * Fetches the plate city popup content. getPlateCityPopup attaches the caller's map to a new
 * NetworkRequest around the LiveData and calls load. onProcess passes that request's params
 * straight to cloudApi.getPlateCityPopup.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.Map;

public final class RepositoryGetPlateCityPopup extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return this.cloudApi.getPlateCityPopup(request.params);
    }

    public void getPlateCityPopup(MutableLiveData<Resource<Model<String>>> liveData, Map<String, String> map) {
        // Each call replaces the request field, so it holds only the latest request.
        request = new NetworkRequest((MutableLiveData) liveData);
        request.params = map;
        load(request);
    }
}
