/*
 * Fetches the recommend-tab data: loadRecommendTabs puts the caller's parameter map on a new
 * NetworkRequest and passes it to the inherited load, and performRequest forwards that map to
 * api.getRecommendTabData.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.RecommendTabModel;

import java.util.Map;

/**
 * 获取推荐tab数据
 */
public final class RepositoryGetRecommendTabData extends WaresApiBaseRepository {
    public NetworkRequest request;

    public void loadRecommendTabs(MutableLiveData<Resource<Model<RecommendTabModel>>> liveData, Map<String, String> params) {

        // A new request per call, so the public request field always points at the latest one.
        request = new NetworkRequest(liveData);
        request.mParams = params;

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getRecommendTabData(networkRequest.mParams);
    }

}
