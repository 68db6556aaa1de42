/*
 * Fetches the page A/B config through api.getPageConfig. It wraps the LiveData given to
 * loadPageConfig in a NetworkRequest and passes that to the inherited load.
 */
package com.torsavex.cylavik.bls.page.ab;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.PageAbService;

public final class RepositoryGetPageConfig extends AbApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getPageConfig();
    }

    public void loadPageConfig(MutableLiveData<Resource<Model<PageAbService.PathConfigModel>>> liveData) {
        // Each call replaces the request field with a new request bound to the caller's liveData.
        request = new NetworkRequest(liveData);
        load(request);
    }
}
