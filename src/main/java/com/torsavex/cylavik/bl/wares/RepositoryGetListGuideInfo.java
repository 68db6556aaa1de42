/*
 * Fetches the guide-overlay info for the listing page: loadListGuide attaches the caller's
 * parameter map to a new NetworkRequest and passes it to the inherited load, and performRequest
 * forwards that map unchanged to api.getListGuideInfo.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;

import java.util.Map;

/**
 * 【车源页】引导浮层信息
 */
public final class RepositoryGetListGuideInfo extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void loadListGuide(MutableLiveData<Resource<Model<ListGuideModel>>> liveData, Map<String, String> params) {
        request = new NetworkRequest(liveData);
        // The caller's map is assigned, not copied, so later edits by the caller show up in this
        // request.
        request.mParams = params;

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getListGuideInfo(networkRequest.mParams);
    }

}
