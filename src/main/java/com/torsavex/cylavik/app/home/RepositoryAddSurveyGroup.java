/*
 * Submits a survey: the body is stored in a NetworkRequest bound to the caller's LiveData and
 * handed to the inherited load, and performRequest later sends that stored body to addSurveyGroup.
 */
package com.torsavex.cylavik.app.home;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositoryAddSurveyGroup extends HomeMainApiBaseRepository {

    /**
     * Replaced on every submit, so it holds only the latest request.
     */
    public NetworkRequest request;

    public void submitSurveyGroup(MutableLiveData<Resource<ModelNoData>> liveData,
                           Object bodyStr) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mBody = bodyStr;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return mainApi.addSurveyGroup(request.mBody);
    }

}
