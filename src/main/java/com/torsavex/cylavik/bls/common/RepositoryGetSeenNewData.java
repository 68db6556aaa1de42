/*
 * Fetches seen-point data for a set of clue IDs, which travel from getSeenNewData to
 * performRequest under the key clueIds.
 */
package com.torsavex.cylavik.bls.common;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.SeenModel;

/**
 * 根据clueId 获取相应的看车点
 */
public final class RepositoryGetSeenNewData extends CommonMApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The value is one comma-separated string as built in SeenInfoService.loadSeenData, for
        // example "A,B"; a missing key passes null to the api.
        String auctionItemIds = request.mParams.get("clueIds");
        return api.getSeenNewData(auctionItemIds);
    }

    public void getSeenNewData(MutableLiveData<Resource<Model<SeenModel>>> modelLiveData,String clueIds) {
        request = new NetworkRequest(modelLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("clueIds", clueIds);
        load(request);
    }
}
