/*
 * A repository that fetches questionnaire configuration. fetch stores the caller's LiveData and
 * query map in a NetworkRequest and starts load, and performRequest passes the map to
 * Mapi.queryConfigForApp.
 */
package com.torsavex.cylavik.bls.feedback;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.FeedBackService;

import java.util.Map;

public final class RepositoryQueryConfigurationForApp extends FeedbackMapiBaseRepository {

    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        // mParams holds the Map<String, String> that fetch stored.
        return mapi.queryConfigForApp(request.mParams);
    }

    /**
     * 发起网络请求入口
     */
    public void fetch(MutableLiveData<Resource<Model<FeedBackService.FeedBackData>>> mutableLiveData, Map<String, String> param) {
        // The raw cast lets the typed LiveData fit the request constructor. The request field is
        // overwritten on each fetch, so it holds only the latest one.
        this.request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        this.request.mParams = param;
        load(this.request);
    }
}
