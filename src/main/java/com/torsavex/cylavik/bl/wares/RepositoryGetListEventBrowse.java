/*
 * Fetches browse-event data for the listing page for one car number: loadRecommendPop wraps the
 * LiveData in a NetworkRequest carrying one carNum entry and passes it to the inherited load, and
 * performRequest reads that entry back to call api.getListEventBrowse.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;

/**
 * 获取车源页浏览事件等相关数据
 */
public final class RepositoryGetListEventBrowse extends WaresApiBaseRepository {

    /**
     * Holds only the latest request, because each loadRecommendPop call replaces it.
     */
    public NetworkRequest request;

    public void loadRecommendPop(MutableLiveData<Resource<Model<ListRecommendPopModel>>> liveData, String carNum) {
        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap();
        request.mParams.put("carNum", carNum);

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return api.getListEventBrowse(networkRequest.mParams.get("carNum"));
    }


}
