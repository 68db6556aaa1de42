/*
 * Fetches the marketing options for the listing page: loadMarketOptions puts the caller's
 * parameter map on a new NetworkRequest and passes it to the inherited load, and performRequest
 * hands the same map to api.getListMarketOptionString.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.NewListMarketingOptionsModel;

import java.util.Map;

/**
 * 【车源页】营销选项
 */
public final class RepositoryGetListMarketOptionString extends WaresApiBaseRepository {

    public NetworkRequest request;

    /**
     * Each call overwrites the public request field, so only the latest request stays reachable
     * through it.
     */
    public void loadMarketOptions(MutableLiveData<Resource<Model<NewListMarketingOptionsModel>>> liveData, Map<String, String> params) {
        request = new NetworkRequest(liveData);
        request.mParams = params;

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getListMarketOptionString(networkRequest.mParams);
    }

}
