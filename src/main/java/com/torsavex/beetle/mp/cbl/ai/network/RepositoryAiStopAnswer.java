/*
 * Stores the StopAnswerParam as the body of a NetworkRequest bound to the caller's LiveData and
 * passes it to load. performRequest sends that body to api.stopAnswer.
 */
package com.torsavex.beetle.mp.cbl.ai.network;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerModel;
import com.torsavex.beetle.mp.cbl.ai.model.StopAnswerParam;

/**
 * Asks the AI agent to stop a running answer; the result is posted to the given LiveData.
 */
public final class RepositoryAiStopAnswer extends NetworkApiBaseRepository {

    public NetworkRequest request;

    public void stopAnswer(MutableLiveData<Resource<Model<StopAnswerModel>>> liveData, StopAnswerParam param) {
        request = new NetworkRequest<Object>((MutableLiveData) liveData);
        request.mBody = param;
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // The cast holds for requests built by stopAnswer, which puts a StopAnswerParam in mBody;
        // any other body type would throw ClassCastException.
        return api.stopAnswer((StopAnswerParam) request.mBody);
    }
}
