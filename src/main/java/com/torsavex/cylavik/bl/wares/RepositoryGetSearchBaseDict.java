/*
 * Fetches the search base dictionary, which takes no parameters: loadSearchBaseDict wraps the
 * LiveData in a NetworkRequest for the inherited load, and performRequest calls
 * api.getSearchBaseDict.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.SearchBaseDictModel;

public final class RepositoryGetSearchBaseDict extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void loadSearchBaseDict(MutableLiveData<Resource<Model<SearchBaseDictModel>>> liveData) {

        request = new NetworkRequest(liveData);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        // The request argument is ignored because mParams is never set for this endpoint.
        return api.getSearchBaseDict();
    }

}
