/*
 * Requests city information for a location. The caller's parameter map is attached to a new
 * NetworkRequest as params before load is called, and onProcess forwards the params of whatever
 * request it is given to cloudApi.getLocationCityInfo.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.lbs.model.CityLocationModel;

import java.util.Map;

public final class RepositoryGetLocationCityInfo extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return this.cloudApi.getLocationCityInfo(request.params);
    }

    public void getLocationCityInfo(MutableLiveData<Resource<Model<CityLocationModel>>> liveData, Map<String, String> map) {
        request = new NetworkRequest((MutableLiveData) liveData);
        // The map is attached as is, by reference and without a copy.
        request.params = map;
        load(request);
    }
}
