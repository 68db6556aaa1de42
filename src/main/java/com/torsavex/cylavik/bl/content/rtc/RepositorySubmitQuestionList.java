/*
 * Submits answers to a question list as a request body. requestSubmitQuestionList stores the
 * caller's object in mBody of a new NetworkRequest and calls execute, and performRequest hands it
 * to api.submitQuestionList.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

public final class RepositorySubmitQuestionList extends RtcMApiBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.submitQuestionList(request.mBody);
    }

    public NetworkRequest request;

    public void requestSubmitQuestionList(MutableLiveData<Resource<ModelNoData>> privateMediatorLiveData, Object mBody) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // mBody is set before execute so the body is in place when the request is handed over.
        request.mBody = mBody;
        execute(request);
    }
}
