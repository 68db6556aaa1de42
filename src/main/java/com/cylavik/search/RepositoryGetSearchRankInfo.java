/*
 * Requests search ranking data for an A/B test result: requestSearchRank stores it under key
 * abResult and calls load, and fetchResponse reads that key back for api.getSearchRankInfo.
 */
package com.cylavik.search;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;

public final class RepositoryGetSearchRankInfo extends SearchApiBaseRepository {

    /**
     * Holds the most recent request; each call to requestSearchRank replaces it.
     */
    public NetworkRequest request;

    public void requestSearchRank(MutableLiveData<Resource<Model<SearchRankModel>>> liveData, String abTestResult) {
        request = new NetworkRequest(liveData);
        request.params = new ArrayMap<>();
        request.params.put("abResult", abTestResult);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        return api.getSearchRankInfo(request.params.get("abResult"));
    }
}
