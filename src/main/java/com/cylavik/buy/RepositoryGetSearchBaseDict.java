/*
 * Fetches the search base dictionary without parameters. load binds the caller's live data to a
 * new NetworkRequest and passes it to the inherited load, and onProcess calls
 * api.getSearchBaseDict.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.SearchBaseDictModel;

public final class RepositoryGetSearchBaseDict
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<SearchBaseDictModel>>> data) {
        // Each call builds a new request, overwriting the public field.
        request = new NetworkRequest<>((MutableLiveData) data);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getSearchBaseDict();
    }
}
