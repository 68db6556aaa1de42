/*
 * Fetches the current user's city info. getUserCityInfo wraps the caller's LiveData in a
 * NetworkRequest with no params and calls load. onProcess issues the parameterless getUserCityInfo
 * call on cloudApi.
 */
package com.torsavex.cylavik.mp.lbs;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.LbsService;

public final class RepositoryGetUserCityInfo extends LbsCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return this.cloudApi.getUserCityInfo();
    }

    public void getUserCityInfo(MutableLiveData<Resource<Model<LbsService.UserCityInfo>>> liveData) {
        // No params are set, because onProcess needs none.
        request = new NetworkRequest((MutableLiveData) liveData);
        load(request);
    }
}
