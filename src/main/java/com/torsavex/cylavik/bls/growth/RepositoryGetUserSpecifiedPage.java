/*
 * Fetches the user-specified landing page. requestUserSpecifiedPage puts osType and historyShowTab
 * into a fresh parameter map on a NetworkRequest and calls load. performRequest reads those two
 * keys back and passes them as separate query arguments to userSpecifiedPageApi, so the key names
 * must match in both methods.
 */
package com.torsavex.cylavik.bls.growth;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.GrowthService;

public final class RepositoryGetUserSpecifiedPage extends GrowthUserSpecifiedPageApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Reads exactly the two keys stored below. Any other entries in mParams are not sent.
        return userSpecifiedPageApi.getUserSpecifiedPage(request.mParams.get("osType"),request.mParams.get("historyShowTab"));
    }

    public void requestUserSpecifiedPage(MutableLiveData<Resource<Model<GrowthService.UserSpecifiedPageModel>>> resourceMLD, String osType, String showTab) {
        this.request = new NetworkRequest<>((MutableLiveData) resourceMLD);
        // Each call builds a fresh map, so only these two keys are present, e.g. osType "2" and
        // the home cache key.
        this.request.mParams = new ArrayMap();
        this.request.mParams.put("osType", osType);
        this.request.mParams.put("historyShowTab",showTab);
        load(this.request);
    }
}
