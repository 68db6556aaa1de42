/*
 * Fetches cloud config: fetchConfig wraps the observer and query map in a NetworkRequest and hands
 * it to load, and the onProcess override sends those params through WuxianApi.getConfig.
 */
package com.torsavex.cylavik.mp.growth;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.Map;

public final class RepositoryGetConfig extends GrowthWuxianApiBaseRepository {
    public NetworkRequest<Object> request;

    public void fetchConfig(MutableLiveData<Resource<Model<WuxianApi.CloudConfigModel>>> observer, Map<String, String> map) {
        // The raw cast lets the typed LiveData fit the request's Object type; the public field is
        // replaced on each fetch.
        request = new NetworkRequest<Object>((MutableLiveData) observer);
        request.params = map;
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return wuxianApi.getConfig(request.params);
    }
}
