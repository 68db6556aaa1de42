/*
 * Fetches the user-specified landing page. requestUserSpecifiedPage puts osType into a fresh
 * parameter map, wraps the map and the caller's LiveData in a NetworkRequest, and passes it to
 * load. onProcess reads osType back and calls userSpecifiedPageApi.fetchUserSpecifiedPage.
 */
package com.torsavex.cylavik.mp.growth;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GrowthService;

public final class RepositoryGetUserSpecifiedPage extends GrowthUserSpecifiedPageApiBaseRepository {

    public NetworkRequest networkRequest;

    public void requestUserSpecifiedPage(MutableLiveData<Resource<Model<GrowthService.UserSpecifiedPageModel>>> promptInfo, String osType) {
        this.networkRequest = new NetworkRequest<Model<GrowthService.UserSpecifiedPageModel>>((MutableLiveData) promptInfo);
        this.networkRequest.params = new ArrayMap<String, String>();
        this.networkRequest.params.put("osType", osType);
        load(this.networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(final NetworkRequest<Object> request) {
        // Only the osType entry is read; LandingPageManager passes "2".
        return userSpecifiedPageApi.fetchUserSpecifiedPage(request.params.get("osType"));
    }
}
