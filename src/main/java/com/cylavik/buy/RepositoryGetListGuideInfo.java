/*
 * Sends the guide-info request. load wraps the caller's live data and parameter map in a
 * NetworkRequest and passes it to the inherited load, and onProcess hands the request's params to
 * api.getListGuideInfo.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.ListGuideModel;

import java.util.Map;

public final class RepositoryGetListGuideInfo
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<ListGuideModel>>> data, Map<String, String> p) {
        request = new NetworkRequest<>((MutableLiveData) data);
        // The caller's map is stored by reference rather than copied, so changes made to it before
        // the request is processed change what is sent.
        request.params = p;
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getListGuideInfo(p.params);
    }
}
